/*
 * Reads a radio button's properties from the inherited property store, under string key constants,
 * and builds its select event. When nothing is stored, text falls back to the empty string, the
 * two flags to false, state to NORMAL, and the selected key and key to select to null. The
 * selected key is the only property with a setter in this class.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.api.Core.AccessKeyProviderI;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a radio button: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class RadioButtonBase extends UIElement implements AccessKeyProviderI {
	public static final String TEXT = "text";
	public static final String ACTIVATEACCESSKEY = "activateAccessKey";
	public static final String SELECTEDKEY = "selectedKey";
	public static final String KEYTOSELECT = "keyToSelect";
	public static final String READONLY = "readOnly";
	public static final String STATE = "state";
	public final static String SELECT_EVENT = "onSelect";

	/**
	 * Gives the empty string rather than null when unset, so callers can use the text without a
	 * null check.
	 */
	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpActivateAccessKey() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ACTIVATEACCESSKEY);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * Stores the value under SELECTEDKEY, so later getWdpSelectedKey calls return it; null is
	 * passed on as given.
	 */
	public void setWdpSelectedKey(String _wdpSelectedKey) {
		setProperty(String.class, SELECTEDKEY, _wdpSelectedKey);
	}

	public String getWdpSelectedKey() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, SELECTEDKEY);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpKeyToSelect() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, KEYTOSELECT);
		if (tmpVal != null) {
			retVal = tmpVal;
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

	public State getWdpState() {
		State retVal = State.NORMAL;
		State tmpVal = (State) getProperty(State.class, STATE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Returns the binding key that getPropertyKey finds for STATE, not the state value; compare
	 * getWdpState.
	 */
	public BindingKey getKeyWdpState() {
		return (getPropertyKey(STATE));
	}

	/**
	 * Inner class: create it through a button, as button.new SelectEvent(key), since the
	 * constructor takes the view id and element id from the enclosing element. The key parameter
	 * holds the argument as given.
	 */
	public class SelectEvent extends WdpActionEvent {
		public SelectEvent(String key) {
			super(1, RadioButtonBase.this, SELECT_EVENT, RadioButtonBase.this.getViewId(), RadioButtonBase.this.getUIElementId());
			addParameter("key", key);
		}
	}
}
