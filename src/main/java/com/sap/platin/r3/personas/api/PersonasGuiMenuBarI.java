/*
 * Menu bar interface that declares nothing beyond PersonasGuiVContainerI.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiMenuBarI extends PersonasGuiVContainerI
{

}
