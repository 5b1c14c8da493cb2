/*
 * A panel with no controls; the given chart is not kept, and get always returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartTitle extends JPanel {

	public PNLChartTitle() {
	}

	public PNLChartTitle(ICShapeChart chart) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}
}
