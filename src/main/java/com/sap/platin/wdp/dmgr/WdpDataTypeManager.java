package com.sap.platin.wdp.dmgr;

/**
 * The data types of a session's context.
 */
public class WdpDataTypeManager
{
	/** The built-in type of a value that names none. */
	public static final String kDefaultBuiltInType = "string";
}
