/*
 * Paints a JSeparator as a single line through its middle, in the style's foreground colour, and
 * sizes it by the style's "Separator.thickness" plus the insets. installUI fetches the style and
 * registers the delegate as a property listener, so later changes of look and feel, name or parent
 * fetch the style again. uninstallUI undoes both and drops the style. Each paint or size call
 * builds a SynthContext from the current style and component state, and disposes of it before
 * returning.
 */
package com.sap.plaf.synth;

import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.SeparatorUI;

/**
 * The separator delegate of the synth look and feel: a line in the style's foreground colour,
 * as thick as the style's "Separator.thickness".
 */
public class SynthSeparatorUI extends SeparatorUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new SynthSeparatorUI();
    }

    public void installUI(JComponent c) {
        installDefaults((JSeparator) c);
        c.addPropertyChangeListener(this);
    }

    public void uninstallUI(JComponent c) {
        c.removePropertyChangeListener(this);
        // The context is built before style is cleared, so that uninstallDefaults gets both the
        // style and the component.
        SynthContext context = getContext(c, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
    }

    public void installDefaults(JSeparator c) {
        updateStyle(c);
    }

    public Dimension getPreferredSize(JComponent c) {
        SynthContext context = getContext(c);
        // Without a style, or when the key is missing, the thickness is 2.
        int thickness = (style != null) ? style.getInt(context, "Separator.thickness", 2) : 2;
        java.awt.Insets insets = c.getInsets();
        context.dispose();
        // A vertical separator is as wide as its horizontal insets plus the thickness, and as high
        // as its vertical insets alone; a horizontal one swaps this. With zero insets and
        // thickness 2, a horizontal separator prefers 0 by 2.
        if (((JSeparator) c).getOrientation() == SwingConstants.VERTICAL) {
            return new Dimension(insets.left + insets.right + thickness, insets.top + insets.bottom);
        }
        return new Dimension(insets.left + insets.right, insets.top + insets.bottom + thickness);
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JSeparator c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.SEPARATOR, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // The background is painted first, and the line goes over it.
        context.getPainter().paintSeparatorBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
        paint(context, g);
        context.dispose();
    }

    public void paint(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        paint(context, g);
        context.dispose();
    }

    /** Paints the content of the component (the background is painted already). */
    protected void paint(SynthContext context, Graphics g) {
        JSeparator separator = (JSeparator) context.getComponent();
        // Falls back to the component's own foreground when the context has no style; a null
        // colour leaves the graphics' current colour in place.
        java.awt.Color color = (context.getStyle() != null) ? context.getStyle().getColor(context, ColorType.FOREGROUND) : separator.getForeground();
        if (color != null) {
            g.setColor(color);
        }
        if (separator.getOrientation() == SwingConstants.VERTICAL) {
            // The line runs through the integer middle, so a vertical separator 7 pixels wide is
            // drawn at x 3.
            g.drawLine(separator.getWidth() / 2, 0, separator.getWidth() / 2, separator.getHeight());
        } else {
            g.drawLine(0, separator.getHeight() / 2, separator.getWidth(), separator.getHeight() / 2);
        }
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintSeparatorBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // && binds tighter than ||, so "ancestor" counts only when a new parent is set and not on
        // removal, while "lookAndFeel" and "name" always fetch the style again.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JSeparator) e.getSource());
        }
    }
}
