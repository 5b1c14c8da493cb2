package com.sap.platin.base.util;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Helpers to keep windows on the screens.
 */
public class ScreenUtil {

  /**
   * @return true if one screen shows the whole rectangle
   */
  public static boolean isFrameFullInScreen(Rectangle rect) {
    if (GraphicsEnvironment.isHeadless()) {
      return true;
    }
    for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
      if (gd.getDefaultConfiguration().getBounds().contains(rect)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Moves (and if needed shrinks) the rectangle into the usable area of a screen.
   *
   * @param gc the screen, or null for the screen that shows the largest part of the rectangle
   * @return the moved rectangle
   */
  public static Rectangle moveRectToScreen(Rectangle rect, GraphicsConfiguration gc) {
    if (GraphicsEnvironment.isHeadless()) {
      return new Rectangle(rect);
    }
    if (gc == null) {
      int best = -1;
      for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
        Rectangle cut = gd.getDefaultConfiguration().getBounds().intersection(rect);
        int area = cut.isEmpty() ? 0 : cut.width * cut.height;
        if (area > best) {
          best = area;
          gc = gd.getDefaultConfiguration();
        }
      }
    }
    Rectangle screen = gc.getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
    Rectangle area = new Rectangle(screen.x + insets.left, screen.y + insets.top,
      screen.width - insets.left - insets.right, screen.height - insets.top - insets.bottom);
    Rectangle r = new Rectangle(rect);
    r.width = Math.min(r.width, area.width);
    r.height = Math.min(r.height, area.height);
    r.x = Math.max(area.x, Math.min(r.x, area.x + area.width - r.width));
    r.y = Math.max(area.y, Math.min(r.y, area.y + area.height - r.height));
    return r;
  }
}
