package com.sap.plaf.ur;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The panel delegate of the Ur design.
 */
public class UrPanelUI extends BasicPanelUI {

    public static ComponentUI createUI(JComponent c) {
        return new UrPanelUI();
    }
}
