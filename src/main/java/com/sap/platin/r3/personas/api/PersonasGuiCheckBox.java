package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiCheckBox extends PersonasGuiVComponent.
 *
 * @see PersonasGuiVComponent
 * @see PersonasGuiCheckBoxI
 *
 */
public class PersonasGuiCheckBox extends PersonasGuiVComponent implements PersonasGuiCheckBoxI
{
	/**
	 * onFocus and onBlur are held as strings, while customStyle keeps whatever object was given.
	 */
	private                         String                          mPersonas_onFocus;
	private                         String                          mPersonas_onBlur;
	/**
	 * Null until set; unboxing before then throws NullPointerException.
	 */
	private                         Boolean                         mPersonas_selected;
	private                         Object                          mPersonas_customStyle;

	/**
	 * Return the onFocus
	 * @return String onFocus
	 */
	public 	                        String                          getOnFocus()
	{
		return mPersonas_onFocus;
	}

	/**
	 * Sets the onFocus.
	 * @param _onFocus value to set
	 */
	public                          void                            setOnFocus        (String _onFocus)
	{
		mPersonas_onFocus = _onFocus;
	}

	/**
	 * Return the onBlur
	 * @return String onBlur
	 */
	public 	                        String                          getOnBlur()
	{
		return mPersonas_onBlur;
	}

	/**
	 * Sets the onBlur.
	 * @param _onBlur value to set
	 */
	public                          void                            setOnBlur         (String _onBlur)
	{
		mPersonas_onBlur = _onBlur;
	}

	/**
	 * Return the selected
	 * @return Boolean selected
	 */
	public 	                        Boolean                         isSelected()
	{
		return mPersonas_selected;
	}

	/**
	 * Sets the selected.
	 * @param _selected value to set
	 */
	public                          void                            setSelected       (Boolean _selected)
	{
		mPersonas_selected = _selected;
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

			switch (name)
			{
				case "onBlur" :
					// Null is kept as null; other values are stored as their toString() text.
					mPersonas_onBlur = value != null ? value.toString() : null;
					break;
				case "customStyle" :
					mPersonas_customStyle = value;
					break;
				case "onFocus" :
					// Converted like onBlur: null stays null, and other values become their text.
					mPersonas_onFocus = value != null ? value.toString() : null;
					break;
				case "selected" :
					// Unlike the string properties, a null value throws here and becomes
					// IllegalArgumentException; only "true" in any case yields true, so "1" or
					// "on" give false.
					mPersonas_selected = new Boolean(value.toString());
					break;
				default:
					// Unmatched names go to the base class; a NullPointerException or
					// NumberFormatException from there is also rewrapped below.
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
