package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiContainerShell.
 */
public interface PersonasGuiContainerShellI extends PersonasGuiShellI
{
}
