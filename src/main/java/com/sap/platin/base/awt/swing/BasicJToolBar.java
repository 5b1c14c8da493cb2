package com.sap.platin.base.awt.swing;

import javax.swing.JToolBar;

/**
 * Class BasicJToolBar is the base class of the client's JToolBar components.
 */
public class BasicJToolBar extends JToolBar
{
    private static final long serialVersionUID = 1L;

    public BasicJToolBar()
    {
        super();
    }

    public BasicJToolBar(String name)
    {
        super(name);
    }

    public BasicJToolBar(int orientation)
    {
        super(orientation);
    }
}
