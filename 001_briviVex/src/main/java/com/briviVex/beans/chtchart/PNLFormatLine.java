package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatLine extends JPanel {

	public boolean changed;
	public PNLFormatLine pnlLine;

	public PNLFormatLine() {
	}

	public PNLFormatLine(ICShapeChart p0, int p1) {
	}

	public ICTextFormat get(CHTBorder p0) throws ParseException {
		return null;
	}

	public ICTextFormat get(CHTErrorBars p0) throws ParseException {
		return null;
	}

	public ICTextFormat get(CHTLegendKey p0) throws ParseException {
		return null;
	}

	public ICTextFormat get(CHTPoint p0) throws ParseException {
		return null;
	}

	public ICTextFormat get(CHTSeries p0) throws ParseException {
		return null;
	}

	public ICTextFormat get(Object p0) throws ParseException {
		return null;
	}

	public void set(CHTBorder p0) {
	}

	public void set(CHTErrorBars p0) {
	}

	public void set(CHTLegendKey p0) {
	}

	public void set(CHTPoint p0) {
	}

	public void set(CHTSeries p0) {
	}

	public void set(Object p0) {
	}
}
