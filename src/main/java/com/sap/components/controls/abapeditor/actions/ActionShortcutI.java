package com.sap.components.controls.abapeditor.actions;

import javax.swing.KeyStroke;

/**
 * Gives the shortcut of an action for the running platform.
 */
public interface ActionShortcutI {
	KeyStroke get();
}
