/*
 * Lets the user pick a text's orientation from three radio buttons and maps the choice to the
 * codes 0, 1 and 3 through ORIENTATIONS. The set methods select the button that matches a title's
 * or label's orientation and clear the changed flag, and only a user's click sets that flag again.
 * The get methods write the chosen code back. A data label is read and written through its
 * icLabel.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Page for the orientation of a text: horizontal (0), turned up (1) or turned down (3). The
 * changed flag tells whether the user touched it.
 */
public class PNLFormatOrientation extends JPanel {

	public boolean changed;

	/**
	 * Orientation code for each button index: button 1 (Up) gives 1 and button 2 (Down) gives 3,
	 * so code 2 has no button.
	 */
	static final int[] ORIENTATIONS = { 0, 1, 3 };
	final JRadioButton[] orientations = new JRadioButton[3];

	public PNLFormatOrientation() {
	}

	/**
	 * @param kind kind of text the page turns
	 */
	public PNLFormatOrientation(ICShapeChart chart, int kind) {
		super(new GridLayout(0, 1));
		String[] names = { "Horizontal", "Up", "Down" };
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < orientations.length; i++) {
			orientations[i] = new JRadioButton(names[i]);
			orientations[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					changed = true;
				}
			});
			group.add(orientations[i]);
			add(orientations[i]);
		}
	}

	private int orientation() {
		for (int i = 0; i < orientations.length; i++)
			if (orientations[i].isSelected())
				return ORIENTATIONS[i];
		// When no button is selected, as before any set call, the page reads as horizontal.
		return 0;
	}

	private void show(int orientation) {
		// An orientation missing from ORIENTATIONS, such as 2, leaves every button unselected, and
		// orientation() then reads 0.
		for (int i = 0; i < orientations.length; i++)
			orientations[i].setSelected(ORIENTATIONS[i] == orientation);
		changed = false;
	}

	public void get(CHTDataLabel label) {
		get(label.icLabel);
	}

	public void get(ChartTitle title) {
		title.setOrientation(orientation());
		title.invalidate();
	}

	public void get(ICLabel label) {
		label.setOrientation(orientation());
	}

	public void set(CHTSeries series, CHTDataLabel label) {
		set(label.icLabel, false);
	}

	public void set(ChartTitle title) {
		show(title.getOrientation());
	}

	public void set(ICLabel label, boolean unused) {
		show(label.getOrientation());
	}
}
