/*
 * Menu type that takes all its members from PersonasGuiVContainer.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiMenu extends PersonasGuiVContainer implements PersonasGuiMenuI
{

}
