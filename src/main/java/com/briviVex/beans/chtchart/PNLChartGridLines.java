/*
 * A panel with no controls; both constructors ignore their arguments and get returns a null
 * format.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartGridLines extends JPanel {

	public PNLChartGridLines() {
	}

	public PNLChartGridLines(ICShapeChart chart) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}
}
