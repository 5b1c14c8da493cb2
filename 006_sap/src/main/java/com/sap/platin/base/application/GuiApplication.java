package com.sap.platin.base.application;

public class GuiApplication {
}
