package com.sap.platin.base.util;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.platin.base.automation.GuiAutomationId;

/**
 * A GuiVariant holds a value which is either a Long, a Double, a String, a Boolean,
 * a GuiCollectionI, a GuiAutomationId or null.
 */
public class GuiVariant
{
  // to allow identification in executables
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiVariant.java#1 $";

  // ----------------------------------------------------------------------------
  //	Members
  // ----------------------------------------------------------------------------
  /** The value of the variant. */
  Object mValue;

  // ----------------------------------------------------------------------------
  // Constructors
  // ----------------------------------------------------------------------------
  /**
  * Constructs an empty variant.
  */
  public GuiVariant()
  {
  	mValue = null;
  }

  /**
   * Constructs a variant containing an integer num
   *
   * @param value an integer
   */
  public GuiVariant(int value)
  {
  	// Integral inputs are widened to Long, so getObject never returns Integer, Short or Byte.
  	mValue = new Long((long)value);
  }

  /**
  * Constructs a variant containing a long num
  *
  * @param value a long
  */
  public GuiVariant(long value)
  {
  	mValue = new Long(value);
  }

  /**
   * Constructs a variant containing an short num
   *
   * @param value a short
   */
  public GuiVariant(short value)
  {
  	mValue = new Long((long)value);
  }

  /**
  * Constructs a variant containing a byte num
  *
  * @param value a byte
  */
  public GuiVariant(byte value)
  {
  	mValue = new Long((long)value);
  }

  /**
  * Constructs a variant containing an float num
  *
  * @param value a float
  */
  public GuiVariant(float value)
  {
  	// Widening keeps the float's binary value; 0.1f becomes 0.10000000149011612, not 0.1.
  	mValue = new Double((double)value);
  }

  /**
  * Constructs a variant containing an double num
  *
  * @param value an double
  */
  public GuiVariant(double value)
  {
  	mValue = new Double(value);
  }

  /**
  * Constructs a variant containing an boolean
  *
  * @param value an boolean
  */
  public GuiVariant(boolean value)
  {
  	mValue = new Boolean(value);
  }

  /**
  * Constructs a variant containing an String
  *
  * @param value an String
  */
  public  GuiVariant(String value)
  {
  	// A null String gives an empty variant, the same as the no-argument constructor.
  	mValue = value;
  }

  /**
   * Constructs a variant from an object, see setObject.
  * @param value an object
  */
  public GuiVariant(Object value)
  {
  	// mValue starts as null, so a value of an unsupported type leaves this variant empty.
  	setObject(value);
  }

  // ----------------------------------------------------------------------------
  //	Methods
  // ----------------------------------------------------------------------------
  /**
   * Sets the variant to value. Values of unsupported types leave the variant unchanged.
   */
  public void setObject(Object value)
  {
  	if (value instanceof Long)
  	{
  		mValue = new Long(((Number)value).longValue());
  	}
  	else
  		if (value instanceof Integer)
  	{
  		mValue = new Long(((Number)value).longValue());
  	}
  	else
  		if (value instanceof Short)
  	{
  		mValue = new Long(((Number)value).longValue());
  	}
  	else
  		if (value instanceof Byte)
  	{
  		mValue = new Long(((Number)value).longValue());
  	}
  	else
  		if (value instanceof Float)
  	{
  		mValue = new Double(((Number)value).doubleValue());
  	}
  	else
  		if (value instanceof Double)
  	{
  		mValue = new Double(((Number)value).doubleValue());
  	}
  	else
  		if (value instanceof Character)
  	{
  		// A Character is stored as a one-character String and reads back as a String.
  		mValue = ((Character)value).toString();
  	}
  	else
  		if (value instanceof String)
  	{
  		mValue = value;
  	}
  	else
  		if (value instanceof Boolean)
  	{
  		mValue = value;
  	}
  	else
  		if (value instanceof GuiCollectionI)
  	{
  		mValue = value;
  	}
  	else
  		if (value instanceof GuiAutomationId)
  	{
  		mValue = value;
  	}
  	else
  		if (value == null)
  	{
  		// Only an explicit null clears a value that is already set.
  		mValue = null;
  	}
  }

  // only an automation id is released
  public void destroyObject()
  {
    // Other values, including a GuiCollectionI, are kept.
    if (mValue instanceof GuiAutomationId)
    {
      mValue = null;
    }
  }

  /**
   * Gets the variant value
   * @return the value
   */
  public Object getObject()
  {
  	return mValue;
  }
}
