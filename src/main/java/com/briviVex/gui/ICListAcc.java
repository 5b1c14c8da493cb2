package com.briviVex.gui;

import java.awt.event.InputEvent;
import java.util.ArrayList;
import javax.swing.KeyStroke;

/**
 * Accelerator keys by slot.
 */
public class ICListAcc {

	private final ArrayList<KeyStroke> keys = new ArrayList<KeyStroke>();

	/**
	 * Whether a key (code and modifiers of a key event) is the accelerator of a slot.
	 */
	public boolean equals(int index, int keyCode, int modifiers) {
		if (index >= keys.size() || keys.get(index) == null)
			return false;
		KeyStroke key = keys.get(index);
		int mask = InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK | InputEvent.ALT_MASK | InputEvent.META_MASK;
		KeyStroke old = KeyStroke.getKeyStroke(key.getKeyCode(), key.getModifiers() & mask);
		return key.getKeyCode() == keyCode
				&& ((old.getModifiers() & mask) == (modifiers & mask) || key.getModifiers() == modifiers);
	}

	public void setAt(int index, KeyStroke key) {
		while (keys.size() <= index)
			keys.add(null);
		keys.set(index, key);
	}
}
