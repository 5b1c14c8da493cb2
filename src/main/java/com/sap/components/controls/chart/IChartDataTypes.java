/*
 * Integer codes for chart data types. No constant uses 5, so the codes are 0 to 4 and 6.
 */
package com.sap.components.controls.chart;

interface IChartDataTypes
{
	/**
	 * P4 version
	 */
	String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/IChartDataTypes.java#1 $"; //$NON-NLS-1$
	int	NONE = 0;
	int	X = 1;
	int	Y = 2;
	int	BOTH = 3;
	int	HISTO = 4;
	int	PORTFOLIO = 6;
}
