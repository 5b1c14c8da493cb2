package com.sap.components.controls.toolBar;

import java.util.EventObject;

/**
 * A function of the toolbar was chosen: by a button (trigger BUTTON) or by a menu entry (trigger
 * MENU).
 */
@SuppressWarnings("serial")
public class FunctionSelectedEvent extends EventObject {

  public static final int BUTTON = 1;
  public static final int MENU = 2;

  private String mFCode;
  private int mTrigger;

  public FunctionSelectedEvent(Object source, String fCode, int trigger) {
    super(source);
    mFCode = fCode;
    mTrigger = trigger;
  }

  public String getFCode() {
    return mFCode;
  }

  public int getTrigger() {
    return mTrigger;
  }

  /** The parameters sent to the back end: the function code. */
  public Object[] getArgs() {
    return new Object[] { mFCode };
  }
}
