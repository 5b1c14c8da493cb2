package com.sap.platin.r3.personas.api;

/** 
 *
 * This object represents the control  util
 *
 */

public interface PersonasUtilI extends PersonasBasicComponentI {

}
