package com.sap.platin.r3.api.scripting;

import com.sap.platin.base.api.scripting.BasicComponentWrapper;

/**
 * Scripting wrapper of an r3 component; the common base of the r3 component wrappers.
 */
public class GuiComponentWrapper extends BasicComponentWrapper {

    public GuiComponentWrapper(Object aObject, Object token) {
        super(aObject, token);
    }
}
