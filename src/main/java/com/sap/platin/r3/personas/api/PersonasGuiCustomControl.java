package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiCustomControl extends PersonasGuiVContainer.
 *
 * @see PersonasGuiVContainer
 * @see PersonasGuiCustomControlI
 *
 */
public class PersonasGuiCustomControl extends PersonasGuiVContainer implements PersonasGuiCustomControlI
{

}
