package com.briviVex.beans.chtchart;

/**
 * The title of an axis: a label shape beside the axis, its border, fill and font those of the
 * shape. It shows while the axis has a title.
 */
public class CHTAxisTitle extends ChartObject {

	public CHTBorder border;
	public CHTFont font;
	public CHTInterior interior;
	ChartTitleAxis shapeTitle;

	CHTAxisTitle(ICShapeChart chart, CHTAxis axis) {
		super(chart);
		shapeTitle = new ChartTitleAxis(chart.getShapeContainer(), chart.getShapeLayer(), chart, axis, ChartTitleAxis.TITLE);
		border = new CHTBorder(chart, shapeTitle.stroke);
		interior = new CHTInterior(chart, shapeTitle.paint);
		font = new CHTFont(chart, shapeTitle.getFont());
		font.icFont.setBold(true);
	}

	public String getText() {
		return shapeTitle.getText();
	}

	public void setText(String text) {
		shapeTitle.setText(text);
		repaint();
	}
}
