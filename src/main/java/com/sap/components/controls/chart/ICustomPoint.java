/*
 * Defines integer property identifiers for a chart point in three groups: general PO_CO values
 * from 2 to 15, PO_DISPLAY_CO values in the 500s and PO_LABEL_CO values in the 1000s. Every label
 * id is its display partner plus 500; for example, PO_DISPLAY_CO_TF_SIZE 577 pairs with
 * PO_LABEL_CO_TF_SIZE 1077. The display and label sets use the same numbers as the major and minor
 * sets in ICustomGrid, so a bare value such as 592 does not show which interface it came from.
 * Only constants are declared, and implementers in this package inherit them unqualified.
 */
package com.sap.components.controls.chart;

/**
 * Package-private. The three ranges do not overlap, because the general ids stop at 15 and the
 * display ids start at 500.
 */
interface ICustomPoint{

	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/ICustomPoint.java#1 $";	

	/**
	 * The general ids run from 2 to 15 with no gap, 14 values in all. No constant in this
	 * interface uses 1, while SC_CO_TICK_MARK in ICustomScale does.
	 */
	public static final int PO_CO_NUMBER_FORMAT              = 2;
	public static final int PO_CO_AUTO                       = 3;
	public static final int PO_CO_H_ALIGNMENT                = 4;
	public static final int PO_CO_V_ALIGNMENT                = 5;
	public static final int PO_CO_POSITION                   = 6;
	public static final int PO_CO_TYPE                       = 7;
	public static final int PO_CO_ITEM_ORDER                 = 8;
	public static final int PO_CO_ITEM_LAYOUT                = 9;
	/**
	 * EXPANDABLE is 10, and the three icon ids that follow take 11 to 13 in the order leaf,
	 * expanded node, collapsed node.
	 */
	public static final int PO_CO_EXPANDABLE                 = 10;
	public static final int PO_CO_ICON_LEAF                  = 11;
	public static final int PO_CO_ICON_NODE_EXPANDED         = 12;
	public static final int PO_CO_ICON_NODE_COLLAPSED        = 13;
	public static final int PO_CO_ENABLE                     = 14;
	public static final int PO_CO_EXPLOSION                  = 15;

	/**
	 * The display group starts at 500 and mirrors the grid major set value for value, including
	 * its gaps such as 502 and 503.
	 */
	public static final int PO_DISPLAY_CO_VISIBILITY        = 500;

	// Background
	public static final int PO_DISPLAY_CO_BG_STRUCTURE      = 505;
	public static final int PO_DISPLAY_CO_PATTERN_STYLE	    = 506;
	public static final int PO_DISPLAY_CO_COLOR_FADING      = 511;
	
	/**
	 * 519 pairs with PO_LABEL_CO_CLR_PLT_ID at 1019 under the plus-500 rule.
	 */
	public static final int PO_DISPLAY_CO_CLR_PLT_ID	    = 519;
	
	// Border 
	public static final int PO_DISPLAY_CO_BL_CLR_PLT_ID	 	= 533;
	public static final int PO_DISPLAY_CO_BL_STYLE	 		= 537;
	public static final int PO_DISPLAY_CO_BL_THICKNESS	 	= 539;
	
	// Point alignment
	public static final int PO_DISPLAY_CO_PT_ALIGNMENT		= 555;
	public static final int PO_DISPLAY_CO_PT_OFFSET_X       = 558;
	public static final int PO_DISPLAY_CO_PT_OFFSET_Y       = 559;
	
	// Text style
	public static final int PO_DISPLAY_CO_TF_ITALIC			= 560;
	public static final int PO_DISPLAY_CO_TF_CLR_PLT_ID     = 571;
	public static final int PO_DISPLAY_CO_TF_UNDERLINE      = 576;
	public static final int PO_DISPLAY_CO_TF_SIZE        	= 577;
	public static final int PO_DISPLAY_CO_TF_NAME       	= 578;
	
	// Line Style of grid
	public static final int PO_DISPLAY_CO_LE_CLR_PLT_ID  	= 588;
	public static final int PO_DISPLAY_CO_LE_STYLE  		= 592;
	public static final int PO_DISPLAY_CO_LE_THICKNESS 	    = 594;
	
	// Text orientation
	public static final int PO_DISPLAY_CO_TF_ORIENTATION	= 575;
	
	// Background
	public static final int PO_DISPLAY_CO_BG_CLR_PLT_ID     = 602;  			  
	/**
	 * Declared under background, but 553 falls numerically between the dimension values 548 to 552
	 * and the alignment value 555.
	 */
	public static final int PO_DISPLAY_CO_AREA_STYLE        = 553;
	public static final int PO_DISPLAY_CO_TF_STRIKE_OUT     = 603;
	public static final int PO_DISPLAY_CO_TF_WEIGHT         = 561;
	
