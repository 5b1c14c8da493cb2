package com.sap.components.controls.textEdit.event;

import java.util.EventObject;

/**
 * Event of the text edit control with a flag, e.g. the new modified status.
 */
@SuppressWarnings("serial")
public class BooleanEvent extends EventObject {

  private boolean mValue;

  public BooleanEvent(Object source, boolean value) {
    super(source);
    mValue = value;
  }

  public boolean getBoolean() {
    return mValue;
  }

  /** The parameters sent to the back end: the flag. */
  public Object[] getArgs() {
    return new Object[] { Boolean.valueOf(mValue) };
  }
}
