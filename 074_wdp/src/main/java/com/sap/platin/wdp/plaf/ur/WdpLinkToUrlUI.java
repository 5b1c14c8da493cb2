package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.control.Standard.LinkToURLViewI;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * PlaF delegate for the LinkToURL-elements.<br>
 * In this class the implementation of the getTextColor() method is specified.
 * The other methods are inherited from <code>WdpAbstractLinkUI</code>.
 */
public class WdpLinkToUrlUI extends WdpAbstractLinkUI {

    public static final String __PerforceId =
        "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpLinkToUrlUI.java#1 $";


    private static WdpLinkToUrlUI uiInstance = new WdpLinkToUrlUI();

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
     * component. The link type is kept in the LinkToURLViewI.
     * A rolled-over link uses the rollover color, a disabled link the disabled color.
     */
    @Override
    protected Color getTextColor(JComponent c) {
        // Returned as null if the type value matches no case below.
        Color foreground = null;

        // Disabled links take the disabled color whatever their type or rollover state.
        if (c.isEnabled()) {
            // The component must implement LinkToURLViewI and extend AbstractButton, or the casts
            // throw ClassCastException.
            LinkToURLViewI downloadview = (LinkToURLViewI) c;
            LinkType type = downloadview.getType();
            // Both conditions are needed; a rolled-over link without rollover enabled keeps its
            // type color.
            if (((AbstractButton) c).getModel().isRollover()
                    && ((AbstractButton) c).isRolloverEnabled()) {
                foreground = ResManager.getColor(c, "Ur.Link.rolloverForeground");
            } else {
                // Each type value maps to one resource key; with no default branch, other values
                // leave foreground unset.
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
