package com.sap.platin.base.protocol.cookie;

public class GuiCookieManager {
}
