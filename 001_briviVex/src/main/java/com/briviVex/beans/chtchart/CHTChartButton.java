package com.briviVex.beans.chtchart;

public class CHTChartButton {

	public Object shapeButton;

	public CHTChartButton(ICShapeChart p0, int p1) {
	}
}
