package com.sap.platin.r3.cet;

import com.sap.platin.r3.cfw.GuiVComponent;

/**
 * Instances of this class store information used within the GuiRegisterTable. These 
 * information are: <br>
 * <ul>
 * <li>The control.</li>
 * <li>The program name (part of the context).</li>
 * <li>The dynpro number (part of the context).</li>
 * <li>A custom name, with which the control is registered under the given context.</li>
 * </ul> 
 * @see GuiRegisterTable
 * @see GuiCtlRegisterI
 */
public class GuiCtlInfo
{
	public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiCtlInfo.java#1 $";

	private GuiVComponent	mControl;
	private String			mProgram;
	private long			mDynpro;
	private int				mDynproLevel;
	private String			mCustomControlName;

	/**
	 * Constructs a ControlInfo-object by setting the parameters 
	 * to the given parameters.
	 * @param control The control to store.
	 * @param program The program name under which this control is registered.
	 * @param dynpro The dynpro number that will be the dynpro part of the context
	 * to register the control with.
	 * @param dynproLevel The dynpro level that will be the dynpro level part of the
	 * context to register the control with.
	 * @param customControlName The name with which to store the control.
	 * @throws NumberFormatException if the given dynpro could not be parsed.
	 */
	public GuiCtlInfo(	GuiVComponent	control, 
						String			program, 
						String			dynpro,
						int				dynproLevel,
						String			customControlName)
	{
		mControl = control;
		// The program and custom name are stored trimmed; a null argument for either raises
		// NullPointerException.
		mProgram = program.trim();
		// Only an exactly empty string maps to -1. Whitespace-only text is trimmed to "" and makes
		// parseLong throw NumberFormatException; " 100 " is stored as 100.
		if (dynpro.equals("")) {	// no dynpro given
			mDynpro = -1;
		} else {
			mDynpro = Long.parseLong(dynpro.trim());
		}
		mDynproLevel = dynproLevel;
		mCustomControlName = customControlName.trim();
	}
	
	/**
	 * Returns the control.
	 * @return the control.
	 */
	public final GuiVComponent getControl()
	{
		return mControl;
	}
	
	/**
	 * Returns the program.
	 * @return the program.
	 */
	public final String getProgram()
	{
		return mProgram;
	}
	
	/**
	 * Returns the dynpro number.
	 * @return the dynpro number.
	 */
	public final long getDynpro()
	{
		return mDynpro;
	}
	
	/**
	 * Returns the dynpro level.
	 * @return the dynpro level.
	 */
	public final int getDynproLevel()
	{
		return mDynproLevel;
	}
	
	/**
	 * Returns the custom control name.
	 * @return the custom control name.
	 */
	public final String getCustomControlName()
	{
		return mCustomControlName;
	}	
}
