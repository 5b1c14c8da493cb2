/*
 * A page for a chart signal that adds no controls: get returns null without reading the signal,
 * and set changes nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatSignalOptions extends JPanel {

	public PNLFormatSignalOptions() {
	}

	public PNLFormatSignalOptions(ICShapeChart chart) {
	}

	public ICTextFormat get(ChartSignal signal) throws ParseException {
		return null;
	}

	public void set(ChartSignal signal) {
	}
}
