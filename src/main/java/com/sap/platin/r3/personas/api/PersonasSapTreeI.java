package com.sap.platin.r3.personas.api;

/** 
 *
 * This object represents the control saptree
 *
 */

public interface PersonasSapTreeI extends PersonasGuiVComponentI {

}
