/*
 * Marker contract for title bars, adding nothing to the visual component contract.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiTitleBarI extends PersonasGuiVComponentI
{
}
