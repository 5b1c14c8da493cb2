/*
 * A page for a trend line that adds no controls: get returns null without reading the trend line,
 * and set does nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatTrend extends JPanel {

	public PNLFormatTrend() {
	}

	public PNLFormatTrend(ICShapeChart chart) {
	}

	public ICTextFormat get(CHTTrendLine trendLine) throws ParseException {
		return null;
	}

	public void set(CHTTrendLine trendLine) {
	}
}
