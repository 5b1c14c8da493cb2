package com.sap.platin.wdp.api.ActiveComponent;

/**
 * The layout of a network graph.
 */
public enum NetworkLayout
{
	STANDARD
}
