/*
 * Declares setter and getter pairs for the values a session-info proxy carries: timing and count
 * figures and the screen number and codepage as long, program, transaction, system, server,
 * client, user, language, session id, theme and signature colour as String, and a cancel-request
 * flag. Implementations hold the state; this interface fixes only the names and types that copying
 * code reads from one object and writes to another.
 */
package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiSessionInfo: the properties that are copied between a component and its proxy.
 */
public interface GuiSessionInfoProxyI {
    public void setResponseTime(long responseTime);
    public long getResponseTime();
    public void setInterpretationTime(long interpretationTime);
    public long getInterpretationTime();
    public void setRoundTrips(long roundTrips);
    public long getRoundTrips();
    public void setFlushes(long flushes);
    public long getFlushes();
    public void setProgram(String program);
    public String getProgram();
    public void setScreenNumber(long screenNumber);
    public long getScreenNumber();
    public void setTransaction(String transaction);
    public String getTransaction();
    public void setSystemName(String systemName);
    public String getSystemName();
    public void setApplicationServer(String appServer);
    public String getApplicationServer();
    public void setClient(String client);
    public String getClient();
    public void setUser(String user);
    public String getUser();
    public void setLanguage(String language);
    public String getLanguage();
    public void setCodepage(long codepage);
    public long getCodepage();
    public void setSystemSessionId(String systemSessionId);
    public String getSystemSessionId();
    public void setTheme(String theme);
    public String getTheme();
    public void setSignatureColor(String signatureColor);
    public String getSignatureColor();
    /**
     * This is the only pair that GuiSessionInfoAutoI also declares, so the automation and proxy
     * views share it.
     */
    public void setCancelRequestSupported(boolean cancelRequestSupported);
    public boolean isCancelRequestSupported();
}
