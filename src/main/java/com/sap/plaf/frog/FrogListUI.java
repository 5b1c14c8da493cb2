/*
 * Keeps a list's background and foreground in step with its enabled state. Defaults are installed
 * first and colors applied at once, and the UI then listens on the list so that each "enabled"
 * change reapplies them. Backgrounds come from SystemHueShift for the list; foregrounds come from
 * UIManager or SystemHueShift.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

public class FrogListUI extends BasicListUI implements
		PropertyChangeListener {

	public static final String __PerforceId = "$Id:$";

	public static ComponentUI createUI(JComponent c) {
		return new FrogListUI();
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		updateColors();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		list.addPropertyChangeListener(this);
	}

	@Override
	protected void uninstallListeners() {
		super.uninstallListeners();
		list.removePropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		// Only the enabled flag triggers a recolor; every other property change is ignored here.
		if ("enabled".equals(propName)) {
			updateColors();
		}
	}

	protected void updateColors() {
		if (list.isEnabled()) {
			list.setBackground(SystemHueShift.getColor(list,
					"List.background"));
			list.setForeground(UIManager.getColor("List.foreground"));
		} else {
			list.setBackground(SystemHueShift.getColor(list,
					"List.disabledBackground"));
			// A disabled list named "ComboBox.list" keeps the normal foreground, so its text is
			// not drawn in the disabled color.
			if ("ComboBox.list".equals(list.getName())) {
				list.setForeground(UIManager.getColor("List.foreground"));
			} else {
				list.setForeground(SystemHueShift.getColor(list,
						"List.disabledForeground"));
			}
		}
	}
}
