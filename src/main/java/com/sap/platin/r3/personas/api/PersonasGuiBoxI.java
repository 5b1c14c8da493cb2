/*
 * Accessors for a box's create string and untyped customStyle, on top of the visual component
 * interface.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiBox.
 *
 * @see PersonasGuiBox
 *
 */
public interface PersonasGuiBoxI extends PersonasGuiVComponentI
{
	String                          getCreate         ();
	/**
	 * The shown setter skips the create callback that initializeProperty fires.
	 */
	void                            setCreate         (String _create);
	Object                          getCustomStyle    ();
	void                            setCustomStyle    (Object _customStyle);
}
