/*
 * Declares a single method that maps an int index to an int result, which implementors must
 * supply.
 */
package com.sap.platin.base.util;

public interface GuiColorI
{
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiColorI.java#1 $";

	public abstract int getGuiColor(int index);
}
