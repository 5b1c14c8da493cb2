package com.sap.platin.base.menu;

import com.sap.platin.base.awt.swing.BasicJMenuItem;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;

public class GuiMenuItemWrap extends BasicJMenuItem {

	public GuiMenuItemWrap(String inName, Icon icon) {
    
		super(inName,icon);
	}

	public GuiMenuItemWrap(String inName) {
    
		super(inName);
        // Only this constructor installs MenuButtonModel; items created with an icon keep the
        // default model, which arms even when disabled.
        setModel(new MenuButtonModel());
	}  
	
	/**
	 * Resets the cached AccessibleContext of this menu item.
	 */
	public void clearAccessibleContext() {
		accessibleContext = null;
	} // clearAccessibleContext
	
    /**
     * Notification from the <code>UIManager</code> that the L&F has changed. 
     * Replaces the current UI object with the latest version from the 
     * <code>UIManager</code>.
     *
     * @see JComponent#updateUI
     */
    public void updateUI() {
        super.updateUI();
        putClientProperty("window", Boolean.TRUE);
    } // updateUI
    
    private class MenuButtonModel extends DefaultButtonModel{
        
        public void setArmed(boolean b) {
            /*
             *  Avoid arming (and opening) menu items that are not enabled,
             *  unless accessibility mode is on
             */ 
            if (isArmed() == b) return;
            // A disabled item outside accessibility mode ignores the call: the armed state stays
            // unchanged and listeners get no event.
            if (isEnabled() || GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()) { 
                if (b) {
	                stateMask |= ARMED;
	            } else {
	                stateMask &= ~ARMED;
	            }
	            // Reached only on a real change, since repeated calls with the current value
	            // return early.
	            fireStateChanged();
            }
        } // setArmed
    }
}
