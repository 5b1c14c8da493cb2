/*
 * Lets users copy text from components that cannot be edited. textOf picks the text by component
 * kind, getSourceActions offers COPY only when such text exists, and createTransferable wraps that
 * text as a plain string. A single lazily created instance is shared through
 * getTextTransferHandler.
 */
package com.sap.platin.base.control.usability;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.TransferHandler;

/**
 * Class TextTransferHandler lets the text of components that cannot be edited (labels,
 * captions, combo boxes) be copied.
 */
public class TextTransferHandler extends TransferHandler
{
    private static final long serialVersionUID = 1L;

    /**
     * Implemented by components that give the text to copy themselves.
     */
    public interface TextCopyComponentI
    {
        public String getCopyText();
    }

    private static TextTransferHandler sInstance;

    public static synchronized TextTransferHandler getTextTransferHandler()
    {
        if (sInstance == null)
            sInstance = new TextTransferHandler();
        return sInstance;
    }

    /**
     * TextCopyComponentI is checked first, so a label or button that implements it exports its
     * copy text rather than getText. A combo box with no selection gives null.
     */
    private static String textOf(JComponent c)
    {
        if (c instanceof TextCopyComponentI)
            return ((TextCopyComponentI) c).getCopyText();
        if (c instanceof JLabel)
            return ((JLabel) c).getText();
        if (c instanceof AbstractButton)
            return ((AbstractButton) c).getText();
        if (c instanceof JComboBox)
        {
            Object item = ((JComboBox<?>) c).getSelectedItem();
            return item != null ? item.toString() : null;
        }
        return null;
    }

    public int getSourceActions(JComponent c)
    {
        // Any non-null text, even an empty one, enables copying; null turns off both dragging and
        // clipboard export.
        return textOf(c) != null ? COPY : NONE;
    }

    protected Transferable createTransferable(JComponent c)
    {
        String text = textOf(c);
        return text != null ? new StringSelection(text) : null;
    }
}
