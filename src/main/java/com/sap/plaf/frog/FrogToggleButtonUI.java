/*
 * Swing look-and-feel delegate for toggle buttons, built on FrogButtonUI. createUI hands the same
 * static instance to every toggle button, so the color fields it fills are shared by all of them.
 * installDefaults reads the focus, select and disabled-text colors from UIManager under the
 * "ToggleButton." prefix, and the getters return these colors to the painting code. Press handling
 * goes through a FrogToggleButtonListener that createButtonListener builds for each button.
 */
package com.sap.plaf.frog;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;

public class FrogToggleButtonUI extends FrogButtonUI {

  public static final String __PerforceId= "$Id:$" ;


    /**
     * Single delegate shared by every toggle button; the colors read in installDefaults are
     * overwritten each time any toggle button is installed.
     */
    private final static FrogToggleButtonUI frogToggleButtonUI= new FrogToggleButtonUI();
    private static boolean mDefaultsInitialized = false;
    private final static String propertyPrefix = "ToggleButton.";   


    public static ComponentUI createUI(JComponent b) {
	return frogToggleButtonUI;
    }

    protected String getPropertyPrefix() {
	return propertyPrefix;
    }

    public void installUI(JComponent c) {
	try{
	super.installUI(c);
	}
	catch(java.lang.ClassCastException e){}
   }

     public void installDefaults(JComponent c) {
	 super.installDefaults((AbstractButton)c);
	 if(FrogButtonUI.areDefaultsInitialized())
				mDefaultsInitialized = true;
	 else
				mDefaultsInitialized = false;

		 
	if(!mDefaultsInitialized){


				mDefaultsInitialized = true;
		}
	
				// Keys are built from the prefix, e.g. "ToggleButton." + "focus" gives
				// "ToggleButton.focus"; a missing key leaves the field null.
				focusColor = UIManager.getColor(getPropertyPrefix() + "focus");
				selectColor = UIManager.getColor(getPropertyPrefix() + "select");
				disabledTextColor = UIManager.getColor(getPropertyPrefix() + "disabledText");
			
				
     }


    public void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
    }

    /**
     * Each button gets its own listener instance even though the UI delegate itself is shared.
     */
    protected BasicButtonListener createButtonListener(AbstractButton b) {
		return new FrogToggleButtonListener(b);
    }


    /**
     * Get the select/background color
     */
    protected Color getSelectColor(){
		return selectColor ;
    }

 /**
     * Get the disabled text color
     */
    protected Color getDisabledTextColor(){
		return disabledTextColor ;
    }


      /**
     * Get the Focus color
     */
    protected Color getFocusColor(){
		return focusColor ;
    }

    /**
     * Tells whether the button is selected or armed and pressed.
     *
     * @param model button model to be observed
     */
    private boolean isPresSel(ButtonModel model) {
		return (model.isSelected() || (model.isArmed() && model.isPressed()) || model.isSelected()) ;
    }
}
