package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

public class UrScrollPaneUI extends BasicScrollPaneUI {
    /**
     * The handler is created lazily and cached, so uninstallListeners removes the same instance
     * that was added.
     */
    private MyHandler mScrollwheelHandler;

    public static ComponentUI createUI(JComponent c) {
        return new UrScrollPaneUI();
    }
	
    protected void installDefaults(JScrollPane scrollpane) {
        super.installDefaults(scrollpane);
        scrollpane.setBorder(ResManager.getBorder(scrollpane, "Ur.ScrollPane.border"));
    }

    protected void installListeners(JScrollPane c) {
        super.installListeners(c);
        scrollpane.addMouseWheelListener(getMouseWheelListener());	
    }

    protected void uninstallListeners(JComponent c) {
        super.uninstallListeners(c);
        scrollpane.removeMouseWheelListener(getMouseWheelListener());
    }

    protected MouseWheelListener getMouseWheelListener() {
        if (mScrollwheelHandler == null) {
            mScrollwheelHandler = new MyHandler();
        }
        return mScrollwheelHandler;
    } 

    // passes wheel events on to the parent when the vertical bar is at either end
    class MyHandler implements MouseWheelListener {
        public void mouseWheelMoved(MouseWheelEvent e) {
            JScrollPane sp = (JScrollPane)e.getSource();
            JScrollBar sBar = sp.getVerticalScrollBar();

            // The scroll pane counts as being at an end when value plus one block reaches the
            // maximum, or value is at the minimum. With max 500 and block 100, values of 400 and
            // up forward the event. It is forwarded only when the wheel turns towards that end.
            if ((e.getWheelRotation() > 0 && sBar.getValue() + sBar.getBlockIncrement(1) >= sBar.getMaximum()) 
                || (e.getWheelRotation() < 0 && sBar.getValue() <= sBar.getMinimum())) {
                Component parent = sp.getParent();
                if (parent != null) {
                    // The same event object goes to the parent; its source is still this scroll
                    // pane.
                    parent.dispatchEvent(e);
                }
            }
        }
    }
}
