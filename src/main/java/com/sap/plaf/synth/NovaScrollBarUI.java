/*
 * Styles a scroll bar through the Synth style and painter objects while BasicScrollBarUI keeps the
 * layout, thumb and track painting and scrolling. installDefaults looks up the style,
 * installListeners adds the delegate as a property listener so that look-and-feel, name and
 * added-ancestor changes look it up again, and uninstallDefaults passes an ENABLED context to the
 * style before clearing it. update paints the painter's scroll bar background and then lets
 * BasicScrollBarUI paint on top. The arrow buttons are NovaArrowButtons with rollover on, driven
 * by a NovaArrowButtonListener.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The scroll bar delegate of the Nova designs: thumb and track in the colours of the style.
 */
public class NovaScrollBarUI extends BasicScrollBarUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new NovaScrollBarUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        // Runs after BasicScrollBarUI has installed its defaults, with the style field still null
        // on the first install.
        updateStyle(scrollbar);
    }

    protected void uninstallDefaults() {
        // Built before the field is cleared, so the context still carries the style being
        // uninstalled.
        SynthContext context = getContext(scrollbar, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        // Added after BasicScrollBarUI's own listeners, which remain in charge of scrolling and
        // the model.
        scrollbar.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        scrollbar.removePropertyChangeListener(this);
    }

    protected ArrowButtonListener createArrowButtonListener() {
        // BasicScrollBarUI calls this while installing its listeners and attaches the result to
        // both arrow buttons.
        return new NovaArrowButtonListener(this);
    }

    protected JButton createDecreaseButton(int orientation) {
        // BasicScrollBarUI passes the direction: NORTH or SOUTH for a vertical bar, WEST or EAST
        // for a horizontal one.
        return new NovaArrowButton(orientation);
    }

    protected JButton createIncreaseButton(int orientation) {
        return new NovaArrowButton(orientation);
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JScrollBar c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Falls back to Region.SCROLL_BAR when getRegion gives null.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.SCROLL_BAR, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // Background first; BasicScrollBarUI then paints track and thumb over it.
        context.getPainter().paintScrollBarBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        super.paint(g, context.getComponent());
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintPanelBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // && binds tighter than ||: "ancestor" restyles only when the scroll bar is added to a
        // hierarchy, not when it is removed.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JScrollBar) e.getSource());
        }
    }

    /** Scrolls while an arrow button is pressed. */
    public class NovaArrowButtonListener extends ArrowButtonListener {

        /**
         * As an inner class of BasicScrollBarUI it is tied to the delegate that creates it, and it
         * scrolls that delegate's scroll bar while an arrow is held.
         */
        public NovaArrowButtonListener(NovaScrollBarUI ui) {
        }
    }
}
