package com.sap.platin.base.api.scripting;

/**
*
* BasicContainer: the scripting wrapper base of the containers of the base
* framework (application, connection); each of them offers its children itself.
*
*/
public class BasicContainerWrapper extends BasicComponentWrapper {

	/**
	 * @param o the automation object
	 * @param old_session_id identifies the session
	 */
	public BasicContainerWrapper(Object o, Object old_session_id) {
		super(o, old_session_id);
	}
}
