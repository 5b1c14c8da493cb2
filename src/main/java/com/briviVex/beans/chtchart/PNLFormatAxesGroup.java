package com.briviVex.beans.chtchart;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Page for the axes group of a series: the primary axes or the secondary ones, whose value axis
 * is scaled to the series on it alone.
 */
public class PNLFormatAxesGroup extends JPanel {

	final JRadioButton primary = new JRadioButton("Primary axis");
	final JRadioButton secondary = new JRadioButton("Secondary axis");

	public PNLFormatAxesGroup() {
	}

	public PNLFormatAxesGroup(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		ButtonGroup group = new ButtonGroup();
		group.add(primary);
		group.add(secondary);
		add(primary);
		add(secondary);
	}

	public void get(CHTSeries series) {
		series.axesgroup = secondary.isSelected() ? 1 : 0;
	}

	public void set(CHTSeries series) {
		(series.axesgroup == 1 ? secondary : primary).setSelected(true);
	}
}
