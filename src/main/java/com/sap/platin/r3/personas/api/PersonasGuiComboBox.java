package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiComboBox extends PersonasGuiVComponent.
 *
 * @see PersonasGuiVComponent
 * @see PersonasGuiComboBoxI
 *
 */
public class PersonasGuiComboBox extends PersonasGuiVComponent implements PersonasGuiComboBoxI
{
	/**
	 * Four string properties, one Boolean and two untyped Objects; all start as null.
	 */
	private                         String                          mPersonas_onSelect;
	private                         String                          mPersonas_onFocus;
	private                         String                          mPersonas_onBlur;
	/**
	 * Boxed Boolean: null until set, so unboxing an unset value throws NullPointerException.
	 */
	private                         Boolean                         mPersonas_recommended;
	private                         String                          mPersonas_key;
	/**
	 * Stored exactly as passed; neither the setter nor initializeProperty converts or checks it.
	 */
	private                         Object                          mPersonas_filter;
	private                         Object                          mPersonas_customStyle;

	/**
	 * Return the onSelect
	 * @return String onSelect
	 */
	public 	                        String                          getOnSelect()
	{
		return mPersonas_onSelect;
	}

	/**
	 * Sets the onSelect.
	 * @param _onSelect value to set
	 */
	public                          void                            setOnSelect       (String _onSelect)
	{
		mPersonas_onSelect = _onSelect;
	}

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
	 * Return the recommended
	 * @return Boolean recommended
	 */
	public 	                        Boolean                         isRecommended()
	{
		return mPersonas_recommended;
	}

	/**
	 * Sets the recommended.
	 * @param _recommended value to set
	 */
	public                          void                            setRecommended    (Boolean _recommended)
	{
		mPersonas_recommended = _recommended;
	}

	/**
	 * Return the key
	 * @return String key
	 */
	public 	                        String                          getKey()
	{
		return mPersonas_key;
	}

	/**
	 * Sets the key.
	 * @param _key value to set
	 */
	public                          void                            setKey            (String _key)
	{
		mPersonas_key = _key;
	}

	/**
	 * Return the filter
	 * @return Object filter
	 */
	public 	                        Object                          getFilter()
	{
		return mPersonas_filter;
	}

	/**
	 * Sets the filter.
	 * @param _filter value to set
	 */
	public                          void                            setFilter         (Object _filter)
	{
		mPersonas_filter = _filter;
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

			// Case order does not matter because each name matches exactly one label; a null name
			// throws NullPointerException, which is rewrapped below.
			switch (name)
			{
				case "filter" :
					// filter and customStyle keep the passed object itself, including null.
					mPersonas_filter = value;
					break;
				case "onBlur" :
					mPersonas_onBlur = value != null ? value.toString() : null;
					break;
				case "customStyle" :
					mPersonas_customStyle = value;
					break;
				case "onFocus" :
					mPersonas_onFocus = value != null ? value.toString() : null;
					break;
				case "key" :
					// Null stays null; any other value, such as the Integer 7, is stored as its
					// text "7".
					mPersonas_key = value != null ? value.toString() : null;
					break;
				case "onSelect" :
					mPersonas_onSelect = value != null ? value.toString() : null;
					break;
				case "recommended" :
					// A null value throws and becomes IllegalArgumentException; "true" in any case
					// gives true, and every other text, such as "yes", gives false.
					mPersonas_recommended = new Boolean(value.toString());
					break;
				default:
					// Unmatched names go to the base class; its NullPointerException or
					// NumberFormatException is also reported as IllegalArgumentException.
					super.initializeProperty(name,value);
					break;
			}
		}
		catch (java.lang.NullPointerException | java.lang.NumberFormatException exc)
		{
			// Only NullPointerException and NumberFormatException are converted; other runtime
			// exceptions pass through unchanged.
			throw new IllegalArgumentException("Wrong value='" + value + "' for property='" + name + "'");
		}
	}

}
