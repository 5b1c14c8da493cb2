package com.sap.plaf.ur;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The scroll bar delegate of the Ur design.
 */
public class UrScrollBarUI extends BasicScrollBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new UrScrollBarUI();
    }
}
