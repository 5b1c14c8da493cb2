package com.sap.platin.base.awt.swing;

import javax.swing.JMenu;

/**
 * Class BasicJMenu is the base class of the client's JMenu components.
 */
public class BasicJMenu extends JMenu
{
    private static final long serialVersionUID = 1L;

    public BasicJMenu()
    {
        super();
    }

    public BasicJMenu(String s)
    {
        super(s);
    }
}
