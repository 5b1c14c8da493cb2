package com.sap.platin.r3.control.sapawt.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * The edit keys that the screen elements act on: clipboard, undo/redo and the area selection.
 */
class GuiEditActionUtilTest {

	private static KeyEvent key(int mods, int code) {
		return new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0L, mods, code, KeyEvent.CHAR_UNDEFINED);
	}

	private static final int SC = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

	@Test
	void clipboardKeys() {
		assertTrue(GuiEditActionUtil.isPasteAction(key(SC, KeyEvent.VK_V)));
		assertTrue(GuiEditActionUtil.isPasteAction(key(InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_INSERT)));
		assertTrue(GuiEditActionUtil.isCutAction(key(InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_DELETE)));
		assertFalse(GuiEditActionUtil.isCopyAction(key(SC | InputEvent.ALT_DOWN_MASK, KeyEvent.VK_C)));
		assertTrue(GuiEditActionUtil.isCommandKeyAction(key(SC, KeyEvent.VK_CONTROL)));
	}

}
