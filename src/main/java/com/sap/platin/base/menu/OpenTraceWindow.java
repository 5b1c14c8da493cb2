/*
 * Opens the trace window through TraceFrame when the menu item fires.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.util.TraceFrame;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the trace window.
 */
class OpenTraceWindow implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "OpenTraceWindow.actionPerformed() " + e);
        TraceFrame.open(null);
    }
}
