package com.sap.platin.wdp.mgr;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.session.WdpSessionRootI;
import com.sap.platin.wdp.util.Statics;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Resolves the URLs a page names (images, links, downloads) against the session URL.
 */
public class WdpUrlManager
{
	private WdpSessionRootI mSession;

	public WdpUrlManager(WdpSessionRootI session)
	{
		mSession = session;
	}

	/**
	 * @param componentId the element that names the URL (for the trace)
	 * @return the URL resolved against the session URL, null for null or an unreadable URL
	 */
	public URI resolveURL(String url, String componentId)
	{
		if (url == null) {
			return null;
		}
		String absolute = Statics.isRelativeURL(url) ? Statics.resolveRelativeUrl(mSession.getSessionUrl(), url) : url;
		try {
			return new URI(absolute);
		}
		catch (URISyntaxException e) {
			T.raceError("WdpUrlManager.resolveURL(): " + url + " of " + componentId + ": " + e);
			return null;
		}
	}
}
