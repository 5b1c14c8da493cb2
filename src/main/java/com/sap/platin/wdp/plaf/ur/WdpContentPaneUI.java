/*
 * Sets a dialog content pane's border from its "type" property. The shared delegate listens to
 * each pane it is installed on, and each "type" change picks a border: type 0 removes it, type 1
 * uses the dialog border, and type 2 or any other value uses the content pane border. The border
 * changes only when "type" fires after install.
 */
package com.sap.platin.wdp.plaf.ur;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class WdpContentPaneUI extends WdpPanelUI implements PropertyChangeListener{

    /**
     * ContentPaneUI for Dialog (dialog has contentPane). It listens the type 
     * of the contentpane for set the border in the ContentPane
     */ 
    protected static WdpPanelUI mWdpContentPaneUI = new WdpContentPaneUI();

    public static ComponentUI createUI(JComponent c) {
        return mWdpContentPaneUI;
    }
    
    public void installUI (JComponent c) {
    	super.installUI(c);
    	c.addPropertyChangeListener(this);
    }
    
    public void uninstallUI (JComponent c) {
    	// The listener is removed before the superclass uninstall runs, reversing the order used
    	// in installUI.
    	c.removePropertyChangeListener(this);
    	super.uninstallUI(c);
    }
    
	public void propertyChange( PropertyChangeEvent evt) {
		if ("type".equals(evt.getPropertyName())) {
			JComponent comp = (JComponent)evt.getSource();
			// The new value must be an Integer, or the cast fails.
			int type = ((Integer)evt.getNewValue()).intValue();
			switch (type) {
			case 0:
				comp.setBorder(null);
				break;
			case 1:
				comp.setBorder(UIManager.getBorder("Ur.Dialog.border"));
				break;
			case 2:
				comp.setBorder(UIManager.getBorder("ContentPane.border"));
				break;
			default:
				comp.setBorder(UIManager.getBorder("ContentPane.border"));
			}
		}
	}


}
