package com.sap.platin.wdp.plaf.ur;

import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JPopupMenu;

/**
 * Shows a drop down list that was first painted off screen: the list is moved from there to its
 * place below the box.
 */
public class WdpComboPopupAnimator {

  /**
   * @param popup the list, already shown off screen
   * @param image the list as painted off screen
   * @param origin the place of the list on the screen
   */
  public void doAnimation(JPopupMenu popup, BufferedImage image, Point origin) {
    popup.setLocation(origin.x, origin.y);
    popup.repaint();
  }
}
