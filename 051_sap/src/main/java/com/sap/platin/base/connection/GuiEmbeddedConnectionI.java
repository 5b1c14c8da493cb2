package com.sap.platin.base.connection;

public interface GuiEmbeddedConnectionI {
}
