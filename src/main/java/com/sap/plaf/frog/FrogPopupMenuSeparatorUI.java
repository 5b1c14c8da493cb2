/*
 * Popup menu separator that reuses FrogSeparatorUI painting, with one new instance per component.
 */
package com.sap.plaf.frog;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class FrogPopupMenuSeparatorUI extends FrogSeparatorUI {

	public static ComponentUI createUI(JComponent c) {
		return new FrogPopupMenuSeparatorUI();
	}

}
