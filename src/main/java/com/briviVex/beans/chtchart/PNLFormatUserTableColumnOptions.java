/*
 * A page for a user table column that adds no controls: nothing assigns changedAlign, so it stays
 * false; get returns null, and set leaves the column alone.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatUserTableColumnOptions extends JPanel {

	public boolean changedAlign;

	public PNLFormatUserTableColumnOptions() {
	}

	public PNLFormatUserTableColumnOptions(ICShapeChart chart) {
	}

	public ICTextFormat get(CHTUserTableColumn userTableColumn) throws ParseException {
		return null;
	}

	public void set(CHTUserTableColumn userTableColumn) {
	}
}
