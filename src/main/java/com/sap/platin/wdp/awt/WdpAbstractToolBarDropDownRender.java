package com.sap.platin.wdp.awt;

import javax.swing.JLabel;

/**
 * Base of the drop down list boxes of a tool bar: a drop down list box with its label in front,
 * laid out by WdpToolBarComboBoxUI.
 */
public abstract class WdpAbstractToolBarDropDownRender extends WdpDropDownBoxRenderer {
	private static final String uiClassID = "WdpToolBarComboBoxUI";

	private final JLabel mTextLabel = new JLabel();

	public WdpAbstractToolBarDropDownRender() {
		add(mTextLabel);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public JLabel getTextLabel() {
		return mTextLabel;
	}

	public void setLabelText(String text) {
		String oldValue = mTextLabel.getText();
		mTextLabel.setText(text);
		firePropertyChange("labeltext", oldValue, text);
	}
}
