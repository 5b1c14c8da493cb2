package com.sap.components.controls.toolBar;

import java.util.EventObject;

/**
 * The drop-down part of a menu button was clicked; carries the button's function code and the
 * point below it, in toolbar coordinates, where its menu is to open.
 */
@SuppressWarnings("serial")
public class DropDownClickedEvent extends EventObject {

  private String mFCode;
  private int mX;
  private int mY;

  public DropDownClickedEvent(Object source, String fCode, int x, int y) {
    super(source);
    mFCode = fCode;
    mX = x;
    mY = y;
  }

  public String getFCode() {
    return mFCode;
  }

  /** The parameters sent to the back end: function code, x and y. */
  public Object[] getArgs() {
    return new Object[] { mFCode, Integer.valueOf(mX), Integer.valueOf(mY) };
  }
}
