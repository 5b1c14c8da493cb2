package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatArea extends JPanel {

	public boolean changed;
	public PNLFormatArea pnlArea;
	public PNLFormatLine pnlBorder;

	public PNLFormatArea() {
	}

	public PNLFormatArea(ICShapeChart p0) {
	}

	public ICTextFormat get(CHTBorder p0, CHTInterior p1) throws ParseException {
		return null;
	}

	public ICTextFormat get(CHTSeries p0) throws ParseException {
		return null;
	}

	public void set(CHTBorder p0, CHTInterior p1) {
	}

	public void set(CHTBorder p0, CHTInterior p1, boolean p2) {
	}

	public void set(CHTBorder p0, CHTInterior p1, boolean p2, boolean p3) {
	}

	public void set(CHTSeries p0) {
	}
}
