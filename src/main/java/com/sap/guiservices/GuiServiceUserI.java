package com.sap.guiservices;

/**
 * This is the interface which can be implemented by components using GuiService
 * functionality to get informed on specific interactions.
 */
public interface GuiServiceUserI {
    /**
     * Instances serve as Hashtable keys in GuiServiceFactory, so equals and hashCode must stay
     * stable while registered. removeServiceUser drops every mapping for the instance.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiServiceUserI.java#2 $";

    /**
     * Sets the respective guiService.
     *
     * @param guiService
     *            the guiService
     */
    public void setGuiService(GuiServiceI guiService);

    /**
     * lockEvents and unlockEvents form a pair. What is held back while locked is up to the
     * implementation.
     */
    public void lockEvents();

    public void unlockEvents();

    /**
     * Requests the focus for this bean.
     */
    public void requestBeanFocus();

    /**
     * @return the subtype of this bean
     */
    public String getBeanSubtype();

    /**
     * Method to get rid of all circular references held by the GUI Service User
     */
    public void destroy();

    /**
     * Sets the SAP System for the respective java bean to be created.
     *
     * @param system
     *            the name of the SAP System
     */
    public void setSystem(String system);

    /**
     * Sets the Theme Instance for the respective java bean to be created.
     *
     * @param theme
     *            the name of the Theme Instance
     */
    public void setTheme(String theme);

    /**
     * Sets the client for the respective java bean to be created.
     *
     * @param client
     *            the name of the client
     */
    public void setClient(String client);
}
