/*
 * Paints the menu bar background with a hue-shifted color, takes its border from SystemHueShift,
 * and refreshes that border on each "system" or "theme" property change. installUI runs the
 * inherited setup first, which sets the border through installDefaults, and then attaches one
 * lazily created listener; uninstallUI detaches it before the inherited teardown. Keyboard setup
 * swaps in a takeFocus action that closes an open menu instead of taking focus again.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

public class FrogMenuBarUI extends BasicMenuBarUI {

	protected FrogMenuBarUI.SystemListener mSystemListener;

	public static ComponentUI createUI(JComponent c) {
		return new FrogMenuBarUI();
	}

	public void uninstallUI(JComponent c) {
		c.removePropertyChangeListener(mSystemListener);
		super.uninstallUI(c);
	}

	public void installUI(JComponent c) {
		super.installUI(c); // calls installDefaults()
		if (mSystemListener == null) {
			mSystemListener = createSystemListener();
		}
		c.addPropertyChangeListener(mSystemListener);
	}

	protected void installKeyboardActions() {
		super.installKeyboardActions();
		ActionMap am = new ActionMap();
		// The wrapper is built from the menu bar's current action map before the replacement map
		// is installed, so it captures the inherited takeFocus action as its delegate.
		am.put(MenuBarToggleTakeFocusAction.TAKE_FOCUS_KEY, new MenuBarToggleTakeFocusAction(menuBar.getActionMap()));
		SwingUtilities.replaceUIActionMap(menuBar, am);
	}

	/**
	 * Install border
	 */
	public void installDefaults() {
		super.installDefaults();
		setBorder();
	}

	public void update(Graphics g, JComponent c) {
		if (c.isOpaque()) {
			g.setColor(SystemHueShift.getColor(c, "MenuBar.background"));
			g.fillRect(0, 0, c.getWidth(), c.getHeight());
		}
		paint(g, c);
	}

	public static class MenuBarToggleTakeFocusAction extends AbstractAction {

		public final static String TAKE_FOCUS_KEY = "takeFocus";

		private Action mDelegate;

		public MenuBarToggleTakeFocusAction(ActionMap lazyDelegateMap) {
			mDelegate = lazyDelegateMap.get(TAKE_FOCUS_KEY);
		}

		public void actionPerformed(ActionEvent e) {
			MenuSelectionManager msm = MenuSelectionManager.defaultManager();
			// A non-empty selection path means a menu is open, and clearing it closes that menu;
			// otherwise the key goes on to the inherited focus action.
			if (msm.getSelectedPath().length > 0) {
				msm.setSelectedPath(null);
			} else {
				mDelegate.actionPerformed(e);
			}
		}
	}

	/**
	 * Set border according to value in UIDefaults
	 */
	private void setBorder() {
		Border b = SystemHueShift.getBorder(menuBar, "MenuBar.border");
		menuBar.setBorder(b);
	}

	class SystemListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			String name = e.getPropertyName();
			if (name.equals("system") || name.equals("theme")) {
				// Only the border is refreshed on these changes; the background color is looked up
				// again on every update call anyway.
				setBorder();
			}
		}
	}

	protected FrogMenuBarUI.SystemListener createSystemListener() {
		return new SystemListener();
	}

}
