package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The view of an input field: a panel around the text field. Enter in the field is passed to the
 * element as a state change with trigger 0, a request for the value help (F4) with trigger
 * VALUE_HELP_TRIGGER; both carry the text of the field as parameter.
 */
public class WdpInputFieldRenderer extends JPanel implements UIElementViewI, WdpStateChangedSourceI, WdpReadonlyI {
	public static final int VALUE_HELP_TRIGGER = 1;

	private final InnerInputField mField = new InnerInputField();
	private boolean mInvalid = false;
	private boolean mF4Help = false;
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

	public WdpInputFieldRenderer() {
		super(new BorderLayout());
		setOpaque(false);
		add(mField, BorderLayout.CENTER);
		mField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireWithText(WdpStateChangedEvent.kDefaultEvent);
			}
		});
	}

	public InnerInputField getTextField() {
		return mField;
	}

	public void setText(String text) {
		mField.setText(text);
	}

	public String getText() {
		return mField.getText();
	}

	public void setReadOnly(boolean readOnly) {
		mField.setEditable(!readOnly);
	}

	public boolean isReadOnly() {
		return !mField.isEditable();
	}

	/**
	 * Marks the value as invalid; the delegate shows it in the invalid colour.
	 */
	public void setInvalid(boolean invalid) {
		boolean oldValue = mInvalid;
		mInvalid = invalid;
		mField.firePropertyChange("invalid", oldValue, invalid);
	}

	/**
	 * True when the field has a value help; its keys (F4) then open it.
	 */
	public void setF4Help(boolean f4Help) {
		boolean oldValue = mF4Help;
		mF4Help = f4Help;
		mField.firePropertyChange("hasF4Help", oldValue, f4Help);
	}

	private void fireWithText(int trigger) {
		WdpStateChangedEvent ev = new WdpStateChangedEvent(this, trigger);
		ev.addParameter(mField.getText());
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
	 * The text field inside the input field, painted by WdpTextFieldUI.
	 */
	public class InnerInputField extends JTextField {
		private static final String uiClassID = "WdpTextFieldUI";

		public String getUIClassID() {
			return uiClassID;
		}

		/**
		 * Requests the value help of the field.
		 */
		public void setF4HelpVisible() {
			if (mF4Help) {
				fireWithText(VALUE_HELP_TRIGGER);
			}
		}
	}
}
