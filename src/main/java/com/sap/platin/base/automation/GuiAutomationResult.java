package com.sap.platin.base.automation;

/**
 * The outcome of one automation call: the returned value, or the text of the exception that the
 * call threw, in which case the return code is not 0.
 */
public class GuiAutomationResult {

  private Object mResultObject;
  private String mExceptionText;

  public GuiAutomationResult(Object resultObject, String exceptionText) {
    mResultObject = resultObject;
    mExceptionText = exceptionText;
  }

  public Object getResultObject() {
    return mResultObject;
  }

  public String getExceptionText() {
    return mExceptionText;
  }

  /** 0 for a call that returned, 1 for a call that threw. */
  public int getReturnCode() {
    return mExceptionText == null ? 0 : 1;
  }

  public String toString() {
    return getReturnCode() == 0 ? "GuiAutomationResult[" + mResultObject + "]"
                                : "GuiAutomationResult[*** " + mExceptionText + "]";
  }
}
