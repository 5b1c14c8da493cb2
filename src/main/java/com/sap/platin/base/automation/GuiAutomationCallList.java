package com.sap.platin.base.automation;

import java.util.ArrayList;

/** The calls that the server sends in one piece, run in order. */
public class GuiAutomationCallList {

  private ArrayList<GuiAutomationCall> mCalls = new ArrayList<GuiAutomationCall>();

  public void addAutomationCall(GuiAutomationCall call) {
    mCalls.add(call);
  }

  public GuiAutomationCall getAutomationCallAt(int index) {
    return mCalls.get(index);
  }

  public GuiAutomationCall[] getAutomationCalls() {
    return mCalls.toArray(new GuiAutomationCall[mCalls.size()]);
  }

  public String toString() {
    return "GuiAutomationCallList" + mCalls;
  }
}
