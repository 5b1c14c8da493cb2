/*
 * Lets a SynthUI paint a component's border and supplies its insets, either fixed ones given at
 * construction or those the component's style reports. Painting and the style lookup each build a
 * fresh context from the UI for the component's current state.
 */
package com.sap.plaf.synth;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * The border of a synth component: the UI paints it, and its insets are the given ones or those of
 * the component's style.
 */
public class SynthBorder extends AbstractBorder implements UIResource {
    private static final long serialVersionUID = 1L;
    private final SynthUI ui;
    private final Insets insets;

    public SynthBorder(SynthUI ui, Insets insets) {
        this.ui = ui;
        this.insets = insets;
    }

    public SynthBorder(SynthUI ui) {
        this(ui, null);
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        JComponent jc = (JComponent) c;
        SynthContext context = ui.getContext(jc);
        if (context.getStyle() == null) {
            return;
        }
        ui.paintBorder(context, g, x, y, width, height);
        context.dispose();
    }

    public Insets getBorderInsets(Component c) {
        return getBorderInsets(c, null);
    }

    /**
     * Fixed insets are copied into the caller's object or a new one, never returned as the shared
     * field, so callers may change the result; for example fixed (2,4,2,4) sets a passed Insets to
     * those values. Without fixed insets a JComponent gets its style's insets, and anything else
     * gets zeros.
     */
    public Insets getBorderInsets(Component c, Insets insets) {
        if (this.insets != null) {
            if (insets == null) {
                insets = new Insets(this.insets.top, this.insets.left, this.insets.bottom, this.insets.right);
            } else {
                insets.set(this.insets.top, this.insets.left, this.insets.bottom, this.insets.right);
            }
        } else if (c instanceof JComponent) {
            SynthContext context = ui.getContext((JComponent) c);
            if (context.getStyle() != null) {
                insets = context.getStyle().getInsets(context, insets);
            } else if (insets == null) {
                insets = new Insets(0, 0, 0, 0);
            }
            context.dispose();
        } else if (insets == null) {
            insets = new Insets(0, 0, 0, 0);
        } else {
            insets.set(0, 0, 0, 0);
        }
        return insets;
    }

    public boolean isBorderOpaque() {
        return false;
    }
}
