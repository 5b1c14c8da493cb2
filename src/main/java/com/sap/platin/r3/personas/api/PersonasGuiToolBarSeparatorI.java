/*
 * Marker contract for toolbar separators, with no members of its own.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiToolBarSeparatorI extends PersonasGuiVComponentI
{
}
