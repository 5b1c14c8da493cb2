/*
 * Toolbar container with no properties of its own; PersonasGuiVContainer handles all names,
 * including create.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiToolBar extends PersonasGuiVContainer
    implements PersonasGuiToolBarI
{

    public PersonasGuiToolBar()
    {
        super();
    }
}
