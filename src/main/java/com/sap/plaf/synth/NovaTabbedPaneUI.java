package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The tabbed pane delegate of the Nova designs.
 */
public class NovaTabbedPaneUI extends BasicTabbedPaneUI implements PropertyChangeListener, SynthUI {

    /** the tab shown first in the tab run (scroll tab layout), -1 for the default */
    private int mLeadingTabIndex = -1;
    private boolean mLeadingTabIndexChangeable = true;
    /** keeps the view of the tabs on the leading tab */
    protected TabScroller tabScroller = new TabScroller();

    public static ComponentUI createUI(JComponent c) {
        return new NovaTabbedPaneUI();
    }

    public int getLeadingTabIndex() {
        return (mLeadingTabIndex >= 0) ? mLeadingTabIndex : 0;
    }

    public void setLeadingTabIndex(int index) {
        if (mLeadingTabIndexChangeable || index == -1) {
            mLeadingTabIndex = index;
        }
    }

    /** whether the leading tab may move (false while the application set it) */
    public void setLeadingTabIndexChangeable(boolean changeable) {
        mLeadingTabIndexChangeable = changeable;
    }

    /** Makes the tab the leading one, so that it is shown. */
    public void scrollTabVisible(int tabIndex) {
        tabScroller.updateView(tabPane.getTabPlacement(), tabIndex);
    }

    /** Keeps the view of the tabs on a leading tab. */
    protected class TabScroller {

        /** Makes the tab the leading one and shows the tabs again. */
        public void updateView(int tabPlacement, int index) {
            if (index >= 0 && tabPane != null && index < tabPane.getTabCount()) {
                setLeadingTabIndex(index);
                tabPane.revalidate();
                tabPane.repaint();
            }
        }
    }

    protected void installDefaults() {
        super.installDefaults();
        updateStyle(tabPane);
    }

    protected void uninstallDefaults() {
        SynthContext context = getContext(tabPane, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        tabPane.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        tabPane.removePropertyChangeListener(this);
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JTabbedPane c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.TABBED_PANE, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        context.getPainter().paintTabbedPaneBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        context.getPainter().paintTabbedPaneTabAreaBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JTabbedPane) e.getSource());
        }
    }
}
