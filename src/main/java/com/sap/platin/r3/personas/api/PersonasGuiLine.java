package com.sap.platin.r3.personas.api;

/**
 * Delegate of a line; all its property names go to PersonasGuiVComponent.
 */
public class PersonasGuiLine extends PersonasGuiVComponent
{
}
