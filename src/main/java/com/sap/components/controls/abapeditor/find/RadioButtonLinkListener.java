package com.sap.components.controls.abapeditor.find;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Links two check boxes so that at most one of them is selected: selecting the own box clears
 * the linked one.
 */
public class RadioButtonLinkListener implements ActionListener {
	private AbstractButton mOwn;
	private AbstractButton mLinked;

	public RadioButtonLinkListener(AbstractButton own, AbstractButton linked) {
		mOwn = own;
		mLinked = linked;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (mOwn.isSelected() && mLinked.isSelected()) {
			mLinked.setSelected(false);
		}
	}
}
