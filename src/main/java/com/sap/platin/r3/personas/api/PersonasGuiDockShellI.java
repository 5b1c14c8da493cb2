package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiDockShell.
 *
 * @see PersonasGuiDockShell
 *
 */
public interface PersonasGuiDockShellI extends PersonasGuiVContainerI
{
}
