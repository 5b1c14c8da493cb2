/*
 * Text component wrapper that adds nothing to PersonasGuiVComponentWrapper beyond its constructor.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasGuiTextComponentWrapper extends PersonasGuiVComponentWrapper {
	public PersonasGuiTextComponentWrapper(Object obj, Object session) {
		super(obj, session);
	}
}
