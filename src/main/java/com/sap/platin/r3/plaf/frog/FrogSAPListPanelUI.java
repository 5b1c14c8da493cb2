/*
 * Panel UI for list panels that keeps keyboard bindings in step with the panel's list mode.
 * installUI attaches a table-access focus listener and a "listMode" property listener, then
 * applies bindings for the current mode. Each later change of that property applies them again,
 * and uninstallUI removes both listeners. In list mode the table bindings from DefaultTableActions
 * are used; otherwise the ancestor input map is cleared.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogPanelUI;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.r3.control.sapawt.SAPListPanel;

import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class FrogSAPListPanelUI extends FrogPanelUI implements PropertyChangeListener {

   /***************************************************************************************************************************************************
    *       S T A T I C
    **************************************************************************************************************************************************/
   
   /**
    *  Perforce Id
    */
   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPListPanelUI.java#1 $";

   
   /***************************************************************************************************************************************************
    *       D A T A
    **************************************************************************************************************************************************/
   private SAPListPanel mList = null; 

   /****************************************************************************************************************************************************************************************************************************************************************
    *    S T A T I C                  M E M B E R    V A R S
    ***************************************************************************************************************************************************************************************************************************************************************/
    /**
    *  Singleton
    */
   
   protected static ComponentUI ui = new FrogSAPListPanelUI();
   

    /***************************************************************************************************************************************************
     *       M E T H O D S
     **************************************************************************************************************************************************/

    /**
     * Creates an UI for an SAPListPanel.
     * @param c  a component for which an ui should be created.
     * @return a ui for the component.
     */
    public static ComponentUI createUI(JComponent c) {
        // Every list panel receives this same UI instance.
        return ui;
    }
    
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // The cast assumes that only SAPListPanel components get this UI; any other component
        // throws ClassCastException here.
        mList = (SAPListPanel)c;
        
        mList.addFocusListener(new DefaultTableActions.AccessTableFocusListener(mList));
        // Listening only to "listMode" keeps the bindings current without reacting to other
        // property changes.
        mList.addPropertyChangeListener("listMode", this);
        
        // This must follow the assignment above, because it reads the mode from the stored panel.
        installKeyboardActions();
    }

    @Override
    public void uninstallUI(JComponent c) {
        c.removePropertyChangeListener("listMode", this);
        // Mirrors installUI. It removes every AccessTableFocusListener on the component, including
        // any added elsewhere.
        for (FocusListener l : c.getFocusListeners()) {
            if (l instanceof DefaultTableActions.AccessTableFocusListener)
                c.removeFocusListener(l);
        }
        super.uninstallUI(c);
    }

    
    protected void installKeyboardActions() {
    	updateKeyboardBindings(mList, mList.isListMode());
    }
    
	@Override
	public void propertyChange(PropertyChangeEvent pce) {
		// Uses the event source rather than the stored panel, so the bindings change on whichever
		// panel fired the event.
		if("listMode".equals(pce.getPropertyName()))
			updateKeyboardBindings((JComponent)pce.getSource(), (Boolean)pce.getNewValue());
	}
	
	private static void updateKeyboardBindings(JComponent c, boolean listMode) {
		// Entering list mode installs the table bindings. Leaving it sets the ancestor input map
		// to null, so those keys no longer fire from descendants.
		if(listMode)
			DefaultTableActions.modifyTableInputActionMap(c, false, false);
		else
			c.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, null);
	}
	
}
