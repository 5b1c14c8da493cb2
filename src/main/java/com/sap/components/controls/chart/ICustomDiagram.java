/*
 * Defines integer ids for the properties of a chart diagram. A few global ids lie below 500,
 * followed by four blocks of element ids based at 500, 1000, 1500 and 2000 for the display, title,
 * subtitle and legend. Within every block an attribute sits at the same offset from the block
 * base, so any element's id for an attribute is that base plus the shared offset. The interface
 * has no methods and no state. Its compile-time constants are inlined into the classes that read
 * them, so changing a value means recompiling those readers.
 */
package com.sap.components.controls.chart;

/**
 * Propertyids class of the diagram elements of a SAP GUI chart component.
 */
interface ICustomDiagram {

    /** Revision string. */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/ICustomDiagram.java#1 $";


	////////////////////////////////////////////////////////////////////////////////////
	//
	//	Property id's of the diagram elements of a SAP GUI chart component
	// 
	////////////////////////////////////////////////////////////////////////////////////
	public static final int DI_CO_TITLE							=   1;
	/**
	 * Global diagram ids take small values below 500, so they never collide with the element
	 * blocks. No ids are declared between 1, 3 and 6.
	 */
	public static final int DI_CO_SUBTITLE						=   3;
	public static final int DI_CO_NUMBER_DRAWING_AREAS			=   6;

