package com.sap.platin.base.logon;

import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;

/**
 * Is told when the data of a panel of the connection dialog changed. Panels report either
 * themselves or an event naming the panel; each form reaches the other.
 */
public interface GuiLogonPanelListenerI {

  default void panelStateChanged(GuiLogonStateListenerI panel) {
    panelStateChanged(new GuiConnectionPanelEvent(panel, "panelStateChanged", panel));
  }

  default void panelStateChanged(GuiConnectionPanelEvent event) {
    panelStateChanged(event.getPanel());
  }
}
