/*
 * Supplies a 2D category axis with its labels, taken from the chart's category labels.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICAxisCategoryModel2D;
import com.briviVex.util.ICVectorString;

class ChartAxisCategoryModel2D extends ICAxisCategoryModel2D implements CHTConstant
	{
	ICShapeChart chart;

	public ChartAxisCategoryModel2D(ICShapeChart chart, CHTAxis axis)
		{
		super(axis.axis2D);
		this.chart = chart;
		}

	/**
	 * A null chart gives an empty list; otherwise labels for indices 0 up to and including the
	 * category count are requested.
	 */
	public ICVectorString getCustomLabels()
		{
		ICVectorString labels = new ICVectorString();

		if(chart == null)
			return labels;

		int n = chart.getCategoryCount();
		for(int i=0; i<=n; i++)
			labels.add(chart.getLabelCategory(i, 0));

		return labels;
		}
	}
