/*
 * Holds a sticky note's title, CSS style and collapsed flag, on top of the inherited component
 * properties. initializeProperty sets them by name with a conversion for each type and forwards
 * unknown names to PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiStickyNote extends PersonasGuiVComponent implements PersonasGuiStickyNoteI
{

	/**
		Title of the sticky note
	*/
	private String mPersonas_title;
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	private Object mPersonas_customStyle;

	/**
		Defines, whether the sticky note is collapsed
	*/
	private Boolean mPersonas_isCollapsed;
	
	
	public String getTitle() { return mPersonas_title; } 

	public void setTitle(String _title) { mPersonas_title = _title; } 

	public Object getCustomStyle() { return mPersonas_customStyle; } 

	public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; } 

	public Boolean isIsCollapsed() { return mPersonas_isCollapsed; } 

	public void setIsCollapsed(Boolean _isCollapsed) { mPersonas_isCollapsed = _isCollapsed; } 
	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "isCollapsed":
					// Parsed from the value's text: "true" in any letter case gives true, and any
					// other text such as "yes" gives false. A null value throws
					// NullPointerException, which is reported as IllegalArgumentException.
					mPersonas_isCollapsed = new Boolean ((value).toString());
					break;
				case "customStyle":
					mPersonas_customStyle = value;
					break;
				case "title":
					mPersonas_title = value != null ? (value).toString() : null;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
