/*
 * Marker contract for toolbars, adding nothing to the visual container contract.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiToolBarI extends PersonasGuiVContainerI
{
}
