package com.sap.platin.wdp.dmgr;

import com.sap.xml.XMLNode;

/**
 * A simple type of the context whose definition is loaded from the server (or the type cache)
 * by its cache id.
 */
public interface WdpDmgrSimpleTypeI
{
	void setLoadedSimpleType(XMLNode simpleTypeNode);
}
