package com.sap.platin.micro.installer;

/**
 * Receives the progress of an installation run.
 */
public interface ProgressHandler
{
    public void setTaskTitle(String title);

    public void setSubTaskTitle(String title);

    public void setText(String text);

    public void setRange(int min, int max);

    public void setValue(int value);
}
