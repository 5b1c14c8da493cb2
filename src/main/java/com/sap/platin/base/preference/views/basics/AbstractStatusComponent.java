package com.sap.platin.base.preference.views.basics;

import java.awt.Font;

import javax.swing.JPanel;

/**
 * Class AbstractStatusComponent is a status message of a preference view, shown in the
 * status bar of the preferences window. Its type is "Ok", "Warning", "Error" or "".
 */
public abstract class AbstractStatusComponent extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the type of the status ("Ok", "Warning", "Error" or "").
     */
    public abstract String getType();

    /**
     * Returns the text of the status.
     */
    public abstract String getText();

    public abstract void updateFont(Font genFont);

    public String toString()
    {
        return getText();
    }
}
