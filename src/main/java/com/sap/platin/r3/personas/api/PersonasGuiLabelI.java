package com.sap.platin.r3.personas.api;

/**
 * Adds only the customStyle accessors to PersonasGuiTextComponentI.
 */
public interface PersonasGuiLabelI extends PersonasGuiTextComponentI
{

	/**
		Defines the widget's appearance as a CSS style
	*/
	public Object getCustomStyle();
	
	public void setCustomStyle(Object value);
	
}
