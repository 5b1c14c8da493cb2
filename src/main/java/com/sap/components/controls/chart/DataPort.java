/*
 * Plain record that pairs a port number with a bundle ID, an object ID and a key string, all held
 * in package-visible fields set by the constructor.
 */
package com.sap.components.controls.chart;

class DataPort
{
	/**
	 * P4 version
	 */
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/DataPort.java#1 $"; //$NON-NLS-1$
	int port;
	String key;
	byte bundleID;
	String objectID;

	DataPort(int port, byte bundleID, String objectID, String key)
	{
		this.port = port;
		this.bundleID = bundleID;
		this.objectID = objectID;
		this.key = key;
	}
}
