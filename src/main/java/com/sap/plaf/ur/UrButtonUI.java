package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The button delegate of the Ur design: the font is the design's "Ur.Button.font", and the
 * button's property changes come to {@link #propertyChange}.
 */
public class UrButtonUI extends BasicButtonUI implements PropertyChangeListener {

    public static ComponentUI createUI(JComponent c) {
        return new UrButtonUI();
    }

    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        if (ResManager.getFont(b, "Ur.Button.font") != null) {
            b.setFont(ResManager.getFont(b, "Ur.Button.font"));
        }
    }

    protected void installListeners(AbstractButton b) {
        super.installListeners(b);
        b.addPropertyChangeListener(this);
    }

    protected void uninstallListeners(AbstractButton b) {
        b.removePropertyChangeListener(this);
        super.uninstallListeners(b);
    }

    /** Paints the button again when one of its properties changed. */
    public void propertyChange(PropertyChangeEvent e) {
        ((JComponent) e.getSource()).repaint();
    }
}
