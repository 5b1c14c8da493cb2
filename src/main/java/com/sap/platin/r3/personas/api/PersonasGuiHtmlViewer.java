/*
 * Holds the URL, inline content, CSS style and after-refresh event name of an HTML viewer control,
 * on top of the container-shell properties. Values are set through the typed setters or by name
 * through initializeProperty, which forwards unknown names to PersonasGuiContainerShell.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiHtmlViewer extends PersonasGuiContainerShell implements PersonasGuiHtmlViewerI
{

	/**
		Source-URL of the html-page, which is to be displayed in the control
	*/
	private String mPersonas_url;
	
	/**
	 * Stored independently of the URL, so setting one never clears the other.
	 */
	private String mPersonas_content;
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	private Object mPersonas_customStyle;
	
	/**
		Server-Event which should be called after the control was reloaded
	*/
	private String mPersonas_onAfterRefresh;
	
	public String getUrl() { return mPersonas_url; } 

	public void setUrl(String _url) { mPersonas_url = _url; } 

	public String getContent() { return mPersonas_content; } 

	public void setContent(String _content) { mPersonas_content = _content; } 

	public Object getCustomStyle() { return mPersonas_customStyle; } 

	public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; } 

	public String getOnAfterRefresh() { return mPersonas_onAfterRefresh; } 

	public void setOnAfterRefresh(String _onAfterRefresh) { mPersonas_onAfterRefresh = _onAfterRefresh; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			// A null name makes the String switch throw NullPointerException, which the catch
			// below turns into IllegalArgumentException.
			switch (name) {
				case "customStyle":
					mPersonas_customStyle = value;
					break;
				case "onAfterRefresh":
					// A null value stays null, and any other value is stored as its toString, so
					// an Integer 5 becomes "5".
					mPersonas_onAfterRefresh = value != null ? (value).toString() : null;
					break;
				case "url":
					mPersonas_url = value != null ? (value).toString() : null;
					break;
				case "content":
					mPersonas_content = value != null ? (value).toString() : null;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
