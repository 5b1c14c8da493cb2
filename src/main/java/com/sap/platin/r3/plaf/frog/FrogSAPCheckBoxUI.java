package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.FrogBorders;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.r3.control.sapawt.SAPCheckBox;
import com.sap.platin.r3.plaf.basic.BasicSAPCheckBoxUI;
import com.sap.platin.r3.util.GuiColor;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * SAP look and feel version of checkbox
 * 
 * @see BasicSAPCheckBoxUI
 */
public class FrogSAPCheckBoxUI extends BasicSAPCheckBoxUI {
    public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPCheckBoxUI.java#1 $";

    /** Instance of prototype */
    private static final FrogSAPCheckBoxUI frogSAPCheckBoxUI =
        new FrogSAPCheckBoxUI();
    //Instance of button needed to show focus rectangle.
    protected AbstractButton mToggleButton;

    // Class methods

    public static ComponentUI createUI(JComponent c) {
        // One shared instance is returned for every checkbox, whatever component is passed.
        return frogSAPCheckBoxUI;
    }

    /**
     * Installs the UI for a component.
     * 
     * @param c component to install UI for
     */
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // Set after the superclass install, so a checkbox starts non-opaque and the opaque fills
        // in update only apply if it is made opaque later.
        c.setOpaque(false);
    }

    /**
     * Helper method to set up defaults
     */
    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        // Kept for paintFocus, which draws the focus rectangle around this button rather than one
        // passed in.
        mToggleButton = b;
    }

    /**
     * Get default icon
     * 
     * @param c component to get icon for
     * @return returns the default icon
     */
    @Override
    protected Icon getDefaultIcon(JComponent c) {
        String iconKey = "";
        SAPCheckBox sc = (SAPCheckBox)c;
        // Check if we are in a list
        if (sc.getContext() == 1) {
            // In the list context the key gets an extra "SAPList" prefix, so lists use a separate
            // icon.
            iconKey = "SAPList" + getPropertyPrefix() + "icon";
        } else {
            // Get the icon for the normal state
            iconKey = getPropertyPrefix() + "icon";
        }
        // The trace message is only built when tracing is on for this key.
        if (T.race("calcIcon")) {
            T.race("calcIcon", "FrogSAPCheckBoxUI.getDefaultIcon iconKey=" + iconKey
                            + " c=" + c.getClass().getName());
        }
        return SystemHueShift.getIcon(c, iconKey);
    }

    /**
     * Override update method to paint the selected and list backgrounds.
     */
    @Override
    public void update(Graphics g, JComponent c) {
        // Check if this component is opaque and fill its background
        if (c.isOpaque()) {
            // Filled before super.update so the component's own background lies under everything
            // else.
            g.setColor(c.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }

        // Call super
        super.update(g, c);
        AbstractButton b = (AbstractButton)c;
        SAPCheckBox comp = (SAPCheckBox)b;
        // Check if we are rendering a selected cell
        if (((SAPCheckBox)b).isRendererSelected()) {
            // Selected, fill background with list selection color
            g.setColor(UIManager.getColor("textSelectedOutputBackground"));
            // This fill, and the list fills below, cover what super.update painted, which is why
            // paint is called again at the end.
            g.fillRect(0, 0, c.getWidth(), c.getHeight());

        } else if (comp.isOpaque()) {
            // Fill the background when rendering in a list
            if (comp.getContext() == 1) {
                // Fill background, we need to translate to GuiColor to get the correct background
                if (comp.getListColorBackground() == 6) {
                    // System default
                    g.setColor(SystemHueShift.getColor(b,
                        "userAreaBackground"));
                } else {
                    // Any list color other than 6 is mapped through GuiColor to a UIManager key.
                    g.setColor(UIManager.getColor(GuiColor.getColorString(comp.getListColorBackground())));
                }
                g.fillRect(0, 0, c.getWidth(), c.getHeight());
            }
        }
        // Repaints the checkbox on top of the selection or list background filled above.
        paint(g, c);
    }

    /**
     * Override paint method to handle focus correctly.
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        // Update rendering hints
        com.sap.plaf.common.UIUtils.updateRenderingHints(g);
        // Get and check button
        AbstractButton b = (AbstractButton)c;
        // Get size
        Dimension size = c.getSize();
        // Call superclass
        super.paint(g, c);

        // Focus is only painted in the table renderer context
        if (b.hasFocus() && b.isFocusPainted()
                && (((SAPCheckBox)b).getContext() == 2)) {
            // There is no text rectangle to pass, because the focus rectangle spans the whole
            // size.
            mToggleButton = b;
            paintFocus(g, null, size);
        }
    }

    /**
     * Paints the focus rectangle around the whole button
     */
    @Override
    protected void paintFocus(Graphics g, Rectangle t, Dimension d) {
        // Paint focus on graphics
        FrogBorders.FocusBorder.drawFocusRect(g, mToggleButton, 0, 0, d.width,
                        d.height);
    }
}
