package com.sap.platin.wdp.control.usability;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Gives registered components a key: the first letter of their text not yet taken. While the
 * modifier is held the keys are shown (underlined); modifier + key performs the component.
 */
public class AccessKeyManager implements KeyEventDispatcher
{
	private final int mKeyModifier;
	private final Map<AccessKeyComponentI, Character> mKeys = new WeakHashMap<AccessKeyComponentI, Character>();
	private boolean mActive = false;
	private boolean mShowKeys = false;

	public AccessKeyManager(int keyModifier)
	{
		mKeyModifier = keyModifier;
	}

	/**
	 * @return the extended modifier mask (KeyEvent.*_DOWN_MASK) of the keys
	 */
	public int getKeyModifier()
	{
		return mKeyModifier;
	}

	void setActive(boolean active, boolean forceShow)
	{
		if (active != mActive) {
			if (active) {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
			}
			else {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
			}
		}
		mActive = active;
		mShowKeys = active && forceShow;
	}

	boolean isActive()
	{
		return mActive;
	}

	/**
	 * @return the nearest component, the given one or an ancestor, that takes access keys
	 */
	public static Component getAccessKeyContainer(Component c)
	{
		for (Component p = c; p != null; p = p.getParent()) {
			if (p instanceof AccessKeyComponentI) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Registers the component with a key from its text, or removes it.
	 */
	public synchronized void doRegistration(AccessKeyComponentI component, String text, boolean enabled)
	{
		mKeys.remove(component);
		if (!enabled || text == null) {
			return;
		}
		for (int i = 0; i < text.length(); i++) {
			char ch = Character.toUpperCase(text.charAt(i));
			if (Character.isLetterOrDigit(ch) && !mKeys.containsValue(Character.valueOf(ch))) {
				mKeys.put(component, Character.valueOf(ch));
				return;
			}
		}
	}

	public boolean shouldDisplayKey(Component accessKeyContainer)
	{
		return mActive && mShowKeys && mKeys.containsKey(accessKeyContainer);
	}

	/**
	 * Underlines the key of the container in the text painted at x, y by the component c.
	 */
	public void paintKeyMnemonic(Component accessKeyContainer, JComponent c, Graphics g, String text, int x, int y)
	{
		Character key = mKeys.get(accessKeyContainer);
		if (key == null || text == null) {
			return;
		}
		int index = text.toUpperCase().indexOf(key.charValue());
		if (index >= 0) {
			javax.swing.plaf.basic.BasicGraphicsUtils.drawStringUnderlineCharAt(c, (java.awt.Graphics2D) g, text, index, x, y);
		}
	}

	/**
	 * Underlines the key of the component's access key container in its text.
	 */
	public void paintKeyMnemonic(JComponent c, Graphics g, String text, int x, int y)
	{
		Component akc = getAccessKeyContainer(c);
		if (akc != null && shouldDisplayKey(akc)) {
			paintKeyMnemonic(akc, c, g, text, x, y);
		}
	}

	public boolean dispatchKeyEvent(KeyEvent e)
	{
		boolean modifierDown = (e.getModifiersEx() & (mKeyModifier | KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK
				| KeyEvent.META_DOWN_MASK | KeyEvent.ALT_GRAPH_DOWN_MASK)) == mKeyModifier;
		if (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED) {
			boolean show = modifierDown || SlippyKeyManager.getInstance().isForceAccessKeyState();
			if (show != mShowKeys) {
				mShowKeys = show;
				repaint();
			}
		}
		if (e.getID() == KeyEvent.KEY_PRESSED && modifierDown) {
			char ch = Character.isLowerCase((char) e.getKeyCode()) ? 0 : Character.toUpperCase((char) e.getKeyCode());
			for (Map.Entry<AccessKeyComponentI, Character> entry : new HashMap<AccessKeyComponentI, Character>(mKeys).entrySet()) {
				if (entry.getValue().charValue() == ch) {
					if (T.race("ACCESSKEY")) T.race("ACCESSKEY", "AccessKeyManager: key " + ch);
					entry.getKey().accessKeyPerformed(0);
					e.consume();
					return true;
				}
			}
		}
		return false;
	}

	private void repaint()
	{
		for (AccessKeyComponentI c : mKeys.keySet()) {
			if (c instanceof Component) {
				Container top = SwingUtilities.getWindowAncestor((Component) c);
				((Component) (top != null ? top : (Component) c)).repaint();
			}
		}
	}
}
