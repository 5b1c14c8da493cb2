/*
 * Styles tray header buttons with the Ur focus border, a non-opaque background and an icon that
 * follows the expanded state. The icon is picked when defaults are installed and again on each
 * "expanded" property change.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.awt.WdpTray;

import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Ur look and feel for the WDP tray header button
 *
 */
public class WdpHeaderButtonUI extends WdpJButtonUI {

  /**
   * One shared delegate serves every header button, so it keeps no per-button state.
   */
  private static final WdpHeaderButtonUI mHeaderButtonUI = new WdpHeaderButtonUI();

  public static ComponentUI createUI(JComponent c) {
    return mHeaderButtonUI;
  }

  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    b.setBorder(ResManager.getBorder(null, "Ur.focusBorder"));
    b.setOpaque(false);
    // The cast requires a WdpTray.WdpTrayButton; any other button type throws ClassCastException
    // here.
    updateIcon((WdpTray.WdpTrayButton)b);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    super.propertyChange(evt);
    String propertyName = evt.getPropertyName();
    Object obj = evt.getSource();
    if ("expanded".equals(propertyName)) {
      WdpTray.WdpTrayButton comp = (WdpTray.WdpTrayButton) obj;
      updateIcon(comp);
    }
  }

  /**
   * Icons are looked up per button through ResManager.
   */
  protected void updateIcon(WdpTray.WdpTrayButton button) {
    if (button.isExpanded()) {
      button.setIcon(ResManager.getIcon(button, "Ur.Tray.openIcon"));
    }
    else {
      button.setIcon(ResManager.getIcon(button, "Ur.Tray.closedIcon"));
    }
  }
}
