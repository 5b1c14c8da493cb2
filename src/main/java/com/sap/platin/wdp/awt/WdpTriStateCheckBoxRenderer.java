package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.TriState;

import javax.swing.JCheckBox;

/**
 * The view of a check box with a third, undecided state. A click moves the state on from
 * undecided to true to false and round again, unless the box is read-only.
 */
public class WdpTriStateCheckBoxRenderer extends JCheckBox implements WdpReadonlyI {
	private static final String uiClassID = "WdpTristateCheckBoxUI";

	private TriState mChecked = TriState.UNDECIDED;
	private boolean mReadOnly = false;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setChecked(TriState checked) {
		TriState oldValue = mChecked;
		mChecked = checked;
		setSelected(checked == TriState.TRUE);
		firePropertyChange("checked", oldValue, checked);
	}

	public TriState isChecked() {
		return mChecked;
	}

	public void setReadOnly(boolean readOnly) {
		mReadOnly = readOnly;
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}

	protected void fireActionPerformed(java.awt.event.ActionEvent event) {
		if (!mReadOnly) {
			TriState[] order = { TriState.TRUE, TriState.FALSE, TriState.UNDECIDED };
			setChecked(order[mChecked.intValue()]);
		}
		super.fireActionPerformed(event);
	}
}
