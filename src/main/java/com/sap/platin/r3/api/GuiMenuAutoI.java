/*
 * Menu automation interface offering integer menu type codes, accessors for the menu type, and an
 * accelerator setter taking a key code plus modifiers.
 */
package com.sap.platin.r3.api;

public interface GuiMenuAutoI extends GuiVContainerAutoI {
  static final public int UNDEFINED = 0;
  static final public int MENU_ITEM = 1;
  static final public int MENU_SUBMENU = 2;
  static final public int MENU_SEPARATOR = 3;

  /**
   * GuiMenuImplInfo.initDefaultProperties applies this value to each new menu, so menus start as
   * UNDEFINED.
   */
  static final public int DEFAULT_MENUTYPE = UNDEFINED;

  public int getMenuType();
  public void setMenuType(int menuType);

  public void setAccelerators(int keyCode, int modifiers);

}
