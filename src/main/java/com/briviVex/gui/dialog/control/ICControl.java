package com.briviVex.gui.dialog.control;

import com.briviVex.graphics.ICFactoryColor;
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;

import javax.swing.JComponent;

//----------------------------------------------------------------------------
// ICControl is the basic-class of the multiply-controls in iCube
//----------------------------------------------------------------------------
public class ICControl extends JComponent {

	//--- data ----------------------------------------------------------------
	protected ICSystemEnvironment envSys;
	/**
	 * Built from envSys, so the env passed to the constructor must not be null.
	 */
	protected ICGfxEnvironment    envGfx;
	protected ICUIItemList        uiItems;	

	//----------------------------------------------------------------------------
	// standard-constructor
	// ICFactoryColor colors ... if null -> use default-colors
	//
	public ICControl (ICSystemEnvironment env, ICFactoryColor colors, ICUIItemList uiItems) {
		super();
		
		this.envSys = env;

		// set default colors if colorFactory is not defined
		if (colors == null) envGfx = envSys.createGfxEnvironment(new Object[0]);
		else envGfx = envSys.createGfxEnvironment(new Object[]{colors});

		this.uiItems = uiItems;
	} //  constructor

	//----------------------------------------------------------------------------
	// public boolean isFocusPainted ()
	//
	// the focus is always painted
	//
	public boolean isFocusPainted () {
		return(true);
	} // isFocusPainted

	//----------------------------------------------------------------------------
	// public boolean isFocusTraversable ()
	//
	// only enabled controls take part in focus traversal
	//
	public boolean isFocusTraversable () {
		// Disabled controls are skipped when the focus moves with the keyboard.
		return(isEnabled());
	} // isFocusTraversable


} // ICControl
