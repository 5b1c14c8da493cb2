package com.sap.components.controls.abapeditor.sound;

/**
 * Signals the user that a key press had no effect.
 */
public interface EditorBeepI {
	void beep();
}
