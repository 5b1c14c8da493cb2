/*
 * Installs a document that builds the text an insert would produce and drops the insert unless
 * that text is all digits, parses as a long and lies in the range. Removals are never checked.
 */
package com.sap.platin.base.awt.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Class NumberInputField is a text field that accepts only the digits of a number
 * between a minimum and a maximum.
 */
public class NumberInputField extends BasicJTextField
{
    private static final long serialVersionUID = 1L;

    /**
     * Long bounds let a value above Integer.MAX_VALUE compare without overflow.
     */
    private long mMin = 0;
    private long mMax = Integer.MAX_VALUE;

    public NumberInputField()
    {
        super();
        setDocument(new NumberDocument());
    }

    /**
     * Sets the range of the accepted values.
     */
    public void setMinMax(int min, int max)
    {
        mMin = min;
        mMax = max;
    }

    private class NumberDocument extends PlainDocument
    {
        private static final long serialVersionUID = 1L;

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            if (str == null)
                return;
            String text = getText(0, getLength());
            String result = text.substring(0, offs) + str + text.substring(offs);
            // A sign, space or separator anywhere refuses the whole insert.
            if (!result.matches("[0-9]+"))
                return;
            try
            {
                long value = Long.parseLong(result);
                // The minimum applies only once the text has as many digits as mMin. With min 100,
                // typing 15 passes because it has two digits, but 099 is refused.
                if (value > mMax || (result.length() >= String.valueOf(mMin).length() && value < mMin))
                    return;
            }
            catch (NumberFormatException ex)
            {
                // Reached when the digits overflow a long, for example twenty nines.
                return;
            }
            super.insertString(offs, str, a);
        }
    }
}
