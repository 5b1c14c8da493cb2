package com.sap.components.controls.abapeditor.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches or detaches all collected listeners at once. A listener added while the group is
 * attached is attached at once.
 */
public class EditorAwtListenersAttacher implements EditorAwtListenersAttacherI {
	private List<EditorAwtListenerI> mListeners = new ArrayList<>();
	private boolean mIsAttached = false;

	@Override
	public void add(EditorAwtListenerI listener) {
		if (listener == null || mListeners.contains(listener)) {
			return;
		}
		mListeners.add(listener);
		if (mIsAttached) {
			listener.attach();
		}
	}

	@Override
	public void attach() {
		if (mIsAttached) {
			return;
		}
		for (EditorAwtListenerI listener : mListeners) {
			listener.attach();
		}
		mIsAttached = true;
	}

	@Override
	public void destroy() {
		detach();
		mListeners.clear();
	}

	@Override
	public void detach() {
		if (!mIsAttached) {
			return;
		}
		for (EditorAwtListenerI listener : mListeners) {
			listener.detach();
		}
		mIsAttached = false;
	}
}
