package com.sap.platin.base.util;

public class GuiDesktopModel {
}
