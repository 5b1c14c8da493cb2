/*
 * Wraps a landscape service entry as a connection. The static factory picks a SAPGUI-specific
 * subclass or this class, depending on the service type. The constructor passes id, name and
 * description to the parent, resolves the connection type, and filters the remaining service
 * properties into a private map that the ConnectionI accessors read.
 */
package com.sap.platin.landscape.common;

import com.sap.platin.base.logon.landscape.LandscapeService;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;

class Connection extends SAPGUIElement implements ConnectionI {
	
	private ConnectionType mConnectionType;
	
	private HashMap<String,String> mAttribs;
		
	
	/**
	 * Keys kept out of the attribute map for every service; both skip lists are filled together on
	 * the first construction and shared by all instances.
	 */
	private static ArrayList<String> kAttrSkip = null;
	private static ArrayList<String> kAttrSkipSAPGUI = null;
	
	
	static Connection createConnection(LandscapeService service) {
		if (service.getServiceType() == LandscapeService.ServiceType.SAPGUI) {
			return new SAPGUIConnection(service);
		} else {
			return new Connection(service);
		}
	}
	
	Connection(LandscapeService service) {
		super(service.getID(), service.getName(), service.getDescription());									
			
		// getType throws on a null or unrecognised type string, so construction fails for such
		// services.
		mConnectionType = ConnectionType.getType(service.getTypeString());		
		
		if (kAttrSkip == null) {
			kAttrSkip = new ArrayList<String>();
			kAttrSkip.add("description");
			kAttrSkip.add("name");
			kAttrSkip.add("uuid");
			kAttrSkip.add("type");
			kAttrSkip.add("timestamp");
			
			kAttrSkipSAPGUI = new ArrayList<String>();
			kAttrSkipSAPGUI.add("msid");
			kAttrSkipSAPGUI.add("routerid");
			kAttrSkipSAPGUI.add("sncname");
			kAttrSkipSAPGUI.add("sncop");	
			kAttrSkipSAPGUI.add("sncnosso");
			kAttrSkipSAPGUI.add("mode");
			kAttrSkipSAPGUI.add("server");
			kAttrSkipSAPGUI.add("language");
			kAttrSkipSAPGUI.add("client");
			kAttrSkipSAPGUI.add("systemid");			
			kAttrSkipSAPGUI.add("user");			
		}						
	
		mAttribs = new HashMap<String, String>();
		Enumeration<String> attrs = service.getProperties();
		while (attrs.hasMoreElements()) {
			String key = attrs.nextElement();			
			
			if (kAttrSkip.contains(key)) {
				continue;
			} 
			
			// Server and logon keys such as client or user are dropped only for SAPGUI services;
			// for other service types they stay in the map.
			if (service.getServiceType().equals(LandscapeService.ServiceType.SAPGUI) && 
					kAttrSkipSAPGUI.contains(key)) {					
				continue;
			}			
			
			String value = service.getProperty(key);
			// Null or empty values are dropped, so getValue returns null for them just as for
			// absent keys.
			if (value != null &&  value.length() > 0) {			
				mAttribs.put(key, service.getProperty(key));
			}
		}		
	}
	
	
	
	public ConnectionType getConnectionType() {
		return mConnectionType;
	}		

	
	public Set<String> keySet() {		
		return mAttribs.keySet();
	}
	
	public String getValue(String key) {
		return mAttribs.get(key);
	}	
			
	@Override
	public String toString() { 
		return "[" + getId() + ", " + getName() + ", " + getConnectionType() + "]";
	}
	
	
	
	
}
