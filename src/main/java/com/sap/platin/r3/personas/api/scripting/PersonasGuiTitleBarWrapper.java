/*
 * Title bar wrapper that only inherits PersonasGuiVComponentWrapper behaviour.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasGuiTitleBarWrapper extends PersonasGuiVComponentWrapper {
	public PersonasGuiTitleBarWrapper(Object obj, Object session) {
		super(obj, session);
	}

}
