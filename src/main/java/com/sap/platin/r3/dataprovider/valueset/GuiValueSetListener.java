package com.sap.platin.r3.dataprovider.valueset;

/**
 * Listener that is notified about new GuiValueSets
 */
public interface GuiValueSetListener
{
	String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/valueset/GuiValueSetListener.java#1 $";

	/**
	 * This method is called when a fresh GuiValueSet is got.
	 *
	 * @param valueSet the ValueSet
	 *
	 */
	public void newValueSet(GuiValueSet valueSet);

	/**
	 * This method returns the ValueID of this Screen.
	 *
	 * @return          String with the ValueID
	 *
	 */
	public String getValueID();
}
