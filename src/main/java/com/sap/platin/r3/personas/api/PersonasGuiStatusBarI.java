package com.sap.platin.r3.personas.api;

/**
 * Adds the message type and text accessors to PersonasGuiVComponentI.
 */
public interface PersonasGuiStatusBarI extends PersonasGuiVComponentI
{

	/**
		Type of the message text
	*/
	public String getMessageType();
	
	public void setMessageType(String value);
	
	/**
		Text for the status-bar
	*/
	public String getMessageText();
	
	public void setMessageText(String value);
	
}
