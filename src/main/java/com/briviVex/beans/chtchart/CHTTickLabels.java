package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;
import com.briviVex.util.Size;

/**
 * The tick labels of an axis: one label whose text the axis model sets for each tick before it
 * measures or draws it; numbers go through the label's text format.
 */
public class CHTTickLabels extends ChartObject {

	public CHTFont font;
	public ICLabel icLabel;

	public CHTTickLabels(ICShapeChart chart) {
		super(chart);
		font = new CHTFont(chart);
		icLabel = globals.envGfx.createLabel(font.icFont, null);
		icLabel.padX = 30;
		icLabel.padY = 10;
		icLabel.textformat = globals.getTextFormatFactory().create(0);
	}

	public Size getPreferredSize() {
		return icLabel.getPreferredSize();
	}

	public void setAutoLineWidth(boolean auto) {
		icLabel.setAutoLineWidth(auto);
	}

	public void setLineWidth(int width) {
		icLabel.setLineWidth(width);
	}

	public void setText(String text) {
		icLabel.setText(text);
	}

	public void setUseTextFormat(boolean use) {
		icLabel.setUseTextFormat(use);
	}
}
