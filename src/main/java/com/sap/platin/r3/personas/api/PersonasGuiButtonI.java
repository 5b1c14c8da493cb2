/*
 * Accessors for a button's onClick handler and customStyle, both held as untyped objects and
 * stored unchanged by initializeProperty.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiButton.
 *
 * @see PersonasGuiButton
 *
 */
public interface PersonasGuiButtonI extends PersonasGuiAtomicControlI
{
	Object                          getOnClick        ();
	void                            setOnClick        (Object _onClick);
	Object                          getCustomStyle    ();
	void                            setCustomStyle    (Object _customStyle);
}
