/*
 * Reports installation progress only as MICRO trace lines. Task and subtask titles get a label,
 * plain text is indented, and range and value updates are ignored.
 */
package com.sap.platin.micro.installer;

import com.sap.platin.trace.T;

/**
 * Progress handler without a user interface: the titles go to the MICRO trace.
 */
public class DefaultProgressHandler implements ProgressHandler
{
    @Override
    public void setTaskTitle(String title)
    {
        // The message string is built only when this check returns true.
        if (T.race("MICRO")) T.race("MICRO", "Task: " + title);
    }

    @Override
    public void setSubTaskTitle(String title)
    {
        if (T.race("MICRO")) T.race("MICRO", "Subtask: " + title);
    }

    @Override
    public void setText(String text)
    {
        if (T.race("MICRO")) T.race("MICRO", "   " + text);
    }

    @Override
    public void setRange(int min, int max)
    {
    }

    @Override
    public void setValue(int value)
    {
    }
}
