/*
 * Turns a button into a tray menu trigger by giving it the tray menu icon, a disabled icon and the
 * focus border, after the base button setup has run.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * 
 * WdpTrayPopupTriggerUI is the user control to trigger a tray menu.
 */
public class WdpTrayPopupTriggerUI extends WdpJButtonUI {
    
    /**
     * One shared delegate is returned for every component.
     */
    private static final WdpJButtonUI mTrayPopupTriggerUI = new WdpTrayPopupTriggerUI();
    
    public static ComponentUI createUI(JComponent c) {
        return mTrayPopupTriggerUI;
    }
    
    public void installUI(JComponent c) {
        super.installUI(c);
        
        // These are set after the base setup, so these icons and this border replace any the base
        // delegate set.
        AbstractButton button = (AbstractButton) c;
        button.setIcon(ResManager.getIcon(null, "Ur.Tray.menuIcon"));
        button.setDisabledIcon(ResManager.getIcon(null, "Ur.Tray.disabledMenuIcon"));
        button.setBorder(ResManager.getBorder(null, "Ur.focusBorder"));
    }
}
