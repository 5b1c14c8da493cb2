package com.sap.guiservices.scripting.r3;

/** A control that records its user actions for scripting through a GuiScriptServiceI. */
public interface GuiScriptServiceUserI
{
  public void setGuiScriptService(GuiScriptServiceI guiScriptService);

  public GuiScriptServiceI getGuiScriptService();

  /** Collects the value changes since the last call as an event; null if there are none. */
  public GuiScriptEventI fireValueChanges();
}
