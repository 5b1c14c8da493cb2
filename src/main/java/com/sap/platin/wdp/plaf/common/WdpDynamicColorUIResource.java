package com.sap.platin.wdp.plaf.common;

import javax.swing.JComponent;
import javax.swing.plaf.UIResource;

/**
 * A WdpDynamicColor that a UI delegate sets; it is replaced when the UI is installed again.
 */
public class WdpDynamicColorUIResource extends WdpDynamicColor implements UIResource {
  private static final long serialVersionUID = 1L;

  public WdpDynamicColorUIResource(JComponent component, String key) {
    super(component, key);
  }
}
