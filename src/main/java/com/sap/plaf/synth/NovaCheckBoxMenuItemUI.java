package com.sap.plaf.synth;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * The check box menu item delegate of the Nova designs; its font is the design's
 * "CheckBoxMenuItem.font" (see {@link #getFontName()}).
 */
public class NovaCheckBoxMenuItemUI extends SynthCheckBoxMenuItemUI {

    public static ComponentUI createUI(JComponent c) {
        return new NovaCheckBoxMenuItemUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        NovaFontUpdater.updateFont(menuItem, getFontName());
    }

    /** the UIManager key of the font of the item */
    protected String getFontName() {
        return TradeshowPlusLookAndFeel.getFontPrefix() + "CheckBoxMenuItem.font";
    }
}
