package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.awt.Frame;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatSeriesOptions extends JPanel {

	public PNLFormatSeriesOptions() {
	}

	public PNLFormatSeriesOptions(Frame p0, ICShapeChart p1) {
	}

	public ICTextFormat get(CHTSeries p0) throws ParseException {
		return null;
	}

	public void set(CHTSeries p0) {
	}
}
