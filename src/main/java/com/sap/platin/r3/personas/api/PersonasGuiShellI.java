/*
 * Shell interface that declares nothing beyond PersonasGuiVContainerI.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiShellI extends PersonasGuiVContainerI
{

}
