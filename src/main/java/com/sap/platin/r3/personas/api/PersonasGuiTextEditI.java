/*
 * Contract for reading and writing the value text of a text edit.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiTextEditI extends PersonasGuiContainerShellI
{
    public String getValue();
    public void setValue(String _value);
}
