package com.sap.components.controls.image;

import java.util.EventObject;

/**
 * Event of the picture control, with the arguments passed to the back end (for clicks in an area:
 * x and y; for a chosen context menu entry: its function code).
 */
@SuppressWarnings("serial")
public class SapImageEvent extends EventObject {

  private Object[] mArgs;

  public SapImageEvent(Object source, Object[] args) {
    super(source);
    mArgs = args;
  }

  public Object[] getArgs() {
    return mArgs;
  }
}
