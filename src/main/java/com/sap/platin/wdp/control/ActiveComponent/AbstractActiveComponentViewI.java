package com.sap.platin.wdp.control.ActiveComponent;

import com.sap.platin.wdp.util.WdpSize;

/**
 * The view of an active component: it hosts the applet that the server names.
 */
public interface AbstractActiveComponentViewI
{
	void setLocalWidth(WdpSize width);

	void setLocalHeight(WdpSize height);

	void setAcfUrls(String documentUrl, String codebaseUrl, String parameters);

	void setAppletParameters(String appletParameters, String xmlContent);

	void startLifeCycle();
}
