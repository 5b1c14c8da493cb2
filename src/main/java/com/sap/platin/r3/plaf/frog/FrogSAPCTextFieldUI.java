package com.sap.platin.r3.plaf.frog;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

/**
 * UI Delegate for CTextField
 */
public class FrogSAPCTextFieldUI extends FrogSAPTextFieldUI {
    /**
     * Border when not in focus
     */
    protected static Border noFocusBorder;

    /**
     * Installs the UI for a component.
     * 
     * @param c component to install UI for
     */
    @Override
    public void installUI(JComponent c) {
        // Runs after the superclass install so these settings override whatever it installed.
        super.installUI(c);

        // Set margin and an empty border
        JTextComponent comp = (JTextComponent)c;
        comp.setMargin(new Insets(1, 1, 1, 1));
        // The static field is replaced on every install and is an empty border of 1 pixel top and
        // bottom and 2 pixels left and right.
        noFocusBorder = BorderFactory.createEmptyBorder(1, 2, 1, 2);
        // Make the field opaque
        comp.setOpaque(true);
        comp.setBorder(noFocusBorder);
    }

    /**
     * Uninstalls the UI for a component.
     * 
     * @param c component to uninstall UI for
     */
    @Override
    public void uninstallUI(JComponent c) {
        // After the superclass uninstall, the border set in installUI is removed from the
        // component.
        super.uninstallUI(c);

        // Let go of the border
        c.setBorder(null);
    }
}
