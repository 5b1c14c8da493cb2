package com.sap.platin.base.awt.swing;

import javax.swing.JCheckBoxMenuItem;

/**
 * Class BasicJCheckBoxMenuItem is the base class of the client's JCheckBoxMenuItem components.
 */
public class BasicJCheckBoxMenuItem extends JCheckBoxMenuItem
{
    private static final long serialVersionUID = 1L;

    public BasicJCheckBoxMenuItem()
    {
        super();
    }

    public BasicJCheckBoxMenuItem(String text)
    {
        super(text);
    }
}
