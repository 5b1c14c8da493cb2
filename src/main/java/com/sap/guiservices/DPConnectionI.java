/*
 * Declares a connection that stores and returns one GuiServiceI.
 */
package com.sap.guiservices;

public interface DPConnectionI {
    public void               setGuiService(GuiServiceI guiService);
    public GuiServiceI        getGuiService();
}
