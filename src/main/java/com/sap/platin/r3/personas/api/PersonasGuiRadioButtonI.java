package com.sap.platin.r3.personas.api;

/**
 * Adds focus, blur, selection, group and style accessors; selected and groupId are boxed, so
 * implementations can return null.
 */
public interface PersonasGuiRadioButtonI extends PersonasGuiToggleButtonI
{

	/**
		Server-Event which should be called when the control has been focused
	*/
	public String getOnFocus();
	
	public void setOnFocus(String value);
	
	/**
		Server-Event which should be called when the control has lost the focus
	*/
	public String getOnBlur();
	
	public void setOnBlur(String value);
	
	/**
		Determines if the toggle button is selected
	*/
	public Boolean isSelected();
	
	public void setSelected(Boolean value);
	
	/**
		The group-id determines, which radio-buttons are exclusive for each other
	*/
	public Integer getGroupId();
	
	public void setGroupId(Integer value);
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	public Object getCustomStyle();
	
	public void setCustomStyle(Object value);
	
}
