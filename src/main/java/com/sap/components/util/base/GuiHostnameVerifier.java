package com.sap.components.util.base;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import com.sap.platin.trace.T;

/**
 * Host name verifier of the GUI's HTTPS connections. The SSL layer asks it only when the host of
 * the URL does not match the server's certificate; such a connection is refused.
 */
public class GuiHostnameVerifier implements HostnameVerifier
{
    private static GuiHostnameVerifier mInstance;

    public static synchronized HostnameVerifier getHostNameVerifier()
    {
        if (mInstance == null)
        {
            mInstance = new GuiHostnameVerifier();
        }
        return mInstance;
    }

    public boolean verify(String hostname, SSLSession session)
    {
        T.raceError("GuiHostnameVerifier: the certificate of " + session.getPeerHost()
                    + " does not match the host name " + hostname + "; connection refused");
        return false;
    }
}
