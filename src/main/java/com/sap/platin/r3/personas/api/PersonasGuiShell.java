/*
 * Shell type that takes all its members from PersonasGuiVContainer.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiShell extends PersonasGuiVContainer implements PersonasGuiShellI
{

}
