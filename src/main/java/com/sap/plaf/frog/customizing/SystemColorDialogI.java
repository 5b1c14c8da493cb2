package com.sap.plaf.frog.customizing;

import java.awt.Image;
import java.awt.event.ActionListener;

import javax.swing.JList;

/**
 * Extending ActionListener forces every implementation to provide actionPerformed, even one that
 * ignores incoming events, as SystemColorsPanel does.
 */
public interface SystemColorDialogI extends ActionListener{

	public static final String __PerforceId = 	"$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/customizing/SystemColorDialogI.java#2 $";
	

	public String getSelectedThemeName ();
	
	public void setThemeListSelectedValue(String valueName);
	
	
	/**
	 * Displays a preview image of the selected UI design.
	 * 
	 */
	public void setPreviewImage(Image prev, String type);
	
	
	/**
	 * Adds ActionListener to the listener list of this dialog.
	 * 
	 * @param l the ActionListener to be added to the listener list
	 */
	public void addActionListener (ActionListener l);
	
	
	/**
	 * Removes the ActionListener from the listener list of this dialog.
	 * @param l the ActionListener to be removed
	 */
	public void removeActionListener (ActionListener l);


	
	/**
	 * SystemColorsPanel returns its own list here, so callers share its model and renderer.
	 */
	public JList getSystemList();
	
	
	
}
