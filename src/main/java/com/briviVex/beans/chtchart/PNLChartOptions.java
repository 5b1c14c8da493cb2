/*
 * A panel with no content; its constructors ignore any chart given, and get always returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartOptions extends JPanel {

	public PNLChartOptions() {
	}

	public PNLChartOptions(ICShapeChart chart) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}
}
