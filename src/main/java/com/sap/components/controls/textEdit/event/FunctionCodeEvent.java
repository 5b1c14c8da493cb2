package com.sap.components.controls.textEdit.event;

import java.util.EventObject;

/**
 * An entry of the text edit control's context menu was chosen; carries its function code.
 */
@SuppressWarnings("serial")
public class FunctionCodeEvent extends EventObject {

  private String mFunctionCode;

  public FunctionCodeEvent(Object source, String functionCode) {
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
