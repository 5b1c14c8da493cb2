/*
 * A scroll pane UI that installs the "ScrollContainer.border" default and makes the pane opaque,
 * creating a new instance per component.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ur.UrScrollPaneUI;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

public class WdpScrollContainerUI extends UrScrollPaneUI {

  public static ComponentUI createUI(JComponent x) {
    return new WdpScrollContainerUI();
  }

  protected void installDefaults(JScrollPane scrollpane) {
    super.installDefaults(scrollpane);
    // LookAndFeel.installBorder sets the border only when the current one is null or a UIResource,
    // so a border set by the application stays.
    LookAndFeel.installBorder(scrollpane, "ScrollContainer.border");
    scrollpane.setOpaque(true);
  }
   
 
}
