/*
 * Styles panels according to their "flavour" client property. Installing the delegate registers it
 * as a property listener and applies the current flavour at once, and any later change to
 * "flavour" reapplies it through updateDesign. Since createUI hands out one static instance for
 * every panel, the delegate keeps no per-panel state and reads everything from the event source.
 * Uninstalling removes the listener and drops the border.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

public class WdpContainerPanelUI extends WdpPanelUI implements PropertyChangeListener {

    protected static WdpPanelUI mWdpContainerPanelUI = new WdpContainerPanelUI();

    public static ComponentUI createUI(JComponent c) {
        return mWdpContainerPanelUI;
    }

    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        // The listener is added before updateDesign so flavour changes made after install are also
        // picked up.
        p.addPropertyChangeListener(this);
        updateDesign(p);
    }

    protected void uninstallDefaults(JPanel p) {
        super.uninstallDefaults(p);
        p.removePropertyChangeListener(this);
        // Clears the border that updateDesign may have set, so it does not outlive this delegate.
        p.setBorder(null);
    }
    
    public void propertyChange( PropertyChangeEvent evt ) {
        
        String propertyName = evt.getPropertyName();
        if ("flavour".equals(propertyName)) {
            updateDesign(evt.getSource());
        }

    }
    
    /**
     * Non-components, a null flavour and strings matching no branch all leave the component
     * untouched.
     */
    protected void updateDesign(Object obj) {
        if (obj instanceof JComponent) {
            JComponent comp = (JComponent)obj;
            Object design = comp.getClientProperty("flavour");
            if (design != null && design instanceof String) {
                String currentDesign = (String)design;
                // The header flavour must match exactly, while body flavours match by prefix, so
                // "ContainerBodyFillX" takes the fill branch.
                if ("ContainerBlockHeader".equals(design)) {
                    comp.setBorder(ResManager.getBorder(comp, "Ur.Tray.captionBorder"));
                    // installProperty changes opacity only if the client has not set it
                    // explicitly, unlike the setOpaque calls in the body branches.
                    LookAndFeel.installProperty(comp, "opaque", Boolean.FALSE);
                }
                else if (currentDesign.startsWith("ContainerBodyFill")) {
                    comp.setOpaque(true);
                    comp.setBorder(ResManager.getBorder(comp, "Ur.Tray.contentBorder"));
                    comp.setBackground(ResManager.getColor(comp, "Ur.Tray.fillBackground"));
                }
                else if (currentDesign.startsWith("ContainerBodyTransparent")) {
                    comp.setOpaque(false);
                    comp.setBorder(ResManager.getBorder(comp, "Ur.Tray.transparentBorder"));
                    comp.setBackground(ResManager.getColor(comp, "Ur.Tray.plainBackground"));
                }
                else if (currentDesign.startsWith("ContainerBodyPlain")) {
                    comp.setOpaque(true);
                    comp.setBorder(ResManager.getBorder(comp, "Ur.Tray.contentBorder"));
                    comp.setBackground(ResManager.getColor(comp, "Ur.Tray.plainBackground"));
                }
            }
        }
    }
}
