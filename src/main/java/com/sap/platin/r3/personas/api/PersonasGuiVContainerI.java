/*
 * Contract for the create script and custom style of visual containers.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiVContainerI extends PersonasGuiVComponentI
{
    public String getCreate();
    public void setCreate(String _create);

    public Object getCustomStyle();
    public void setCustomStyle(Object _customStyle);
}
