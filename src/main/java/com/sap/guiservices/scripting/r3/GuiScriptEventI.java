package com.sap.guiservices.scripting.r3;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;

/** An event that carries the script steps a control recorded for it. */
public interface GuiScriptEventI
{
  public void addScriptEntry(GuiScriptEntryI scriptEntry);
}
