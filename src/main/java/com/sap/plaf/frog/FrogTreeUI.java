package com.sap.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

/**
 * The tree delegate of the Frog designs.
 */
public class FrogTreeUI extends BasicTreeUI {

    public static ComponentUI createUI(JComponent c) {
        return new FrogTreeUI();
    }
}
