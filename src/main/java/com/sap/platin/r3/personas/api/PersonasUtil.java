/*
 * Adds no members; everything comes from PersonasBasicComponent and PersonasUtilI.
 */
package com.sap.platin.r3.personas.api;

public class PersonasUtil
    extends PersonasBasicComponent
    implements PersonasUtilI {

}
