package com.sap.plaf.synth;

import javax.swing.JComponent;

/**
 * A UI delegate that shows its component as rolled over while the focus frame arrives.
 */
public interface FocusAnmationI {
    public void setFocusAnimated(boolean animate, JComponent c);
}
