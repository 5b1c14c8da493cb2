/*
 * An empty panel; the chart passed to the constructor is dropped, and get returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLChartTable extends JPanel {

	public PNLChartTable() {
	}

	public PNLChartTable(ICShapeChart chart) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}
}
