/*
 * Styles toggle links with one shared delegate instance. installDefaults sets the link font and
 * the closed and open icons for the normal, disabled and rollover-selected states, so the button's
 * selected state decides which icon shows. getTextColor chooses the foreground from the enabled
 * and rollover state.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class  WdpToggleLinkUI
extends WdpAbstractLinkUI
{
  private static WdpToggleLinkUI uiInstance = new WdpToggleLinkUI();
  
  
  public static ComponentUI createUI(JComponent c) {
      return uiInstance;
  }
  

  public void installDefaults(AbstractButton c) {
    super.installDefaults(c);

    c.setFont(ResManager.getFont(c, "Ur.Link.font"));
    c.setIcon(ResManager.getIcon(c, "Ur.ToggleLink.closedIcon"));
    c.setDisabledIcon(ResManager.getIcon(c, "Ur.ToggleLink.disabledClosedIcon"));
    c.setSelectedIcon(ResManager.getIcon(c, "Ur.ToggleLink.openIcon"));
    c.setDisabledSelectedIcon(ResManager.getIcon(c, "Ur.ToggleLink.disabledOpenIcon"));
    // Rollover while selected reuses the open icon; no rollover icon for the unselected state is
    // set here.
    c.setRolloverSelectedIcon(ResManager.getIcon(c, "Ur.ToggleLink.openIcon"));
  }

  protected Color getTextColor(JComponent c) {
    Color foreground = null;
    // Only an enabled AbstractButton gets the rollover or normal color, chosen by its model's
    // rollover flag; a disabled component, or an enabled one that is not an AbstractButton, gets
    // "Ur.ToggleLink.disabledForeground".
    if (c.isEnabled() && c instanceof javax.swing.AbstractButton) {
      if (((javax.swing.AbstractButton)c).getModel().isRollover()) {
        foreground = ResManager.getColor(c, "Ur.ToggleLink.rolloverForeground");
      }
      else {
        foreground = ResManager.getColor(c, "Ur.ToggleLink.foreground");
      }
    }
    else {
      foreground = ResManager.getColor(c, "Ur.ToggleLink.disabledForeground");
    }

    return foreground;
  }  
}
