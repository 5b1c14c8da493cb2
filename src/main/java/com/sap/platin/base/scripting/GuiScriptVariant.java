package com.sap.platin.base.scripting;

import com.sap.platin.base.util.GuiVariant;

/**
 * A parameter of a GuiScriptEntry: a type code (see GuiScriptEntry.addParameter) with either a
 * value or, for type 9, a nested script entry.
 */
public class GuiScriptVariant
{
  private int            mType;
  private GuiVariant     mVariant;
  private GuiScriptEntry mScriptEntry;

  public GuiScriptVariant(int type, GuiVariant variant)
  {
    mType = type;
    mVariant = variant;
  }

  public GuiScriptVariant(int type, GuiScriptEntry scriptEntry)
  {
    mType = type;
    mScriptEntry = scriptEntry;
  }

  public int getType()
  {
    return mType;
  }

  public GuiVariant getVariant()
  {
    return mVariant;
  }

  public GuiScriptEntry getScriptEntry()
  {
    return mScriptEntry;
  }
}
