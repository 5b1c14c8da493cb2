/*
 * Panel delegate that reports a zero minimum, preferred and maximum size, so layouts give the
 * component no room. One shared instance serves every component.
 */
package com.sap.plaf.frog;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 *  Panel UI that paints nothing and reports a zero size.
 */

public class FrogProgressIndicatorUI extends FrogPanelUI {

    /**
     * Single delegate returned by createUI for every component, so its zero Dimension is shared
     * too.
     */
    protected static FrogProgressIndicatorUI frogPanelUI = new FrogProgressIndicatorUI();
    private Dimension mZeroSize;

    public static ComponentUI createUI(JComponent c) {
        return frogPanelUI;
    }

    public FrogProgressIndicatorUI() {
        super();
        mZeroSize= new Dimension(0,0);
    }

    public Dimension getMinimumSize(JComponent c) {
        return mZeroSize;
    }

    public Dimension getPreferredSize(JComponent c) {
           return mZeroSize;
    }
    
    public Dimension getMaximumSize(JComponent c) {
        return mZeroSize;
    }
}
