package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Standard.RadioButtonViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpUtilities;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JRadioButton;

/**
 * The view of a radio button, drawn by the radio button delegate of the web-UI design. Choosing
 * it is passed to the element as a state change with trigger 0; a read-only radio button keeps its
 * state.
 */
public class WdpRadioButtonRenderer extends JRadioButton implements RadioButtonViewI, WdpReadonlyI, WdpStateChangedSourceI {
	private static final String uiClassID = "UrRadioButtonUI";

	private boolean mReadOnly = false;
	private boolean mRequired = false;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;
	private boolean mArmed = false;
	private ButtonModel mGroupSelection;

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

	public String getUIClassID() {
		return uiClassID;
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

	public void setReadOnly(boolean readOnly) {
		mReadOnly = readOnly;
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}

	public void setRequired(boolean required) {
		mRequired = required;
	}

	/**
	 * The access key is the first letter of the text; it is shown only while enabled.
	 */
	public void setAccessKeyEnabled(boolean enabled) {
		String text = getText();
		setMnemonic((enabled && text != null && text.length() > 0) ? text.charAt(0) : 0);
	}

	/**
	 * Keeps the selection of the button group as it was when the button was armed; a read-only
	 * radio button gives it back.
	 */
	protected void fireStateChanged() {
		if (getModel().isArmed() && !mArmed && getModel().getGroup() != null) {
			mGroupSelection = getModel().getGroup().getSelection();
		}
		mArmed = getModel().isArmed();
		super.fireStateChanged();
	}

	protected void fireActionPerformed(java.awt.event.ActionEvent event) {
		if (mReadOnly) {
			ButtonGroup group = getModel().getGroup();
			if (group == null) {
				setSelected(!isSelected());
			} else if (mGroupSelection == null) {
				group.clearSelection();
			} else {
				group.setSelected(mGroupSelection, true);
			}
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
}
