/*
 * Offers four radio buttons in one ButtonGroup, so at most one is selected, and copies the chosen
 * index into a series' barShape or back out of it.
 */
package com.briviVex.beans.chtchart;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Page for the shape of the columns of a 3D series: box, pyramid, cylinder or cone.
 */
public class PNLFormatBarShape extends JPanel {

	final JRadioButton[] shapes = new JRadioButton[4];

	public PNLFormatBarShape() {
	}

	public PNLFormatBarShape(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		String[] names = { "Box", "Pyramid", "Cylinder", "Cone" };
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < shapes.length; i++) {
			shapes[i] = new JRadioButton(names[i]);
			group.add(shapes[i]);
			add(shapes[i]);
		}
	}

	/**
	 * If no button is selected, for example before set has run, barShape is left as it was.
	 */
	public void get(CHTSeries series) {
		for (int i = 0; i < shapes.length; i++)
			if (shapes[i].isSelected())
				series.barShape = i;
	}

	public void set(CHTSeries series) {
		// A value out of range, such as -1 or 4, selects Box (0), so a later get writes 0.
		shapes[series.barShape >= 0 && series.barShape < shapes.length ? series.barShape : 0].setSelected(true);
	}
}
