/*
 * Gives a popup menu the list background color and chooses its border each time its size is
 * computed, based on whether the invoker sits in a menu bar.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class FrogPopupMenuUI extends BasicPopupMenuUI {

    public static ComponentUI createUI(JComponent x) {
        return new FrogPopupMenuUI();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setBackground(SystemHueShift.getColor(c, "List.background"));
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        // The border is installed again on every size query, before the inherited size is
        // computed, so that size includes the current border insets. A popup with no invoker keeps
        // the border it already has.
        if (this.popupMenu.getInvoker() != null) {
            // Menus docked in menubar get different border than "free stand" context menus
            if (this.popupMenu.getInvoker().getParent() instanceof JMenuBar) {
                LookAndFeel.installBorder(this.popupMenu, "PopupMenu.dockedBorder");
            } else {
                LookAndFeel.installBorder(this.popupMenu, "PopupMenu.undockedBorder");
            }
        }
        return super.getPreferredSize(c);
    }
}
