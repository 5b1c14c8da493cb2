/*
 * Tooltip delegate built on Metal that sets its background from the hue-shifted
 * "ToolTip.background" color on every paint and hides accelerator text by returning an empty
 * accelerator string.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolTipUI;

public class FrogToolTipUI extends MetalToolTipUI {

  public static final String __PerforceId = "$Id:$";

  // Component font reduced by two points
  private Font frogsmallFont;

  public static ComponentUI createUI(JComponent c) {
    return new FrogToolTipUI();
  }

  public void installUI(JComponent c) {
    super.installUI(c);

    Font f = c.getFont();
    // Same name and style, two points smaller: a 12-point font gives a 10-point one.
    frogsmallFont = new Font( f.getName(), f.getStyle(), f.getSize() - 2 );
  }

  public void paint(Graphics g, JComponent c) {
    c.setBackground(SystemHueShift.getColor(c, "ToolTip.background"));
    super.paint(g, c);
  }

  public String getAcceleratorString() {
    return "";
  }

}
