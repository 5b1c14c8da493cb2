package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Borders of the web-UI views.
 */
public class WdpBorders {

  /**
   * The border that marks an element whose value is invalid.
   */
  public static class WdpInvalidBorder {
    /**
     * Draws a rectangle in the invalid colour (Ur.InputField.invalidBorderColor) at the given bounds.
     */
    public static void paintInvalidBorder(Component c, Graphics g, int x, int y, int width, int height) {
      Color old = g.getColor();
      Color color = ResManager.getColor(c, "Ur.InputField.invalidBorderColor");
      g.setColor(color != null ? color : Color.red);
      g.drawRect(x, y, width - 1, height - 1);
      g.setColor(old);
    }
  }
}
