/*
 * Toggle button with no properties of its own; all initialization comes from
 * PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiToggleButton extends PersonasGuiVComponent
    implements PersonasGuiToggleButtonI
{

    public PersonasGuiToggleButton()
    {
        super();
    }
}
