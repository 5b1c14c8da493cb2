/*
 * Supplies a 3D axis with the chart's series labels as its category names.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx3D.ICAxisCategoryModel3D;
import com.briviVex.util.ICVectorString;

class ChartAxisSeriesModel3D extends ICAxisCategoryModel3D implements CHTConstant
	{
	ICShapeChart chart;

	public ChartAxisSeriesModel3D(ICShapeChart chart, CHTAxis axis)
		{
		super(axis.axis3D);
		this.chart = chart;
		}

	/**
	 * The order is reversed, so series A, B and C give C, B, A; a null chart gives an empty list.
	 */
	public ICVectorString getCustomLabels()
		{
		ICVectorString labels = new ICVectorString();

		if(chart == null)
			return labels;

		for (int i=chart.series.length-1; i>=0;i--)
			labels.add(chart.series[i].getLabel());

		return labels;
		}
	}
