/*
 * Supplies one shared Frog-style UI delegate for SAP buttons. Installing defaults swaps an unset
 * or look-and-feel-supplied margin for the "SAPButton.margin" insets from UIManager, and a "reset"
 * property change clears the button's "flavour" client property after the superclass has handled
 * the event.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogButtonUI;

import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

/**
 * Frog button ui for SAP buttons.
 * 
 * @see FrogButtonUI
 */

public class FrogSAPButtonUI extends FrogButtonUI {
    /**
     * createUI hands this same instance to every button.
     */
    private static final FrogButtonUI kFrogButtonUI = new FrogSAPButtonUI();
    // Our properties starts with SAPButton
    private static final String sappropertyPrefix = "SAPButton.";
   
    public static ComponentUI createUI(JComponent c) {
        return kFrogButtonUI;
    }

    /**
     * Helper method to set up defaults
     */
    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        // A margin set explicitly by application code, not a UIResource, is kept; only a null or
        // look-and-feel margin is replaced.
        if(b.getMargin() == null || b.getMargin() instanceof UIResource) {
            b.setMargin(UIManager.getInsets(sappropertyPrefix + "margin"));
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        if ("reset".equals(evt.getPropertyName())) {
            // Get source
            AbstractButton b = (AbstractButton)evt.getSource();
            // Clear flavour
            b.putClientProperty("flavour", null);
        }
    }
}
