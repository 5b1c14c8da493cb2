/*
 * The checked flag and the state live in the property store. setWdpChecked writes under the same
 * CHECKED key that isWdpChecked reads. Unset flags read as false and an unset state as NORMAL.
 * ToggleEvent reports the flag it is given as the string "true" or "false" under the name
 * "checked".
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.api.Core.AccessKeyProviderI;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a check box: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class CheckBoxBase extends UIElement implements AccessKeyProviderI {
	public static final String TEXT = "text";
	public static final String CHECKED = "checked";
	public static final String READONLY = "readOnly";
	public static final String ACTIVATEACCESSKEY = "activateAccessKey";
	public static final String STATE = "state";
	public final static String TOGGLE_EVENT = "onToggle";

	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpChecked(boolean _wdpChecked) {
		// Boxes the flag with Boolean.valueOf, which matches the Boolean class that isWdpChecked
		// passes and casts back to.
		setProperty(Boolean.class, CHECKED, Boolean.valueOf(_wdpChecked));
	}

	public boolean isWdpChecked() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, CHECKED);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public boolean isWdpReadOnly() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, READONLY);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * An access key is off unless the store explicitly holds true.
	 */
	public boolean isWdpActivateAccessKey() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ACTIVATEACCESSKEY);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public State getWdpState() {
		State retVal = State.NORMAL;
		State tmpVal = (State) getProperty(State.class, STATE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public BindingKey getKeyWdpState() {
		// Returns the binding key of the state property, not its value; getWdpState gives the
		// value.
		return (getPropertyKey(STATE));
	}

	public class ToggleEvent extends WdpActionEvent {
		public ToggleEvent(boolean checked) {
			super(1, CheckBoxBase.this, TOGGLE_EVENT, CheckBoxBase.this.getViewId(), CheckBoxBase.this.getUIElementId());
			// String.valueOf turns the primitive flag into exactly "true" or "false".
			addParameter("checked", String.valueOf(checked));
		}
	}
}
