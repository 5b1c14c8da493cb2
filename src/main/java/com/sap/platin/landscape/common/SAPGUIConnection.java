/*
 * Copies a SAPGUI landscape service entry into plain fields once, at construction, so the
 * SAPGUIConnectionI getters return fixed values without going back to the landscape. The
 * constructor casts the given service to the SAPGUI service type, turns the message server and
 * router ids into UUIDs, and stores the SNC operation mode only when SNC is on.
 */
package com.sap.platin.landscape.common;

import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;

import java.util.UUID;

/**
 * A fully versatile SAPGUI connection (not just for SNC or "standard").
 */
class SAPGUIConnection
    extends Connection
    implements SAPGUIConnectionI {

    private int mMode;
    private UUID mMsId;
    private UUID mRouterId;
    private String mServer;
    private String mGuiParam;
    private Integer mSncOp;
    private String mSncName;
    private Boolean sncSSOoff;
    private String mClient;
    private String mUser;
    private String mLang;
    private String mSystemId;
    private String mMemo;

    /**
     * Create the connection.
     * @param lsService The landscape service entry (not null)
     */
    protected SAPGUIConnection(LandscapeService lsService) {
        super(lsService);

        // the service entry must be a SAPGUI service
        LandscapeServiceSAPGUI service = (LandscapeServiceSAPGUI)lsService;

        // The cast above throws a ClassCastException for a non-SAPGUI entry, after the base
        // constructor has already run.
        mMode = service.getMode();
        // UUID conversion does not allow null or empty ids
        if (service.getMsgServerId() != null && service.getMsgServerId().length() > 0) {
            // UUID.fromString throws IllegalArgumentException for a malformed id string, so the
            // constructor fails for such an entry.
            mMsId = UUID.fromString(service.getMsgServerId());
        }
        if (service.getRouterId() != null && service.getRouterId().length() > 0) {
            mRouterId = UUID.fromString(service.getRouterId());
        }
        mServer = service.getServer();
        // mSncOp stays null when SNC is off, which is how getSncOp reports a non-SNC connection.
        if (service.isSNCon())
            mSncOp = service.getSNCop();
        mSncName = service.getSNCName();
        // The flag is always set to true or false here, even when SNC is off, so isSncNoSSO never
        // returns null.
        if (service.isSNCSSOoff())
            sncSSOoff = true;
        else
            sncSSOoff = false;
        mGuiParam = service.getGuiParam();
        mClient = service.getClient();
        mUser = service.getUser();
        mLang = service.getLanguage();
        mSystemId = service.getSystemID();
        mMemo = service.getMemo();
    }

    @Override
    public int getMode() { return mMode; }
    @Override
    public UUID getMessageServerId() { return mMsId; }
    @Override
    public String getServer() { return mServer; }
    @Override
    public String getGuiParam() { return mGuiParam; }
    @Override
    public UUID getRouterId() { return mRouterId; }
    @Override
    public Integer getSncOp() { return mSncOp; }
    @Override
    public String getSncName() { return mSncName; }
    @Override
    public Boolean isSncNoSSO() {
        return sncSSOoff;
    }
    @Override
    public String getClient() {
        return mClient;
    }
    @Override
    public String getUser() { return mUser; }
    @Override
    public String getLanguage() { return mLang; }
    @Override
    public String getSystemId() {
        return mSystemId;
    }
    @Override
    public String getMemo() { return mMemo; }

}
