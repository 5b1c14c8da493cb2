package com.sap.platin.base.session;

public interface GuiR3SessionI {
}
