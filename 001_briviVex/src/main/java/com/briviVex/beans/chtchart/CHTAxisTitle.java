package com.briviVex.beans.chtchart;

/**
 * The title of an axis.
 */
public class CHTAxisTitle extends ChartObject {

	public CHTBorder border;
	public CHTFont font;
	public CHTInterior interior;

	private String text = "";

	CHTAxisTitle(ICShapeChart chart) {
		super(chart);
		border = new CHTBorder(chart, -2, 1);
		interior = new CHTInterior(chart, 1);
		interior.paint.style = -2;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		repaint();
	}
}
