package com.sap.guiservices.sapawt;

import javax.swing.JMenu;

/**
 * A menu whose popup is a heavyweight window, so that it shows above the heavyweight (native)
 * components of controls.
 */
public class HeavyMenu extends JMenu {

    public HeavyMenu() {
        super();
        getPopupMenu().setLightWeightPopupEnabled(false);
    }
}
