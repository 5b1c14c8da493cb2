package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.dataprovider.DPDataI;

/**
 * Backend-facing properties and menu hook of the menu button. The accessor names must match the
 * strings in SapTBMenuButtonGenBeanInfo.
 */
public interface SapTBMenuButtonAbapI {

	public String getTextAbap();
	public void setTextAbap(String _text);

	public String getIconAbap();
	public void setIconAbap(String _icon);

	public String getTooltipAbap();
	public void setTooltipAbap(String _tooltip);

	public String getFcode();
	public void setFcode(String _fcode);

	/**
	 * Sets the context menu for the menu button at a specified location.
	 * @param inDPDataI - the menu data
	 * @param x - x position of the menu
	 * @param y - y position of the menu
	 */
	public void setToolBarMenu(DPDataI inDPDataI, int x, int y);

	public void addSapTBMenuButtonListener(SapTBMenuButtonListener listener);
	public void removeSapTBMenuButtonListener(SapTBMenuButtonListener listener);

}
