/*
 * Toolbar separator wrapper with no members beyond its inherited component behaviour.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasGuiToolBarSeparatorWrapper extends PersonasGuiVComponentWrapper {
	public PersonasGuiToolBarSeparatorWrapper(Object obj, Object session) {
		super(obj, session);
	}

}
