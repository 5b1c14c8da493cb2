/*
 * Toolbar wrapper that inherits container lookup and component behaviour unchanged.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasGuiToolBarWrapper extends PersonasGuiVContainerWrapper {
	public PersonasGuiToolBarWrapper(Object obj, Object session) {
		super(obj, session);
	}
}
