package com.sap.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

/**
 * The scroll pane delegate of the Frog designs; its background is the working area of the theme.
 */
public class FrogScrollPaneUI extends BasicScrollPaneUI {

    public static ComponentUI createUI(JComponent c) {
        return new FrogScrollPaneUI();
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
        java.awt.Point p = javax.swing.SwingUtilities.convertPoint(scrollpane, e.getPoint(), view);
        java.awt.Component deepest = javax.swing.SwingUtilities.getDeepestComponentAt(view, p.x, p.y);
        javax.swing.JScrollPane inner = (javax.swing.JScrollPane) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class, deepest);
        if (inner != null && inner != scrollpane && javax.swing.SwingUtilities.isDescendingFrom(inner, view)) {
            inner.dispatchEvent(javax.swing.SwingUtilities.convertMouseEvent(scrollpane, e, inner));
        }
    }
}
