package com.sap.platin.r3.plaf.basic;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * L&amp;F Delegate for SAPRadioButton
 * 
 */
public class BasicSAPRadioButtonUI extends BasicSAPToggleButtonUI {
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/basic/BasicSAPRadioButtonUI.java#1 $";

    /**
     * A single delegate is shared by every radio button that createUI serves.
     */
    private final static BasicSAPRadioButtonUI sapRadioButtonUI = new BasicSAPRadioButtonUI();

    /**
     * Shared by all buttons, so it reflects the latest install or uninstall of any button.
     */
    private boolean defaults_initialized = false;
  
    public static ComponentUI createUI(JComponent c) {
        return sapRadioButtonUI;
    }

	public void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		defaults_initialized = true;
	}

	protected void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
		defaults_initialized = false;
	}

  /**
   * Any other context, or a null component, leaves the border unchanged.
   */
  public void setupComponent( int context, JComponent c ) {
    // context 1: the radio button is used as a table cell renderer
    if(  1 == context
      && c != null )  
    {
      // delete internal default border. 
      // Otherwise, small yellow rectangle is painted in the checkbox-cell.
      c.setBorder(null);
    }
  }

}
