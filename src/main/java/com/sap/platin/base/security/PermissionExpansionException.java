/*
 * An unchecked exception whose constructors hand their message, cause and flags straight to
 * RuntimeException, so methods can throw it without declaring it.
 */
package com.sap.platin.base.security;

public class PermissionExpansionException extends RuntimeException {

    public PermissionExpansionException() {
    }

    /**
     * Passing false for enableSuppression drops suppressed exceptions; false for
     * writableStackTrace leaves the stack trace unfilled.
     */
    public PermissionExpansionException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public PermissionExpansionException(String message, Throwable cause) {
        super(message, cause);
    }

    public PermissionExpansionException(String message) {
        super(message);
    }

    public PermissionExpansionException(Throwable cause) {
        super(cause);
    }
}
