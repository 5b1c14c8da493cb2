/*
 * Scroll container interface that declares nothing beyond PersonasGuiVContainerI.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiScrollContainerI extends PersonasGuiVContainerI
{

}
