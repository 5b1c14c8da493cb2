package com.sap.platin.r3.personas.api;

/**
 * Shell that holds a control (picture, text edit, grid, calendar, ...); all its property names
 * go to PersonasGuiShell.
 */
public class PersonasGuiContainerShell extends PersonasGuiShell implements PersonasGuiContainerShellI
{
}
