package com.sap.platin.r3.control.accessibility;

import com.sap.platin.base.control.accessibility.AccTooltipManager;

import javax.swing.JComponent;

/**
 * Tooltips of the session screen elements in accessibility mode.
 */
public class AccSAPTooltipExtension {

  /**
   * Returns the tooltip of the component; an empty tooltip is replaced by the accessible name in
   * accessibility mode.
   */
  public static String getExtendedSAPTooltip(JComponent comp, String tooltip) {
    return AccTooltipManager.getExtendedTooltip(comp, tooltip);
  }
}
