/*
 * Accessors for a data tip's four strings: the target it is for, its type, its message and its
 * explanation.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiDataTip.
 *
 * @see PersonasGuiDataTip
 *
 */
public interface PersonasGuiDataTipI extends PersonasGuiVComponentI
{
	/**
	 * Each is stored as toString() of the initial value, with null kept as null; none is
	 * validated.
	 */
	String                          getDataTipFor     ();
	void                            setDataTipFor     (String _dataTipFor);
	String                          getDataTipType    ();
	void                            setDataTipType    (String _dataTipType);
	String                          getDataTipMessage ();
	void                            setDataTipMessage (String _dataTipMessage);
	String                          getDataTipExplanation();
	void                            setDataTipExplanation(String _dataTipExplanation);
}
