package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiDockShell extends PersonasGuiVContainer.
 *
 * @see PersonasGuiVContainer
 * @see PersonasGuiDockShellI
 *
 */
public class PersonasGuiDockShell extends PersonasGuiVContainer implements PersonasGuiDockShellI
{

}
