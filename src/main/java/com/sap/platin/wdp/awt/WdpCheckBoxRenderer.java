package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Standard.CheckBoxViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpUtilities;

import javax.swing.JCheckBox;

/**
 * The view of a check box. A toggle is passed to the element as a state change with trigger 0; a
 * read-only check box keeps its state when clicked.
 */
public class WdpCheckBoxRenderer extends JCheckBox implements CheckBoxViewI, WdpReadonlyI, WdpResetI, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpCheckBoxUI";

	private boolean mReadOnly = false;
	private boolean mRequired = false;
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
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}

	public void setRequired(boolean required) {
		mRequired = required;
	}

	public boolean isRequired() {
		return mRequired;
	}

	/**
	 * The access key is the first letter of the text; it is shown only while enabled.
	 */
	public void setAccessKeyEnabled(boolean enabled) {
		String text = getText();
		setMnemonic((enabled && text != null && text.length() > 0) ? text.charAt(0) : 0);
	}

	/**
	 * A click on a read-only check box does not change it.
	 */
	protected void fireActionPerformed(java.awt.event.ActionEvent event) {
		if (mReadOnly) {
			setSelected(!isSelected());
			return;
		}
		super.fireActionPerformed(event);
		WdpStateChangedEvent ev = new WdpStateChangedEvent(this, WdpStateChangedEvent.kDefaultEvent);
		WdpStateChangedListener[] listeners = listenerList.getListeners(WdpStateChangedListener.class);
		for (int i = listeners.length - 1; i >= 0; --i) {
			listeners[i].wdpStateChanged(ev, null);
		}
	}

	public void addStateChangedListener(WdpStateChangedListener l) {
		listenerList.add(WdpStateChangedListener.class, l);
	}

	public void removeStateChangedListener(WdpStateChangedListener l) {
		listenerList.remove(WdpStateChangedListener.class, l);
	}

	public void reset() {
		mReadOnly = false;
		mWdpEnabled = true;
		setEnabled(true);
	}

	public void reset(com.sap.platin.wdp.control.WdpComponent component) {
		reset();
	}
}
