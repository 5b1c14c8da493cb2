package com.sap.platin.base.preference.views.basics;

import java.awt.Font;

import javax.swing.JPanel;

/**
 * Class AbstractDescriptionComponent is the description of a preference view, shown above
 * the view.
 */
public abstract class AbstractDescriptionComponent extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the text of the description.
     */
    public abstract String getDescription();

    public abstract void updateFont(Font genFont);

    public String toString()
    {
        return getDescription();
    }
}
