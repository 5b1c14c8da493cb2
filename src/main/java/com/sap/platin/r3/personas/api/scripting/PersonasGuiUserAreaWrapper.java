/*
 * User area wrapper that adds nothing to the inherited container behaviour.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasGuiUserAreaWrapper extends PersonasGuiVContainerWrapper {
	public PersonasGuiUserAreaWrapper(Object obj, Object session) {
		super(obj, session);
	}
}
