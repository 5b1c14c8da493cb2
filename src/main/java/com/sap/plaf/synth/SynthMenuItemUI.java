package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * The menu item delegate of the synth look and feel. A cell renderer may mark it as painting a
 * rolled over cell (see {@link SynthLookAndFeel#setMouseOverUI}).
 */
public class SynthMenuItemUI extends BasicMenuItemUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new SynthMenuItemUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        updateStyle(menuItem);
    }

    protected void uninstallDefaults() {
        SynthContext context = getContext(menuItem, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        menuItem.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        menuItem.removePropertyChangeListener(this);
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JMenuItem c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.MENU_ITEM, style, state);
    }

    protected int getComponentState(JComponent c) {
        return (SynthLookAndFeel.selectedUI == this) ? SynthLookAndFeel.selectedUIState : SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        context.getPainter().paintMenuItemBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        // the text of an item that is not armed is drawn in the current colour, which the background left behind
        g.setColor(context.getComponent().getForeground());
        super.paint(g, context.getComponent());
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintMenuItemBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JMenuItem) e.getSource());
        }
    }
}
