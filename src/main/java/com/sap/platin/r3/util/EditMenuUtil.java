package com.sap.platin.r3.util;

import com.sap.guiservices.sapawt.OverwriteCaret;
import com.sap.platin.base.menu.GuiEditMenu;
import com.sap.platin.base.menu.GuiMenuBarManager;

import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The cursor mode entry of the edit menus: switches between insert and overwrite mode and keeps
 * the entry's text in step with the mode (it offers the mode that is not active).
 */
public class EditMenuUtil {

    private EditMenuUtil() {
    }

    /** Switches the cursor mode (the edit menu's cursor mode entry). */
    public static void actionInsMode() {
        OverwriteCaret.setOverwriteMode(!OverwriteCaret.getOverwriteMode());
    }

    /** Shows the given mode (true: overwrite) in the cursor mode entry of every edit menu. */
    public static void setInsModeState(boolean overwrite) {
        String key = overwrite ? "InsertMode" : "OverwriteMode";
        String defaultText = overwrite ? "Cursor Insert Mode" : "Cursor Overwrite Mode";
        Enumeration<JMenu> menus = GuiMenuBarManager.getAllMenus(GuiMenuBarManager.kEDITMENU);
        while (menus != null && menus.hasMoreElements()) {
            JMenuItem mi = GuiMenuBarManager.getMenuItem(menus.nextElement(), GuiEditMenu.kCURSORMODE);
            if (mi != null) {
                mi.setText(GuiMenuBarManager.getLangText(mi, key, defaultText));
            }
        }
    }
}
