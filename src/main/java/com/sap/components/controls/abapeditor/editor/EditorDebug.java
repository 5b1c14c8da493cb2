package com.sap.components.controls.abapeditor.editor;

import com.sap.platin.trace.T;

/**
 * Tells whether the editor's debug output (e.g. raw offsets in the status bar) is on: it is on
 * while the trace key SAED is active.
 */
public class EditorDebug {
	public static boolean is() {
		return T.race("SAED");
	}
}
