package com.sap.platin.r3.personas.api;

/**
 * Adds only the onActivated accessors to PersonasGuiVContainerI.
 */
public interface PersonasGuiTabI extends PersonasGuiVContainerI
{

	/**
		Server-Event which should be called when the tab was activated
	*/
	public String getOnActivated();
	
	public void setOnActivated(String value);
	
}
