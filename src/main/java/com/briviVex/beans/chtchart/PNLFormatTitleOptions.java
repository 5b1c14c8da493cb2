package com.briviVex.beans.chtchart;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Page for the options of the chart title: where it stands above the chart (0 left, 1 centre, 2
 * right; a title moved by the user gets its place back) and whether its text can be edited.
 */
public class PNLFormatTitleOptions extends JPanel {

	final JRadioButton[] positions = new JRadioButton[3];
	final JCheckBox editable = new JCheckBox("Text can be edited");

	public PNLFormatTitleOptions() {
	}

	public PNLFormatTitleOptions(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		String[] names = { "Left", "Centre", "Right" };
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < positions.length; i++) {
			positions[i] = new JRadioButton(names[i]);
			group.add(positions[i]);
			add(positions[i]);
		}
		add(editable);
	}

	public void get(ChartTitle title) {
		for (int i = 0; i < positions.length; i++)
			if (positions[i].isSelected() && title.position != i) {
				title.position = i;
				title.setLayoutAuto(true);
				title.setLayoutSize(true);
			}
		title.setEditable(editable.isSelected());
	}

	public void set(ChartTitle title) {
		for (int i = 0; i < positions.length; i++)
			positions[i].setSelected(title.position == i);
		editable.setSelected(title.getEditable());
	}
}
