/*
 * Adds Boolean comboOnFocus and typeaheadSearch flags to the text field contract.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiCTextField.
 *
 * @see PersonasGuiCTextField
 *
 */
public interface PersonasGuiCTextFieldI extends PersonasGuiTextFieldI
{
	/**
	 * Nullable; initializeProperty parses toString(), so any text other than true in any case
	 * yields false.
	 */
	Boolean                         isComboOnFocus    ();
	void                            setComboOnFocus   (Boolean _comboOnFocus);
	Boolean                         isTypeaheadSearch ();
	void                            setTypeaheadSearch(Boolean _typeaheadSearch);
}
