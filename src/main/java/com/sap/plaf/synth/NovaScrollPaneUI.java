/*
 * Gives a JScrollPane its look from a Synth style while the basic delegate keeps the scrolling
 * behaviour. The style is fetched on install and again from propertyChange, and is kept in the
 * style field that every context built here carries. Each paint call builds a context for the
 * current state, lets the style's painter draw the background, hands the content to the basic
 * painting and disposes the context.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

/**
 * The scroll pane delegate of the Nova designs.
 */
public class NovaScrollPaneUI extends BasicScrollPaneUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new NovaScrollPaneUI();
    }

    protected void installDefaults(JScrollPane scrollpane) {
        super.installDefaults(scrollpane);
        updateStyle(scrollpane);
    }

    protected void uninstallDefaults(JScrollPane c) {
        // The context is built while style is still set, so the style can remove what it
        // installed; only then is the field cleared.
        SynthContext context = getContext(c, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults(c);
    }

    /**
     * Hands a wheel event that this scroll pane cannot use to the innermost other scroll pane under
     * the mouse, if there is one.
     */
    protected void checkMouseWheelContainer(java.awt.event.MouseWheelEvent e) {
        java.awt.Component view = (scrollpane.getViewport() != null) ? scrollpane.getViewport().getView() : null;
        if (view == null) {
            return;
        }
        // The mouse point is moved into view coordinates so the search runs inside the view, for
        // example over a table that has its own scroll pane within this view.
        java.awt.Point p = javax.swing.SwingUtilities.convertPoint(scrollpane, e.getPoint(), view);
        java.awt.Component deepest = javax.swing.SwingUtilities.getDeepestComponentAt(view, p.x, p.y);
        JScrollPane inner = (JScrollPane) javax.swing.SwingUtilities.getAncestorOfClass(JScrollPane.class, deepest);
        // The enclosing pane must be another one inside the view, so the event is never sent back
        // to this pane; it is converted to that pane's coordinates before dispatch.
        if (inner != null && inner != scrollpane && javax.swing.SwingUtilities.isDescendingFrom(inner, view)) {
            inner.dispatchEvent(javax.swing.SwingUtilities.convertMouseEvent(scrollpane, e, inner));
        }
    }

    protected void installListeners(JScrollPane c) {
        super.installListeners(c);
        c.addPropertyChangeListener(this);
    }

    protected void uninstallListeners(JComponent c) {
        super.uninstallListeners(c);
        c.removePropertyChangeListener(this);
    }

    /**
     * Null before install and after uninstall; contexts then carry no style and getPainter falls
     * back to the null painter.
     */
    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JScrollPane c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // A component whose UI class ID has no registered region falls back to the scroll pane
        // region.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.SCROLL_PANE, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        context.getPainter().paintPanelBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        // && binds tighter than ||, so the null check applies only to ancestor: the style is
        // refreshed when the pane joins a hierarchy, not when it leaves one.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JScrollPane) e.getSource());
        }
    }
}
