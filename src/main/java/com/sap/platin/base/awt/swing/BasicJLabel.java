/*
 * Adds no behaviour to JLabel: each constructor hands its arguments straight to the matching
 * JLabel constructor.
 */
package com.sap.platin.base.awt.swing;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Class BasicJLabel is the base class of the client's JLabel components.
 */
public class BasicJLabel extends JLabel
{
    private static final long serialVersionUID = 1L;

    public BasicJLabel()
    {
        super();
    }

    public BasicJLabel(String text)
    {
        super(text);
    }

    public BasicJLabel(Icon image)
    {
        super(image);
    }

    /**
     * The alignment must be a SwingConstants value such as LEFT, CENTER or TRAILING; JLabel throws
     * IllegalArgumentException for any other.
     */
    public BasicJLabel(String text, int horizontalAlignment)
    {
        super(text, horizontalAlignment);
    }

    public BasicJLabel(String text, Icon icon, int horizontalAlignment)
    {
        super(text, icon, horizontalAlignment);
    }
}
