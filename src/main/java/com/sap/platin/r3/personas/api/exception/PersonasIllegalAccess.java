package com.sap.platin.r3.personas.api.exception;

/**
 * Thrown when a Personas property may not be accessed.
 */
public class PersonasIllegalAccess extends Exception
{
	private static final long serialVersionUID = 1L;

	public PersonasIllegalAccess(String message)
	{
		super(message);
	}
}
