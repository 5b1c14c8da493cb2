/*
 * Chooses the text color for URL links from their state and link type, with one delegate instance
 * shared by every such link. A disabled link uses the disabled color and a hovered link with
 * rollover enabled uses the rollover color. Otherwise the link type's integer value picks the
 * navigation, function, reporting or result color.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.control.Standard.LinkToURLViewI;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Implementation of WdpLinkToUrl-UI
 */
public class WdpLinkToUrlUI extends WdpAbstractLinkUI {

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpLinkToUrlUI.java#1 $";

    /**
     * One instance serves all components, so it must keep no per-component state.
     */
    private static WdpLinkToUrlUI uiInstance = new WdpLinkToUrlUI();

    public static ComponentUI createUI(JComponent c) {
        return uiInstance;
    }

    /**
     * Returns the foreground color of the text.
     *
     * @return the foreground color of the text
     */
    protected Color getTextColor(JComponent c) {
        Color foreground = null;

        if (c.isEnabled()) {
            // The cast needs the component to implement LinkToURLViewI and happens only for
            // enabled links.
            LinkToURLViewI downloadview = (LinkToURLViewI)c;
            LinkType type  = downloadview.getType();

            if (
                    ((AbstractButton)c).getModel().isRollover() &&
                    ((AbstractButton)c).isRolloverEnabled()
            ) {
                foreground = ResManager.getColor(c, "Ur.Link.rolloverForeground");
            } else {
                // For example, type 2 yields the reporting color; a value outside 0 to 3 matches
                // no case and leaves the result null.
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
                        break;
                }
            }
        } else {
            foreground = ResManager.getColor(c, "Ur.Link.disabledForeground");
        }
        return foreground;
    }

}
