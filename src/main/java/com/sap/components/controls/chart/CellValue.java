/*
 * Holds one chart cell as strings (group ID, category, value, point label, object ID, custom ID
 * and z-value) plus links to a previous and a next cell, so cells can be chained into a doubly
 * linked list. Group ID, category and object ID are set only by the constructor, while the others
 * have setters. Nothing here keeps the two link directions consistent, so callers must set both
 * sides.
 */
package com.sap.components.controls.chart;

class CellValue
{
	/**
	 * P4 version
	 */
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/CellValue.java#1 $"; //$NON-NLS-1$
	private String groupID;
	private String category;
	private String pointLabel;
	private String value;
	private String objectID;
	private String customID;
	private String zValue;
	/**
	 * Both links stay null until set, so null marks the ends of a chain.
	 */
	private CellValue next;
	private CellValue previous;

	/**
	 * Parameter order differs from field order: value comes before pointLabel.
	 */
	CellValue(String groupID, String category, String value, String pointLabel, String objectID, String customID, String zValue)
	{
		this.groupID = groupID;
		this.category = category;
		this.value = value;
		this.pointLabel = pointLabel;
		this.objectID = objectID;
		this.customID = customID;
		this.zValue = zValue;
	}

	String getGroupID()
	{
		return groupID;
	}

	String getCategory()
	{
		return category;
	}

	String getValue()
	{
		return value;
	}

	void setValue(String value)
	{
		this.value = value;
	}

	String getPointLabel()
	{
		return pointLabel;
	}

	void setPointLabel(String pointLabel)
	{
		this.pointLabel = pointLabel;
	}

	String getObjectID()
	{
		return objectID;
	}

	String getCustomID()
	{
		return customID;
	}

	void setCustomID(String customID)
	{
		this.customID = customID;
	}

	String getZValue()
	{
		return zValue;
	}

	void setZValue(String zValue)
	{
		this.zValue = zValue;
	}

	CellValue getPrevious()
	{
		return previous;
	}

	void setPrevious(CellValue previous)
	{
		this.previous = previous;
	}

	CellValue getNext()
	{
		return next;
	}

	void setNext(CellValue next)
	{
		this.next = next;
	}

}
