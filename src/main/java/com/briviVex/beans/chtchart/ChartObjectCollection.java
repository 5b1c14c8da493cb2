/*
 * Holds a chart, its chart layer and an object vector as public fields.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.util.ICVectorObject;

public class ChartObjectCollection {

	public ICShapeChart chart;
	public ICChartLayer chartLayer;
	public ICVectorObject icVector;

	public ChartObjectCollection() {
	}

	public ChartObjectCollection(ICShapeChart chart) {
	}

	 void clear() {
	}
}
