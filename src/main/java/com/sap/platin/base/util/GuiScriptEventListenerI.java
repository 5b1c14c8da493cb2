package com.sap.platin.base.util;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * Interface GuiScriptEventListenerI is implemented by script handlers that follow the
 * requests of a session.
 */
public interface GuiScriptEventListenerI
{
    public void startRequest(BasicComponentI connection, BasicComponentI session, BasicComponentI window);

    public void endRequest(BasicComponentI connection, BasicComponentI session, BasicComponentI window);

    public void spyEventOccured(BasicComponentI session, BasicComponentI component, String cookie);
}
