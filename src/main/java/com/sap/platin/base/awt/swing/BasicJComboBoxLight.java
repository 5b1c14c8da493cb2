package com.sap.platin.base.awt.swing;

import javax.swing.JComboBox;

/**
 * Class BasicJComboBoxLight is a plain combo box of the logon panels.
 */
public class BasicJComboBoxLight<E> extends JComboBox<E>
{
    private static final long serialVersionUID = 1L;

    public BasicJComboBoxLight()
    {
        super();
    }
}
