package com.sap.platin.base.awt.swing;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Class BasicJMenuItem is the base class of the client's JMenuItem components.
 */
public class BasicJMenuItem extends JMenuItem
{
    private static final long serialVersionUID = 1L;

    public BasicJMenuItem()
    {
        super();
    }

    public BasicJMenuItem(String text)
    {
        super(text);
    }

    public BasicJMenuItem(Action a)
    {
        super(a);
    }

    public BasicJMenuItem(String text, int mnemonic)
    {
        super(text, mnemonic);
    }
}
