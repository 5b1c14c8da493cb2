package com.sap.platin.wdp.plaf.common;

import com.sap.platin.wdp.awt.WdpReadonlyI;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonListener;

/**
 * Behaviour shared by the toggle button delegates: a read-only toggle button does not change
 * when clicked.
 */
public class WdpJToggleButtonUIImpl {

  /**
   * A listener that ignores presses while the button is read-only; null for a button that cannot
   * be read-only, which then keeps the standard listener.
   */
  public static BasicButtonListener createButtonListener(AbstractButton b) {
    if (!(b instanceof WdpReadonlyI)) {
      return null;
    }
    return new BasicButtonListener(b) {
      public void mousePressed(MouseEvent e) {
        if (!((WdpReadonlyI) e.getSource()).isReadOnly()) {
          super.mousePressed(e);
        }
      }

      public void mouseReleased(MouseEvent e) {
        if (!((WdpReadonlyI) e.getSource()).isReadOnly()) {
          super.mouseReleased(e);
        }
      }
    };
  }

  /**
   * Repaints a toggle button whose read-only state changed.
   */
  public static void propertyChange(PropertyChangeEvent e) {
    if ("readonly".equals(e.getPropertyName()) && e.getSource() instanceof Component) {
      ((Component) e.getSource()).repaint();
    }
  }
}
