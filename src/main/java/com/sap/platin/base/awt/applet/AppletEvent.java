package com.sap.platin.base.awt.applet;

import java.util.EventObject;

/**
 * Class AppletEvent reports a change of the state of an applet in an AppletPanel.
 */
public class AppletEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private final int mID;
    private final Object mArgument;

    public AppletEvent(Object source, int id, Object argument)
    {
        super(source);
        mID = id;
        mArgument = argument;
    }

    public int getID()
    {
        return mID;
    }

    public Object getArgument()
    {
        return mArgument;
    }
}
