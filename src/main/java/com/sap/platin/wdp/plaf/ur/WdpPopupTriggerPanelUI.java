package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.awt.WdpPopupTriggerPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * This is the UI delegate class for the WdpPopupTriggerPanel
 */
public class WdpPopupTriggerPanelUI extends WdpFocusPanelUI {
    // Adding a __PerforceId to identify this version of the file
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpPopupTriggerPanelUI.java#1 $";

    /**
     * The actions read this field, which is why createUI hands out a new delegate for each panel.
     */
    WdpPopupTriggerPanel mPanel;
    /**
     * <i><b>UI Delegate method</b></i><br/>
     * Returns a new instance of WdpPopupTriggerPanelUI.
     * 
     * @param c
     *            the component
     * @return New instance of WdpPopupTriggerPanelUI
     */
    public static ComponentUI createUI(JComponent c) {
        return new WdpPopupTriggerPanelUI();
    }
    
    /**
     * <i><b>Base Class</b></i><br/>
     * Installs the component and the UI.<br/>
     * @param panel the panel to install
     */    
	protected void installDefaults(JPanel panel) {
		super.installDefaults(panel);
		// This must be assigned before installKeyboardActions, which binds the maps to mPanel.
		mPanel = (WdpPopupTriggerPanel)panel;
		// The panel reuses the background colour of disabled table cells.
		panel.setBackground(ResManager.getColor(panel, "Ur.Table.disabledCellBackground"));
		installKeyboardActions();
	}
    
/**
 * <i><b>Base Class</b></i><br/>
 * Uninstalls the component and the UI.<br/>
 * @param panel the panel to uninstall
 */  
	  protected void uninstallDefaults(JPanel panel) 
	  {
		super.uninstallDefaults(panel);				  
	  }
     
	private void installKeyboardActions() {
		InputMap inputMap = (InputMap) UIManager.get("Ur.PopupTriggerPanel.ancestorInputMap");
		// Using the ancestor input map lets the key still toggle the menu while a child of the
		// panel has focus.
		SwingUtilities.replaceUIInputMap(mPanel, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
		ActionMap am = createActionMap();
		SwingUtilities.replaceUIActionMap(mPanel, am);
	}

	private ActionMap createActionMap() {
		ActionMap map = new ActionMapUIResource();
		// "toggleMenu" must match the action name used in the input map.
		map.put("toggleMenu", new MenuAction());
		return map;
	}
    
	private class MenuAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			mPanel.toggleMenu();
		}
	}
    
}
