package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartLegend extends JPanel {

	public PNLChartLegend() {
	}

	public PNLChartLegend(ICShapeChart p0) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}

	public void set() {
	}
}
