package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * Text area UI that paints a themed background unless the application
 * has set its own background color.
 */
public class FrogTextAreaUI extends BasicTextAreaUI {

    public static final String __PerforceId= "$Id:$" ;


    protected static FrogTextAreaUI textAreaUI= new FrogTextAreaUI();

    /**
     * Creates a new instance of FrogTextAreaUI.
     */
    public FrogTextAreaUI() {
    }

    /**
     * Returns a new instance of the UI delegate for the specified component.
     */
    public static ComponentUI createUI(JComponent c) {
        return new FrogTextAreaUI();
    }
    
    public void paintBackground(Graphics g) {
        // The superclass fill is used only when neither the "system" nor the "theme" client
        // property is set and the background is a non-null color that is not a ColorUIResource,
        // meaning the application supplied it.
        if (getComponent().getClientProperty("system") == null &&
                getComponent().getClientProperty("theme") == null &&
                getComponent().getBackground() != null &&
                !(getComponent().getBackground() instanceof ColorUIResource)) {
            super.paintBackground(g);
        } else {
            // Only an enabled, editable area gets the shared text field background. Anything else
            // gets the read-only color.
            if (getComponent().isEnabled() && getComponent().isEditable()) {
                g.setColor(UIManager.getColor("TextField.background"));
            } else {
                g.setColor(SystemHueShift.getColor(getComponent(), "TextPane.readOnlyBackground"));
            }
            g.fillRect(0,0,getComponent().getWidth(),getComponent().getHeight());
        }
    }
}
