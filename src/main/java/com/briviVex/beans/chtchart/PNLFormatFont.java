/*
 * Edits a font through five controls. Set copies an ICFont into them and clears changed, each
 * later user action on a control sets changed through one shared Touched listener, and get writes
 * all five values back. A caller can call set, show the page, then read changed to learn whether
 * get would alter anything.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICFont;
import com.briviVex.graphics.ICFontExt;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Page for a font: family, size in points, bold, italic and underline. The changed flag tells
 * whether the user touched it.
 */
public class PNLFormatFont extends JPanel {

	public boolean changed;

	final JComboBox family = new JComboBox(ICFontExt.getFontNames());
	/**
	 * Starts at 10 points and steps by 1 between 4 and 96; its values are Integers, which get
	 * casts.
	 */
	final JSpinner size = new JSpinner(new SpinnerNumberModel(10, 4, 96, 1));
	final JCheckBox bold = new JCheckBox("Bold");
	final JCheckBox italic = new JCheckBox("Italic");
	final JCheckBox underline = new JCheckBox("Underline");

	public PNLFormatFont() {
	}

	public PNLFormatFont(ICShapeChart chart) {
		super(new GridLayout(0, 1));
		// Editable, so a family that is not in the list can be typed, and get writes that text as
		// it stands.
		family.setEditable(true);
		add(family);
		add(size);
		add(bold);
		add(italic);
		add(underline);
		Touched touched = new Touched();
		family.addActionListener(touched);
		size.addChangeListener(touched);
		bold.addActionListener(touched);
		italic.addActionListener(touched);
		underline.addActionListener(touched);
	}

	/** sets the changed flag when the user touches an item */
	protected class Touched implements ActionListener, ChangeListener {
		public void actionPerformed(ActionEvent e) {
			changed = true;
		}

		public void stateChanged(ChangeEvent e) {
			changed = true;
		}
	}

	public void get(CHTFont font) {
		get(font.icFont);
		// Runs only after all five attributes are written into the ICFont.
		font.repaint();
	}

	public void get(ICFont font) {
		font.setFamily(String.valueOf(family.getSelectedItem()));
		font.setSize(((Integer) size.getValue()).intValue());
		font.setBold(bold.isSelected());
		font.setItalic(italic.isSelected());
		font.underline = underline.isSelected();
	}

	public void set(CHTFont font) {
		set(font.icFont);
	}

	public void set(ICFont font) {
		family.setSelectedItem(font.family);
		size.setValue(Integer.valueOf(font.getSize()));
		bold.setSelected(font.getBold());
		italic.setSelected(font.italic);
		underline.setSelected(font.underline);
		// Cleared last because the combo box and spinner setters above can notify Touched, which
		// would otherwise leave changed true.
		changed = false;
	}
}
