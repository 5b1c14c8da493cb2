/*
 * Marker contract for tree shells, adding nothing to the container shell contract.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiTreeI extends PersonasGuiContainerShellI
{
}
