/*
 * Adds a CSS style property to the text-component properties of a label. initializeProperty stores
 * customStyle as given and passes every other name to PersonasGuiTextComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiLabel extends PersonasGuiTextComponent implements PersonasGuiLabelI
{

	/**
		Defines the widget's appearance as a CSS style
	*/
	private Object mPersonas_customStyle;
	
	public Object getCustomStyle() { return mPersonas_customStyle; } 

	public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "customStyle":
					// Kept as the raw object, so null or a value of any type is accepted without
					// error.
					mPersonas_customStyle = value;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
