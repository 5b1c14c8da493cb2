package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.DropDownSize;
import com.sap.platin.wdp.control.Standard.DropDownByKeyViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpUtilities;

import javax.swing.JComboBox;

/**
 * The view of a drop down list box: its entries show their texts. A read-only or disabled box
 * opens no list. An entry chosen by the user is passed to the element as a state change with
 * trigger 0.
 */
public class WdpDropDownBoxRenderer extends JComboBox<Object> implements DropDownByKeyViewI, WdpReadonlyI, WdpStateChangedSourceI {
	private static final String uiClassID = "WdpComboBoxUI";

	private boolean mReadOnly = false;
	private boolean mProcessingInvoke = false;
	private DropDownSize mSize = DropDownSize.STANDARD;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;
	/** True while the element sets the entries or the selection: no choice of the user. */
	private boolean mUpdating = false;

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

	public void setEntries(String[] keys, String[] texts) {
		mUpdating = true;
		try {
			removeAllItems();
			for (int i = 0; i < keys.length; i++) {
				addItem(new Entry(keys[i], texts[i]));
			}
		}
		finally {
			mUpdating = false;
		}
	}

	public void setSelectedKey(String key) {
		mUpdating = true;
		try {
			setSelectedIndex(-1);
			for (int i = 0; i < getItemCount(); i++) {
				if (key != null && key.equals(((Entry) getItemAt(i)).mKey)) {
					setSelectedIndex(i);
				}
			}
		}
		finally {
			mUpdating = false;
		}
	}

	public String getSelectedKey() {
		Object entry = getSelectedItem();
		return (entry instanceof Entry) ? ((Entry) entry).mKey : null;
	}

	protected void fireActionEvent() {
		super.fireActionEvent();
		if (mUpdating) {
			return;
		}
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

	/**
	 * An entry of the list: its key, shown by its text.
	 */
	private static class Entry {
		private final String mKey;
		private final String mText;

		Entry(String key, String text) {
			mKey = key;
			mText = text;
		}

		public String toString() {
			return (mText != null) ? mText : "";
		}
	}
}
