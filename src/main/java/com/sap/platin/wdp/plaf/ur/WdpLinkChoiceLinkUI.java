/*
 * Sets the text color of the link inside a link choice; one shared delegate serves every such
 * link, turns off focus painting and picks a rollover, function or disabled color from the
 * resource manager by state.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Implementation of WdpLinkChoiceLink
 */
public class WdpLinkChoiceLinkUI extends WdpAbstractLinkUI {

    /**
     * Shared by all components, so this delegate must keep no per-component state.
     */
    private static WdpLinkChoiceLinkUI uiInstance = new WdpLinkChoiceLinkUI();

    public static ComponentUI createUI(JComponent c) {
        return uiInstance;
    }

    public void installDefaults(AbstractButton c) {
        super.installDefaults(c);
        c.setFocusPainted(false);
    }

    /**
     * Returns the foreground color of the text.
     *
     * @return the foreground color of the text
     */
    protected Color getTextColor(JComponent c) {
        Color foreground = null;

        if (c.isEnabled()) {
            // The rollover color needs both the model's rollover flag and rollover enabled on the
            // button; otherwise the function color applies.
            if (
                  ((AbstractButton)c).getModel().isRollover() &&
                  ((AbstractButton)c).isRolloverEnabled()
            ) {
                foreground = ResManager.getColor(c, "Ur.Link.rolloverForeground");
            } else {
                foreground = ResManager.getColor(c, "Ur.Link.functionForeground");
            }
        } else {
            foreground = ResManager.getColor(c, "Ur.Link.disabledForeground");
        }
        return foreground;
    }

}
