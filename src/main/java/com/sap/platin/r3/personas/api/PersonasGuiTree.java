/*
 * Tree shell with no properties of its own; initialization is inherited from
 * PersonasGuiContainerShell.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTree extends PersonasGuiContainerShell
    implements PersonasGuiTreeI
{

    public PersonasGuiTree()
    {
        super();
    }
}