	/**
	 * Display block, base 500. Each id here minus 500 gives the attribute offset reused by the
	 * title, subtitle and legend blocks; for example, visibility is offset 0 and appears as 1000
	 * for the title.
	 */
	public static final int DI_DISPLAY_CO_VISIBILITY           	= 500;
	// display properties of the diagram
	public static final int DI_DISPLAY_CO_BG_STRUCTURE        	= 505;
	/**
	 * Offset 6, matched by 1006, 1506 and 2006. Offsets inside a block are not consecutive, and
	 * this interface declares no ids in the gaps.
	 */
	public static final int DI_DISPLAY_CO_PATTERN_STYLE        	= 506;
	public static final int DI_DISPLAY_CO_COLOR_FADING        	= 511;
	/**
	 * Offset 19. The BL, TF, LE, BG and MR CLR_PLT_ID ids below sit at offsets 33, 71, 88, 102,
	 * 106 and 107, so each group keeps the same slot in every block.
	 */
	public static final int DI_DISPLAY_CO_CLR_PLT_ID         	= 519;
	public static final int DI_DISPLAY_CO_BL_CLR_PLT_ID			= 533;
	public static final int DI_DISPLAY_CO_BL_STYLE				= 537;
	public static final int DI_DISPLAY_CO_BL_THICKNESS			= 539;
	/**
	 * The PT ids use offsets 55, 58 and 59. The X and Y offsets are adjacent: 558 and 559 here,
	 * 2058 and 2059 in the legend.
	 */
	public static final int DI_DISPLAY_CO_PT_ALIGNMENT         	= 555;
	public static final int DI_DISPLAY_CO_PT_OFFSET_X          	= 558;
	public static final int DI_DISPLAY_CO_PT_OFFSET_Y          	= 559;
	public static final int DI_DISPLAY_CO_TF_ITALIC            	= 560;
	public static final int DI_DISPLAY_CO_TF_CLR_PLT_ID        	= 571;
	public static final int DI_DISPLAY_CO_TF_UNDERLINE        	= 576;
	/**
	 * Worked example: the TF size offset is 577 - 500 = 77, so the legend's TF size is 2000 + 77 =
	 * 2077, which is the declared value.
	 */
	public static final int DI_DISPLAY_CO_TF_SIZE              	= 577;
	public static final int DI_DISPLAY_CO_TF_NAME              	= 578;
	public static final int DI_DISPLAY_CO_LE_CLR_PLT_ID       	= 588;
	public static final int DI_DISPLAY_CO_LE_STYLE            	= 592;
	public static final int DI_DISPLAY_CO_LE_THICKNESS        	= 594;
	/**
	 * Declared out of numeric order: 575 comes numerically before underline at 576 but appears
	 * after 594 in the source. Declaration order has no effect on the values, so a new id can go
	 * anywhere as long as its number stays unique.
	 */
	public static final int DI_DISPLAY_CO_TF_ORIENTATION 		= 575;
	public static final int DI_DISPLAY_CO_BG_CLR_PLT_ID         = 602;
	/**
	 * Offset 53 directly follows the DN ids at offsets 48 to 52, so every value from 548 to 553 is
	 * used.
	 */
	public static final int DI_DISPLAY_CO_AREA_STYLE            = 553;
	public static final int DI_DISPLAY_CO_TF_STRIKE_OUT         = 603;
	/**
	 * Offset 61 follows italic at 60. The TF group spans offsets 60, 61, 71 and 75 to 78, plus
	 * strike-out at 103.
	 */
	public static final int DI_DISPLAY_CO_TF_WEIGHT				= 561;
	/**
	 * The MR ids take offsets 104 to 107, the highest in any block. Because every offset stays
	 * below 500, each block ends well before the next base; a new attribute must keep its offset
	 * under 500 to avoid overlapping the next element.
	 */
	public static final int DI_DISPLAY_CO_MR_STYLE    			= 604;
	public static final int DI_DISPLAY_CO_MR_SIZE				= 605;
	public static final int DI_DISPLAY_CO_MR_BG_CLR_PLT_ID		= 606;
	public static final int DI_DISPLAY_CO_MR_FG_CLR_PLT_ID		= 607;
	/**
	 * Offset 4, between transparency at offset 1 and BG structure at offset 5.
	 */
	public static final int DI_DISPLAY_CO_BG_PICTURE			= 504;
	public static final int DI_DISPLAY_CO_DN_STYLE				= 548;
	public static final int DI_DISPLAY_CO_DN_PIXEL_WIDTH		= 549;
	public static final int DI_DISPLAY_CO_DN_PIXEL_HEIGHT		= 550;
	public static final int DI_DISPLAY_CO_DN_CHAR_WIDTH			= 551;
	public static final int DI_DISPLAY_CO_DN_CHAR_HEIGHT		= 552;
	public static final int DI_DISPLAY_CO_BG_TRANSPARENT		= 501;
	//-----------------------------------------------------------------------------------	
	public static final int	DI_TITLE_CO_VISIBILITY            	= 1000;
	/**
	 * Title block, base 1000. Each value equals the matching display value plus 500.
	 */
	public static final int DI_TITLE_CO_BG_STRUCTURE		   	= 1005;
	public static final int DI_TITLE_CO_PATTERN_STYLE         	= 1006;
	public static final int DI_TITLE_CO_COLOR_FADING          	= 1011;
	public static final int DI_TITLE_CO_CLR_PLT_ID            	= 1019;
	public static final int DI_TITLE_CO_BL_CLR_PLT_ID			= 1033;
	public static final int DI_TITLE_CO_BL_STYLE				= 1037;
	public static final int DI_TITLE_CO_BL_THICKNESS			= 1039;
	public static final int DI_TITLE_CO_PT_ALIGNMENT          	= 1055;
	public static final int DI_TITLE_CO_PT_OFFSET_X           	= 1058;
	public static final int DI_TITLE_CO_PT_OFFSET_Y           	= 1059;
	public static final int DI_TITLE_CO_TF_ITALIC             	= 1060;
	public static final int DI_TITLE_CO_TF_CLR_PLT_ID         	= 1071;
	public static final int DI_TITLE_CO_TF_UNDERLINE         	= 1076;
	public static final int DI_TITLE_CO_TF_SIZE               	= 1077;
	public static final int DI_TITLE_CO_TF_NAME               	= 1078;
	public static final int DI_TITLE_CO_LE_CLR_PLT_ID        	= 1088;
	public static final int DI_TITLE_CO_LE_STYLE             	= 1092;
	public static final int DI_TITLE_CO_LE_THICKNESS         	= 1094;
	/**
	 * Offset 75, out of source order here just as in the display block, with the same value
	 * relation: 1075 = 575 + 500.
	 */
	public static final int DI_TITLE_CO_TF_ORIENTATION  		= 1075;
	public static final int DI_TITLE_CO_BG_CLR_PLT_ID          	= 1102;
	public static final int DI_TITLE_CO_AREA_STYLE             	= 1053;
	public static final int DI_TITLE_CO_TF_STRIKE_OUT          	= 1103;
	public static final int DI_TITLE_CO_TF_WEIGHT				= 1061;
	public static final int DI_TITLE_CO_MR_STYLE     			= 1104;
	public static final int DI_TITLE_CO_MR_SIZE					= 1105;
	public static final int DI_TITLE_CO_MR_BG_CLR_PLT_ID		= 1106;
	public static final int DI_TITLE_CO_MR_FG_CLR_PLT_ID		= 1107;
	public static final int DI_TITLE_CO_BG_PICTURE				= 1004;
	public static final int DI_TITLE_CO_DN_STYLE				= 1048;
	public static final int DI_TITLE_CO_DN_PIXEL_WIDTH			= 1049;
	public static final int DI_TITLE_CO_DN_PIXEL_HEIGHT			= 1050;
	public static final int DI_TITLE_CO_DN_CHAR_WIDTH			= 1051;
	public static final int DI_TITLE_CO_DN_CHAR_HEIGHT			= 1052;
	/**
	 * Last title id, at offset 1. The subtitle block that follows starts at 1500.
	 */
	public static final int DI_TITLE_CO_BG_TRANSPARENT			= 1001;
	//-----------------------------------------------------------------------------------	
	public static final int DI_SUBTITLE_CO_VISIBILITY         	= 1500;
	/**
	 * Subtitle block, base 1500, with the same offsets again; for example, BG structure is 1505 =
	 * 1500 + 5.
	 */
	public static final int DI_SUBTITLE_CO_BG_STRUCTURE		   	= 1505;
	public static final int DI_SUBTITLE_CO_PATTERN_STYLE      	= 1506;
	public static final int DI_SUBTITLE_CO_COLOR_FADING       	= 1511;
	public static final int DI_SUBTITLE_CO_CLR_PLT_ID         	= 1519;
	public static final int DI_SUBTITLE_CO_BL_CLR_PLT_ID		= 1533;
	public static final int DI_SUBTITLE_CO_BL_STYLE				= 1537;
	public static final int DI_SUBTITLE_CO_BL_THICKNESS			= 1539;
	public static final int DI_SUBTITLE_CO_PT_ALIGNMENT       	= 1555;
	public static final int DI_SUBTITLE_CO_PT_OFFSET_X        	= 1558;
	public static final int DI_SUBTITLE_CO_PT_OFFSET_Y        	= 1559;
	public static final int DI_SUBTITLE_CO_TF_ITALIC          	= 1560;
	public static final int DI_SUBTITLE_CO_TF_CLR_PLT_ID      	= 1571;
	public static final int DI_SUBTITLE_CO_TF_UNDERLINE      	= 1576;
	public static final int DI_SUBTITLE_CO_TF_SIZE            	= 1577;
	public static final int DI_SUBTITLE_CO_TF_NAME            	= 1578;
	public static final int DI_SUBTITLE_CO_LE_CLR_PLT_ID     	= 1588;
	public static final int DI_SUBTITLE_CO_LE_STYLE          	= 1592;
	public static final int DI_SUBTITLE_CO_LE_THICKNESS      	= 1594;
	public static final int DI_SUBTITLE_CO_TF_ORIENTATION 		= 1575;
	public static final int DI_SUBTITLE_CO_BG_CLR_PLT_ID        = 1602;
	public static final int DI_SUBTITLE_CO_AREA_STYLE           = 1553;
	public static final int DI_SUBTITLE_CO_TF_STRIKE_OUT        = 1603;
	public static final int DI_SUBTITLE_CO_TF_WEIGHT			= 1561;
	public static final int DI_SUBTITLE_CO_MR_STYLE    			= 1604;
	public static final int DI_SUBTITLE_CO_MR_SIZE				= 1605;
	public static final int DI_SUBTITLE_CO_MR_BG_CLR_PLT_ID		= 1606;
	/**
	 * Offset 107, the top of the subtitle block. The legend block starts at 2000, leaving the
	 * values 1608 to 1999 unused.
	 */
	public static final int DI_SUBTITLE_CO_MR_FG_CLR_PLT_ID		= 1607;
	public static final int DI_SUBTITLE_CO_BG_PICTURE			= 1504;
	public static final int DI_SUBTITLE_CO_DN_STYLE				= 1548;
	public static final int DI_SUBTITLE_CO_DN_PIXEL_WIDTH		= 1549;
	public static final int DI_SUBTITLE_CO_DN_PIXEL_HEIGHT		= 1550;
	public static final int DI_SUBTITLE_CO_DN_CHAR_WIDTH		= 1551;
	public static final int DI_SUBTITLE_CO_DN_CHAR_HEIGHT		= 1552;
	public static final int DI_SUBTITLE_CO_BG_TRANSPARENT		= 1501;
	//-----------------------------------------------------------------------------------	
	public static final int DI_LEGEND_CO_VISIBILITY           	= 2000;
	/**
	 * Legend block, base 2000, the highest base in this interface. Its largest id is 2107.
	 */
	public static final int DI_LEGEND_CO_BG_STRUCTURE		   	= 2005;
	public static final int DI_LEGEND_CO_PATTERN_STYLE        	= 2006;
	public static final int DI_LEGEND_CO_COLOR_FADING         	= 2011;
	public static final int DI_LEGEND_CO_CLR_PLT_ID           	= 2019;
	public static final int DI_LEGEND_CO_BL_CLR_PLT_ID			= 2033;
	public static final int DI_LEGEND_CO_BL_STYLE				= 2037;
	public static final int DI_LEGEND_CO_BL_THICKNESS			= 2039;
	public static final int DI_LEGEND_CO_PT_ALIGNMENT         	= 2055;
	public static final int DI_LEGEND_CO_PT_OFFSET_X          	= 2058;
	public static final int DI_LEGEND_CO_PT_OFFSET_Y          	= 2059;
	public static final int DI_LEGEND_CO_TF_ITALIC            	= 2060;
	public static final int DI_LEGEND_CO_TF_CLR_PLT_ID        	= 2071;
	public static final int DI_LEGEND_CO_TF_UNDERLINE        	= 2076;
	public static final int DI_LEGEND_CO_TF_SIZE              	= 2077;
	public static final int DI_LEGEND_CO_TF_NAME              	= 2078;
	public static final int DI_LEGEND_CO_LE_CLR_PLT_ID       	= 2088;
	public static final int DI_LEGEND_CO_LE_STYLE            	= 2092;
	public static final int DI_LEGEND_CO_LE_THICKNESS        	= 2094;
	/**
	 * Offset 75 again: 2075 = 2000 + 75, the same step the other blocks show.
	 */
	public static final int DI_LEGEND_CO_TF_ORIENTATION 		= 2075;
	public static final int DI_LEGEND_CO_BG_CLR_PLT_ID         	= 2102;
	public static final int DI_LEGEND_CO_AREA_STYLE            	= 2053;
	public static final int DI_LEGEND_CO_TF_STRIKE_OUT         	= 2103;
	public static final int DI_LEGEND_CO_TF_WEIGHT				= 2061;
	public static final int DI_LEGEND_CO_MR_STYLE     			= 2104;
	public static final int DI_LEGEND_CO_MR_SIZE				= 2105;
	public static final int DI_LEGEND_CO_MR_BG_CLR_PLT_ID		= 2106;
	public static final int DI_LEGEND_CO_MR_FG_CLR_PLT_ID		= 2107;
	public static final int DI_LEGEND_CO_BG_PICTURE				= 2004;
	public static final int DI_LEGEND_CO_DN_STYLE				= 2048;
	public static final int DI_LEGEND_CO_DN_PIXEL_WIDTH			= 2049;
	public static final int DI_LEGEND_CO_DN_PIXEL_HEIGHT		= 2050;
	public static final int DI_LEGEND_CO_DN_CHAR_WIDTH			= 2051;
	public static final int DI_LEGEND_CO_DN_CHAR_HEIGHT			= 2052;
	/**
	 * Final legend id, at offset 1, matching 501, 1001 and 1501 in the blocks above.
	 */
	public static final int DI_LEGEND_CO_BG_TRANSPARENT			= 2001;

}
