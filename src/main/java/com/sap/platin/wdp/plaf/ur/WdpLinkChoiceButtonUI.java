package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.awt.WdpLinkChoice;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Implementation of UIDelegate for default linkChoice
 */
public class WdpLinkChoiceButtonUI extends WdpJButtonUI {
    /**
     * All buttons share these icons. They are loaded once, through the first button installed, and
     * later buttons reuse them.
     */
    private static Icon sArrowIcon;
    private static Icon sArrowIconHover;
    private static Icon sArrowIconDisabled;

    public static ComponentUI createUI(JComponent c) {
        return new WdpLinkChoiceButtonUI();
    }

    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);

        if (sArrowIcon == null) {
            sArrowIcon = ResManager.getCroppedIcon(b, "Ur.LinkChoice.icon", 0, 0, 7, -1);
        }

        if (sArrowIconDisabled == null) {
            sArrowIconDisabled = ResManager.getCroppedIcon(b, "Ur.LinkChoice.disabledIcon", 0, 0, 7, -1);
        }

        if (sArrowIconHover == null) {
            sArrowIconHover = ResManager.getCroppedIcon(b, "Ur.LinkChoice.hoverIcon", 0, 0, 7, -1);
        }
    }

    /**
     * Get size for button. Set the Width to the width of the arrow-image
     *
     * @param c the current component
     * @return the size of the button
     */
    public Dimension getPreferredSize(JComponent c) {
        Dimension retVal = super.getPreferredSize(c);

        // The width is taken from the arrow icon alone and the height from the superclass.
        // installDefaults must have run first, or sArrowIcon is null here.
        retVal.width = sArrowIcon.getIconWidth();
        return retVal;
    }

    /**
     * Only paint the arrow.
     *
     * @param g the graphics context
     * @param c the current component
     */
    public void paint(Graphics g, JComponent c) {
        // The hover state comes from the enclosing link choice. Without one, nothing is painted.
        // Disabled takes precedence over hover.
        WdpLinkChoice lc = getContainer(c);
        if (lc != null) {
            Icon icon;
            if (!c.isEnabled()) {
                icon = sArrowIconDisabled;
            } else if (lc.isHovered()) {
                icon = sArrowIconHover;
            } else {
                icon = sArrowIcon;
            }

            if (icon != null) {
                // The icon is aligned to the bottom edge. For example, a 20-pixel-high button and
                // a 12-pixel icon paint at y = 8.
                icon.paintIcon(c, g, 0, c.getHeight() - icon.getIconHeight());
            }
        }
    }

    /**
     * Paints the background using the superclass implementation.
     *
     * @param g The graphics context
     * @param c The component
     * @param insets The insets
     */
    protected void paintBackground(Graphics g, JComponent c, Insets insets) {
        super.paintBackground(g, c, insets);
    }

    /**
     * Returns the surrounding container of the specified component
     * or null if there is no container.
     *
     * @return the surrounding container or <code>null</code>
     */
    private static WdpLinkChoice getContainer(Component component) {
        // The walk starts with the component itself, so a WdpLinkChoice passed in is returned as
        // is.
        while (component != null) {
            if (component instanceof WdpLinkChoice) {
                return (WdpLinkChoice) component;
            }
            // We are going up in direction to the Window.
            component = component.getParent();
        }
        return null;
    }


}
