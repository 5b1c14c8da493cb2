package com.sap.plaf.synth;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * The frame of a window of the synth designs: a one pixel line in the design's window border
 * colour, with the given insets.
 */
public class WindowBorder extends AbstractBorder implements UIResource {
    private static final long serialVersionUID = 1L;
    private final Insets mInsets;

    public WindowBorder(Insets insets) {
        mInsets = insets;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        Color color = UIManager.getColor("windowBorder");
        if (color == null) {
            color = (c.getForeground() != null) ? c.getForeground() : Color.gray;
        }
        g.setColor(color);
        g.drawRect(x, y, w - 1, h - 1);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(mInsets.top, mInsets.left, mInsets.bottom, mInsets.right);
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(mInsets.top, mInsets.left, mInsets.bottom, mInsets.right);
        return insets;
    }
}
