package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaCheckBoxMenuItemUI;
import com.sap.platin.r3.control.sapawt.SAPCheckboxMenuItem;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * A LAF for SAPCheckboxMenuItems.
 * 
 * <p>
 * The implementation is special because we need special fonts for some of the
 * menu items.
 */
public class SAPNovaCheckBoxMenuItemUI extends NovaCheckBoxMenuItemUI {

    /**
     * Font key returned by getFontName for menu items flagged as default function; all other items
     * keep the inherited key.
     */
    public static final String DEFAULTFUNCTIONFONTNAME = "MenuDefaultFunvtion.font";

    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaCheckBoxMenuItemUI();
    }

    @Override
    protected String getFontName() {
        // Only valid for SAPCheckboxMenuItem; any other menu item makes this cast throw
        // ClassCastException.
        if (((SAPCheckboxMenuItem)menuItem).isDefaultFunction())
            return DEFAULTFUNCTIONFONTNAME;
        else
            return super.getFontName();
    }
}
