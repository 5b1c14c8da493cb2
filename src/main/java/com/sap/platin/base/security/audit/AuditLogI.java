package com.sap.platin.base.security.audit;

/**
 * A refused permission request as text: the header for the user and the technical part (the grant
 * blocks that apply and the protection domain).
 */
public interface AuditLogI {

    public String formatEntry();

    public String formatMessage();

    public String formatTechnicalInfo();
}
