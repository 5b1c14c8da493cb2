/*
 * Hands each constructor's arguments to JTextArea unchanged; rows and columns only shape the
 * preferred size, and the Document form uses the given document as its model.
 */
package com.sap.platin.base.awt.swing;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * Class BasicJTextArea is the base class of the client's JTextArea components.
 */
public class BasicJTextArea extends JTextArea
{
    private static final long serialVersionUID = 1L;

    public BasicJTextArea()
    {
        super();
    }

    public BasicJTextArea(String text)
    {
        super(text);
    }

    /**
     * Negative rows or columns make JTextArea throw IllegalArgumentException; zero leaves the size
     * to the text.
     */
    public BasicJTextArea(int rows, int columns)
    {
        super(rows, columns);
    }

    public BasicJTextArea(String text, int rows, int columns)
    {
        super(text, rows, columns);
    }

    public BasicJTextArea(Document doc)
    {
        super(doc);
    }
}
