package com.sap.platin.r3.personas.api;

/**
 * Interface for the delegate of a drop down button; it has the properties of a button.
 */
public interface PersonasGuiDropDownButtonI extends PersonasGuiButtonI
{
}
