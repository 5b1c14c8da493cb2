package com.sap.platin.r3.personas.api;

/**
 * Picture control with url, stretch, customStyle and onClick; every other property name is passed
 * to PersonasGuiContainerShell.
 */
public class PersonasGuiPicture extends PersonasGuiContainerShell implements PersonasGuiPictureI
{

	/**
		The URL to be displayed in the image control
	*/
	private String mPersonas_url;
	
	/**
		If "true", the picture is stretched in order to fill up the available space
	*/
	private Object mPersonas_stretch;
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	private Object mPersonas_customStyle;
	
	/**
		Server-Event which should be called when the control was clicked
	*/
	private Object mPersonas_onClick;
	
	public String getUrl() { return mPersonas_url; } 

	public void setUrl(String _url) { mPersonas_url = _url; } 

	public Object getStretch() { return mPersonas_stretch; } 

	public void setStretch(Object _stretch) { mPersonas_stretch = _stretch; } 

	public Object getCustomStyle() { return mPersonas_customStyle; } 

	public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; } 

	public Object getOnClick() { return mPersonas_onClick; } 

	public void setOnClick(Object _onClick) { mPersonas_onClick = _onClick; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "stretch":
					// Unlike url, stretch and onClick keep the raw value; no conversion to Boolean
					// or String happens here.
					mPersonas_stretch = value;
					break;
				case "onClick":
					mPersonas_onClick = value;
					break;
				case "customStyle":
					mPersonas_customStyle = value;
					break;
				case "url":
					// The url is the only converted property: null stays null, anything else
					// becomes its toString().
					mPersonas_url = value != null ? (value).toString() : null;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
