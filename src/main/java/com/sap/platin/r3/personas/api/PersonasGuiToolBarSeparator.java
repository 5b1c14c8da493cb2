/*
 * Toolbar separator with no properties of its own; all handling comes from PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiToolBarSeparator extends PersonasGuiVComponent
    implements PersonasGuiToolBarSeparatorI
{

    public PersonasGuiToolBarSeparator()
    {
        super();
    }
}
