package com.sap.platin.wdp.api.ActiveComponent;

/**
 * The look and feel of an active component.
 */
public enum LookAndFeel
{
	UR
}
