package com.sap.components.controls.abapeditor.actions;

import javax.swing.KeyStroke;

/**
 * Picks the macOS shortcut of an {@link ActionE} on macOS and the default one elsewhere.
 */
public class ActionShortcut implements ActionShortcutI {
	private final KeyStroke mShortcut;

	public ActionShortcut(ActionE type) {
		String os = System.getProperty("os.name", ""); //$NON-NLS-1$ //$NON-NLS-2$
		mShortcut = os.toLowerCase().startsWith("mac") ? type.shortcutMacOs : type.shortcutDefault; //$NON-NLS-1$
	}

	@Override
	public KeyStroke get() {
		return mShortcut;
	}
}
