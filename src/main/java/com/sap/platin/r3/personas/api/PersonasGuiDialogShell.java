package com.sap.platin.r3.personas.api;

/**
 * Delegate of a dialog shell; all its property names go to PersonasGuiShell.
 */
public class PersonasGuiDialogShell extends PersonasGuiShell
{
}
