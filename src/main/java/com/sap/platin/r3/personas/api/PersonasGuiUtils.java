package com.sap.platin.r3.personas.api;

/**
 * Delegate of the GuiUtils object; it has no properties of its own.
 */
public class PersonasGuiUtils extends PersonasBasicComponent implements PersonasGuiUtilsI
{
}
