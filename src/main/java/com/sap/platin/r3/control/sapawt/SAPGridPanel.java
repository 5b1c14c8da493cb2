/*
 * Installs the UI delegate the look and feel registers under the key SAPGridPanelUI, falling back
 * to BasicSAPGridPanelUI when none is registered.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.plaf.basic.BasicSAPGridPanelUI;

import javax.swing.UIManager;

public class SAPGridPanel extends SAPPanel {

	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPGridPanel.java#1 $";

	/*
	 * UI class id of this panel
	 */
	private final static String uiClassID = "SAPGridPanelUI";
	
	
	public void updateUI()	{
		// A null lookup means the current defaults map no delegate to this class id.
		if(UIManager.getString(getUIClassID()) != null)	{
			setUI(UIManager.getUI(this));
		} else {
			setUI(new BasicSAPGridPanelUI());
		}		
	}

	public String getUIClassID()	{
		return uiClassID;
	}
	
	
}
