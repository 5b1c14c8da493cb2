package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ur.UrScrollBarUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Ur scroll bar UI for WDP components.
 *
 */
public class WdpJScrollBarUI extends UrScrollBarUI {

           //****************************************************

  /**
	 * Returns an instance of the UI for the given component.
	 * A new UI instance is created for every component.
	 *
	 * @param c the <code>JComponent</code> for which the UI should be returned
	 *
	 * @return WdpScrollBarUI Returns a new UI for the component.
	 *
	 */
	public static ComponentUI createUI(JComponent c) {
		// Not shared, unlike the singleton delegates in this package, so whatever the superclass
		// keeps per scroll bar stays separate.
		return new WdpJScrollBarUI();
	}

  //****************************************************

}
