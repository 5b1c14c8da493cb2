package com.sap.platin.r3.personas.api;

/**
 * Interface for the delegates of single controls (not containers), such as buttons.
 */
public interface PersonasGuiAtomicControlI extends PersonasGuiVComponentI
{
}
