/*
 * Defines integer property identifiers for a chart grid in two sets: a major set in the 500s and a
 * minor set in the 1000s. Each minor identifier equals its major partner plus 500, so
 * GR_MAJOR_CO_TF_SIZE 577 pairs with GR_MINOR_CO_TF_SIZE 1077. That offset holds for all 35 pairs.
 * The interface declares no methods. Its constants are implicitly public, static and final, and
 * any implementing class in this package can use them unqualified.
 */
package com.sap.components.controls.chart;

/**
 * Declared without an access modifier, so only types in this package can name or implement it. The
 * major values match the PO_DISPLAY_CO set in ICustomPoint and the SC_DISPLAY_CO set in
 * ICustomScale, and the minor values match the PO_LABEL_CO set.
 */
interface ICustomGrid{

	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/ICustomGrid.java#1 $";	

	// Major dimension property constants
	// Common
	public static final int GR_MAJOR_CO_VISIBILITY       	 			      = 500;

	// Background
	public static final int GR_MAJOR_CO_BG_STRUCTURE     				  = 505;
	/**
	 * The values are not consecutive: 505, 506 and 511 leave gaps. A new property must take a
	 * number that is not already used, not simply the next integer.
	 */
	public static final int GR_MAJOR_CO_PATTERN_STYLE	 				  = 506;
	public static final int GR_MAJOR_CO_COLOR_FADING      				  = 511;
	
	// Color Palette
	public static final int GR_MAJOR_CO_CLR_PLT_ID	 					  = 519;
	
	// Border 
	public static final int GR_MAJOR_CO_BL_CLR_PLT_ID	 		   		  = 533;
	public static final int GR_MAJOR_CO_BL_STYLE	 	 		  		  = 537;
	public static final int GR_MAJOR_CO_BL_THICKNESS	 			      = 539;
	
	// Point alignment
	public static final int GR_MAJOR_CO_PT_ALIGNMENT		 			  = 555;
	public static final int GR_MAJOR_CO_PT_OFFSET_X         			  = 558;
	public static final int GR_MAJOR_CO_PT_OFFSET_Y          			  = 559;
	
	// Text style
	public static final int GR_MAJOR_CO_TF_ITALIC			 			  = 560;
	public static final int GR_MAJOR_CO_TF_CLR_PLT_ID         	 	 	  = 571;
	public static final int GR_MAJOR_CO_TF_UNDERLINE              	 	  = 576;
	public static final int GR_MAJOR_CO_TF_SIZE        		      	 	  = 577;
	public static final int GR_MAJOR_CO_TF_NAME       				 	  = 578;
	
	// Line Style of grid
	public static final int GR_MAJOR_CO_LE_CLR_PLT_ID  			 	  = 588;
	public static final int GR_MAJOR_CO_LE_STYLE  			 	 	  	  = 592;
	public static final int GR_MAJOR_CO_LE_THICKNESS 	    			  = 594;
	
	// Text orientation
	public static final int GR_MAJOR_CO_TF_ORIENTATION	 		  	 	  = 575;
	
	// Background
	public static final int GR_MAJOR_CO_BG_CLR_PLT_ID      				  = 602;  			  
	/**
	 * AREA_STYLE is 553, which falls between the dimension values ending at 552 and the alignment
	 * value 555, although it is declared under background. Declaration order does not follow
	 * numeric order, so check the whole list for collisions before adding a value.
	 */
	public static final int GR_MAJOR_CO_AREA_STYLE          			  = 553;
	public static final int GR_MAJOR_CO_TF_STRIKE_OUT       			  = 603;
	/**
	 * TF_WEIGHT is 561, next to TF_ITALIC at 560 rather than near the background values declared
	 * around it.
	 */
	public static final int GR_MAJOR_CO_TF_WEIGHT           			  = 561;
	
	// Marker
	public static final int GR_MAJOR_CO_MR_STYLE              			  = 604;
	public static final int GR_MAJOR_CO_MR_SIZE               			  = 605;
	public static final int GR_MAJOR_CO_MR_BG_CLR_PLT_ID              	  = 606;
	public static final int GR_MAJOR_CO_MR_FG_CLR_PLT_ID              	  = 607;
	
