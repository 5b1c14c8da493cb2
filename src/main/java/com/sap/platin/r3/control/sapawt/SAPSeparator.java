/*
 * A Swing separator that can be hidden and zeroed so it can be reused, optionally asking a given
 * component to detach itself first.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.cfw.GuiComponent;

import javax.swing.JSeparator;

public class SAPSeparator extends JSeparator implements SAPResetI {

	/**
	 * Hides the separator and resets its bounds to (0,0,0,0).
	 */
	public void reset() {
		setVisible(false);
		setBounds(0,0,0,0);
		// Clearing the cached context lets JSeparator build a fresh accessible context on next
		// request.
		accessibleContext = null;
	}

    public void reset(GuiComponent component) {
        component.detachListeners(this);
        reset();
    }
}
