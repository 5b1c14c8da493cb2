/*
 * Paints the split pane divider with the divider style of a SynthSplitPaneUI before the basic
 * divider draws its own parts. It keeps the one touch arrow buttons pointing along the split
 * orientation, and repaints when the mouse enters or leaves so the rolled over state can show.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The divider of a synth split pane: painted with the divider style of its split pane UI.
 */
public class SynthSplitPaneDivider extends BasicSplitPaneDivider {
    private static final long serialVersionUID = 1L;

    public SynthSplitPaneDivider(BasicSplitPaneUI ui) {
        super(ui);
    }

    protected void setMouseOver(boolean mouseOver) {
        // Repaints only on an actual change, so repeated moves over the divider cause no extra
        // paints.
        if (isMouseOver() != mouseOver) {
            repaint();
        }
        super.setMouseOver(mouseOver);
    }

    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        // An orientation change turns the arrows: the left button gets mapDirection(true) and the
        // right one mapDirection(false).
        if (e.getSource() == splitPane && e.getPropertyName() == JSplitPane.ORIENTATION_PROPERTY) {
            if (leftButton instanceof NovaArrowButton) {
                ((NovaArrowButton) leftButton).setDirection(mapDirection(true));
            }
            if (rightButton instanceof NovaArrowButton) {
                ((NovaArrowButton) rightButton).setDirection(mapDirection(false));
            }
        }
    }

    public void paint(Graphics g) {
        Graphics g2 = g.create();
        if (splitPaneUI instanceof SynthSplitPaneUI) {
            SynthSplitPaneUI ui = (SynthSplitPaneUI) splitPaneUI;
            SynthContext context = ui.getContext(splitPane, Region.SPLIT_PANE_DIVIDER);
            java.awt.Rectangle bounds = getBounds();
            // The bounds are moved to the divider's own origin, because g paints in divider
            // coordinates.
            bounds.x = bounds.y = 0;
            SynthLookAndFeel.updateSubregion(context, g, bounds);
            context.dispose();
        }
        // The basic parts get a copy of the graphics, which is disposed of afterwards so changes
        // to it do not reach the caller.
        super.paint(g2);
        g2.dispose();
    }

    /** the size of the one touch buttons ("SplitPane.oneTouchButtonSize", at least 6) */
    protected int lookupOneTouchSize() {
        int size = UIManager.getInt("SplitPane.oneTouchButtonSize");
        // UIManager.getInt gives 0 for a missing entry, so a missing or non-positive size falls
        // back to ONE_TOUCH_SIZE.
        return (size > 0) ? size : ONE_TOUCH_SIZE;
    }

    /** the arrow direction of the left (true) or right one touch button for the orientation */
    protected int mapDirection(boolean isLeft) {
        if (isLeft) {
            // A horizontal split puts the panes side by side, so the arrows point west and east; a
            // vertical split gives north and south.
            if (splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
                return SwingConstants.WEST;
            }
            return SwingConstants.NORTH;
        }
        if (splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
            return SwingConstants.EAST;
        }
        return SwingConstants.SOUTH;
    }
}
