package com.sap.platin.base.menu;

import com.sap.platin.base.awt.swing.BasicJMenu;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.plaf.UIResource;

public class GuiMenuWrap extends BasicJMenu {

    /**
     * Constructor for subclasses, initialize with menu name
     */
    public GuiMenuWrap(String menuName) {
    
    	super(menuName);
        // Decided once, at construction: menus built while no screen menu bar is used never get
        // this listener.
        if(GuiMenuBarManager.isScreenMenuBar()) {
	        addMenuListener(new MenuListener() {
	        	public void menuCanceled(MenuEvent e) { }
	        	public void menuDeselected(MenuEvent e) { }
	        	
		        public void menuSelected(MenuEvent e) {
	        	
		        	JMenu menu = (JMenu)e.getSource();
		        	// Submenus are ignored; only opening a top-level menu can clear a popup from
		        	// the selection.
		        	if (!menu.isTopLevelMenu())
		        		return;
					MenuElement [] me = MenuSelectionManager.defaultManager().getSelectedPath();
					// clear the selection if a popup menu is part of the selected path
					for (int i = 0; i < me.length; i++) {
						MenuElement menuElement = me[i];
						if (menuElement instanceof JPopupMenu) {
							MenuSelectionManager.defaultManager().clearSelectedPath();
							return;
						}
					}
				}
		    });
        }
    }
    
	/**
	 * Resets the cached AccessibleContext of this menu.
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
    
    /**
     * Appends a menu item to the end of this menu and sets its name to the menu name + "_" + index
     * @param menuItem the component to be enqueued
     */
    public JMenuItem add(JMenuItem menuItem) {
    	JMenuItem item = super.add(menuItem);
		// Finds the item's slot after appending. Example: menu "edit" with two items; the third
		// lands at index 2 and is named "edit_2".
		int i = 0;
		while (i < getItemCount() && getItem(i) != item)
			i++;
    	// Unnamed menus leave item names as they are; setName assigns them later.
    	if (getName() != null) {
    		// The name is menu name + _ + index
    		item.setName(getName() + "_" + i);
    	}     	
        return item;
    }
    
    /**
     * Appends a component to the end of this Container and sets its name to the menu name + "_" + index.
     * Returns the appended component.
     * @param c the component to be enqueued
     */
    public Component add(Component c) {
    	Component item = super.add(c);
		int i = 0;
		while (i < getMenuComponentCount() && getMenuComponent(i) != item)
			i++;
    	if (getName() != null) {
    		// The name is menu name + _ + index
    		item.setName(getName() + "_" + i);
    	}    	
        return item;
    }    
    
    /**
     * Overrides <code>JComponent.setName</code> to set the name on child menu items as well
     */
    public void setName(String name) {
    	super.setName(name);
   		// Slots holding separators return null and are skipped, but still count, so an item after
   		// a separator at index 1 becomes name_2. Nested JMenus keep their own names.
   		for (int i = 0; i< getItemCount(); i++) {
			JMenuItem item = getItem(i);
	    	if (item != null) {
	    	    if(!(item instanceof JMenu)) {
		        	// The name is menu name + _ + index
		        	item.setName(name + "_" + i);
		    	}
	    	}
		}
    }  
        
    /**
     * Overrides <code>JComponent.isFocusable</code> to always return false
     */
    public boolean isFocusable() {
        return false;
    } 

	/**
	 * Workaround for the Java bug which does not update the native disable bar in certain scenarios
	 */
	public void updateEnableBar() {
		if (SystemInfo.getOperatingSystemClass() != OperatingSystemClass.MacOS) return;
			
		// Also re-runs when an earlier pass left the FALSE marker, meaning the menu was forced
		// enabled here while it is logically disabled. The menu stays enabled so the native bar
		// updates, and all children are disabled instead.
		if (!isEnabled() || Boolean.FALSE.equals(getClientProperty("MacOSWrap"))) {
			setEnabled(true);
			// Must follow setEnabled(true), which clears this marker.
			putClientProperty("MacOSWrap", Boolean.FALSE);

			int anzMen = getMenuComponentCount();
			for (int i = 0; i < anzMen; i++) {
				Component it = getMenuComponent(i);
				it.setEnabled(false);
			}
		}
		
	}

	public void setEnabled(boolean b) {
		// An explicit enable drops the marker, so later refreshes skip this menu while it stays
		// enabled.
		if (b) putClientProperty("MacOSWrap", null);
		super.setEnabled(b);
	}

	public void setForeground(Color fg) {
		// With MENUFOREGROUND tracing on, colors set by code are traced with a stack dump;
		// look-and-feel defaults are UIResource and are not traced.
		if (!(fg instanceof UIResource) && T.race("MENUFOREGROUND")) {
			T.race("MENUFOREGROUND", "GuiMenuWrap.setForeground()=" + fg);
			Thread.dumpStack();
		}
		super.setForeground(fg);	
	}                                                                             
	
	/*
     * We override menu mouse events to disable selecting menus
     * while the frame is locked.
     */
    protected void processMouseEvent(MouseEvent e) {
    	GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// Mouse events are dropped while the menu's frame is locked; a menu without a root pane
		// always receives them. The current focus manager must be a GuiKeyboardFocusManager or the
		// cast throws.
		if (getRootPane() == null || !focusManager.isFrameLocked(getRootPane().getParent()))  {
			super.processMouseEvent(e);
		} 
    }

    /*
     * We override menu keyboard events to disable explicit menu keyboard
     * events (i.e. navigating menus) while the frame is locked.
     */
    protected void processKeyEvent(KeyEvent evt) {
    	GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// Same rule as for mouse events: keys are dropped while the frame is locked.
		if (getRootPane() == null || !focusManager.isFrameLocked(getRootPane().getParent()))  {
			super.processKeyEvent(evt);
		}
    }    
}
