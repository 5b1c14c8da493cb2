/*
 * Holds a message server's host, message port, HTTP port and optional router reference, copied
 * once from a landscape entry at construction.
 */
package com.sap.platin.landscape.common;

import com.sap.platin.base.logon.landscape.LandscapeMessageServer;

import java.util.UUID;

class Messageserver extends SAPGUIElement implements MessageserverI {
	private String mHost;
	private String mPort;
	private String mHttpPort;
	private UUID mRouterId;
	
	
	protected Messageserver(LandscapeMessageServer messageserver) {
		super(messageserver.getID(), messageserver.getName(), messageserver.getDescription());
		mHost = messageserver.getMsgServerHost();
		mPort = messageserver.getMsgServerPort();
		mHttpPort = messageserver.getHttpPort();
		// The router id stays null when the entry has none; a malformed id makes UUID.fromString
		// throw IllegalArgumentException.
		if (messageserver.getRouterID() != null)
			mRouterId = UUID.fromString(messageserver.getRouterID());
	}
	
	public String toString() {
		return "[" + getId() + ", " + getName() + ", " + mHost + ":" + mPort + "]";
	}

	
	public String getHost() {
		return mHost;
	}

	public String getPort() {
		return mPort;
	}
	
	public String getHttpPort() {
		return mHttpPort;
	}
	
	/**
	 * The entry's name serves as the system ID.
	 */
	public String getSystemId() {
		return getName();
	}

	public UUID getRouterId() {
		return mRouterId;
	}
	
	
}
