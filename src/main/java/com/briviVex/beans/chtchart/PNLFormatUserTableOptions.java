/*
 * A page for a user table that adds no controls: get returns null without reading the table, and
 * set does nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatUserTableOptions extends JPanel {

	public PNLFormatUserTableOptions() {
	}

	public PNLFormatUserTableOptions(ICShapeChart chart) {
	}

	public ICTextFormat get(ChartUserTable userTable) throws ParseException {
		return null;
	}

	public void set(ChartUserTable userTable) {
	}
}
