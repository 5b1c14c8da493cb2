package com.sap.components.controls.chart;

/**
 * Property codes for a chart scale. SC_CO codes sit below 500, and SC_DISPLAY codes reuse the
 * 500-range numbers of the point display and major grid blocks. There is no label or minor block
 * here.
 */
interface ICustomScale{
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/ICustomScale.java#1 $";
	// Properties constants
	public static final int SC_CO_TICK_MARK             = 1;
    /**
     * The general codes are listed out of order, as 1, 5, 6, 7 and then 4. Codes 2 and 3 are not
     * defined here.
     */
    public static final int SC_CO_STEP                	= 5;
    public static final int SC_CO_INTERVAL_TIME_VALUE	= 6;
    public static final int SC_CO_INTERVAL_TIME_FORMAT  = 7;
    public static final int SC_CO_INTERVAL_AUTO      	= 4;

	public static final int SC_DISPLAY_CO_VISIBILITY        = 500;  // Y\N

	// Background
	public static final int SC_DISPLAY_CO_BG_STRUCTURE      = 505;  // Gradient Horizontal or Vertical
	public static final int SC_DISPLAY_CO_PATTERN_STYLE	    = 506;
	public static final int SC_DISPLAY_CO_COLOR_FADING      = 511;  // Int Color Fading
	
	public static final int SC_DISPLAY_CO_CLR_PLT_ID	    = 519;  // Int Color plt Id
	
	// Border 
	public static final int SC_DISPLAY_CO_BL_CLR_PLT_ID	 	= 533;
	public static final int SC_DISPLAY_CO_BL_STYLE	 		= 537;
	public static final int SC_DISPLAY_CO_BL_THICKNESS	 	= 539;
	
	// Point alignment
	public static final int SC_DISPLAY_CO_PT_ALIGNMENT		= 555;  // Point Alignment
	public static final int SC_DISPLAY_CO_PT_OFFSET_X       = 558;  // Int offset X
	public static final int SC_DISPLAY_CO_PT_OFFSET_Y       = 559;  // Int offset Y
	
	// Text style
	public static final int SC_DISPLAY_CO_TF_ITALIC			= 560;  // Y\N
	public static final int SC_DISPLAY_CO_TF_CLR_PLT_ID     = 571;  // Int Color plt Id
	public static final int SC_DISPLAY_CO_TF_UNDERLINE      = 576;  // Y\N
	public static final int SC_DISPLAY_CO_TF_SIZE        	= 577;  // Int Text size in pt
	public static final int SC_DISPLAY_CO_TF_NAME       	= 578;
	
	// Line Style of grid
	public static final int SC_DISPLAY_CO_LE_CLR_PLT_ID  	= 588;  // Line color
	public static final int SC_DISPLAY_CO_LE_STYLE  		= 592;  // None, Continuos, Dotted, Dashed
	public static final int SC_DISPLAY_CO_LE_THICKNESS 	    = 594;  // Int Line thickness in pt

	// Text orientation
	public static final int SC_DISPLAY_CO_TF_ORIENTATION	= 575;  // Horizontal, Auto-orientation, Rotated 90 degrees
	
	// Background
	public static final int SC_DISPLAY_CO_BG_CLR_PLT_ID     = 602;  // Int Color plt Id
	public static final int SC_DISPLAY_CO_AREA_STYLE        = 553;  // Int Area Style
	/**
	 * Strike-out 603 and weight 561 are text-style codes listed under Background. 561 follows
	 * italic 560.
	 */
	public static final int SC_DISPLAY_CO_TF_STRIKE_OUT     = 603;  
	public static final int SC_DISPLAY_CO_TF_WEIGHT         = 561;  
	
	// Marker
	public static final int SC_DISPLAY_CO_MR_STYLE          = 604;  // Int Marker Style
	public static final int SC_DISPLAY_CO_MR_SIZE           = 605;
	public static final int SC_DISPLAY_CO_MR_BG_CLR_PLT_ID  = 606;  // Int Color plt Id
	public static final int SC_DISPLAY_CO_MR_FG_CLR_PLT_ID  = 607;  // Int Color plt Id
	
	// Picture
	public static final int SC_DISPLAY_CO_BG_PICTURE        = 504;  // Default Picture
	public static final int SC_DISPLAY_CO_DN_STYLE          = 548;
	public static final int SC_DISPLAY_CO_DN_PIXEL_WIDTH    = 549;
	public static final int SC_DISPLAY_CO_DN_PIXEL_HEIGHT   = 550;
	public static final int SC_DISPLAY_CO_DN_CHAR_WIDTH     = 551;
	public static final int SC_DISPLAY_CO_DN_CHAR_HEIGHT    = 552;
	
	// Background Transparent     
	public static final int SC_DISPLAY_CO_BG_TRANSPARENT    = 501;  // Y\N

}
