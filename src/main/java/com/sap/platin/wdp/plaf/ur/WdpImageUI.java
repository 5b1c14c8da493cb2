package com.sap.platin.wdp.plaf.ur;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

/**
 * This is the UR version of the WdpImageUI class
 *
 */
public class WdpImageUI extends WdpPanelUI {
  //
  // Member variables
  //
   /**
   * the ui delegate for the components
   */
  protected static WdpImageUI mWdpImageUI = new WdpImageUI();

  //
  // Public static methods
  //

  //
  // ComponentUI
  //
  public static ComponentUI createUI(JComponent c) {
    // One shared instance for all image panels; nothing per panel is stored in it.
    return mWdpImageUI;
  }

  //
  // Protected Methods
  //
  protected void installDefaults(JPanel panel) {
    super.installDefaults(panel);
    // Keeps the existing border as the inner part, so the focus border is drawn around it.
    Border innerBorder = panel.getBorder();
    panel.setBorder(new CompoundBorder(UIManager.getBorder("Ur.focusBorder"),
                                        innerBorder));
    // installProperty leaves opacity alone if the client has already set it explicitly.
    LookAndFeel.installProperty(panel, "opaque", Boolean.FALSE);
  }
}
