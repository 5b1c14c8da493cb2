package com.sap.platin.landscape.common;

import java.util.UUID;

/**
 * Super class for GUIElements of SAPGUI Configuration.
 * 
 */
class SAPGUIElement implements SAPGUIConfigElementI
{
	/**
	 * Null when the constructor got no UUID string.
	 */
	protected UUID mUuid;
	protected String mName;
	protected String mDescription;
	
	/**
	 * Constructor for subclasses
	 * @param uuid String form of the ID, may be null.
	 * @param name Name of the element.
	 * @param description Description of the element.
	 */
	protected SAPGUIElement(String uuid, final String name, final String description)
	{
		// A null uuid leaves the ID null; a malformed string makes UUID.fromString throw
		// IllegalArgumentException.
		if (uuid != null)
		{
			mUuid = UUID.fromString(uuid);
		}
		mName = name;
		mDescription = description;
	}
	
	/**
	 * @return Returns the ID.
	 */
	public UUID getId()
	{
		return mUuid;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName()
	{
		return mName;
	}
	
	/**
	 * @return Returns the description.
	 */
	public String getDescription()
	{
		return mDescription;
	}
}
