/*
 * Reserves extra space at the right of a BasicJButton and paints a small downward triangle there
 * after the normal painting, so the text and icon sit to the left of the arrow.
 */
package com.sap.platin.base.awt.swing;

import java.awt.Graphics;
import java.awt.Insets;

/**
 * Class BasicJMenuButton is a button that opens a menu: it shows a small arrow at its
 * right side.
 */
public class BasicJMenuButton extends BasicJButton
{
    private static final long serialVersionUID = 1L;

    private static final int ARROW = 7;

    public BasicJMenuButton()
    {
        super();
    }

    public BasicJMenuButton(String text)
    {
        super(text);
    }

    public Insets getInsets()
    {
        Insets in = super.getInsets();
        // Adds 9 pixels on the right: 7 for the arrow and 2 beside it.
        return new Insets(in.top, in.left, in.bottom, in.right + ARROW + 2);
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Uses the inset without the extra space, so the arrow's 7 pixels end 2 pixels short of
        // the original right inset.
        int x = getWidth() - super.getInsets().right - ARROW - 1;
        int y = getHeight() / 2 - 1;
        g.setColor(isEnabled() ? getForeground() : getBackground().darker());
        // Draws 4 rows; row i runs from x+i to x+6-i, giving 7, 5, 3 and 1 pixels.
        for (int i = 0; i < ARROW / 2 + 1; i++)
            g.drawLine(x + i, y + i, x + ARROW - 1 - i, y + i);
    }
}
