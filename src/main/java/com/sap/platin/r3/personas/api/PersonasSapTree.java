/*
 * Adds no members of its own; all behavior comes from PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasSapTree
    extends PersonasGuiVComponent
    implements PersonasSapTreeI {

}
