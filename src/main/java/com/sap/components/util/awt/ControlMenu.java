package com.sap.components.util.awt;

import com.sap.guiservices.GuiServiceI;
import com.sap.platin.base.awt.swing.BasicJMenu;

/**
 * A submenu of a control's context menu. Its popup is heavyweight when the GUI service finds
 * heavyweight components on the screen, which would otherwise hide it.
 */
@SuppressWarnings("serial")
public class ControlMenu extends BasicJMenu {

  private GuiServiceI mGuiService;

  public ControlMenu(GuiServiceI guiService) {
    mGuiService = guiService;
  }

  @Override
  public void setPopupMenuVisible(boolean b) {
    if (b && mGuiService != null) {
      getPopupMenu().setLightWeightPopupEnabled(!mGuiService.checkForHeavyWeight(this));
    }
    super.setPopupMenuVisible(b);
  }
}
