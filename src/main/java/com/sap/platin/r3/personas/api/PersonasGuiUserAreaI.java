/*
 * Contract for reading and writing the custom style object of a user area.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiUserAreaI extends PersonasGuiVContainerI
{
    public Object getCustomStyle();
    public void setCustomStyle(Object _customStyle);
}