	// Marker
	public static final int PO_DISPLAY_CO_MR_STYLE              = 604;
	public static final int PO_DISPLAY_CO_MR_SIZE               = 605;
	public static final int PO_DISPLAY_CO_MR_BG_CLR_PLT_ID      = 606;
	public static final int PO_DISPLAY_CO_MR_FG_CLR_PLT_ID      = 607;
	
	/**
	 * 504 and the run 548 to 552 cover the picture, the dimension style and four size values. The
	 * label set repeats them at 1004 and 1048 to 1052.
	 */
	public static final int PO_DISPLAY_CO_BG_PICTURE            = 504;
	public static final int PO_DISPLAY_CO_DN_STYLE              = 548;
	public static final int PO_DISPLAY_CO_DN_PIXEL_WIDTH        = 549;
	public static final int PO_DISPLAY_CO_DN_PIXEL_HEIGHT       = 550;
	public static final int PO_DISPLAY_CO_DN_CHAR_WIDTH         = 551;
	public static final int PO_DISPLAY_CO_DN_CHAR_HEIGHT        = 552;
	public static final int PO_DISPLAY_CO_BG_TRANSPARENT        = 501;

	/**
	 * The label group starts at 1000, exactly 500 above PO_DISPLAY_CO_VISIBILITY, and every label
	 * constant below keeps that offset.
	 */
	public static final int PO_LABEL_CO_VISIBILITY        = 1000;

	// Background
	public static final int PO_LABEL_CO_BG_STRUCTURE      = 1005;
	public static final int PO_LABEL_CO_PATTERN_STYLE	  = 1006;
	public static final int PO_LABEL_CO_COLOR_FADING      = 1011;
	
	// Color Palette
	public static final int PO_LABEL_CO_CLR_PLT_ID	 	  = 1019;
	
	// Border 
	public static final int PO_LABEL_CO_BL_CLR_PLT_ID	 	= 1033;
	public static final int PO_LABEL_CO_BL_STYLE	 		= 1037;
	public static final int PO_LABEL_CO_BL_THICKNESS	 	= 1039;
	
	// Point alignment
	public static final int PO_LABEL_CO_PT_ALIGNMENT		= 1055;
	public static final int PO_LABEL_CO_PT_OFFSET_X         = 1058;
	public static final int PO_LABEL_CO_PT_OFFSET_Y         = 1059;
	
	// Text style
	public static final int PO_LABEL_CO_TF_ITALIC			= 1060;
	public static final int PO_LABEL_CO_TF_CLR_PLT_ID       = 1071;
	public static final int PO_LABEL_CO_TF_UNDERLINE        = 1076;
	public static final int PO_LABEL_CO_TF_SIZE             = 1077;
	public static final int PO_LABEL_CO_TF_NAME             = 1078;
	
	// Line Style of grid
	public static final int PO_LABEL_CO_LE_CLR_PLT_ID  	    = 1088;
	public static final int PO_LABEL_CO_LE_STYLE  			= 1092;
	public static final int PO_LABEL_CO_LE_THICKNESS 	    = 1094;
	
	// Text orientation
	public static final int PO_LABEL_CO_TF_ORIENTATION	    = 1075;
	
	// Background
	public static final int PO_LABEL_CO_BG_CLR_PLT_ID       = 1102;  			  
	/**
	 * 1053 mirrors display 553 and, like it, is declared out of numeric order.
	 */
	public static final int PO_LABEL_CO_AREA_STYLE          = 1053;
	public static final int PO_LABEL_CO_TF_STRIKE_OUT       = 1103;
	public static final int PO_LABEL_CO_TF_WEIGHT           = 1061;
	
	// Marker
	public static final int PO_LABEL_CO_MR_STYLE            = 1104;
	public static final int PO_LABEL_CO_MR_SIZE             = 1105;
	public static final int PO_LABEL_CO_MR_BG_CLR_PLT_ID    = 1106;
	public static final int PO_LABEL_CO_MR_FG_CLR_PLT_ID    = 1107;
	
	public static final int PO_LABEL_CO_BG_PICTURE          = 1004;
	public static final int PO_LABEL_CO_DN_STYLE            = 1048;
	public static final int PO_LABEL_CO_DN_PIXEL_WIDTH      = 1049;
	public static final int PO_LABEL_CO_DN_PIXEL_HEIGHT     = 1050;
	public static final int PO_LABEL_CO_DN_CHAR_WIDTH       = 1051;
	public static final int PO_LABEL_CO_DN_CHAR_HEIGHT      = 1052;
	/**
	 * 1001 closes the label set. A new display property needs a label partner at its value plus
	 * 500 to keep the pairing that every group here follows.
	 */
	public static final int PO_LABEL_CO_BG_TRANSPARENT      = 1001;

}
