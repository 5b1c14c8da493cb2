package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a container shell (a shell that holds other shells).
 */
public class GuiContainerShellWrapper extends GuiShellWrapper {

    public GuiContainerShellWrapper(Object aObject, Object token) {
        super(aObject, token);
    }
}
