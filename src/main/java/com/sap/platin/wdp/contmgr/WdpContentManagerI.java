package com.sap.platin.wdp.contmgr;

/**
 * Loads the content (images, files) that page elements name by URL, for the element with the
 * given id; type tells what the content is (0 image, 1 icon).
 */
public interface WdpContentManagerI
{
	/**
	 * @return the loaded content, null when it can't be loaded
	 */
	Object loadContentSynchron(String source, String componentId, int type, boolean reload);

	/**
	 * Starts loading the content in the background.
	 */
	void preLoadContent(String source, String componentId, int type);
}
