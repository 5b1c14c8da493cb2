/*
 * Loads images named by URL for a session and caches them by source string. preLoadContent runs
 * loadContentSynchron on a daemon thread, so the cache is a ConcurrentHashMap; load resolves the
 * source against the session URL and decodes it with ImageIO.
 */
package com.sap.platin.wdp.contmgr;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.protocol.http.GuiHttpWdpClientRequest;
import com.sap.platin.wdp.session.WdpSessionRootI;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * The content manager of a session: loads the images that page elements name by URL (relative
 * to the URL of the session) and keeps them by URL. An image (type 0) is a java.awt.Image, an
 * icon (type 1) an Icon.
 */
public class WdpContentManager implements WdpContentManagerI
{
	private final WdpSessionRootI mSession;
	private final Map<String, java.awt.Image> mContent = new ConcurrentHashMap<String, java.awt.Image>();

	public WdpContentManager(WdpSessionRootI session)
	{
		mSession = session;
	}

	public Object loadContentSynchron(String source, String componentId, int type, boolean reload)
	{
		if (source == null || source.length() == 0) {
			return null;
		}
		// reload skips the cache; the newly loaded image then replaces the stored one.
		java.awt.Image image = reload ? null : mContent.get(source);
		if (image == null) {
			image = load(source);
			// A failed load is not cached, so the next call tries again; ConcurrentHashMap rejects
			// null values anyway.
			if (image == null) {
				return null;
			}
			mContent.put(source, image);
		}
		// Type 1 gets a new ImageIcon around the cached image on each call; any other type gets
		// the Image itself.
		return (type == 1) ? new ImageIcon(image) : image;
	}

	public void preLoadContent(String source, String componentId, int type)
	{
		if (source == null || source.length() == 0 || mContent.containsKey(source)) {
			return;
		}
		Thread loader = new Thread(new Runnable() {
			public void run() {
				loadContentSynchron(source, componentId, type, false);
			}
		}, "WdpContentManager");
		loader.setDaemon(true);
		loader.start();
	}

	private java.awt.Image load(String source)
	{
		try {
			String base = mSession.getSessionUrl();
			// A relative source resolves against the session URL; any exception, such as a
			// malformed URL, is traced and yields null.
			URL url = (base != null) ? new URL(new URL(base), source) : new URL(source);
			if (url.getProtocol().startsWith("http")) {
				GuiHttpWdpClientRequest request = new GuiHttpWdpClientRequest(url.toString(), "GET", null, null, null, null);
				try {
					return ImageIO.read(request.getInputStream());
				}
				finally {
					request.closeInputStream();
				}
			}
			try (InputStream in = url.openStream()) {
				return ImageIO.read(in);
			}
		}
		catch (Exception e) {
			T.raceError("WdpContentManager.load() can't load " + source + ": " + e);
			return null;
		}
	}
}
