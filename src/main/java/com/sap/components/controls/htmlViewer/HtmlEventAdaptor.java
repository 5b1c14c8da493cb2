/*
 * Relays browser-side notifications to the SapHtmlViewer installed through setCallback. The mouse,
 * context-menu, sapevent, navigate and trace helpers forward their arguments to the matching
 * callback method, and they do nothing while no callback is set. Subclasses such as the DOM
 * listener call these helpers, so events that arrive before a viewer is attached are dropped
 * without an error.
 */
package com.sap.components.controls.htmlViewer;

import java.awt.Point;
import java.util.EventObject;

/**
 * Forwards browser events to the SapHtmlViewer callback.
 */
public class HtmlEventAdaptor {
	SapHtmlViewer callback = null;
	protected Point latestMouseClickPosition = new Point();

	public void setCallback(SapHtmlViewer aCallback) {
		this.callback = aCallback;
	}
	public SapHtmlViewer getCallback() {
		return this.callback;
	}
	protected void updateMousePosition(int x, int y) {
		if (null != callback) {
			callback.setLatestMousePosition(x,y);
		}
	} 
	protected void fireContextMenuRequested(EventObject cme) {
		if (null != callback) {
			callback.fireContextMenuRequested(cme);
		}
	}
	protected boolean isBrowserContextMenu() {
		return callback.isBrowserContextMenu();
	}
	protected void fireSapeventEvent(String data, String location) {
		if (null != callback) {
			callback.fireSapeventEvent(data, location);
		}
	}
	protected void fireSapeventEvent(PostDataHandler postsrc, String frame) {
		if (null != callback) {
			callback.fireSapeventEvent(postsrc, frame);
		}
	}
	protected void fireNavigateEvent(String url) {
		if (null != callback) {
			callback.fireNavigateEvent(url);
		}
	}
	protected void trace(String s) {
		if (null != callback) {
			callback.traceBrowser(s);
		}
	}
}
