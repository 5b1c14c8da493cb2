/*
 * Synth delegate for JTable that keeps the table's style and paints the panel background and
 * border from it, leaving rows, cells and grid to BasicTableUI. installDefaults runs the basic
 * defaults before fetching the style. The delegate listens on the table, so look and feel, name
 * and new-parent changes fetch the style again. uninstallDefaults lets the style take its values
 * off before the basic defaults are removed.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The table delegate of the synth look and feel.
 */
public class SynthTableUI extends BasicTableUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new SynthTableUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        // Runs after super, so the basic defaults exist when the style is fetched.
        updateStyle(table);
    }

    protected void uninstallDefaults() {
        // The context is built before style is cleared, so that uninstallDefaults gets both the
        // style and the component.
        SynthContext context = getContext(table, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        table.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        // Removed before the basic listeners, the reverse of the order in installListeners.
        table.removePropertyChangeListener(this);
        super.uninstallListeners();
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JTable c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Without a region of its own, the table counts as TABLE.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.TABLE, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // The panel painter draws the background under the grid and cells.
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
        // BasicTableUI.paint draws the cells and the grid over the background.
        super.paint(g, context.getComponent());
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintPanelBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JTable) e.getSource());
        }
    }
}
