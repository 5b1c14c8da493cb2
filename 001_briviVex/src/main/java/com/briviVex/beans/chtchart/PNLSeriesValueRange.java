package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLSeriesValueRange extends JPanel {

	public PNLSeriesValueRange() {
	}

	public PNLSeriesValueRange(ICShapeChart p0) {
	}

	public ICTextFormat get(CHTSeriesValueRange p0) throws ParseException {
		return null;
	}

	public void set(CHTSeriesValueRange p0) {
	}
}
