package com.sap.plaf.synth;

import java.awt.Font;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * Gives a component the font of the design key unless the application set a font of its own.
 */
public class NovaFontUpdater {

    public static void updateFont(JComponent c, String fontKey) {
        Font current = c.getFont();
        if (current == null || current instanceof UIResource) {
            Font font = UIManager.getFont(fontKey);
            if (font != null && font != current) {
                c.setFont(font);
            }
        }
    }

    /** Puts the design font back when the font of the component is reset. */
    public static void propertyChange(PropertyChangeEvent e, String fontKey) {
        if ("font".equals(e.getPropertyName()) && e.getSource() instanceof JComponent) {
            Object newFont = e.getNewValue();
            if (newFont == null || newFont instanceof UIResource) {
                updateFont((JComponent) e.getSource(), fontKey);
            }
        }
    }
}
