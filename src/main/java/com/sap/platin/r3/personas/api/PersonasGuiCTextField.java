package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiCTextField extends PersonasGuiTextField.
 *
 * @see PersonasGuiTextField
 * @see PersonasGuiCTextFieldI
 *
 */
public class PersonasGuiCTextField extends PersonasGuiTextField implements PersonasGuiCTextFieldI
{
	/**
	 * Boxed Booleans that stay null until set, so unboxing an unset value throws
	 * NullPointerException.
	 */
	private                         Boolean                         mPersonas_comboOnFocus;
	private                         Boolean                         mPersonas_typeaheadSearch;

	/**
	 * Return the comboOnFocus
	 * @return Boolean comboOnFocus
	 */
	public 	                        Boolean                         isComboOnFocus()
	{
		return mPersonas_comboOnFocus;
	}

	/**
	 * Sets the comboOnFocus.
	 * @param _comboOnFocus value to set
	 */
	public                          void                            setComboOnFocus   (Boolean _comboOnFocus)
	{
		mPersonas_comboOnFocus = _comboOnFocus;
	}

	/**
	 * Return the typeaheadSearch
	 * @return Boolean typeaheadSearch
	 */
	public 	                        Boolean                         isTypeaheadSearch()
	{
		return mPersonas_typeaheadSearch;
	}

	/**
	 * Sets the typeaheadSearch.
	 * @param _typeaheadSearch value to set
	 */
	public                          void                            setTypeaheadSearch(Boolean _typeaheadSearch)
	{
		mPersonas_typeaheadSearch = _typeaheadSearch;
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

			// A null value for either flag fails in toString() and surfaces as
			// IllegalArgumentException.
			switch (name)
			{
				case "typeaheadSearch" :
					// Only "true", ignoring case, gives true; any other text, such as "yes" or
					// "1", gives false without error.
					mPersonas_typeaheadSearch = new Boolean(value.toString());
					break;
				case "comboOnFocus" :
					// Same parsing as typeaheadSearch: null fails, and any text other than "true"
					// is false.
					mPersonas_comboOnFocus = new Boolean(value.toString());
					break;
				default:
					// Unmatched names go to the base class.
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
