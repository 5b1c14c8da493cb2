package com.sap.guiservices.scripting.r3;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;

/**
 * The scripting service a control gets from the shell that holds it: it makes the script steps
 * and the value change event that the control records its user actions in.
 */
public interface GuiScriptServiceI
{
  public GuiScriptEntryI createScriptEntry(int entryType, String entryName);

  public GuiScriptEventI createScriptEvent();

  /** The id of the shell. */
  public String getId();

  /** The name of the shell. */
  public String getName();
}
