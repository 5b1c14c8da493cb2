package com.sap.platin.base.awt.swing;

import java.text.Format;
import javax.swing.JFormattedTextField;

/**
 * Class BasicJFormattedTextField is the base class of the client's JFormattedTextField components.
 */
public class BasicJFormattedTextField extends JFormattedTextField
{
    private static final long serialVersionUID = 1L;

    public BasicJFormattedTextField()
    {
        super();
    }

    public BasicJFormattedTextField(Object value)
    {
        super(value);
    }

    public BasicJFormattedTextField(Format format)
    {
        super(format);
    }
}
