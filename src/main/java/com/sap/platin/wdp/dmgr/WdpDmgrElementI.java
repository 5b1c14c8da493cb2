package com.sap.platin.wdp.dmgr;

/**
 * An element of a context node held by the data manager.
 */
public interface WdpDmgrElementI
{
	ElementKey getKey();
}
