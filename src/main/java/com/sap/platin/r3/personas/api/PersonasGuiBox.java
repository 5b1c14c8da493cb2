package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiBox extends PersonasGuiVComponent.
 *
 * @see PersonasGuiVComponent
 * @see PersonasGuiBoxI
 *
 */
public class PersonasGuiBox extends PersonasGuiVComponent implements PersonasGuiBoxI
{
	/**
	 * Both fields start as null and stay null until set through a setter or initializeProperty.
	 */
	private                         String                          mPersonas_create;
	private                         Object                          mPersonas_customStyle;

	/**
	 * Return the create
	 * @return String create
	 */
	public 	                        String                          getCreate()
	{
		return mPersonas_create;
	}

	/**
	 * Sets the create.
	 * @param _create value to set
	 */
	public                          void                            setCreate         (String _create)
	{
		// Unlike initializeProperty, this does not notify mCallBack.
		mPersonas_create = _create;
	}

	/**
	 * Return the customStyle
	 * @return Object customStyle
	 */
	public 	                        Object                          getCustomStyle()
	{
		return mPersonas_customStyle;
	}

	/**
	 * Sets the customStyle.
	 * @param _customStyle value to set
	 */
	public                          void                            setCustomStyle    (Object _customStyle)
	{
		mPersonas_customStyle = _customStyle;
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

			// A null name throws NullPointerException from the switch, which the catch reports as
			// IllegalArgumentException.
			switch (name)
			{
				case "customStyle" :
					// Stored as given, with no conversion; null is kept.
					mPersonas_customStyle = value;
					break;
				case "create" :
					mPersonas_create = value != null ? value.toString() : null;
					// Runs after the field is assigned, so getCreate() already returns the new
					// value when the callback runs; the callback may receive null.
					if (mCallBack != null)
					{
						mCallBack.callback("create", new Object[] {mPersonas_create});
					}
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
