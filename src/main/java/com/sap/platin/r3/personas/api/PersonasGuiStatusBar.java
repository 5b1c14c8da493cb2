/*
 * Holds a status bar's message text and message type as strings, on top of the inherited component
 * properties. initializeProperty sets either one by name, storing the toString of a non-null value
 * and null otherwise, and passes other names to PersonasGuiVComponent. Any NullPointerException or
 * NumberFormatException raised on that path becomes an IllegalArgumentException.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiStatusBar extends PersonasGuiVComponent implements PersonasGuiStatusBarI
{

	/**
		Type of the message text
	*/
	private String mPersonas_messageType;
	
	/**
		Text for the status-bar
	*/
	private String mPersonas_messageText;
	
	public String getMessageType() { return mPersonas_messageType; } 

	public void setMessageType(String _messageType) { mPersonas_messageType = _messageType; } 

	public String getMessageText() { return mPersonas_messageText; } 

	public void setMessageText(String _messageText) { mPersonas_messageText = _messageText; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "messageText":
					mPersonas_messageText = value != null ? (value).toString() : null;
					break;
				case "messageType":
					// Stored as given, and no check limits it to particular type values.
					mPersonas_messageType = value != null ? (value).toString() : null;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
