package com.sap.platin.r3.util;

import com.sap.platin.r3.cfw.GuiVComponent;

import java.awt.Container;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;

/**
 * Helpers that lead from a Swing component to the r3 component that hosts it. A GuiVComponent
 * marks its delegate with the client property "guihostcomponent" (a weak reference to itself).
 */
public class GuiR3Utilities {

    private GuiR3Utilities() {
    }

    /**
     * The r3 component whose delegate is the given Swing component, or null.
     */
    @SuppressWarnings("unchecked")
    public static GuiVComponent getHostComponent(JComponent c) {
        Object ref = (c == null) ? null : c.getClientProperty("guihostcomponent");
        if (ref instanceof WeakReference) {
            return ((WeakReference<GuiVComponent>)ref).get();
        }
        return null;
    }

    /**
     * The r3 component that hosts the given Swing component: that of the component itself or of
     * its nearest parent that has one (e.g. the shell around the pane of a control).
     */
    public static GuiVComponent getHostComponent2(JComponent c) {
        for (Container p = c; p != null; p = p.getParent()) {
            if (p instanceof JComponent) {
                GuiVComponent host = getHostComponent((JComponent)p);
                if (host != null) {
                    return host;
                }
            }
        }
        return null;
    }
}
