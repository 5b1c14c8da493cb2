package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiButton extends PersonasGuiVComponent.
 *
 * @see PersonasGuiVComponent
 * @see PersonasGuiButtonI
 *
 */
public class PersonasGuiButton extends PersonasGuiVComponent implements PersonasGuiButtonI
{
	/**
	 * Both are held as untyped Objects and start as null.
	 */
	private                         Object                          mPersonas_onClick;
	private                         Object                          mPersonas_customStyle;

	/**
	 * Return the onClick
	 * @return Object onClick
	 */
	public 	                        Object                          getOnClick()
	{
		return mPersonas_onClick;
	}

	/**
	 * Sets the onClick.
	 * @param _onClick value to set
	 */
	public                          void                            setOnClick        (Object _onClick)
	{
		mPersonas_onClick = _onClick;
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

			// Names match exactly and case-sensitively; a null name throws NullPointerException,
			// rewrapped as IllegalArgumentException.
			switch (name)
			{
				case "onClick" :
					// No type check or conversion: whatever object is passed is stored.
					mPersonas_onClick = value;
					break;
				case "customStyle" :
					mPersonas_customStyle = value;
					break;
				default:
					// Names not matched here go to the base class; its NullPointerException or
					// NumberFormatException is rewrapped below.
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
