package com.sap.platin.wdp.plaf.common;

import com.sap.plaf.ResManager;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * A colour given by a resource key of the current design. It looks the key up each time its value
 * is read, so it follows a change of the design. Where the key names no colour, black is used.
 */
public class WdpDynamicColor extends Color {
  private static final long serialVersionUID = 1L;

  private final JComponent mComponent;
  private final String mKey;

  public WdpDynamicColor(JComponent component, String key) {
    super(lookup(component, key), true);
    mComponent = component;
    mKey = key;
  }

  private static int lookup(JComponent component, String key) {
    Color c = ResManager.getColor(component, key);
    return (c != null) ? c.getRGB() : 0xff000000;
  }

  public int getRGB() {
    return lookup(mComponent, mKey);
  }
}
