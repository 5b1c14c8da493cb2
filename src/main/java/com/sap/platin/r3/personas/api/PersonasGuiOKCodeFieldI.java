/*
 * OK-code field interface that declares nothing beyond PersonasGuiVComponentI.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiOKCodeFieldI extends PersonasGuiVComponentI
{

}
