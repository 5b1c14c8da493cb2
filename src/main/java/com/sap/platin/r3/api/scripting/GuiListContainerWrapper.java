package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a list container.
 */
public class GuiListContainerWrapper extends GuiScrollContainerWrapper {

    public GuiListContainerWrapper(Object aObject, Object token) {
        super(aObject, token);
    }
}
