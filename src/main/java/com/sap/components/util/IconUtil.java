package com.sap.components.util;

import javax.swing.Icon;

import com.sap.guiservices.GuiServiceI;
import com.sap.platin.base.util.GuiBitmapMgr;

/**
 * Looks up the icons the controls name by key: through the control's GUI service when it has
 * one, else from the GUI's bitmap manager directly.
 */
public class IconUtil {

  public static Icon getIcon(String key) {
    return GuiBitmapMgr.getIcon(key);
  }

  public static Icon getIcon(GuiServiceI guiService, String key) {
    if (guiService != null) {
      return guiService.getIcon(key);
    }
    return getIcon(key);
  }
}
