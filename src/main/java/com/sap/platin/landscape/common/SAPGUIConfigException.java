package com.sap.platin.landscape.common;

/**
 * The exception thrown by the SAPGUIConfig tool for error cases.
 */
public class SAPGUIConfigException extends RuntimeException {

    /**
     * Unchecked, so setup and command line errors reach callers without throws declarations.
     */
    public SAPGUIConfigException() {
        super();
    }

    public SAPGUIConfigException(String message) {
        super(message);
    }

    public SAPGUIConfigException(String message, Throwable cause) {
        super(message, cause);
    }

}
