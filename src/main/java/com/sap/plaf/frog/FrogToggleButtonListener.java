package com.sap.plaf.frog;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonListener;

/**
 * The listener of a Frog toggle button: repaints the button when its state changes.
 */
public class FrogToggleButtonListener extends BasicButtonListener {

    public FrogToggleButtonListener(AbstractButton b) {
        super(b);
    }
}
