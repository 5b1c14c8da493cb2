package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.UUID;
import java.util.Vector;

/**
 * The Landscape service implementation holding the values of a WebAS logon
 *
 *@see com.sap.platin.base.logon.landscape.LandscapeService
 *@see XMLNode
 */
public class LandscapeServiceWebAS extends LandscapeServiceBaseURL
    {
    static Vector<String>   mProperties;
    public static final String kATTR_CLIENT   = "client";
    public static final String kATTR_USER     = "user";
    public static final String kATTR_LANGUAGE = "language";
    public static final String kATTR_SAPLOGONSYS = "saplogon_sys";

    /**
     * Construct a new WebAS Landscape Service
     *@param serviceNode   The XML node containing all the service parameters
     */
    public LandscapeServiceWebAS(XMLNode serviceNode)
        {
        super(serviceNode);
        checkData();
        }

    /**
     * Construct a new, empty WebAS Landscape Service
     */
    public LandscapeServiceWebAS()
        {
        super(LandscapeService.ServiceType.WebAS);
        checkData();
        }

    /**
     * Construct a new WebAS Landscape Service with the given uuid
     */
    public LandscapeServiceWebAS(String uuid)
        {
        super(LandscapeService.ServiceType.WebAS, uuid);
        checkData();
        }

    /**
     * Construct a new WebAS Landscape Service from name, description and URL
     */
    public LandscapeServiceWebAS(String sysName, String desc, String conData, UUID uuid)
        {
        // A null uuid throws NullPointerException here, before any value is set.
        super(LandscapeService.ServiceType.WebAS, uuid.toString());
        setName(sysName);
        setDescription(desc);
        setURL(conData);
        // Called after the setters so the check sees the name, description and URL given above.
        checkData();
        }

    /**
     * Method from {@link LandscapeService}
     *
     * @return Return a list of all the defined string properties
     */
    @Override
    public Enumeration<String> getProperties()
        {
        // The list is built on the first call from any instance and then reused, because the field
        // is static and shared by every WebAS service.
        if (mProperties == null)
            {
            // Inherited property names come first, in the order the base class gives them, and the
            // WebAS keys follow.
            Vector<String> props = new Vector<String>();
            Enumeration<String> sprops = super.getProperties();
            while (sprops.hasMoreElements())
                props.add(sprops.nextElement());

            props.add("url");
            props.add(kATTR_CLIENT);
            props.add(kATTR_USER);
            props.add(kATTR_LANGUAGE);
            props.add(kATTR_SAPLOGONSYS);
            mProperties = props;
            }
        // Each call returns a new enumeration over the same shared list.
        return mProperties.elements();
        }

    /**
     * @return The client string property
     */
    public String getClient()
        {
        // The WebAS values are plain string properties, read and written under the same keys that
        // getProperties lists.
        return getProperty(kATTR_CLIENT);
        }

    /**
     * Set the kATTR_CLIENT property
     * @param client
     */
    public void setClient(String client)
        {
        setProperty(kATTR_CLIENT, client);
        }

    /**
     * @return The kATTR_USER string property
     */
    public String getUser()
        {
        return getProperty(kATTR_USER);
        }

    /**
     * Set the kATTR_USER property
     */
    public void setUser(String user)
        {
        setProperty(kATTR_USER, user);
        }

    /**
     * @return The kATTR_LANGUAGE string property
     */
    public String getLanguage()
        {
        return getProperty(kATTR_LANGUAGE);
        }

    /**
     * Set the kATTR_LANGUAGE property
     */
    public void setLanguage(String language)
        {
        setProperty(kATTR_LANGUAGE, language);
        }

    /**
     * @return The kATTR_SAPLOGONSYS string property
     */
    public String getSapLogonSys()
        {
        return getProperty(kATTR_SAPLOGONSYS);
        }

    /**
     * Set the kATTR_SAPLOGONSYS property
     */
    public void setSapLogonSys(String sys)
        {
        setProperty(kATTR_SAPLOGONSYS, sys);
        }

}
