/*
 * Swing border for the editor panel that draws one-pixel lines in the look-and-feel's text pane
 * border color. It sizes the side and bottom lines to the summed height of the panel's children
 * rather than to the height passed in.
 */
package com.sap.components.controls.abapeditor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * The border for use with this bean.
 */
public class SapAbapEditorBorder implements Border
{
    private final static String kColorKey = "TextPane.borderColor";

    /**
     * The insets are one pixel on every side and serve both painting and getBorderInsets.
     */
    private Insets mInsets = new Insets(1, 1, 1, 1);

    public void paintBorder(Component comp, Graphics g, int x, int y, int w, int h)
    {
        // Only JComponents are framed, because the line length comes from their children.
        if (!(comp instanceof JComponent)) return;
        JComponent jcomp = (JComponent) comp;
        Component[] comps = jcomp.getComponents();
        int sapAbapEditorCompHeight = 0;
        // The lengths come from the children's heights added together. For example, children 200
        // and 20 pixels tall give 220, so the bottom line starts at y 220 whatever h is.
        for (int i = 0; i < comps.length; ++i)
        {
            sapAbapEditorCompHeight += comps[i].getBounds().height;
        }
        g.setColor(UIManager.getColor(kColorKey));
        // Top.
        g.fillRect(0, 0, w, mInsets.top);
        // Left.
        g.fillRect(0, 0, mInsets.left, sapAbapEditorCompHeight);
        // Bottom.
        g.fillRect(0, sapAbapEditorCompHeight, w, mInsets.bottom + 1);
        // Right.
        g.fillRect(w - mInsets.right, 0, mInsets.right, sapAbapEditorCompHeight);
    }

    /**
     * The insets.
     */
    public Insets getBorderInsets(Component comp)
    {
        return mInsets;
    }

    public boolean isBorderOpaque()
    {
        return false;
    }

}
