/*
 * Panel UI delegate on the Frog panel look; createUI hands every component one shared static
 * instance, so it must hold no per-component state.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogPanelUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Basic Working pane delegate
 */
public class FrogSAPWorkingPaneUI extends FrogPanelUI {

    protected static FrogSAPWorkingPaneUI frogSAPWorkingPaneUI = new FrogSAPWorkingPaneUI();

    public static ComponentUI createUI(JComponent c) {
        return frogSAPWorkingPaneUI;
    }

}
