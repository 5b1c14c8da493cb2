package com.sap.platin.r3.plaf.basic;

import com.sap.components.controls.image.Jic;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * L&amp;F Delegate for the JIC (the image control panel): it paints the scaled image of the JIC
 * at its draw position. One instance serves all.
 */
public class BasicSAPJicUI extends BasicPanelUI {

  private static final BasicSAPJicUI sapJicUI = new BasicSAPJicUI();

  public static ComponentUI createUI(JComponent c) {
    return sapJicUI;
  }

  public void paint(Graphics g, JComponent c) {
    super.paint(g, c);
    Jic jic = (Jic) c;
    Image img = jic.getScaledImage();
    if (img != null) {
      Point p = jic.getDrawPosition();
      g.drawImage(img, p != null ? p.x : 0, p != null ? p.y : 0, c);
    }
  }
}
