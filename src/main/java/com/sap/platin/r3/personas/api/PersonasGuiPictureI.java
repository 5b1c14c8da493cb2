package com.sap.platin.r3.personas.api;

/**
 * Picture accessors; stretch and onClick are typed Object, so callers must handle whatever value
 * type was stored.
 */
public interface PersonasGuiPictureI extends PersonasGuiContainerShellI
{

	/**
		The URL to be displayed in the image control
	*/
	public String getUrl();
	
	public void setUrl(String value);
	
	/**
		If "true", the picture is stretched in order to fill up the available space
	*/
	public Object getStretch();
	
	public void setStretch(Object value);
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	public Object getCustomStyle();
	
	public void setCustomStyle(Object value);
	
	/**
		Server-Event which should be called when the control was clicked
	*/
	public Object getOnClick();
	
	public void setOnClick(Object value);
	
}
