package com.sap.guiservices.protocols.guisapr3;

import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceI;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * A URL stream handler which gets the data to a given URL through a
 * GuiDataprovider object.
 * 
 * @see java.net.URLStreamHandler
 */
public class Handler extends URLStreamHandler {

	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/protocols/guisapr3/Handler.java#1 $";

	GuiServiceI guiService; // the guiservice object that gets the data to a

	// particular url

	/**
	 * Get the inetaddress. This is allways null.
	 * 
	 * @param pURL
	 *            the url
	 * @return null
	 */
	protected InetAddress getHostAddress(URL pURL) {
		// Returning null means no host lookup is done for these URLs when they are hashed or
		// compared.
		return null;
	}

	/**
	 * Compare two urls. Returns true if the urls's reference part is the same.
	 * 
	 * @param pLeft
	 *            url to compare from
	 * @param pRight
	 *            url to compare against
	 * @return true if pLefts reference part has same value as pRights
	 *         reference part
	 */
	protected boolean equals(URL pLeft, URL pRight) {
		// Paths are ignored; only the fragments decide equality. Two URLs without a fragment are
		// equal.
		String lLeftRef = pLeft.getRef();
		String lRightRef = pRight.getRef();

		return (lLeftRef == lRightRef)
				|| (lLeftRef != null && lLeftRef.equals(lRightRef));
	}

	/**
	 * NOTE there is no method equal host that check for teh same names like the
	 * super-method does
	 */

	void trace(String pMessage) {
		// Unlike the guisaphtmlp handler, this traces even before any service has been found.
		if (T.race("HTML"))
			T.race("HTML", pMessage);
	}

	/**
	 * open and establish a connection to the (gui|http..)-specified url.
	 * 
	 * @param pURL
	 *            url to get data from
	 * @return a connection object to that uri
	 * @exception IOException
	 *                if data object can not be created
	 */
	protected synchronized URLConnection openConnection(URL pURL)
			throws IOException {
		if (T.race("HTML")) {
			T.race("HTML", "guisapr3Handler.openConnection() to " + pURL);
		}
		trace("guisapr3Handler.openConnection() to " + pURL);

		// The lookup tries the URL object first and the string form only as a fallback.
		guiService = GuiServiceFactory.getServiceForURL(pURL);
		if (guiService == null) {
			guiService = GuiServiceFactory.getServiceForURL("" + pURL);
		}
		// return a new connection object to this url
		guisapr3URLConnection theConn = new guisapr3URLConnection(pURL);
		// guiService may still be null here. No exception is thrown; instead connect() then loads
		// the data through GuiServiceFactory.getDataForGlobalURL().
		theConn.setGuiService(guiService);

		return theConn;
	}

}
