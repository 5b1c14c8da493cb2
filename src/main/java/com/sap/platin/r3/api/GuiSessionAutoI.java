package com.sap.platin.r3.api;

/**
 * Automation view of a GuiSession: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiSessionAutoI extends GuiContainerAutoI {
    public void setModusId(int modusId);
    public void setPersonasXML(String xml);
    public int getModusId();
    public String getPersonasXML();
}
