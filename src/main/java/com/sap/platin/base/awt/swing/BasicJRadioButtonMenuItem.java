package com.sap.platin.base.awt.swing;

import javax.swing.JRadioButtonMenuItem;

/**
 * Class BasicJRadioButtonMenuItem is the base class of the client's JRadioButtonMenuItem components.
 */
public class BasicJRadioButtonMenuItem extends JRadioButtonMenuItem
{
    private static final long serialVersionUID = 1L;

    public BasicJRadioButtonMenuItem()
    {
        super();
    }

    public BasicJRadioButtonMenuItem(String text)
    {
        super(text);
    }
}
