package com.sap.platin.base.awt.swing;

import com.sap.platin.base.history.HistoryComponentI;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.base.history.HistoryManager;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.text.Document;

/**
 * Class BasicHistoryJTextField is the text field that offers the input history
 * (see com.sap.platin.base.history.HistoryControl).
 */
public class BasicHistoryJTextField extends BasicJTextField implements HistoryComponentI
{
    private static final long serialVersionUID = 1L;

    private String mHistoryName;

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

    public String getHistoryName()
    {
        return mHistoryName;
    }

    public void setHistoryName(String historyName)
    {
        mHistoryName = historyName;
    }

    /**
     * True if the field offers its input history: it has a history name and the history is
     * active for it.
     */
    public boolean isHistoryActived()
    {
        String name = getHistoryName();
        return name != null && HistoryManager.isHistoryManagerActive() && HistoryManager.isHistoryActive(name);
    }

    /**
     * Makes the field the one whose input the history popup follows on a key press: the popup
     * opens as the text changes, and for Backspace on an empty field.
     */
    public void showHistoryPopup(KeyEvent e)
    {
        HistoryControl.setCurrentInvoker(this, e);
    }

    /**
     * Shows the history entries that match the text under the field.
     */
    public void showHistoryPopup()
    {
        showHistoryPopup(null);
        HistoryControl.getInstance().insertUpdate(null);
    }

    /**
     * Makes the given field the one whose input the history popup follows.
     */
    public void setHistoryInvoker(HistoryComponentI invoker)
    {
        HistoryControl.setCurrentInvoker(invoker, null);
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
