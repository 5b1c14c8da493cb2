package com.sap.platin.r3.control.sapawt.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Style setters used by the UI delegates. A value is set only when it differs from the current
 * one, so setting up a reused component again fires no property change and no repaint.
 */
public class SetupSAPComponentStyle {

  public static void setOpaque(JComponent c, boolean opaque) {
    if (c.isOpaque() != opaque) {
      c.setOpaque(opaque);
    }
  }

  public static void setBorder(JComponent c, Border border) {
    if (c.getBorder() != border) {
      c.setBorder(border);
    }
  }

  public static void setForeground(Component c, Color color) {
    Color current = c.getForeground();
    if (current == null ? color != null : !current.equals(color)) {
      c.setForeground(color);
    }
  }
}
