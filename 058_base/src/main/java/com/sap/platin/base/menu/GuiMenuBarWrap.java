package com.sap.platin.base.menu;

import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.SystemInfo;

import javax.swing.JMenuBar;

/**
 * JMenuBar Wrapper Class. This class is used to override some class characteristics, like
 * excluding the menu bar from focus traversal.
 */

public class GuiMenuBarWrap extends JMenuBar {

	GuiMenuBarWrap() {
		super();
	}
	
	public boolean isFocusTraversable() {
		return false;
	}
	
	/**
	 * Resets the cached AccessibleContext of this menu bar.
	 */
	public void clearAccessibleContext() {
		accessibleContext = null;
	} // clearAccessibleContext
	
	/**
	 * Workaround for the JMenu bug not updating the native enable bar
	 */
	public void updateEnableBar() {
		// Only macOS needs this refresh; on other systems the menus are left untouched.
		if (SystemInfo.getOperatingSystemClass() != OperatingSystemClass.MacOS) return;

		int anz = getMenuCount();
		for (int i = 0; i < anz; i++) {
			// Every top-level menu must be a GuiMenuWrap or the cast throws; only disabled menus
			// are refreshed.
			GuiMenuWrap m = (GuiMenuWrap)getMenu(i);
			if (!m.isEnabled()) m.updateEnableBar();
		}
	}
}
