package com.briviVex.beans.chtchart;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Page for the options of a series: the gap between the column (bar) groups in percent of a
 * column's width, and whether its line is smoothed.
 */
public class PNLFormatSeriesOptions extends JPanel {

	final JSpinner gapWidth = new JSpinner(new SpinnerNumberModel(150, 0, 500, 10));
	final JCheckBox smooth = new JCheckBox("Smoothed line");

	public PNLFormatSeriesOptions() {
	}

	public PNLFormatSeriesOptions(Frame frame, ICShapeChart chart) {
		super(new GridLayout(0, 1));
		add(new JLabel("Gap width"));
		add(gapWidth);
		add(smooth);
	}

	public void get(CHTSeries series) {
		series.gapWidth = ((Integer) gapWidth.getValue()).intValue();
		series.setSmooth(smooth.isSelected());
	}

	public void set(CHTSeries series) {
		gapWidth.setValue(Integer.valueOf(series.gapWidth));
		smooth.setSelected(series.getSmooth());
		smooth.setEnabled(series.isChartTypeOf(20, 29) || series.isChartTypeOf(50, 54));
		gapWidth.setEnabled(series.isChartTypeOf(0, 19));
	}
}
