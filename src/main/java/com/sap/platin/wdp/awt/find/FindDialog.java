/*
 * Builds a non-modal find dialog for a FindI target, with a pattern field, an Up/Down choice and a
 * match-case box. Pressing Find, or Enter, passes the current pattern, the direction flag and the
 * case flag to target.findText. An empty pattern sends nothing. Close disposes the dialog, and the
 * dialog keeps no search state of its own between presses.
 */
package com.sap.platin.wdp.awt.find;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The find dialog of a text edit: the text to look for, the direction and whether the case
 * matters. "Find" asks the text component for the next occurrence.
 */
public class FindDialog extends JDialog {
	private final JTextField mPattern = new JTextField(20);
	private final JRadioButton mDown = new JRadioButton("Down", true);
	private final JRadioButton mUp = new JRadioButton("Up");
	private final JCheckBox mMatchCase = new JCheckBox("Match case");

	public FindDialog(JFrame owner, FindI target) {
		// The last argument false makes the dialog non-modal, so the owner frame stays usable
		// while it is open.
		super(owner, "Find", false);
		// The group makes Up and Down exclusive, and Down starts selected, so mDown.isSelected()
		// alone serves as the direction flag (true means downward).
		ButtonGroup direction = new ButtonGroup();
		direction.add(mDown);
		direction.add(mUp);
		JButton find = new JButton("Find");
		find.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// An empty pattern is ignored rather than passed on to the target.
				if (mPattern.getText().length() > 0) {
					target.findText(mPattern.getText(), mDown.isSelected(), mMatchCase.isSelected());
				}
			}
		});
		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel options = new JPanel(new FlowLayout(FlowLayout.LEADING));
		options.add(mUp);
		options.add(mDown);
		options.add(mMatchCase);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttons.add(find);
		buttons.add(close);
		getContentPane().add(mPattern, BorderLayout.NORTH);
		getContentPane().add(options, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// With Find as the default button, Enter in the pattern field starts a search.
		getRootPane().setDefaultButton(find);
	}
}
