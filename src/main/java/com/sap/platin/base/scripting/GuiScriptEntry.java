/*
 * Holds one recorded script step: an optional target component, a type code, a name and a list of
 * typed parameters. Entries can be chained into a singly linked list through setNextEntry and
 * getNextEntry. Each addParameter overload wraps its value in a GuiScriptVariant with its own kind
 * code, and parameters keep the order of the add calls. The parameter list is created on the first
 * add, so an entry with no parameters returns null from getParams but 0 from getParamsLength.
 */
package com.sap.platin.base.scripting;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiVariant;

import java.util.Enumeration;
import java.util.Vector;

public class GuiScriptEntry implements GuiScriptEntryI
{
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/scripting/GuiScriptEntry.java#1 $";

  int mEntryType;
  String mEntryName;
  BasicComponentI mEntryObject;
  /**
   * Stays null until the first addParameter call, which is why getParams can return null.
   */
  Vector<GuiScriptVariant> mParams;
  /**
   * Next entry in the chain; null marks the end.
   */
  GuiScriptEntry mNext;

/**
  * creates a new ScriptEntry
  */
  public GuiScriptEntry(int entryType, String entryName)
  {
    // Passes a null component, so getEntryObject returns null for entries built this way.
    this(null, entryType, entryName);
  }

/**
  * creates a new ScriptEntry
  */
  public GuiScriptEntry(BasicComponentI object, int entryType, String entryName)
  {
    mEntryObject = object;
    mEntryType = entryType;
    mEntryName = entryName;
    mParams = null;
    mNext = null;
  }

  public void setNextEntry(GuiScriptEntryI entry)
  {
    // The cast throws ClassCastException for any GuiScriptEntryI that is not a GuiScriptEntry.
    mNext = (GuiScriptEntry)entry;
  }

  public GuiScriptEntry getNextEntry()
  {
    return mNext;
  }

  public BasicComponentI getEntryObject()
  {
    return mEntryObject;
  }

  public int getEntryType()
  {
    return mEntryType;
  }

  public String getEntryName()
  {
    return mEntryName;
  }

  public Enumeration<GuiScriptVariant> getParams()
  {
    // Callers must handle null here, which means no parameter was ever added.
    if (mParams != null) {
      return mParams.elements();
    }
    else {
      return null;
    }
  }

  public int getParamsLength()
  {
    int length = 0;
    if (mParams != null) {
      length = mParams.size();
    }
    return length;
  }

  public void addParameter(int value)
  {
    checkParamVector();

    // Each overload passes its own kind code, from 1 for long to 10 for a collection, ahead of the
    // wrapped value.
    GuiScriptVariant v = new GuiScriptVariant(2, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(long value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(1, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(short value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(3, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(byte value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(4, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(float value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(5, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(double value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(6, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(boolean value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(7, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(String value)
  {
   checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(8, new GuiVariant(value));
    mParams.addElement(v);
  }

  public void addParameter(GuiScriptEntryI value)
  {
    checkParamVector();

    // Unlike the other overloads, the nested entry is stored as is rather than wrapped in a
    // GuiVariant, and it must be a GuiScriptEntry.
    GuiScriptVariant v = new GuiScriptVariant(9, (GuiScriptEntry)value);
    mParams.addElement(v);
  }
  
  public void addParameter(GuiCollectionI value)
  {
    checkParamVector();

    GuiScriptVariant v = new GuiScriptVariant(10, new GuiVariant(value));
    mParams.addElement(v);
  }


  /**
   * Called first by every addParameter overload, because mParams starts out null.
   */
  private void checkParamVector()
  {
    if(mParams == null) {
      mParams = new Vector<GuiScriptVariant>();
    }
  }

}
