/*
 * Captures a router entry's identity and its router string at construction; getHostSpec returns
 * that string unchanged, and toString shows it alongside id and name.
 */
package com.sap.platin.landscape.common;

import com.sap.platin.base.logon.landscape.LandscapeRouter;

class Router extends SAPGUIElement implements RouterI {
	private String hostSpec;
	

	protected Router(LandscapeRouter router) {
		super(router.getID(), router.getName(), router.getDescription());
		hostSpec = router.getRouterString();
	}
	
	public String toString() {
		return "[" + getId() + ", " + getName() + ", " + hostSpec + "]";
	}

	
	public String getHostSpec() {
		return hostSpec;
	}
	

}
