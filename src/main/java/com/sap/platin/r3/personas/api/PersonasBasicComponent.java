package com.sap.platin.r3.personas.api;

import com.sap.platin.r3.personas.PersonasFlavorBase;

/**
 * Root of the Personas delegate classes. Each subclass handles its own property names in
 * initializeProperty and hands on the others; PersonasFlavorBase ignores the names no class
 * knows.
 */
public class PersonasBasicComponent extends PersonasFlavorBase implements PersonasBasicComponentI
{
}
