/*
 * Shows the description of a preference view as read-only, word-wrapped text in a transparent
 * panel, and hands the same text back as the description.
 */
package com.sap.platin.base.preference.views.basics;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Class DefaultDescriptionComponent shows the description of a preference view as
 * wrapped text.
 */
public class DefaultDescriptionComponent extends AbstractDescriptionComponent
{
    private static final long serialVersionUID = 1L;

    private final JTextArea mText;

    public DefaultDescriptionComponent(String description)
    {
        super();
        setOpaque(false);
        setLayout(new BorderLayout());
        mText = new JTextArea(description);
        // Neither editable nor focusable, so the text can only be read and focus traversal skips
        // it.
        mText.setEditable(false);
        mText.setFocusable(false);
        mText.setLineWrap(true);
        mText.setWrapStyleWord(true);
        // Transparent like its panel, so the window's background shows through.
        mText.setOpaque(false);
        add(mText, BorderLayout.CENTER);
    }

    public String getDescription()
    {
        return mText.getText();
    }

    public void updateFont(Font genFont)
    {
        // A null font keeps the font already set.
        if (genFont != null)
            mText.setFont(genFont);
    }
}
