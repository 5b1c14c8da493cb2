package com.sap.components.controls.abapeditor.menu;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.guiservices.dataprovider.DPDataI;

import java.awt.Component;

/**
 *  Builds and returns the context menu of the editor.
 */
public interface ContextMenuFactoryI extends SapContextMenuListener {

	/**
	 * for internal post processing
	 */
	void destroy();

	/**
	 * return the context menu for the data contained in this view or null
	 * @param data,      the disk data provider
	 */
	SapContextMenu make(DPDataI data);

	/**
 	 * Registers if a context menu is triggered by SAP gui
	 * @param isContextMenuViaSapgui
	 */
	void setContextMenuViaSapGui(boolean isContextMenuViaSapgui);

	/**
	 * Sets the Component that invoked the contextMenu.
	 */
	void setInvoker(Component invoker, ContextMenuTypeE type);

   /**
    * Register if the local contextmenu is visible
    */
	void setLocalContextMenuVisible(boolean isLocalContextMenuVisible);

   /**
    * The location at which this Menu shall be displayed, relative to the "invoker".
    */
	void setLocation(int x, int y);

}
