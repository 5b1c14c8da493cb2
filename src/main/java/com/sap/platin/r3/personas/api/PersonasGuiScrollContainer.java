/*
 * Scroll container type that adds no members to PersonasGuiVContainer.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiScrollContainer extends PersonasGuiVContainer implements PersonasGuiScrollContainerI
{

}
