/*
 * Title bar with no properties of its own; every name goes to PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTitleBar extends PersonasGuiVComponent
    implements PersonasGuiTitleBarI
{

    public PersonasGuiTitleBar()
    {
        super();
    }
}
