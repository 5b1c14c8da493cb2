package com.sap.platin.base.automation;

/**
 * The id under which the GuiAutomationDispatcher keeps an object. The id
 * GuiAutomationDispatcher.DISPATCHER_ID (-2) addresses the dispatcher itself, e.g. for createObject.
 */
public class GuiAutomationId implements GuiAutomationReferenceI {

  private int mId;

  public GuiAutomationId(int id) {
    mId = id;
  }

  public int getId() {
    return mId;
  }

  public boolean equals(Object o) {
    return (o instanceof GuiAutomationId) && ((GuiAutomationId)o).mId == mId;
  }

  public int hashCode() {
    return mId;
  }

  public String toString() {
    return "GuiAutomationId[" + mId + "]";
  }
}
