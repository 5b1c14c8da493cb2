package com.sap.platin.r3.personas.api.exception;

/**
 * Thrown when a value does not fit a Personas property.
 */
public class PersonasInvalidArgument extends Exception
{
	private static final long serialVersionUID = 1L;

	public PersonasInvalidArgument(String message)
	{
		super(message);
	}
}
