/*
 * Popup menu delegate that runs the basic installation and then replaces the popup border with the
 * Ur.PopupMenu.border resource, set last so it takes effect.
 */
package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class UrPopupMenuUI extends BasicPopupMenuUI {
    public static ComponentUI createUI(JComponent x) {
        return new UrPopupMenuUI(); 
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        c.setBorder(ResManager.getBorder(c, "Ur.PopupMenu.border"));
    }
}
