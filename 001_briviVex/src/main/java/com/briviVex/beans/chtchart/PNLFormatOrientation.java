package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;
import com.briviVex.text.format.ICTextFormat;
import javax.swing.JPanel;

public class PNLFormatOrientation extends JPanel {

	public boolean changed;

	public PNLFormatOrientation() {
	}

	public PNLFormatOrientation(ICShapeChart p0, int p1) {
	}

	public ICTextFormat get(CHTDataLabel p0) {
		return null;
	}

	public ICTextFormat get(ChartTitle p0) {
		return null;
	}

	public ICTextFormat get(ICLabel p0) {
		return null;
	}

	public void set(CHTSeries p0, CHTDataLabel p1) {
	}

	public void set(ChartTitle p0) {
	}

	public void set(ICLabel p0, boolean p1) {
	}
}
