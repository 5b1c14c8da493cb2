/*
 * Keeps a context-menu object set from outside and reports that object's children as this menu's
 * own.
 */
package com.sap.platin.r3.control;

import com.sap.guiservices.GuiCtxMenuI;
import com.sap.platin.base.util.GuiCollection;

public class GuiContextMenu extends GuiMenu {
  public final static String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiContextMenu.java#1 $";

  private GuiCtxMenuI mSAPContextMenu = null;


  public void setSAPContextMenu(GuiCtxMenuI ctxmenu){
    mSAPContextMenu = ctxmenu;
  }

  public GuiCtxMenuI getSAPContextMenu() {
    return mSAPContextMenu;
  }

  /**
   * Selecting this menu does nothing.
   */
  public void select() {
  }

  /**
   * Delegates to the object given to setSAPContextMenu, so that setter must run before this is
   * called.
   */
  public GuiCollection getChildren() {
    return (GuiCollection)mSAPContextMenu.getChildren();
  }

} // end GuiContextMenu
