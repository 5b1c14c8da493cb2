package com.sap.platin.base.util;

/**
 * Interface SessionStateListener is implemented by controls that follow the state of
 * their session.
 */
public interface SessionStateListener
{
    /**
     * States of a session.
     */
    public enum SessionState
    {
        EventQueueLocked, GuiUnlockedForUser
    }

    public void sessionStateChanged(SessionState state);
}
