package com.sap.platin.r3.session;

/**
 * Is told when the values of a GuiSessionInfo changed.
 */
public interface GuiSessionInfoListenerI {

    public void sessionInfoChanged();
}
