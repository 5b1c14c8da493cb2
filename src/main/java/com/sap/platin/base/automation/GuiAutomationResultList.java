package com.sap.platin.base.automation;

import java.util.ArrayList;

/** The results of a call list, one per call in the order of the calls; null for a void result. */
public class GuiAutomationResultList {

  private ArrayList<GuiAutomationResult> mResults = new ArrayList<GuiAutomationResult>();

  public void addAutomationResult(GuiAutomationResult result) {
    mResults.add(result);
  }

  public GuiAutomationResult[] getAutomationResults() {
    return mResults.toArray(new GuiAutomationResult[mResults.size()]);
  }

  public String toString() {
    return "GuiAutomationResultList" + mResults;
  }
}
