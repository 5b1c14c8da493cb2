package com.sap.components.controls.chart;

/**
 * The class CustomEntry is used to manage graphical custom object IDs.
 */
class CustomEntry
{
	/**
	 * P4 version
	 */
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/CustomEntry.java#1 $"; //$NON-NLS-1$
	private String customID;
	/**
	 * The object ID is an Object here, while the other chart classes hold it as a String.
	 */
	private Object objectID;

	/**
	 * Creates a new CustomEntry object.
	 */
	CustomEntry(String customID, Object objectID)
	{
		this.customID = customID;
		this.objectID = objectID;
	}

	/**
	 * Returns the custom ID.
	 */
	String getCustomID()
	{
		return customID;
	}

	/**
	 * Returns the object ID.
	 */
	Object getObjectID()
	{
		return objectID;
	}

}
