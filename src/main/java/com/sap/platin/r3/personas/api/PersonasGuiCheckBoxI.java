/*
 * Accessors for a check box's onFocus and onBlur handler strings, selected state and untyped
 * customStyle.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiCheckBox.
 *
 * @see PersonasGuiCheckBox
 *
 */
public interface PersonasGuiCheckBoxI extends PersonasGuiVComponentI
{
	String                          getOnFocus        ();
	void                            setOnFocus        (String _onFocus);
	String                          getOnBlur         ();
	void                            setOnBlur         (String _onBlur);
	/**
	 * Null until set; a null initial value makes initializeProperty throw
	 * IllegalArgumentException, and text other than true becomes false.
	 */
	Boolean                         isSelected        ();
	void                            setSelected       (Boolean _selected);
	Object                          getCustomStyle    ();
	void                            setCustomStyle    (Object _customStyle);
}
