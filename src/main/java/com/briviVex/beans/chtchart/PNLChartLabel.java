/*
 * An empty panel; the chart passed in is not stored, and get returns null without throwing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartLabel extends JPanel {

	public PNLChartLabel() {
	}

	public PNLChartLabel(ICShapeChart chart) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}
}
