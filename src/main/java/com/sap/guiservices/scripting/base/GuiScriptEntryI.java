package com.sap.guiservices.scripting.base;

/**
 * One recorded script step (see com.sap.platin.base.scripting.GuiScriptEntry); its parameters are
 * added in order.
 */
public interface GuiScriptEntryI
{
  public void addParameter(int value);

  public void addParameter(boolean value);

  public void addParameter(String value);

  public void addParameter(GuiCollectionI value);
}
