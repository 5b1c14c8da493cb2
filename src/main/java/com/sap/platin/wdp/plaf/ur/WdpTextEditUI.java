package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrBorders;

import java.awt.Graphics;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

/**
 * This class manages focus for text edit areas.
 *
 */
public class WdpTextEditUI extends WdpScrollContainerUI implements FocusListener,
                                                                  ContainerListener,
                                                                  PropertyChangeListener {
  /**
   * mTextEdit is the scroll pane. mInnerTextField is the last component added to its viewport, and
   * that component's focus drives mHasFocus.
   */
  JComponent mTextEdit;
  JComponent mInnerTextField;

  boolean mHasFocus = false;

  public static ComponentUI createUI(JComponent x) {
    return new WdpTextEditUI();
  }

  protected void installDefaults(JScrollPane scrollpane) {
    super.installDefaults(scrollpane);
    scrollpane.addPropertyChangeListener(this);
    scrollpane.getViewport().addContainerListener(this);
    // Install the combined focus border to indicate that a input field is focused
    scrollpane.setBorder(new CompoundBorder(new UrBorders.UrFocusBorder(), UIManager.getBorder("Ur.TextEdit.border")));
  }

  protected void uninstallDefaults(JScrollPane c) {
    super.uninstallDefaults(c);
    c.removePropertyChangeListener(this);
    c.getViewport().removeContainerListener(this);
    scrollpane.setBorder(null);
  }

  public void installUI(JComponent c) {
    super.installUI(c);
    mTextEdit = c;
  }

  public void uninstallUI(JComponent c) {
    super.uninstallUI(c);
    ((JScrollPane)c).getViewport().removeContainerListener(this);
    if (mInnerTextField != null) {
        mInnerTextField.removeFocusListener(this);
    }
  }

  //-- jdoc inherited : @see FocusListener.focusGained()
  public void focusGained(FocusEvent e) {
    // The scroll pane is repainted rather than the inner field, because paint draws the focus
    // indicator across the whole pane.
    mHasFocus = true;
    mTextEdit.repaint();
  }

  //-- jdoc inherited : @see FocusListener.focusLost()
  public void focusLost(FocusEvent e) {
    mHasFocus = false;
    mTextEdit.repaint();
  }

  /**
   * Paint the scrollpane and the focus border if needed.
   *
   * @param g The graphics contect to use in this paint call.
   * @param c The component to paint for.
   *
   */
  public void paint(Graphics g, JComponent c) {
      super.paint(g, c);
      if (mHasFocus) {
          // Drawn after super.paint so it lies on top, covering the full size of the scroll pane.
          UrBorders.UrFocusBorder.paintBorder2(mInnerTextField, g, 0, 0, c.getWidth(), c.getHeight());
      }
  }

  //----------------------------------------------------------------------
  // Implements the ContainerListener interface to track the inner text field

  //-- jdoc inherited : @see ContainerListener.componentAdded()
  public void componentAdded(ContainerEvent e) {
    // Every child added to the viewport gets the focus listener, which componentRemoved takes off
    // again. The latest is remembered for uninstallUI.
    mInnerTextField = (JComponent)e.getChild();
    mInnerTextField.addFocusListener(this);
  }

  //-- jdoc inherited : @see ContainerListener.componentRemoved()
  public void componentRemoved(ContainerEvent e) {
    e.getChild().removeFocusListener(this);
  }

  /**
   * Update the foreground color, when the invalid-status changes.
   *
   * @param evt the PropertyChangeEvent causing the update.
   */
  public void propertyChange(PropertyChangeEvent evt) {
      Object obj = evt.getSource();
      String propertyName = evt.getPropertyName();

      // Colors change only when the new value is exactly Boolean.FALSE or Boolean.TRUE, compared
      // by identity. Any other value leaves the foreground as it is.
      if (propertyName.equals("invalid") && (obj instanceof JComponent)) {
          JComponent comp = (JComponent)evt.getSource();
          if (evt.getNewValue() == Boolean.FALSE) {
              comp.setForeground(ResManager.getColor(comp, "Ur.InputField.foreground"));
          } else if (evt.getNewValue() == Boolean.TRUE){
              // Display that the text input is invalid
              comp.setForeground(ResManager.getColor(comp, "Ur.InputField.invalidForeground"));
          }
      }
  }
}
