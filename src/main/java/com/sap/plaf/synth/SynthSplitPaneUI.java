/*
 * Synth delegate for JSplitPane that keeps two styles, one for the pane and one for its divider
 * region, and hands out contexts carrying whichever one matches the region asked for.
 * installDefaults fetches both styles before the basic defaults, the property listener fetches
 * them again on look and feel or name changes, and uninstallDefaults clears both. The pane paints
 * only its panel background and border. The divider, a SynthSplitPaneDivider, paints itself
 * through the divider region. A non-continuous drag is drawn after the children by
 * paintDragDivider, in a pressed state.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The split pane delegate of the synth look and feel; the divider has a style of its own (region
 * SPLIT_PANE_DIVIDER).
 */
public class SynthSplitPaneUI extends BasicSplitPaneUI implements PropertyChangeListener, SynthUI {
    protected SynthStyle style;
    protected SynthStyle dividerStyle;

    public static ComponentUI createUI(JComponent x) {
        return new SynthSplitPaneUI();
    }

    protected void installDefaults() {
        updateStyle(splitPane);
        super.installDefaults();
    }

    protected void updateStyle(JSplitPane splitPane) {
        // The pane style is fetched first, so the pane context carries it. The divider context
        // below still uses the previous divider style, which is null on the first call.
        SynthContext context = getContext(splitPane, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
        SynthContext dividerContext = getContext(splitPane, Region.SPLIT_PANE_DIVIDER, ENABLED);
        dividerStyle = SynthLookAndFeel.updateStyle(dividerContext, this);
        dividerContext.dispose();
    }

    protected void uninstallDefaults() {
        SynthContext context = getContext(splitPane, ENABLED);
        // Only the pane style gets uninstallDefaults; the divider style is just dropped.
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        dividerStyle = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        splitPane.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        splitPane.removePropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Only look and feel and name changes fetch both styles again.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())) {
            updateStyle((JSplitPane) e.getSource());
        }
    }

    public BasicSplitPaneDivider createDefaultDivider() {
        SynthSplitPaneDivider divider = new SynthSplitPaneDivider(this);
        // The new divider takes the pane's divider size.
        divider.setDividerSize(splitPane.getDividerSize());
        return divider;
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, SynthLookAndFeel.getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // A component without a region of its own is treated as SPLIT_PANE.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.SPLIT_PANE, style, state);
    }

    protected SynthContext getContext(JComponent c, Region region) {
        return getContext(c, region, getComponentState(c, region));
    }

    protected SynthContext getContext(JComponent c, Region region, int state) {
        // Only the divider region gets dividerStyle; any other region, SPLIT_PANE included, gets
        // the pane style.
        if (region == Region.SPLIT_PANE_DIVIDER) {
            return SynthContext.getContext(SynthContext.class, c, region, dividerStyle, state);
        }
        return SynthContext.getContext(SynthContext.class, c, region, style, state);
    }

    /** the state of the split pane, or of its divider (rolled over while the mouse is on it) */
    protected int getComponentState(JComponent c, Region subregion) {
        int state = SynthLookAndFeel.getComponentState(c);
        // MOUSE_OVER is added whenever the divider has the mouse on it, whatever region is asked
        // for.
        if (divider.isMouseOver()) {
            state |= MOUSE_OVER;
        }
        return state;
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

    /**
     * Nothing is painted here: the children and the divider paint themselves.
     */
    protected void paint(SynthContext context, Graphics g) {
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintPanelBorder(context, g, x, y, w, h);
    }

    /** Paints the divider where it is dragged to while the layout is not continuous. */
    public void finishedPaintingChildren(JSplitPane jc, Graphics g) {
        // A drag is under way when getLastDragLocation is not -1. With continuous layout the panes
        // move live, and a heavyweight drag is drawn elsewhere, so only the remaining case is
        // drawn here.
        if (jc == splitPane && getLastDragLocation() != -1 && !isContinuousLayout() && !draggingHW) {
            if (jc.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
                // Horizontal: a full-height strip at the drag x, dividerSize wide. With
                // dividerSize 5, a drag at 120 and height 300, the area is (120, 0, 4, 299).
                paintDragDivider(g, getLastDragLocation(), 0, dividerSize - 1, splitPane.getHeight() - 1);
            } else {
                paintDragDivider(g, 0, getLastDragLocation(), splitPane.getWidth() - 1, dividerSize - 1);
            }
        }
    }

    protected void paintDragDivider(Graphics g, int x, int y, int w, int h) {
        SynthContext context = getContext(splitPane, Region.SPLIT_PANE_DIVIDER);
        // The OR followed by the XOR clears MOUSE_OVER whether it was set or not, and then PRESSED
        // is added, so ENABLED|MOUSE_OVER becomes ENABLED|PRESSED.
        context.setComponentState(((context.getComponentState() | MOUSE_OVER) ^ MOUSE_OVER) | PRESSED);
        context.getPainter().paintSplitPaneDragDivider(context, g, x, y, w, h, splitPane.getOrientation());
        context.dispose();
    }
}
