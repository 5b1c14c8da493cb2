/*
 * Adds the name of a server event fired when the tab is activated to the inherited container
 * properties. initializeProperty sets it by name and forwards every other name to
 * PersonasGuiVContainer.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTab extends PersonasGuiVContainer implements PersonasGuiTabI
{

	/**
		Server-Event which should be called when the tab was activated
	*/
	private String mPersonas_onActivated;
	
	public String getOnActivated() { return mPersonas_onActivated; } 

	public void setOnActivated(String _onActivated) { mPersonas_onActivated = _onActivated; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "onActivated":
					// A null value clears the event name instead of failing.
					mPersonas_onActivated = value != null ? (value).toString() : null;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
