package com.sap.platin.base.logon;

import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;

/**
 * Is told when the data of a panel of the connection dialog changed.
 */
public interface GuiLogonPanelListenerI {

  void panelStateChanged(GuiConnectionPanelEvent event);
}
