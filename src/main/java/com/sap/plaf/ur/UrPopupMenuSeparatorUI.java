/*
 * Separator delegate for popup menus: update fills the bounds with the background color set in
 * installDefaults and then calls paint, which draws a resource image only across horizontal
 * separators. Preferred size makes a separator one pixel thick across its direction.
 */
package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * PopupMenuSeparator-Renderer-Delegate.
 * <BR>
 * This UI delegate is responsable for rendering the MenuSeparator-Iteractionbehavior 
 * <BR>
 * 
 */

public class UrPopupMenuSeparatorUI extends BasicSeparatorUI {
    public static ComponentUI createUI(JComponent c) {
        return new UrPopupMenuSeparatorUI();
    }

    protected void installDefaults(JSeparator s) {
        s.setBackground(ResManager.getColor(s, "Ur.Separator.background"));
    }

    /**
     * Paint-Method to render PopupMenuSeparator's image.<BR>
     */
    public void paint(Graphics g, JComponent c)
    {
        // The padding, position and repeat resources are handed to the image painter; a vertical
        // separator gets no image and shows only the fill from update.
        Insets insets = UIManager.getInsets("Ur.PopupMenu.separatorPadding");

        if (((JSeparator)c).getOrientation() == SwingConstants.HORIZONTAL) {
            UrUtilities.paintImageIcon(g, ResManager.getIcon(c, "Ur.PopupMenu.separatorImage"), c, 0, 0, ResManager.getResource(c, "Ur.PopupMenu.separatorImagePos"), ResManager.getResource(c, "Ur.PopupMenu.separatorImageRep"), insets);
        } 
    }

    /**
     * Update-Method to render PopupMenuSeparator's background and images.<BR>
     */
    public void update(Graphics g, JComponent c)
    {
        g.setColor(c.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());

        paint(g,c);
    }

    public Dimension getPreferredSize(JComponent c) {
        if (((JSeparator)c).getOrientation() == SwingConstants.VERTICAL) {
            // Zero length leaves the long side to the popup layout; for example, a horizontal
            // separator asks for 0 by 1.
            return new Dimension(1, 0);
        } else {
            return new Dimension(0, 1);
        }
        
    }
}
