package com.sap.plaf.synth;

import java.awt.Rectangle;

/**
 * A component that tells the focus painter where its focus is on the screen.
 */
public interface NovaFocusPaintI {
    public Rectangle getFocusInScreenBounds();
}
