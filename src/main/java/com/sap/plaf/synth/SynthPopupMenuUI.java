/*
 * Gives popup menus their synth look. installDefaults fetches and installs the style, and property
 * changes refresh it. Each paint builds a context from the component's current state, fills the
 * background, lets the theme's painter draw, and then disposes of the context. The style field
 * keeps the last style so getContext can hand it to each new context.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * The popup menu delegate of the synth look and feel.
 */
public class SynthPopupMenuUI extends BasicPopupMenuUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent x) {
        return new SynthPopupMenuUI();
    }

    public void installDefaults() {
        super.installDefaults();
        updateStyle(popupMenu);
    }

    protected void uninstallDefaults() {
        // This uses the fixed ENABLED state, as updateStyle does.
        SynthContext context = getContext(popupMenu, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        // With style null, the next updateStyle sees a context without a style, so
        // SynthLookAndFeel.updateStyle installs defaults again.
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        popupMenu.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        popupMenu.removePropertyChangeListener(this);
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JPopupMenu c) {
        SynthContext context = getContext(c, ENABLED);
        // The context carries the style in use, so SynthLookAndFeel.updateStyle uninstalls it and
        // installs the new one only when they differ.
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.POPUP_MENU, style, state);
    }

    protected int getComponentState(JComponent c) {
        // Unlike the menu item delegate, this ignores SynthLookAndFeel.selectedUI, so a popup
        // always paints with its own component state.
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        // The opaque fill comes first and the painter draws over it; the context is disposed only
        // after paint has used it.
        SynthLookAndFeel.update(context, g);
        context.getPainter().paintPopupMenuBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintPopupMenuBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // && binds tighter than ||, so the null test applies only to "ancestor": removal from a
        // parent is skipped, while being added, a name change or a look and feel change refetch
        // the style.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JPopupMenu) e.getSource());
        }
    }
}
