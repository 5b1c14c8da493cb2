/*
 * Looks up a color, border or icon for a Swing component by resource key; CompSystemResource
 * implements it, delegating only the color lookup.
 */
package com.sap.componentServices.systemResources;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.Border;

public interface SystemResourcesI
{
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/componentServices/systemResources/SystemResourcesI.java#1 $";

    Color getSystemColor(JComponent c, String uiResource);

    Border getSystemBorder(JComponent c, String uiResource);

    Icon getSystemIcon(JComponent c, String uiResource);
}
