package com.sap.platin.base.logon;

public class GuiLogon {
}
