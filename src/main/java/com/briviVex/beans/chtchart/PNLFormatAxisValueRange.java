/*
 * An empty panel; the constructors ignore the dialog and chart they receive, get returns null
 * without reading the range, and set leaves both of its arguments unchanged.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatAxisValueRange extends JPanel {

	public PNLFormatAxisValueRange() {
	}

	public PNLFormatAxisValueRange(DLGAxisValueRange dialog, ICShapeChart chart) {
	}

	public PNLFormatAxisValueRange(DLGAxisValueRangeTitle dialog, ICShapeChart chart) {
	}

	public ICTextFormat get(CHTAxisValueRange valueRange) throws ParseException {
		return null;
	}

	public void set(CHTAxis axis, CHTAxisValueRange valueRange) {
	}
}
