/*
 * Marker contract extending PersonasBasicComponentI with no members of its own.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiUtilsI extends PersonasBasicComponentI
{
}
