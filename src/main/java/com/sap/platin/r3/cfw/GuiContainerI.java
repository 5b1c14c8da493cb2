package com.sap.platin.r3.cfw;

import com.sap.platin.base.cfw.BasicContainerI;

/**
 * Introduces R/3 container marker interface.
 */
public interface GuiContainerI extends BasicContainerI, GuiComponentI
{
	/**
	 * Perforce ID information.
	 */
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/GuiContainerI.java#1 $";
}
