package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.DropDownSize;
import com.sap.platin.wdp.control.Standard.DropDownByKeyViewI;
import com.sap.platin.wdp.util.WdpUtilities;

import javax.swing.JComboBox;

/**
 * The view of a drop down list box. A read-only or disabled box opens no list.
 */
public class WdpDropDownBoxRenderer extends JComboBox<Object> implements DropDownByKeyViewI, WdpReadonlyI {
	private static final String uiClassID = "WdpComboBoxUI";

	private boolean mReadOnly = false;
	private boolean mProcessingInvoke = false;
	private DropDownSize mSize = DropDownSize.STANDARD;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;

	public void setWdpVisible(Visibility visible) {
		mVisibility = visible;
		if (visible != null) {
			// 0, 1 and 3 hide the view, 2 and 4 show it.
			switch (visible.intValue()) {
				case 0:
				case 1:
				case 3:
					setVisible(false);
					break;
				case 2:
				case 4:
					setVisible(true);
					break;
				default:
					T.raceError(getClass().getName() + ".setWdpVisible() unknown visibility mode: " + visible.intValue());
					break;
			}
		}
	}

	public Visibility getWdpVisible() {
		return mVisibility;
	}

	public void setWdpEnabled(boolean enabled) {
		boolean oldValue = mWdpEnabled;
		mWdpEnabled = enabled;
		WdpUtilities.setSwingEnableState(this, enabled, oldValue);
		firePropertyChange("wdpenabled", oldValue, enabled);
	}

	public boolean isWdpEnabled() {
		return mWdpEnabled;
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void setReadOnly(boolean readOnly) {
		boolean oldValue = mReadOnly;
		mReadOnly = readOnly;
		firePropertyChange("readonly", oldValue, readOnly);
		repaint();
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}

	/**
	 * True while the list is opened on request of the server, not by the user.
	 */
	public void setProcessingInvoke(boolean processing) {
		mProcessingInvoke = processing;
	}

	/**
	 * The list may be opened while the box is enabled and not read-only.
	 */
	public boolean canShowPopup() {
		return isEnabled() && !mReadOnly;
	}

	public void setAWTSize(DropDownSize size) {
		DropDownSize oldValue = mSize;
		mSize = size;
		firePropertyChange("size", oldValue, size);
	}
}
