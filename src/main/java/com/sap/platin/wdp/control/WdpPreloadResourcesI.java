package com.sap.platin.wdp.control;

import com.sap.platin.wdp.dmgr.ResolutionInfo;

/**
 * An element whose content (e.g. an image) is loaded ahead, for the binding given (or null).
 */
public interface WdpPreloadResourcesI
{
	void preloadResources(ResolutionInfo bi);
}
