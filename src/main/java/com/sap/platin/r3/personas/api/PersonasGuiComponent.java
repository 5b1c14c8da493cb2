package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiComponent extends PersonasBasicComponent.
 *
 * @see PersonasBasicComponent
 * @see PersonasGuiComponentI
 *
 */
public class PersonasGuiComponent extends PersonasBasicComponent implements PersonasGuiComponentI
{
	/**
	 * Null until set through setId or initializeProperty.
	 */
	private                         String                          mPersonas_id;

	/**
	 * Return the id
	 * @return String id
	 */
	public 	                        String                          getId()
	{
		return mPersonas_id;
	}

	/**
	 * Sets the id.
	 * @param _id value to set
	 */
	public                          void                            setId             (String _id)
	{
		mPersonas_id = _id;
	}

	/**
	 * Sets an initial value into a property of this or any base class type bean.
	 *
	 * @param	name Name of the property to set.
	 * @param	value Initial value to set.
	 *
	 */
	public 	void	                        initializeProperty(String name, Object value) throws IllegalArgumentException
	{
		try
		{

			// Only "id" is handled here; every other name goes to the base class, and a null name
			// throws NullPointerException.
			switch (name)
			{
				case "id" :
					// Any non-null value is stored as its toString() text, so the Integer 5
					// becomes "5".
					mPersonas_id = value != null ? value.toString() : null;
					break;
				default:
					super.initializeProperty(name,value);
					break;
			}
		}
		catch (java.lang.NullPointerException | java.lang.NumberFormatException exc)
		{
			throw new IllegalArgumentException("Wrong value='" + value + "' for property='" + name + "'");
		}
	}

}
