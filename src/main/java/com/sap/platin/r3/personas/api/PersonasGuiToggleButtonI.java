/*
 * Marker contract for toggle buttons, with no members beyond the visual component ones.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiToggleButtonI extends PersonasGuiVComponentI
{
}
