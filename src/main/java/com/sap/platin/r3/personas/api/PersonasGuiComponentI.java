/*
 * Adds a string id to the basic component contract; initializeProperty stores the value's
 * toString(), keeping null as null.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiComponent.
 *
 * @see PersonasGuiComponent
 *
 */
public interface PersonasGuiComponentI extends PersonasBasicComponentI
{
	String                          getId             ();
	void                            setId             (String _id);
}
