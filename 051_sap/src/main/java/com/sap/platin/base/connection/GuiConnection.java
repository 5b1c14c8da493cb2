package com.sap.platin.base.connection;

public class GuiConnection {
}
