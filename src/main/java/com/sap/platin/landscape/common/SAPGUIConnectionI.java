package com.sap.platin.landscape.common;

import java.util.UUID;

/**
 * General SAPGUI connection description
 */
public interface SAPGUIConnectionI
extends ConnectionI {

    /**
     * The actual connection mode
     * @return The connection mode
     */
    public int getMode();
    /**
     * The message server id (also OK if null)
     * @return The message server UUID (if used)
     */
    public UUID getMessageServerId();
    /**
     * The application server
     * @return The server name (if used)
     */
    public String getServer();

    /**
     * "Extra" GUI parameter
     * @return The extra parameter (if any)
     */
    public String getGuiParam();
    /**
     * The router id
     * @return The router id (if any)
     */
    public UUID getRouterId();
    /**
     * For SNC options the activated mode (as configured in the GUI)
     *
     * @return The SNC operation mode (null for non-SNC)
     */
    public Integer getSncOp();
    /**
     * SNC settings
     * @return The SNC name (if SNC active)
     */
    public String getSncName();
    /**
     * SNC settings - SNC SSO off.
     *
     * @return The SNC SSO off indicator
     */
    public Boolean isSncNoSSO();
    /**
     * System ID used (if used, optional to server and message server)
     *
     * @return The system ID
     */
    public String getSystemId();
    /**
     * Client (mandatory value for default user credentials)
     *
     * @return The client
     */
    public String getClient();
    /**
     * The default user (optional value for default user credentials)
     *
     * @return The user (may be null)
     */
    public String getUser();
    /**
     * The default language (optional value for default user credentials)
     *
     * @return The language may be null
     */
    public String getLanguage();
    /**
     * Get the memo - a general (extended) description
     *
     * @return The memo (an arbitrary long text)
     */
    public String getMemo();

}
