package com.sap.plaf.synth;

import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A UI delegate that tells the focus painter the focus rectangle of its component on the screen.
 */
public interface NovaFocusRectI {
    public Rectangle getFocusRect(JComponent c);
}
