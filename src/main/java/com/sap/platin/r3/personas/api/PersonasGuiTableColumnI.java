package com.sap.platin.r3.personas.api;

/**
 * Column accessors; width, selected and visible are boxed, so implementations can return null.
 */
public interface PersonasGuiTableColumnI extends PersonasBasicComponentI
{

	/**
		Determines the header-title of the column
	*/
	public String getTitle();
	
	public void setTitle(String value);
	
	/**
		Width of the column
	*/
	public Integer getWidth();
	
	public void setWidth(Integer value);
	
	/**
		Defines whether the column is selected
	*/
	public Boolean isSelected();
	
	public void setSelected(Boolean value);
	
	/**
		Defines whether the column is visible or not
	*/
	public Boolean isVisible();
	
	public void setVisible(Boolean value);
	
}
