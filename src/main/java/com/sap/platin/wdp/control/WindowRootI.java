package com.sap.platin.wdp.control;

/**
 * The root of a window of a session (the main window is the session's window root).
 */
public interface WindowRootI
{
}
