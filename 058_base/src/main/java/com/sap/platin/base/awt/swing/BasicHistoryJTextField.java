package com.sap.platin.base.awt.swing;

import javax.swing.JComponent;
import javax.swing.text.Document;

/**
 * Class BasicHistoryJTextField is the text field that offers the input history
 * (see com.sap.platin.base.history.HistoryControl).
 */
public class BasicHistoryJTextField extends BasicJTextField
{
    private static final long serialVersionUID = 1L;

    public BasicHistoryJTextField()
    {
        super();
    }

    public BasicHistoryJTextField(int columns)
    {
        super(columns);
    }

    public BasicHistoryJTextField(String text)
    {
        super(text);
    }

    public BasicHistoryJTextField(String text, int columns)
    {
        super(text, columns);
    }

    public BasicHistoryJTextField(Document doc, String text, int columns)
    {
        super(doc, text, columns);
    }

    /**
     * Accessible context of the history input field.
     */
    protected class AccessibleHistoryInputField extends AccessibleBasicJTextField
    {
        protected AccessibleHistoryInputField(JComponent c)
        {
            super(c);
        }
    }
}
