package com.sap.platin.base.security;

/**
 * What a session principal stands for: the system, the transaction and the program ("*" for any)
 * and a text telling the user what the request is about.
 */
public class GuiSessionPrincipalData {

    private final String mSystemKey;
    private final String mTransaction;
    private final String mProgram;
    private final String mUserInfo;

    public GuiSessionPrincipalData(String systemKey, String transaction, String program, String userInfo) {
        mSystemKey = systemKey;
        mTransaction = transaction;
        mProgram = program;
        mUserInfo = userInfo;
    }

    public String getSystemKey() {
        return mSystemKey;
    }

    public String getTransaction() {
        return mTransaction;
    }

    public String getProgram() {
        return mProgram;
    }

    public String getUserInfo() {
        return mUserInfo;
    }
}
