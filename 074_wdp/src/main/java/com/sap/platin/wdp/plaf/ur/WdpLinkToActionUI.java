package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.control.Standard.LinkToActionViewI;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * PlaF delegate for the LinkToAction-elements.<br>
 * In this class the implementation of the getTextColor() method is specified.
 * The other methods are inherited from <code>WdpAbstractLinkUI</code>.
 */
public class WdpLinkToActionUI extends WdpAbstractLinkUI {

    public static final String __PerforceId =
        "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpLinkToActionUI.java#1 $";

    /**
     * Shared by all links; getTextColor reads all state from the component passed in.
     */
    private static WdpLinkToActionUI uiInstance = new WdpLinkToActionUI();

    /**
      * The same instance is shared on every component.
      * @param c The component shared this <code>ComponentUI</code> implementation.
      * @return The shared instance of <code>ComponentUI</code> implementation for
      *  all components of this type.
      ***/
    public static ComponentUI createUI(JComponent c) {
        return uiInstance;
    }

    /**
     * Return the text color for the kind of LinkTo defined in the given
     * component. The link type is kept in the LinkToActionViewI.
     * A rolled-over link uses the rollover color, a disabled link the disabled color.
     */
    @Override
    protected Color getTextColor(JComponent c) {
        // Stays null when the link type is none of the four handled values.
        Color foreground = null;

        // The disabled color wins over both the rollover and the type colors.
        if (c.isEnabled()) {
            // The component must be both a LinkToActionViewI and an AbstractButton, or the casts
            // throw ClassCastException.
            LinkToActionViewI downloadview = (LinkToActionViewI) c;
            LinkType type = downloadview.getType();
            // The rollover color needs both the model's rollover state and rollover being enabled;
            // it replaces the type color.
            if ((((AbstractButton) c).getModel().isRollover()) &&
                    (((AbstractButton) c).isRolloverEnabled())) {
                foreground = ResManager.getColor(c, "Ur.Link.rolloverForeground");
            } else {
                // Each type value picks its own resource key; there is no default branch.
                switch (type.intValue()) {
                    case 0:
                        foreground = ResManager.getColor(c, "Ur.Link.navigationForeground");
                        break;
                    case 1:
                        foreground = ResManager.getColor(c, "Ur.Link.functionForeground");
                        break;
                    case 2:
                        foreground = ResManager.getColor(c, "Ur.Link.reportingForeground");
                        break;
                    case 3:
                        foreground = ResManager.getColor(c, "Ur.Link.resultForeground");
                }
            }
        } else {
            foreground = ResManager.getColor(c, "Ur.Link.disabledForeground");
        }
        return foreground;
    }
}
