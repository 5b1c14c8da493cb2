/*
 * Declares the read-only view of a connection: its type plus string attributes looked up by key.
 * The nested enum ties each type to the exact string used in landscape data and turns such a
 * string back into a constant.
 */
package com.sap.platin.landscape.common;

import java.util.Set;

public interface ConnectionI extends SAPGUIConfigElementI {
	
	public enum ConnectionType {
		NWBC("NWBC"),
		BYDESIGN("ByDesign"),
		WDA("WDA"),
		PORTAL("Portal"),
		MAP("MAP"),		
		SAPGUI("SAPGUI"),
		URL("URL"),
		SEARCH("Search"),
		LINK("Reference"),
		ABAPMOBILE("ABAPmobile"),
		SIDEPANEL("SIDEPANEL"),
		AO("AO"),
		FIORI("FIORI");
		
		/**
		 * Landscape spelling of the type; it can differ from the constant name, for example LINK
		 * is stored as "Reference".
		 */
		private String mStringValue;
		
		private ConnectionType(String stringValue) {
			mStringValue = stringValue;
		}
		
		private String getStringValue() {
			return mStringValue;
		}
		
		/**
		 * Matching is exact and case-sensitive against each constant's string, so "Search" yields
		 * SEARCH but "SEARCH" throws IllegalArgumentException; a null argument throws
		 * NullPointerException.
		 */
		public static ConnectionType getType(String stringValue) throws NullPointerException, IllegalArgumentException {
			if (stringValue == null) throw new NullPointerException();
			ConnectionType ct = null;
			
			if (NWBC.getStringValue().equals(stringValue)) {
				ct = NWBC;
			} else
			if (BYDESIGN.getStringValue().equals(stringValue)) {
				ct = BYDESIGN;
			} else
			if (WDA.getStringValue().equals(stringValue)) {
				ct = WDA;
			} else
			if (PORTAL.getStringValue().equals(stringValue)) {
				ct = PORTAL;
			} else
			if (MAP.getStringValue().equals(stringValue)) {
				ct = MAP;
			} else
			if (SAPGUI.getStringValue().equals(stringValue)) {
				ct = SAPGUI;
			} else
			if (URL.getStringValue().equals(stringValue)) {
				ct = URL;
			} else
			if (SEARCH.getStringValue().equals(stringValue)) {
				ct = SEARCH;
			} else
			if (LINK.getStringValue().equals(stringValue)) {
				ct = LINK;
			} else
			if (ABAPMOBILE.getStringValue().equals(stringValue)) {
				ct = ABAPMOBILE;
			} else
			if (SIDEPANEL.getStringValue().equals(stringValue)) {
				ct = SIDEPANEL;
			} 
			else
			if (FIORI.getStringValue().equals(stringValue)) {
				ct = FIORI;
			}else
			if (AO.getStringValue().equals(stringValue)) {
				ct = AO;
			}				
			
			if (ct == null) throw new IllegalArgumentException("Unknown type of connection <" + stringValue + ">");			
			return ct;
		}				
	}
	
	public ConnectionType getConnectionType();
	

	
	
	
	/**
	 * Attribute keys present for this connection; getValue returns the stored string, or null for
	 * an unknown key.
	 */
	public Set<String> keySet();
	public String getValue(String key);
}
