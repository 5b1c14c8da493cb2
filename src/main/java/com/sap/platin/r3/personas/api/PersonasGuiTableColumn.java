/*
 * Holds a table column's header title, width, selection and visibility, on top of the basic
 * component properties. initializeProperty parses each of these by name from the value's text and
 * forwards unknown names to PersonasBasicComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTableColumn extends PersonasBasicComponent implements PersonasGuiTableColumnI
{

	/**
		Determines the header-title of the column
	*/
	private String mPersonas_title;
	
	/**
		Width of the column
	*/
	private Integer mPersonas_width;
	
	/**
		Defines whether the column is selected
	*/
	private Boolean mPersonas_selected;
	
	/**
		Defines whether the column is visible or not
	*/
	private Boolean mPersonas_visible;
	
	public String getTitle() { return mPersonas_title; } 

	public void setTitle(String _title) { mPersonas_title = _title; } 

	public Integer getWidth() { return mPersonas_width; } 

	public void setWidth(Integer _width) { mPersonas_width = _width; } 

	public Boolean isSelected() { return mPersonas_selected; } 

	public void setSelected(Boolean _selected) { mPersonas_selected = _selected; } 

	public Boolean isVisible() { return mPersonas_visible; } 

	public void setVisible(Boolean _visible) { mPersonas_visible = _visible; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "visible":
					// "true" in any letter case gives true and other text gives false; a null
					// value throws, and the throw is reported as IllegalArgumentException.
					mPersonas_visible = new Boolean((value).toString());
					break;
				case "width":
					// Only plain decimal text parses: "120" gives 120, while "12px", " 120" or
					// null fail and surface as IllegalArgumentException.
					mPersonas_width = new Integer((value).toString());
					break;
				case "title":
					// Unlike the other three properties, title accepts null.
					mPersonas_title = value != null ? (value).toString() : null;
					break;
				case "selected":
					mPersonas_selected = new Boolean((value).toString());
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
