/*
 * A page for a standard distribution that adds no controls: get returns null without reading the
 * distribution, and set does nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatStdDistribution extends JPanel {

	public PNLFormatStdDistribution() {
	}

	public PNLFormatStdDistribution(ICShapeChart chart) {
	}

	public ICTextFormat get(CHTStdDistribution distribution) throws ParseException {
		return null;
	}

	public void set(CHTStdDistribution distribution) {
	}
}
