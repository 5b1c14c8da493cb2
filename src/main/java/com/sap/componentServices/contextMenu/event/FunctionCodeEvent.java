package com.sap.componentServices.contextMenu.event;

import java.util.EventObject;

/**
 * Tells that an entry of a context menu was chosen; carries the entry's function code.
 */
@SuppressWarnings("serial")
public class FunctionCodeEvent extends EventObject {

  private String mFunctionCode;

  public FunctionCodeEvent(String functionCode, Object source) {
    super(source);
    mFunctionCode = functionCode;
  }

  public String getFunctionCode() {
    return mFunctionCode;
  }

  /** The parameters sent to the back end: the function code. */
  public Object[] getArgs() {
    return new Object[] { mFunctionCode };
  }
}
