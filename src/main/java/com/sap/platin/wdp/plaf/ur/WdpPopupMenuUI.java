/*
 * Gives popup menus a fresh delegate each that inherits all behavior from UrPopupMenuUI.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ur.UrPopupMenuUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <i><b>PLAF</b></i><br/>
 * UI delegate for popup menus.<br/>
 */
public class WdpPopupMenuUI extends UrPopupMenuUI {

	public static ComponentUI createUI(JComponent x) {
	    return new WdpPopupMenuUI();
	}
}
