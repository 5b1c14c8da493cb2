package com.sap.platin.base.api;

/**
 * GuiConnection Accessor Interface
 * 
 * This interface is used for introspection.
 * 
 */
public interface GuiConnectionAutoI 
    extends BasicContainerAutoI {

    /** default for property ContentEncoding */
    public static final String DEFAULT_CONTENTENCODING = "";

    /**
     * Used to get the property Application
     */
    public GuiApplicationAutoI getApplication();
    
    
    /**
     * Sets whether the connection is disabled by the server.
     */
    public void setDisabledByServer(boolean disabledByServer);

    

    /**
     * Gets the content encoding.
     */
    public String getContentEncoding();

    /**
     * Sets the content encoding.
     */
    public void setContentEncoding(String contentEncoding);

}
