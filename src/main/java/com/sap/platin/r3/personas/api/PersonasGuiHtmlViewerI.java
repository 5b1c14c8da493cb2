package com.sap.platin.r3.personas.api;

/**
 * Adds the HTML viewer's url, content, customStyle and onAfterRefresh accessors to
 * PersonasGuiContainerShellI.
 */
public interface PersonasGuiHtmlViewerI extends PersonasGuiContainerShellI
{

	/**
		Source-URL of the html-page, which is to be displayed in the control
	*/
	public String getUrl();
	
	public void setUrl(String value);
	
	public String getContent();
	
	public void setContent(String value);
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	public Object getCustomStyle();
	
	public void setCustomStyle(Object value);
	
	/**
		Server-Event which should be called after the control was reloaded
	*/
	public String getOnAfterRefresh();
	
	public void setOnAfterRefresh(String value);
	
}
