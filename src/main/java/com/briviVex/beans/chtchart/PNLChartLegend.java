package com.briviVex.beans.chtchart;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Page for the place of the chart's legend: above (2), below (8) or at the right of the plot (4).
 */
public class PNLChartLegend extends JPanel {

	static final int[] POSITIONS = { 2, 8, 4 };
	final JRadioButton[] positions = new JRadioButton[3];
	private ICShapeChart chart;

	public PNLChartLegend() {
	}

	public PNLChartLegend(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		this.chart = chart;
		String[] names = { "Top", "Bottom", "Right" };
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < positions.length; i++) {
			positions[i] = new JRadioButton(names[i]);
			group.add(positions[i]);
			add(positions[i]);
		}
	}

	/**
	 * Puts the chart's legend at the chosen place (a legend moved by the user gets its place
	 * back).
	 */
	public void get() {
		CHTLegend legend = ((ICChartLayer) chart.getShapeLayer()).legend;
		for (int i = 0; i < positions.length; i++)
			if (positions[i].isSelected() && legend.getPosition() != POSITIONS[i]) {
				legend.shapeLegend.setLayoutAuto(true);
				legend.setPosition(POSITIONS[i]);
			}
	}

	public void set() {
		int position = ((ICChartLayer) chart.getShapeLayer()).legend.getPosition();
		for (int i = 0; i < positions.length; i++)
			positions[i].setSelected(POSITIONS[i] == position || i == 2 && position != 2 && position != 8 && position != 10);
	}
}
