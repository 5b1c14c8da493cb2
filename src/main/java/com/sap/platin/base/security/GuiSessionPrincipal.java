package com.sap.platin.base.security;

import com.sap.platin.base.config.GuiConfiguration;

import java.security.Principal;

/**
 * The principal a back-end request of a session runs for. Its name is
 * "system/transaction/program"; grant clauses name it by that (patterns with "*" allowed) or by
 * the trust level of its system ("#Level3").
 */
public class GuiSessionPrincipal implements Principal, TrustlevelProvider {

    private final Object                  mSession;
    private final GuiSessionPrincipalData mData;

    /**
     * @param session the session the request comes from
     */
    public GuiSessionPrincipal(Object session, GuiSessionPrincipalData data) {
        mSession = session;
        mData = data;
    }

    public Object getSession() {
        return mSession;
    }

    public GuiSessionPrincipalData getData() {
        return mData;
    }

    public String getName() {
        return mData.getSystemKey() + "/" + mData.getTransaction() + "/" + mData.getProgram();
    }

    public String getSystemKey() {
        return mData.getSystemKey();
    }

    /** The trust level assigned to the system, else the default level. */
    public TrustLevel getTrustLevel() {
        TrustLevel tl = GuiConfiguration.getTrustLevel(mData.getSystemKey());
        return tl != null ? tl : TrustLevel.getDefaultLevel();
    }

    public String getTrustLevelKey() {
        TrustLevel tl = getTrustLevel();
        return tl != null ? "#" + tl.getKey() : null;
    }

    public boolean equals(Object o) {
        return (o instanceof GuiSessionPrincipal) && getName().equals(((GuiSessionPrincipal)o).getName());
    }

    public int hashCode() {
        return getName().hashCode();
    }

    public String toString() {
        return getClass().getName() + " \"" + getName() + "\"";
    }
}
