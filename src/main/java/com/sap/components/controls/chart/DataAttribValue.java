/*
 * Tracks an attribute's original value and its current value, with a comparison that depends on
 * type. checkOriValue and checkValue compare a new string against oriValue or value. When they
 * differ, the string becomes value and changed is set. Only setChanged can clear the flag. setType
 * should be called before checking, because the default type 0 is INT.
 */
package com.sap.components.controls.chart;

import com.sap.components.util.StringUtil;

class DataAttribValue
{
	/**
	 * P4 version
	 */
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/DataAttribValue.java#1 $"; //$NON-NLS-1$
	static final int INT = 0;
	static final int BOOLEAN = 1;
	static final int DOUBLE = 2;
	static final int STRING = 3;
	private boolean master;
	private boolean changed;
	private String oriValue;
	private String value;
	private int type;

	DataAttribValue(boolean master, boolean changed, String oriValue, String value)
	{
		this.master = master;
		this.changed = changed;
		this.oriValue = oriValue;
		this.value = value;
	}

	void setType(int type)
	{
		this.type = type;
	}

	int getType()
	{
		return type;
	}

	/**
	 * INT and STRING compare the exact text. BOOLEAN ignores trailing spaces, so "X " matches "X".
	 * DOUBLE compares the parsed numbers, so "1.0" matches "1".
	 */
	private boolean equals(String a, String b)
	{
		switch (type)
		{
			case INT:
				return (a.equals(b));
			case BOOLEAN:
				a = StringUtil.cutTrailingChars(a, ' ');
				b = StringUtil.cutTrailingChars(b, ' ');
				return (a.equals(b));
			case DOUBLE:
				try
				{
					Double ad = Double.valueOf(a);
					Double bd = Double.valueOf(b);
					return (ad.equals(bd));
				}
				catch (NumberFormatException nfe)
				{
					// unparsable numbers are treated as equal
					break;
				}
			case STRING:
				return (a.equals(b));
		}
		// Reached for an unknown type or after a DOUBLE parse failure, so both count as no change.
		return true;
	}

	/**
	 * Compares against oriValue but writes only value. With oriValue "1", passing "2" sets value
	 * to "2" and returns true. A later call with "1" returns false and leaves value at "2" and
	 * changed true.
	 */
	boolean checkOriValue(String v)
	{
		if (!equals(oriValue, v))
		{
			changed = true;
			value = v;
			return true;
		}
		return false;
	}

	boolean checkValue(String v)
	{
		if (!equals(value, v))
		{
			changed = true;
			value = v;
			return true;
		}
		return false;
	}

	boolean getMaster()
	{
		return master;
	}

	boolean getChanged()
	{
		return changed;
	}

	void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	String getValue()
	{
		return value;
	}

	void setValue(String value)
	{
		this.value = value;
	}

	String getOriValue()
	{
		return oriValue;
	}

	void setOriValue(String oriValue)
	{
		this.oriValue = oriValue;
	}

}
