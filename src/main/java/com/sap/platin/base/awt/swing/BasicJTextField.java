package com.sap.platin.base.awt.swing;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Class BasicJTextField is the base class of the client's JTextField components.
 */
public class BasicJTextField extends JTextField
{
    private static final long serialVersionUID = 1L;

    public BasicJTextField()
    {
        super();
    }

    public BasicJTextField(String text)
    {
        super(text);
    }

    public BasicJTextField(int columns)
    {
        super(columns);
    }

    public BasicJTextField(String text, int columns)
    {
        super(text, columns);
    }

    public BasicJTextField(Document doc, String text, int columns)
    {
        super(doc, text, columns);
    }

    /**
     * Accessible context of the BasicJTextField; subclasses name the component it belongs to.
     */
    protected class AccessibleBasicJTextField extends AccessibleJTextField
    {
        protected AccessibleBasicJTextField(JComponent c)
        {
            super();
        }

        protected String getAccessibleNameImpl()
        {
            return super.getAccessibleName();
        }
    }
}
