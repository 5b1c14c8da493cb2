package com.sap.components.controls.abapeditor.pane;

/**
 * Requests that wait until the back end ends its component update.
 */
public interface RequestQueueI {
	void destroy();

	/** Runs the queued requests in their order and empties the queue. */
	void execute();

	void put(Runnable runnable);
}
