package com.sap.platin.r3.personas.api;

import com.sap.platin.r3.personas.PersonasFlavorBaseI;

/**
 * Root of the Personas delegate interfaces: a delegate takes its properties by name and tells
 * its control about changes through a callback (see PersonasFlavorBaseI).
 */
public interface PersonasBasicComponentI extends PersonasFlavorBaseI
{
}
