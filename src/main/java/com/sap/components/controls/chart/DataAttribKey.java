/*
 * Immutable key built from an attribute ID, a bundle ID and an object ID, for use in hash-based
 * collections. equals and hashCode both use all three fields, so they stay consistent.
 */
package com.sap.components.controls.chart;

class DataAttribKey
{
	/**
	 * P4 version
	 */
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/DataAttribKey.java#1 $"; //$NON-NLS-1$
	private int attributeID;
	private byte bundleID;
	private String objectID;

	DataAttribKey(int attributeID, byte bundleID, String objectID)
	{
		this.attributeID = attributeID;
		this.bundleID = bundleID;
		this.objectID = objectID;
	}

	public int getAttributeID()
	{
		return attributeID;
	}

	public byte getBundleID()
	{
		return bundleID;
	}

	public String getObjectID()
	{
		return objectID;
	}

	/**
	 * Adds the three parts together. For example, attributeID 5, bundleID 2 and objectID "A" (hash
	 * 65) give 72. objectID must be non-null.
	 */
	public int hashCode()
	{
		return (attributeID + bundleID + objectID.hashCode());
	}

	public boolean equals(Object o)
	{
		// Requires the exact class, so a subclass instance never matches.
		if (o.getClass() == DataAttribKey.class && ((DataAttribKey)o).attributeID == attributeID && ((DataAttribKey)o).bundleID == bundleID && ((DataAttribKey)o).objectID.equals(objectID))
			return true;
		else
			return false;
	}
}
