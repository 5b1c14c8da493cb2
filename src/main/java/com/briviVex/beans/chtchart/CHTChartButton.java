/*
 * A button whose constructor stores neither argument, so shapeButton starts null.
 */
package com.briviVex.beans.chtchart;

public class CHTChartButton {

	public Object shapeButton;

	public CHTChartButton(ICShapeChart chart, int index) {
	}
}
