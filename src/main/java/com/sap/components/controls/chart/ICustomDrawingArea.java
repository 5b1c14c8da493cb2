/*
 * Defines integer ids for the properties of a chart drawing area, using the same layout as the
 * diagram ids. Small global ids come first, then blocks based at 500, 1000, 1500 and 2000 for the
 * display, title, subtitle and legend, each attribute at a fixed offset from its block base. Four
 * quadrant background ids extend the scheme to bases 2500, 3000, 3500 and 4000. The block values
 * match the diagram ids one for one, so an id value alone does not show which of the two sets it
 * belongs to. There are no methods and no state; the constants are inlined where they are read.
 */
package com.sap.components.controls.chart;

/**
 * Propertyids class of the drawing area elements of a SAP GUI chart component.
 */
interface ICustomDrawingArea {

    /** Revision string. */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/ICustomDrawingArea.java#1 $";

	
	////////////////////////////////////////////////////////////////////////////////////
	//
	//	Property id's of the drawing area elements of a SAP GUI chart component
	// 
	////////////////////////////////////////////////////////////////////////////////////
	//------------------	drawing area global properties ---------------------------------------
	public static final int DA_CO_TITLE							=   1;
	/**
	 * Global ids stay below 500. Values 1 and 3 equal the diagram's title and subtitle ids, while
	 * 6 is COVERING here but NUMBER_DRAWING_AREAS among the diagram ids.
	 */
	public static final int DA_CO_SUBTITLE						=   3;
	public static final int DA_CO_COVERING						=   6;
	/**
	 * Ids 7 to 10 are consecutive and have no counterpart among the diagram's global ids.
	 */
	public static final int DA_CO_LEGEND_ON_DEMAND				=   7;
	public static final int DA_CO_QUADRANTS_VISIBILITY        	=   8;
	/**
	 * The center X and Y ids are adjacent, 9 and 10, just after quadrant visibility at 8.
	 */
	public static final int DA_CO_QUADRANTS_CENTER_X          	=   9;
	public static final int DA_CO_QUADRANTS_CENTER_Y          	=  10;
	/**
	 * Each quadrant id is a base plus 102, the same offset BG_CLR_PLT_ID uses in every block (602
	 * = 500 + 102). The values work out as 2602 = 2500 + 102, 3102 = 3000 + 102, 3602 = 3500 + 102
	 * and 4102 = 4000 + 102.
	 */
	public static final int DA_QUADRANT_TL_CO_BG_CLR_PLT_ID		= 2602;
	/**
	 * Bases from 2500 upward lie past the legend block, whose ids end at 2107, so these ids never
	 * collide with it. Each of these four bases declares only offset 102.
	 */
	public static final int DA_QUADRANT_TR_CO_BG_CLR_PLT_ID		= 3102;
	public static final int DA_QUADRANT_BL_CO_BG_CLR_PLT_ID		= 3602;
	/**
	 * Highest id in either interface, at base 4000 plus offset 102.
	 */
	public static final int DA_QUADRANT_BR_CO_BG_CLR_PLT_ID		= 4102;
	
