package com.sap.platin.r3.personas.api;

/**
 * Adds only the customStyle accessors to PersonasGuiTextFieldI.
 */
public interface PersonasGuiPasswordFieldI extends PersonasGuiTextFieldI
{

	/**
		Defines the widget's appearance as a CSS style
	*/
	public Object getCustomStyle();
	
	public void setCustomStyle(Object value);
	
}
