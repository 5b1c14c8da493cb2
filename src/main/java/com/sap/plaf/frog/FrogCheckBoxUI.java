package com.sap.plaf.frog;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class FrogCheckBoxUI extends FrogRadioButtonUI {

	/**
	 * One instance serves every checkbox, so icon and defaults_initialized are shared by all of
	 * them.
	 */
	private final static FrogCheckBoxUI checkboxUI = new FrogCheckBoxUI();
	private static final String propertyPrefix = "CheckBox" + ".";

	// We may call installDefaults a few times.  Don't do the assignment below
	// each time
	private boolean defaults_initialized = false;

	/**
	 * create the UI.
	 * 
	 * @param b
	 *            a JComponent.
	 * @return a ComponentUI.
	 */
	public static ComponentUI createUI(JComponent b) {
		return checkboxUI;
	}

	/**
	 * Get the property prefix.
	 * 
	 * @return the property prefix.
	 */
	@Override
	public String getPropertyPrefix() {
		return propertyPrefix;
	}

	/**
	 * Installs the defaults.
	 * 
	 * @param b
	 *            an AbstractButton.
	 */
	@Override
	public void installDefaults(AbstractButton b) {
		super.installDefaults(b);

		b.setOpaque(false);

		if (!defaults_initialized) {
			// Read only on the first install, or the first one after an uninstall.
			icon = UIManager.getIcon(getPropertyPrefix() + "icon");
			defaults_initialized = true;
		}

	}


	@Override
	public void paint(Graphics g, JComponent c) {
		UIUtils.updateRenderingHints(g);
		// Replaces the inherited icon before each paint with the one for this component, so the
		// value loaded at install time never reaches painting.
		icon = SystemHueShift.getIcon(c, getPropertyPrefix() + "icon");
		super.paint(g, c);
	}

	/**
	 * Uninstalls the defaults.
	 * 
	 * @param b
	 *            an AbstractButton.
	 */
	@Override
	protected void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
		// Cleared so the next install reads the icon again.
		defaults_initialized = false;
	}
}
