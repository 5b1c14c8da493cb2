package com.sap.platin.r3.personas.api;

/**
 * Adds title, style and collapsed-state accessors; isIsCollapsed returns a boxed Boolean that may
 * be null.
 */
public interface PersonasGuiStickyNoteI extends PersonasGuiVComponentI
{

	/**
		Title of the sticky note
	*/
	public String getTitle();
	
	public void setTitle(String value);
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	public Object getCustomStyle();
	
	public void setCustomStyle(Object value);

	/**
		Defines, whether the sticky note is collapsed
	*/
	public Boolean isIsCollapsed();
	
	public void setIsCollapsed(Boolean value);
	
}
