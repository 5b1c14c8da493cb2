package com.sap.platin.base.menu;

import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;

/**
 * Same as a JMenuItem, but part of the GuiMenuBarManager.
 * Uses the Aqua UI for the screen menu bar, otherwise
 * the "window" client property is set.
 */
public class GuiMenuItemWrap extends JMenuItem {

	public GuiMenuItemWrap(String inName, Icon icon) {
		super(inName, icon);
	}

	/**
	 * Constructor creating a menu item with the defined text.
	 *
	 * @param inName The full text of the menu.
	 */
	public GuiMenuItemWrap(String inName) {
		super(inName);
		// Only this constructor installs MenuButtonModel; items created with an icon keep the
		// default model.
		setModel(new MenuButtonModel());
	}

	public void updateUI() {
		ComponentUI cui = GuiMenuBarManager.getAquaComponentUI(this);
		if (cui != null) {
			setUI(cui);
			// do not use a border on the screen menu bar
			this.setBorder(null);
		}
		else {
			super.updateUI();
			// The "window" property is set only with the default UI, never with the Aqua UI.
			putClientProperty("window", Boolean.TRUE);
		}
	}
	
	/**
	 * Button model allowing to arm a disabled item in accessibility mode.
	 */
	private class MenuButtonModel extends DefaultButtonModel {
		public void setArmed(boolean b) {
			// Do not arm a disabled item but allow arming a disabled item in Accessibility modus.
			if ((isArmed() == b) || !(isEnabled() || GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()))
				return;
			
			// The ARMED bit is set directly instead of calling super, because
			// DefaultButtonModel.setArmed refuses disabled items even in accessibility mode.
			if (b)
				stateMask |= ARMED;
			else
				stateMask &= ~ARMED;
			fireStateChanged();
		}
	}
	
}
