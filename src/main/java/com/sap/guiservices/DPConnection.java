package com.sap.guiservices;

/**
 * DPConnection interface.
 */
public interface DPConnection {
    /** Perforce reference : $Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/DPConnection.java#1 $
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/DPConnection.java#1 $";

    /**
     * sets the guiService for the respective java bean to be created
     *
     * @param guiService
     *            an object representing the respective java bean factory
     */
    public void setGuiService(GuiServiceI guiService);

    /**
     * returns the guiService for the respective java bean to be created
     *
     * @return guiService an object representing the respective java bean
     *         factory
     */
    public GuiServiceI getGuiService();
}
