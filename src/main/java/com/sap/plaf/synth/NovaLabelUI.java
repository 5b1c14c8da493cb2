/*
 * Styles a label through the Synth style and painter objects while BasicLabelUI lays out and draws
 * its text and icon. installDefaults looks up the style, and propertyChange, called through the
 * listener that BasicLabelUI registers for the label, looks it up again when the look and feel or
 * the name changes. update paints the painter's label background and then the BasicLabelUI
 * content; uninstallDefaults passes an ENABLED context to the style before clearing it.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The label delegate of the Nova designs.
 */
public class NovaLabelUI extends BasicLabelUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new NovaLabelUI();
    }

    protected void installDefaults(JLabel c) {
        super.installDefaults(c);
        // Runs after the superclass defaults, with the style field still null on the first
        // install.
        updateStyle(c);
    }

    protected void uninstallDefaults(JLabel c) {
        // Built before the field is cleared, so the context still carries the old style.
        SynthContext context = getContext(c, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults(c);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The superclass keeps handling text, icon and other label changes; only the style lookup
        // is added.
        super.propertyChange(e);
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())) {
            updateStyle((JLabel) e.getSource());
        }
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JLabel c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Falls back to Region.LABEL when getRegion gives null.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.LABEL, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // Background first, then the label content on top, before the context is disposed.
        context.getPainter().paintLabelBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        // BasicLabelUI draws text and icon; it does not paint the background, so update does that
        // first.
        super.paint(g, context.getComponent());
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintLabelBorder(context, g, x, y, w, h);
    }

}
