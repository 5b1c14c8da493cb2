/*
 * Gives a text field its look from a Synth style while the basic text delegate keeps editing and
 * text painting. It refreshes the style through the basic delegate's propertyChange hook rather
 * than a listener of its own. update has the style's painter draw the background first and then
 * calls the basic painting, whose own background step is emptied so it cannot paint over that
 * background.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * The text field delegate of the Nova designs.
 */
public class NovaTextFieldUI extends BasicTextFieldUI implements SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new NovaTextFieldUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        updateStyle(getComponent());
    }

    protected void uninstallDefaults() {
        // The context is built before style is cleared so the style can remove the defaults it
        // installed.
        SynthContext context = getContext(getComponent(), ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        paintBackground(context, g, c);
        paint(context, g);
        context.dispose();
    }

    /** Paints the background of the field. */
    protected void paintBackground(SynthContext context, Graphics g, JComponent c) {
        context.getPainter().paintTextFieldBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
    }

    /** Paints the text; update has painted the background. */
    protected void paint(SynthContext context, Graphics g) {
        super.paint(g, getComponent());
    }

    /**
     * The basic text painting calls this for an opaque field; drawing here would cover what the
     * painter drew in update.
     */
    protected void paintBackground(Graphics g) {
        // update paints the background
    }

    protected void propertyChange(PropertyChangeEvent evt) {
        // The basic handling runs first; the style is refreshed only for lookAndFeel and name, not
        // for ancestor changes.
        super.propertyChange(evt);
        if ("lookAndFeel".equals(evt.getPropertyName()) || "name".equals(evt.getPropertyName())) {
            updateStyle((JTextComponent) evt.getSource());
        }
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JTextComponent c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Falls back to the text field region when the UI class ID has no registered region.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.TEXT_FIELD, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintTextFieldBorder(context, g, x, y, w, h);
    }
}
