package com.sap.plaf.synth;

import java.awt.Graphics;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * The tool bar delegate of the Nova designs.
 */
public class NovaToolBarUI extends BasicToolBarUI implements PropertyChangeListener, ContainerListener, SynthUI {

    /** the height of the tool bar */
    protected int mHeight;

    public static ComponentUI createUI(JComponent c) {
        return new NovaToolBarUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        updateStyle(toolBar);
    }

    protected void uninstallDefaults() {
        SynthContext context = getContext(toolBar, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        toolBar.addPropertyChangeListener(this);
        toolBar.addContainerListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        toolBar.removePropertyChangeListener(this);
        toolBar.removeContainerListener(this);
    }

    /** A component was added to the tool bar; the Nova tool bar itself has nothing to adjust. */
    public void componentAdded(ContainerEvent e) {
    }

    /** A component was removed from the tool bar; the Nova tool bar itself has nothing to adjust. */
    public void componentRemoved(ContainerEvent e) {
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JToolBar c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.TOOL_BAR, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        context.getPainter().paintToolBarBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        context.getPainter().paintToolBarBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JToolBar) e.getSource());
        }
    }
}
