package com.briviVex.beans.chtchart;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Page for the data labels of a series: nothing, the values, the percentages (where allowPercent
 * is set) or the bubble sizes (where allowBubbleSize is set); see CHTDataLabel.type.
 */
public class PNLFormatDataLabel extends JPanel {

	public boolean allowBubbleSize;
	public boolean allowPercent;

	final JRadioButton[] types = new JRadioButton[4];

	public PNLFormatDataLabel() {
	}

	public PNLFormatDataLabel(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		String[] names = { "None", "Show value", "Show percent", "Show bubble size" };
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < types.length; i++) {
			types[i] = new JRadioButton(names[i]);
			group.add(types[i]);
			add(types[i]);
		}
	}

	public void get(CHTSeries series, CHTDataLabel label) {
		for (int i = 0; i < types.length; i++)
			if (types[i].isSelected())
				label.type = i;
	}

	public void set(CHTSeries series, CHTDataLabel label) {
		types[2].setVisible(allowPercent);
		types[3].setVisible(allowBubbleSize);
		types[label.type >= 0 && label.type < types.length ? label.type : 0].setSelected(true);
	}
}
