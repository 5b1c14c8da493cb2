/*
 * Plain record with package-visible fields that bundles a port, bundle ID, attribute ID, object
 * index, field names, exception code, enum key and group name. It has no behavior beyond the
 * constructor.
 */
package com.sap.components.controls.chart;

class ConvertObject
{
	/**
	 * P4 version
	 */
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/ConvertObject.java#1 $"; //$NON-NLS-1$
	int port;
	byte bundleID;
	int attributeID;
	int exception;
	int objectIndex;
	String[] fieldNames;
	int enumKey;
	String groupName;

	/**
	 * Parameter order differs from field order: objectIndex and fieldNames come before exception.
	 */
	ConvertObject(int port, byte bundleID, int attributeID, int objectIndex, String[] fieldNames, int exception, int enumKey, String groupName)
	{
		this.port = port;
		this.bundleID = bundleID;
		this.attributeID = attributeID;
		this.objectIndex = objectIndex;
		this.fieldNames = fieldNames;
		this.exception = exception;
		this.enumKey = enumKey;
		this.groupName = groupName;
	}
}
