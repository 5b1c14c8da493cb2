/*
 * An empty panel; neither constructor keeps the chart it gets, and get always returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartAxis extends JPanel {

	public PNLChartAxis() {
	}

	public PNLChartAxis(ICShapeChart chart) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}
}
