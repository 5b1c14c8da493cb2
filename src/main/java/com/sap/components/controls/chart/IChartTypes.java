/*
 * Integer codes for chart element kinds, numbered 0 to 14. TYPE_NUMBER (15) equals their count, so
 * an array of that length can be indexed by each code.
 */
package com.sap.components.controls.chart;

interface IChartTypes
{
	/**
	 * P4 version
	 */
	String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/IChartTypes.java#1 $"; //$NON-NLS-1$
	int	TYPE_NUMBER = 15; // Number of types.
	int	CHART = 0;
	int	TITLE = 1;
	int	AREA = 2;
	int	LEGEND = 3;
	int	DATATABLE = 4;
	int	PLOT = 5;
	int	PRIM_X_AXIS = 6;
	int	PRIM_Y_AXIS = 7;
	int	SEC_X_AXIS = 8;
	int	SEC_Y_AXIS = 9;
	int	SERIES = 10;
	int	VALUE_RANGE_X = 11;
	int	VALUE_RANGE_Y = 12;
	int	POINT = 13;
	int	DATA_LABEL = 14;
}
