/*
 * Calendar wrapper whose two date getters return null without reading the wrapped object.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasSapCalendarWrapper extends PersonasGuiVComponentWrapper {
	public PersonasSapCalendarWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public String getFocusDate() {
		return (null);
	}

	public String getFirstVisibleDate() {
		return (null);
	}
}
