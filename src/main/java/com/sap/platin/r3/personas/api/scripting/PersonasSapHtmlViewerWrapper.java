/*
 * HTML viewer wrapper whose getCustomStyle throws a RuntimeException naming the wrapped object;
 * the URL accessors and refresh leave it untouched.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasSapHtmlViewerWrapper extends PersonasGuiVComponentWrapper {
	public PersonasSapHtmlViewerWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public String getUrl() {
		return (null);
	}

	public void setUrl(String _url) {
	}

	public Object getCustomStyle() {
		throw new RuntimeException(mScriptObject + ".getCustomStyle() is not allowed.");
	}

	public void refresh() {
	}
}
