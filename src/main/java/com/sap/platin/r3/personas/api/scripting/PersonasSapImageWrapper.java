/*
 * Image wrapper whose getUrl returns null and whose click does nothing.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasSapImageWrapper extends PersonasGuiVComponentWrapper {
	public PersonasSapImageWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public String getUrl() {
		return (null);
	}

	public void click() {
	}
}
