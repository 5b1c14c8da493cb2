/*
 * A page for a series value range that adds no controls: get returns null without reading the
 * range, and set does nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLSeriesValueRange extends JPanel {

	public PNLSeriesValueRange() {
	}

	public PNLSeriesValueRange(ICShapeChart chart) {
	}

	public ICTextFormat get(CHTSeriesValueRange valueRange) throws ParseException {
		return null;
	}

	public void set(CHTSeriesValueRange valueRange) {
	}
}