	/**
	 * 548 to 552 form a run of five consecutive values: dimension style, pixel width, pixel
	 * height, character width and character height.
	 */
	public static final int GR_MAJOR_CO_BG_PICTURE					 	  = 504;
	public static final int GR_MAJOR_CO_DN_STYLE					      = 548;
	public static final int GR_MAJOR_CO_DN_PIXEL_WIDTH					  = 549;
	public static final int GR_MAJOR_CO_DN_PIXEL_HEIGHT					  = 550;
	public static final int GR_MAJOR_CO_DN_CHAR_WIDTH					  = 551;
	public static final int GR_MAJOR_CO_DN_CHAR_HEIGHT					  = 552;
	/**
	 * 501 sits one above VISIBILITY at 500, the lowest value in the major set.
	 */
	public static final int GR_MAJOR_CO_BG_TRANSPARENT           	 	  = 501;


	// Minor  dimension property constants
	// Common
	public static final int GR_MINOR_CO_VISIBILITY       	 			  = 1000;

	// Background
	public static final int GR_MINOR_CO_BG_STRUCTURE     				  = 1005;
	public static final int GR_MINOR_CO_PATTERN_STYLE	 				  = 1006;
	public static final int GR_MINOR_CO_COLOR_FADING      				  = 1011;
	
	// Color Palette
	public static final int GR_MINOR_CO_CLR_PLT_ID	 					  = 1019;
	
	// Border 
	public static final int GR_MINOR_CO_BL_CLR_PLT_ID	 		   		  = 1033;
	public static final int GR_MINOR_CO_BL_STYLE	 	 		  		  = 1037;
	public static final int GR_MINOR_CO_BL_THICKNESS	 			      = 1039;
	
	// Point alignment
	public static final int GR_MINOR_CO_PT_ALIGNMENT		 			  = 1055;
	public static final int GR_MINOR_CO_PT_OFFSET_X         			  = 1058;
	public static final int GR_MINOR_CO_PT_OFFSET_Y          			  = 1059;
	
	// Text style
	public static final int GR_MINOR_CO_TF_ITALIC			 			  = 1060;
	public static final int GR_MINOR_CO_TF_CLR_PLT_ID         	 	 	  = 1071;
	public static final int GR_MINOR_CO_TF_UNDERLINE              	 	  = 1076;
	public static final int GR_MINOR_CO_TF_SIZE        		      	 	  = 1077;
	public static final int GR_MINOR_CO_TF_NAME       				 	  = 1078;
	
	// Line Style of grid
	public static final int GR_MINOR_CO_LE_CLR_PLT_ID  			 	      = 1088;
	public static final int GR_MINOR_CO_LE_STYLE  			 	 	  	  = 1092;
	public static final int GR_MINOR_CO_LE_THICKNESS 	    			  = 1094;
	
	// Text orientation
	public static final int GR_MINOR_CO_TF_ORIENTATION	 		  	 	  = 1075;
	
	// Background
	public static final int GR_MINOR_CO_BG_CLR_PLT_ID      				  = 1102;  			  
	public static final int GR_MINOR_CO_AREA_STYLE          			  = 1053;
	public static final int GR_MINOR_CO_TF_STRIKE_OUT      				  = 1103;
	public static final int GR_MINOR_CO_TF_WEIGHT            			  = 1061;
	
	// Marker
	public static final int GR_MINOR_CO_MR_STYLE              			  = 1104;
	public static final int GR_MINOR_CO_MR_SIZE               			  = 1105;
	public static final int GR_MINOR_CO_MR_BG_CLR_PLT_ID              	  = 1106;
	public static final int GR_MINOR_CO_MR_FG_CLR_PLT_ID              	  = 1107;
	
	/**
	 * These are the minor partners of 504 and 548 to 552, each its major value plus 500; for
	 * example, 549 becomes 1049.
	 */
	public static final int GR_MINOR_CO_BG_PICTURE					 	  = 1004;
	public static final int GR_MINOR_CO_DN_STYLE					      = 1048;
	public static final int GR_MINOR_CO_DN_PIXEL_WIDTH					  = 1049;
	public static final int GR_MINOR_CO_DN_PIXEL_HEIGHT					  = 1050;
	public static final int GR_MINOR_CO_DN_CHAR_WIDTH					  = 1051;
	public static final int GR_MINOR_CO_DN_CHAR_HEIGHT					  = 1052;
	/**
	 * 1001 mirrors 501 and closes the minor set. Any property added to the major set needs a
	 * partner here at the same offset of plus 500.
	 */
	public static final int GR_MINOR_CO_BG_TRANSPARENT           	 	  = 1001;



}
