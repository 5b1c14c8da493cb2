/*
 * Collects runnables in arrival order and runs them as one batch on execute; put, destroy and the
 * snapshot in execute share one lock.
 */
package com.sap.components.controls.abapeditor.pane;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-in first-out queue of requests.
 */
public class RequestQueue implements RequestQueueI {
	private List<Runnable> mQueue = new ArrayList<>();

	@Override
	public synchronized void destroy() {
		mQueue.clear();
	}

	@Override
	public void execute() {
		List<Runnable> requests;
		synchronized (this) {
			requests = new ArrayList<>(mQueue);
			mQueue.clear();
		}
		// Runs outside the lock; requests put meanwhile wait for the next execute.
		for (Runnable request : requests) {
			request.run();
		}
	}

	@Override
	public synchronized void put(Runnable runnable) {
		mQueue.add(runnable);
	}
}
