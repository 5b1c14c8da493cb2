package com.sap.guiservices.protocols.guisaphtmlp;

import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceI;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * This class is a URL stream handler, which gets the data to a given URL
 * through a guiservice
 * 
 * @see java.net.URLStreamHandler
 */
public class Handler extends URLStreamHandler
{

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/protocols/guisaphtmlp/Handler.java#1 $";

    GuiServiceI guiService; // our guiservice that gets the data to a
    // particular url

    /**
     * get the inetaddress.
     * 
     * @param pURL
     *            the url
     * @return the inetaddress, i.e. the IP address (always null for our
     *         purposes)
     *  
     */
    protected InetAddress getHostAddress(URL pURL)
    {
        // Returning null means these URLs are never resolved to a network address, so no host
        // lookup happens when URLs are hashed or compared.
        return null;
    }

    /**
     * compare two urls as important for our protocols
     * 
     * @param pLeft
     *            first url
     * @param pRight
     *            second url
     * @return true if equal, false otherwise
     *  
     */
    protected boolean equals(URL pLeft, URL pRight)
    {
        // Only the fragment is compared, so two URLs with different paths but the same fragment
        // are equal, and so are two URLs that both have no fragment.
        String lLeftRef = pLeft.getRef();
        String lRightRef = pRight.getRef();
        // The reference test covers the case where both fragments are null; equals() covers the
        // non-null case.
        return (lLeftRef == lRightRef)
            || (lLeftRef != null && lLeftRef.equals(lRightRef));
    }

    /**
     * NOTE there is no method equal host that checks hostnames in our protocol
     * handler.
     */

    void trace(String pMessage)
    {
        // Messages are dropped until an earlier openConnection() has stored a non-null service in
        // guiService.
        if (guiService != null && T.race("HTML"))
            T.race("HTML", pMessage);
    }

    /**
     * opens a connection to the given url
     * 
     * @param pURL
     *            the url to get data from
     * @return a connection to that url
     * @exception IOException
     *                if no guiservice is available for the url
     *  
     */
    protected URLConnection openConnection(URL pURL)
        throws IOException
    {
        trace("saphtml_p_Handler.openConnection() to " + pURL);

        // The service is looked up by the URL's string form, not by the URL object.
        String uhm = "" + pURL;
        // Every call overwrites the field, with null too when the lookup fails.
        GuiServiceI lService = GuiServiceFactory.getServiceForURL(uhm);
        guiService = lService;
        if (lService == null) {
            T.raceError("NO GUI SERVICE AVAILABLE");
            throw new IOException("no gui service available");
        }

        // return a new connection object to this url
        guisaphtmlpURLConnection theConn = new guisaphtmlpURLConnection(pURL);
        // The connection does not look up a service itself; it uses only the one handed over here.
        theConn.setGuiService(lService);

        return theConn;
    }

}
