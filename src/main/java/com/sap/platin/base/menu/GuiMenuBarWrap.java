package com.sap.platin.base.menu;

import javax.swing.JMenuBar;
import javax.swing.plaf.ComponentUI;

/**
 * Wrapper for JMenuBar using the Aqua UI for the Mac OS X screen menu bar.
 */
public class GuiMenuBarWrap extends JMenuBar {

	/**
	 * Creates a new JMenuBar with the default UI.
	 */
	GuiMenuBarWrap()
	{
	}
	
	/**
	 * Menu bar is NOT focus traversable.
	 *
	 * @return <code>false</code>.
	 */
	public boolean isFocusTraversable() {
		// Returning false keeps the menu bar out of keyboard focus traversal.
		return false;
	}

	/**
	 * Called by the JMenuBar constructor and on look-and-feel changes; a null result from the
	 * manager keeps the default UI.
	 */
	public void updateUI() {
		ComponentUI cui = GuiMenuBarManager.getAquaComponentUI(this);
		if (cui != null) {
			setUI(cui);
			// no border for screen menu bar
			this.setBorder(null);
		}
		else {
			super.updateUI();
		}
	}

}
