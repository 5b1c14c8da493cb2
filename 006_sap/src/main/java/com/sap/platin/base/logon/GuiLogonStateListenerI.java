package com.sap.platin.base.logon;

public interface GuiLogonStateListenerI {
}
