package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiCustomControl.
 *
 * @see PersonasGuiCustomControl
 *
 */
public interface PersonasGuiCustomControlI extends PersonasGuiVContainerI
{
}