	/**
	 * Display block, base 500, equal in value to the diagram's display ids, so the same
	 * base-plus-offset arithmetic gives both sets.
	 */
	public static final int DA_DISPLAY_CO_VISIBILITY           	= 500;
	// display properties of the drawing area
	public static final int DA_DISPLAY_CO_BG_STRUCTURE        	= 505;
	public static final int DA_DISPLAY_CO_PATTERN_STYLE        	= 506;
	public static final int DA_DISPLAY_CO_COLOR_FADING        	= 511;
	/**
	 * Offset 19. The other CLR_PLT_ID ids sit at offsets 33, 71, 88, 102, 106 and 107.
	 */
	public static final int DA_DISPLAY_CO_CLR_PLT_ID         	= 519;
	public static final int DA_DISPLAY_CO_BL_CLR_PLT_ID			= 533;
	public static final int DA_DISPLAY_CO_BL_STYLE				= 537;
	public static final int DA_DISPLAY_CO_BL_THICKNESS			= 539;
	/**
	 * The PT ids take offsets 55, 58 and 59; the X and Y offsets are adjacent.
	 */
	public static final int DA_DISPLAY_CO_PT_ALIGNMENT         	= 555;
	public static final int DA_DISPLAY_CO_PT_OFFSET_X          	= 558;
	public static final int DA_DISPLAY_CO_PT_OFFSET_Y          	= 559;
	public static final int DA_DISPLAY_CO_TF_ITALIC            	= 560;
	public static final int DA_DISPLAY_CO_TF_CLR_PLT_ID        	= 571;
	public static final int DA_DISPLAY_CO_TF_UNDERLINE        	= 576;
	/**
	 * Worked example: TF size is 577 = 500 + 77, so the subtitle's TF size is 1500 + 77 = 1577.
	 */
	public static final int DA_DISPLAY_CO_TF_SIZE              	= 577;
	public static final int DA_DISPLAY_CO_TF_NAME              	= 578;
	public static final int DA_DISPLAY_CO_LE_CLR_PLT_ID       	= 588;
	public static final int DA_DISPLAY_CO_LE_STYLE            	= 592;
	public static final int DA_DISPLAY_CO_LE_THICKNESS        	= 594;
	/**
	 * Declared out of numeric order (575 after 594). Source order does not affect the values, so
	 * only uniqueness matters when adding ids.
	 */
	public static final int DA_DISPLAY_CO_TF_ORIENTATION 		= 575;
	/**
	 * Offset 102, the same offset the four quadrant ids above are built on.
	 */
	public static final int DA_DISPLAY_CO_BG_CLR_PLT_ID         = 602;
	public static final int DA_DISPLAY_CO_AREA_STYLE            = 553;
	public static final int DA_DISPLAY_CO_TF_STRIKE_OUT         = 603;
	public static final int DA_DISPLAY_CO_TF_WEIGHT				= 561;
	/**
	 * The MR ids use offsets 104 to 107, the largest in each block. All offsets stay below 500, so
	 * a block never reaches the next base.
	 */
	public static final int DA_DISPLAY_CO_MR_STYLE    			= 604;
	public static final int DA_DISPLAY_CO_MR_SIZE				= 605;
	public static final int DA_DISPLAY_CO_MR_BG_CLR_PLT_ID		= 606;
	public static final int DA_DISPLAY_CO_MR_FG_CLR_PLT_ID		= 607;
	public static final int DA_DISPLAY_CO_BG_PICTURE			= 504;
	/**
	 * The DN ids fill offsets 48 to 52, and area style follows at 53.
	 */
	public static final int DA_DISPLAY_CO_DN_STYLE				= 548;
	public static final int DA_DISPLAY_CO_DN_PIXEL_WIDTH		= 549;
	public static final int DA_DISPLAY_CO_DN_PIXEL_HEIGHT		= 550;
	public static final int DA_DISPLAY_CO_DN_CHAR_WIDTH			= 551;
	public static final int DA_DISPLAY_CO_DN_CHAR_HEIGHT		= 552;
	/**
	 * Offset 1, next to visibility at offset 0.
	 */
	public static final int DA_DISPLAY_CO_BG_TRANSPARENT		= 501;
	//-----------------------------------------------------------------------------------	
	public static final int	DA_TITLE_CO_VISIBILITY            	= 1000;
	/**
	 * Title block, base 1000. Each value is the display value plus 500.
	 */
	public static final int DA_TITLE_CO_BG_STRUCTURE		   	= 1005;
	public static final int DA_TITLE_CO_PATTERN_STYLE         	= 1006;
	public static final int DA_TITLE_CO_COLOR_FADING          	= 1011;
	public static final int DA_TITLE_CO_CLR_PLT_ID            	= 1019;
	public static final int DA_TITLE_CO_BL_CLR_PLT_ID			= 1033;
	public static final int DA_TITLE_CO_BL_STYLE				= 1037;
	public static final int DA_TITLE_CO_BL_THICKNESS			= 1039;
	public static final int DA_TITLE_CO_PT_ALIGNMENT          	= 1055;
	public static final int DA_TITLE_CO_PT_OFFSET_X           	= 1058;
	public static final int DA_TITLE_CO_PT_OFFSET_Y           	= 1059;
	public static final int DA_TITLE_CO_TF_ITALIC             	= 1060;
	public static final int DA_TITLE_CO_TF_CLR_PLT_ID         	= 1071;
	public static final int DA_TITLE_CO_TF_UNDERLINE         	= 1076;
	public static final int DA_TITLE_CO_TF_SIZE               	= 1077;
	public static final int DA_TITLE_CO_TF_NAME               	= 1078;
	public static final int DA_TITLE_CO_LE_CLR_PLT_ID        	= 1088;
	public static final int DA_TITLE_CO_LE_STYLE             	= 1092;
	public static final int DA_TITLE_CO_LE_THICKNESS         	= 1094;
	public static final int DA_TITLE_CO_TF_ORIENTATION  		= 1075;
	public static final int DA_TITLE_CO_BG_CLR_PLT_ID          	= 1102;
	public static final int DA_TITLE_CO_AREA_STYLE             	= 1053;
	public static final int DA_TITLE_CO_TF_STRIKE_OUT          	= 1103;
	public static final int DA_TITLE_CO_TF_WEIGHT				= 1061;
	public static final int DA_TITLE_CO_MR_STYLE     			= 1104;
	public static final int DA_TITLE_CO_MR_SIZE					= 1105;
	public static final int DA_TITLE_CO_MR_BG_CLR_PLT_ID		= 1106;
	public static final int DA_TITLE_CO_MR_FG_CLR_PLT_ID		= 1107;
	public static final int DA_TITLE_CO_BG_PICTURE				= 1004;
	public static final int DA_TITLE_CO_DN_STYLE				= 1048;
	public static final int DA_TITLE_CO_DN_PIXEL_WIDTH			= 1049;
	public static final int DA_TITLE_CO_DN_PIXEL_HEIGHT			= 1050;
	public static final int DA_TITLE_CO_DN_CHAR_WIDTH			= 1051;
	public static final int DA_TITLE_CO_DN_CHAR_HEIGHT			= 1052;
	public static final int DA_TITLE_CO_BG_TRANSPARENT			= 1001;
	//-----------------------------------------------------------------------------------	
	public static final int DA_SUBTITLE_CO_VISIBILITY         	= 1500;
	/**
	 * Subtitle block, base 1500, with the same offsets; for example, pattern style is 1506 = 1500
	 * + 6.
	 */
	public static final int DA_SUBTITLE_CO_BG_STRUCTURE		   	= 1505;
	public static final int DA_SUBTITLE_CO_PATTERN_STYLE      	= 1506;
	public static final int DA_SUBTITLE_CO_COLOR_FADING       	= 1511;
	public static final int DA_SUBTITLE_CO_CLR_PLT_ID         	= 1519;
	public static final int DA_SUBTITLE_CO_BL_CLR_PLT_ID		= 1533;
	public static final int DA_SUBTITLE_CO_BL_STYLE				= 1537;
	public static final int DA_SUBTITLE_CO_BL_THICKNESS			= 1539;
	public static final int DA_SUBTITLE_CO_PT_ALIGNMENT       	= 1555;
	public static final int DA_SUBTITLE_CO_PT_OFFSET_X        	= 1558;
	public static final int DA_SUBTITLE_CO_PT_OFFSET_Y        	= 1559;
	public static final int DA_SUBTITLE_CO_TF_ITALIC          	= 1560;
	public static final int DA_SUBTITLE_CO_TF_CLR_PLT_ID      	= 1571;
	public static final int DA_SUBTITLE_CO_TF_UNDERLINE      	= 1576;
	public static final int DA_SUBTITLE_CO_TF_SIZE            	= 1577;
	public static final int DA_SUBTITLE_CO_TF_NAME            	= 1578;
	public static final int DA_SUBTITLE_CO_LE_CLR_PLT_ID     	= 1588;
	public static final int DA_SUBTITLE_CO_LE_STYLE          	= 1592;
	public static final int DA_SUBTITLE_CO_LE_THICKNESS      	= 1594;
	public static final int DA_SUBTITLE_CO_TF_ORIENTATION 		= 1575;
	public static final int DA_SUBTITLE_CO_BG_CLR_PLT_ID        = 1602;
	public static final int DA_SUBTITLE_CO_AREA_STYLE           = 1553;
	public static final int DA_SUBTITLE_CO_TF_STRIKE_OUT        = 1603;
	public static final int DA_SUBTITLE_CO_TF_WEIGHT			= 1561;
	public static final int DA_SUBTITLE_CO_MR_STYLE    			= 1604;
	public static final int DA_SUBTITLE_CO_MR_SIZE				= 1605;
	public static final int DA_SUBTITLE_CO_MR_BG_CLR_PLT_ID		= 1606;
	public static final int DA_SUBTITLE_CO_MR_FG_CLR_PLT_ID		= 1607;
	public static final int DA_SUBTITLE_CO_BG_PICTURE			= 1504;
	public static final int DA_SUBTITLE_CO_DN_STYLE				= 1548;
	public static final int DA_SUBTITLE_CO_DN_PIXEL_WIDTH		= 1549;
	public static final int DA_SUBTITLE_CO_DN_PIXEL_HEIGHT		= 1550;
	public static final int DA_SUBTITLE_CO_DN_CHAR_WIDTH		= 1551;
	public static final int DA_SUBTITLE_CO_DN_CHAR_HEIGHT		= 1552;
	public static final int DA_SUBTITLE_CO_BG_TRANSPARENT		= 1501;
	//-----------------------------------------------------------------------------------	
	public static final int DA_LEGEND_CO_VISIBILITY           	= 2000;
	/**
	 * Legend block, base 2000. Its ids end at 2107, below the quadrant base of 2500.
	 */
	public static final int DA_LEGEND_CO_BG_STRUCTURE		   	= 2005;
	public static final int DA_LEGEND_CO_PATTERN_STYLE        	= 2006;
	public static final int DA_LEGEND_CO_COLOR_FADING         	= 2011;
	public static final int DA_LEGEND_CO_CLR_PLT_ID           	= 2019;
	public static final int DA_LEGEND_CO_BL_CLR_PLT_ID			= 2033;
	public static final int DA_LEGEND_CO_BL_STYLE				= 2037;
	public static final int DA_LEGEND_CO_BL_THICKNESS			= 2039;
	public static final int DA_LEGEND_CO_PT_ALIGNMENT         	= 2055;
	public static final int DA_LEGEND_CO_PT_OFFSET_X          	= 2058;
	public static final int DA_LEGEND_CO_PT_OFFSET_Y          	= 2059;
	public static final int DA_LEGEND_CO_TF_ITALIC            	= 2060;
	public static final int DA_LEGEND_CO_TF_CLR_PLT_ID        	= 2071;
	public static final int DA_LEGEND_CO_TF_UNDERLINE        	= 2076;
	public static final int DA_LEGEND_CO_TF_SIZE              	= 2077;
	public static final int DA_LEGEND_CO_TF_NAME              	= 2078;
	public static final int DA_LEGEND_CO_LE_CLR_PLT_ID       	= 2088;
	public static final int DA_LEGEND_CO_LE_STYLE            	= 2092;
	public static final int DA_LEGEND_CO_LE_THICKNESS        	= 2094;
	/**
	 * Offset 75: 2075 = 2000 + 75, mirroring the out-of-order orientation id in each block above.
	 */
	public static final int DA_LEGEND_CO_TF_ORIENTATION 		= 2075;
	public static final int DA_LEGEND_CO_BG_CLR_PLT_ID         	= 2102;
	public static final int DA_LEGEND_CO_AREA_STYLE            	= 2053;
	public static final int DA_LEGEND_CO_TF_STRIKE_OUT         	= 2103;
	public static final int DA_LEGEND_CO_TF_WEIGHT				= 2061;
	public static final int DA_LEGEND_CO_MR_STYLE     			= 2104;
	public static final int DA_LEGEND_CO_MR_SIZE				= 2105;
	public static final int DA_LEGEND_CO_MR_BG_CLR_PLT_ID		= 2106;
	public static final int DA_LEGEND_CO_MR_FG_CLR_PLT_ID		= 2107;
	public static final int DA_LEGEND_CO_BG_PICTURE				= 2004;
	public static final int DA_LEGEND_CO_DN_STYLE				= 2048;
	public static final int DA_LEGEND_CO_DN_PIXEL_WIDTH			= 2049;
	public static final int DA_LEGEND_CO_DN_PIXEL_HEIGHT		= 2050;
	public static final int DA_LEGEND_CO_DN_CHAR_WIDTH			= 2051;
	public static final int DA_LEGEND_CO_DN_CHAR_HEIGHT			= 2052;
	/**
	 * Final legend id, at offset 1, matching 501, 1001 and 1501 in the earlier blocks.
	 */
	public static final int DA_LEGEND_CO_BG_TRANSPARENT			= 2001;
	
}
