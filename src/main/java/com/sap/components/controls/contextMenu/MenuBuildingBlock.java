package com.sap.components.controls.contextMenu;

import javax.swing.Action;

/**
 * Description of one entry of a context menu that ContextMenuService builds: its type (1 item,
 * 3 separator), text, virtual key, enabled state and, for local entries, the action it runs.
 */
public class MenuBuildingBlock {

  private int mMenuType;
  private String mText;
  private int mAcceleratorVKey = -1;
  private boolean mEnabled = true;
  private Action mAction;

  public int getMenuType() {
    return mMenuType;
  }

  public void setMenuType(int menuType) {
    mMenuType = menuType;
  }

  public String getText() {
    return mText;
  }

  public void setText(String text) {
    mText = text;
  }

  /** The virtual key the entry sends; -1 for none. */
  public int getAcceleratorVKey() {
    return mAcceleratorVKey;
  }

  public void setAcceleratorVKey(int vKey) {
    mAcceleratorVKey = vKey;
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public Action getAction() {
    return mAction;
  }

  public void setAction(Action action) {
    mAction = action;
  }
}
