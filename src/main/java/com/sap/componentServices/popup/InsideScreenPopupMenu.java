package com.sap.componentServices.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A popup menu that is moved, when opened, so that it lies wholly on the screen of its invoker
 * (outside the task bar): to the left of or above the point where it would run over the edge.
 */
@SuppressWarnings("serial")
public class InsideScreenPopupMenu extends JPopupMenu {

    @Override
    public void show(Component invoker, int x, int y) {
        if (invoker != null && invoker.isShowing()) {
            Point p = new Point(x, y);
            SwingUtilities.convertPointToScreen(p, invoker);
            GraphicsConfiguration gc = invoker.getGraphicsConfiguration();
            Rectangle screen = gc != null ? gc.getBounds()
                                          : new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
            if (gc != null) {
                Insets in = Toolkit.getDefaultToolkit().getScreenInsets(gc);
                screen = new Rectangle(screen.x + in.left, screen.y + in.top,
                                       screen.width - in.left - in.right, screen.height - in.top - in.bottom);
            }
            Dimension size = getPreferredSize();
            if (p.x + size.width > screen.x + screen.width) {
                x -= p.x + size.width - (screen.x + screen.width);
            }
            if (p.y + size.height > screen.y + screen.height) {
                y -= p.y + size.height - (screen.y + screen.height);
            }
            if (p.x < screen.x) {
                x += screen.x - p.x;
            }
            if (p.y < screen.y) {
                y += screen.y - p.y;
            }
        }
        super.show(invoker, x, y);
    }
}
