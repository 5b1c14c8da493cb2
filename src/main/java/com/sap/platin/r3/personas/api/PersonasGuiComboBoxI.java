/*
 * Accessors for a combo box: onSelect, onFocus and onBlur handler strings, a recommended flag, a
 * key string, and untyped filter and customStyle objects.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiComboBox.
 *
 * @see PersonasGuiComboBox
 *
 */
public interface PersonasGuiComboBoxI extends PersonasGuiVComponentI
{
	String                          getOnSelect       ();
	void                            setOnSelect       (String _onSelect);
	String                          getOnFocus        ();
	void                            setOnFocus        (String _onFocus);
	String                          getOnBlur         ();
	void                            setOnBlur         (String _onBlur);
	/**
	 * initializeProperty parses the flag from toString(), so "TRUE" gives true, "yes" gives false,
	 * and null throws IllegalArgumentException.
	 */
	Boolean                         isRecommended     ();
	void                            setRecommended    (Boolean _recommended);
	String                          getKey            ();
	void                            setKey            (String _key);
	/**
	 * Filter and customStyle are kept as given, with no conversion to string.
	 */
	Object                          getFilter         ();
	void                            setFilter         (Object _filter);
	Object                          getCustomStyle    ();
	void                            setCustomStyle    (Object _customStyle);
}
