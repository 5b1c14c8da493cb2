package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatQuadrant extends JPanel {

	public PNLFormatQuadrant() {
	}

	public PNLFormatQuadrant(DLGPlotArea p0, ICShapeChart p1) {
	}

	public ICTextFormat get(CHTPlotArea p0) throws ParseException {
		return null;
	}

	public void set(CHTPlotArea p0) {
	}
}
