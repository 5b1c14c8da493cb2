/*
 * Constants for conversion: an offset for display attributes, two scale strings, conversion
 * exception codes 0 to 12 where 0 means none, and enum category codes 1 to 13.
 */
package com.sap.components.controls.chart;

interface IConversionConstants
{
	/**
	 * P4 version
	 */
	String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/IConversionConstants.java#1 $"; //$NON-NLS-1$
	/**
	 * Interface fields are implicitly public static final, so the explicit final keyword adds
	 * nothing.
	 */
	final int CO_R3_DISPLAY_ATTR_OFFSET = 500;
	final String MINOR_SCALE = "1";
	final String MAJOR_SCALE = "2";

	/**
	 * Exception codes are consecutive and distinct, so a new code needs an unused value such as
	 * 13.
	 */
	final int CONV_EXCEPTION_NONE = 0;
	final int CONV_EXCEPTION_RGBCOLOR = 1;
	final int CONV_EXCEPTION_TF_UNDERLINE = 2;
	final int CONV_EXCEPTION_EOL = 3;
	final int CONV_EXCEPTION_ENUM = 4;
	final int CONV_EXCEPTION_COVERING = 5;
	final int CONV_EXCEPTION_EVENTS = 6;
	final int CONV_EXCEPTION_AXIS_RANGE = 7;
	final int CONV_EXCEPTION_INTERIOR_STYLE = 8;
	final int CONV_EXCEPTION_FONTNAME = 9;
	final int CONV_EXCEPTION_LEGEND_POS = 10;
	final int CONV_EXCEPTION_SERIES_DATA_LABEL = 11;
	final int CONV_EXCEPTION_POINT_DATA_LABEL = 12;

	/**
	 * Enum category codes start at 1, so no category uses 0.
	 */
	final int CO_ENUM_LSTYLE         = 1;
	final int CO_ENUM_PLT_ID         = 2;
	final int CO_ENUM_SCALESTYLE     = 3;
	final int CO_ENUM_AXIS_RANGE     = 4;
	final int CO_ENUM_INTERSEC_PT    = 5;
	final int CO_ENUM_TICK_MARK      = 6;
	final int CO_ENUM_MARKER_STYLE   = 7;
	final int CO_ENUM_TIMEBAR_UNIT   = 8;
	final int CO_ENUM_TICK_MARK_LABEL= 9;
	final int CO_ENUM_CHART_TYPE     = 10;
	final int CO_ENUM_LEGEND_POS	 = 11;	// legend position
	final int CO_ENUM_FT_WEIGHT	 	 = 12;  // font weight
	final int CO_ENUM_VERT_ALIGN	 = 13;	// vertical text alignment
}
