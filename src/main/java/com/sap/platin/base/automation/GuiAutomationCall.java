package com.sap.platin.base.automation;

import java.util.ArrayList;

/**
 * One call of an automation call list: invoke a method (flags 1), get a property (flags 2) or set
 * a property (flags 3) of the target object, with the parameters added in order.
 */
public class GuiAutomationCall implements GuiAutomationReferenceI {

  public static final int FLAG_INVOKE       = 1;
  public static final int FLAG_GETPROPERTY  = 2;
  public static final int FLAG_SETPROPERTY  = 3;

  private GuiAutomationReferenceI mTarget;
  private String                  mName;
  private int                     mFlags;
  private ArrayList<Object>       mParams;

  /**
   * @param numParams the number of parameters that will be added
   */
  public GuiAutomationCall(GuiAutomationReferenceI target, String name, int numParams, int flags) {
    mTarget = target;
    mName = name;
    mFlags = flags;
    mParams = new ArrayList<Object>(numParams);
  }

  public void addParameter(Object param) {
    mParams.add(param);
  }

  public GuiAutomationReferenceI getTarget() {
    return mTarget;
  }

  public String getName() {
    return mName;
  }

  public int getFlags() {
    return mFlags;
  }

  public int getNumParams() {
    return mParams.size();
  }

  public Object getParamAt(int index) {
    return mParams.get(index);
  }

  public String toString() {
    return "GuiAutomationCall[" + mTarget + "." + mName + ", flags " + mFlags + ", " + mParams + "]";
  }
}
