/*
 * A page for a user table cell that adds no controls: get returns null without reading the cell,
 * and set does nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatUserTableCellOptions extends JPanel {

	public PNLFormatUserTableCellOptions() {
	}

	public PNLFormatUserTableCellOptions(ICShapeChart chart) {
	}

	public ICTextFormat get(Object userTableCell) throws ParseException {
		return null;
	}

	public void set(Object userTableCell) {
	}
}
