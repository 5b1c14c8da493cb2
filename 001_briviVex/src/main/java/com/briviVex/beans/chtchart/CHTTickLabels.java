package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;
import com.briviVex.gui.shapes.ICAbstractShape;
import com.briviVex.util.Size;

public class CHTTickLabels {

	public CHTFont font;
	public ICLabel icLabel;

	public Size getPreferredSize() {
		return null;
	}

	public void setAutoLineWidth(boolean p0) {
	}

	public void setLineWidth(int p0) {
	}

	public void setText(ICAbstractShape p0) {
	}

	public void setText(String p0) {
	}

	public void setUseTextFormat(boolean p0) {
	}
}
