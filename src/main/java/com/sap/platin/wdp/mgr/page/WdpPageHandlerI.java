package com.sap.platin.wdp.mgr.page;

import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.xml.XMLNode;

/**
 * Owner of a page (e.g. a table): names the context node it serves and makes the object for each
 * page object node the server sends.
 */
public interface WdpPageHandlerI
{
    BindingKey getNodeKey();

    Object createPageObject(XMLNode pageObjectNode);
}
