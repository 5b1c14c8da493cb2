package com.sap.platin.base.protocol.net;

import com.sap.platin.trace.T;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/** 
 * Title: ProxyPacSelector
 * Description: Class selects the corresponding Proxy.
 * The setting can be done by setting 
 * <br>
 * Example:
 * <pre>
 *   ProxyPacSelector pps = ProxyPacSelector.getProxySelector();
 *   pps.setProxyPacFile("http://proxy.corp.example:8083");
 * </pre>
 */

public class ProxyPacSelector extends ProxySelector {

    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/protocol/net/ProxyPacSelector.java#1 $";

    /** default proxy selector */
    private ProxySelector mDefsel = null;
    private ProxyPac mProxyPac;

    /** Only a single instance of the ProxyPacSelector is allowed */
    private static ProxyPacSelector mProxySelector = null;

    /** Keeps the given selector as default and installs this selector */
    private ProxyPacSelector(ProxySelector def) throws IOException {
        if (T.race(TRACE_KEY)) T.race(TRACE_KEY, "ProxyPacSelector.<init>");
        // The previous default is kept so setProxyPacFile(null) can restore it. setDefault then
        // replaces the JVM-wide selector for every later connection.
        mDefsel = def;
        mProxyPac = ProxyPac.getProxyPac();
        setDefault(this);
    }

    /** 
     * Get the ProxyPacSelector (Singelton)
     * <pre>
     * Example:
     * ProxyPacSelector pps = ProxyPacSelector.getProxySelector();
     * pps.setProxyPacFile("http://proxy.corp.example:8083");
     * </pre>
     * @return ProxyPacSelector Returns the <CODE>ProxyPacSelector</CODE> object
     */
    public static ProxyPacSelector getProxySelector() throws IOException {
        if (mProxySelector == null) {
            // ProxySelector.getDefault() is read before the constructor installs this selector, so
            // the saved default is the one in effect before.
            mProxySelector = new ProxyPacSelector(ProxySelector.getDefault());
        }
        return mProxySelector;
    }

    /**
     * Sets the ProxyPac file. The proxy is selected by the JavaScript
     * function, which is interpreted by ProxyPac.
     * <BR>
     * For example:
     * <PRE>
     * ProxyPacSelector pps = ProxyPacSelector.getProxySelector();
     * pps.setProxyPacFile("http://proxy.corp.example:8083")
     * pps.setProxyPacFile("http://www.pac.example/net/ProxyPac")
     * pps.setProxyPacFile(null)
     * </PRE>
     * @param pacUrl URL with the JavaScript file with the ProxyPac function
     */
    public void setProxyPacFile(String pacUrl) throws IOException {
        if (T.race(TRACE_KEY)) T.race(TRACE_KEY, "ProxyPacSelector.setProxyPacFile() url: " + pacUrl);
        // set the old selection
        setDefault(mDefsel);
        if (pacUrl != null) {
            // A URL equal to the one already loaded is not read again.
            mProxyPac = ProxyPac.getProxyPac(pacUrl);
            // set the new configuration
            setDefault(this);
        }
    }

    /**
     * Selects the corresponding proxy via ProxyPac by analyse
     * the URI which was given
     * <BR>
     *          The JavaScript evaluation is done for URI.getHost(). 
     * 
     *          Possible return values are:
     *              <ul>
     *              <li>PROXY ip-adress:port - take proxy</li> 
     *              <li>DIRECT - direct connection (no proxy)</li>
     *              </ul>
     * 
     * @return list of proxies
     */
    @Override
    public List<Proxy> select(URI uri) {
        // The ProxySelector contract requires IllegalArgumentException for a null URI.
        if (uri == null) {
            throw new IllegalArgumentException("URI can't be null.");
        }
        // The list may be empty when the PAC script gives no PROXY or DIRECT entry; a direct entry is then returned.
        ArrayList<Proxy> proxyList = mProxyPac.findProxyForURL(uri);
        if (T.race(TRACE_KEY)) {
            T.race(TRACE_KEY, "ProxyPacSelector.select() url: " + uri);
            if (proxyList.size() == 0) {
                T.race(TRACE_KEY, "   No Proxy in the list!!");
            }
            else {
                for (int i = 0; i < proxyList.size(); i++) {
                    T.race(TRACE_KEY, "  Proxy[" + i + "] : " + proxyList.get(i));                    
                }
            }                
        }
        if (proxyList.size() == 0) {
            proxyList = new ArrayList<Proxy>();
            proxyList.add(Proxy.NO_PROXY);
        }
        return proxyList;
    }
    
    /**
     * There is no helpful information avaialble for the ProxyPacSelector.
     * Hence this method calls the connectFailed() method of the default
     * ProxySelector in order to set the default stuff.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        // The ProxySelector contract requires IllegalArgumentException for null arguments.
        if (uri == null || sa == null || ioe == null) {
            throw new IllegalArgumentException("Arguments can't be null.");
        }

        // Failures only reach the saved default selector and the trace; they do not change the
        // answers of the PAC script.
        if (mDefsel != null)
            mDefsel.connectFailed(uri, sa, ioe);
            
        T.raceError("ProxyPacSelector.connectFailed(URI uri, SocketAddress sa, IOException ioe)");

    }
    
    // **************************************************************************
    // ** Test
    // **************************************************************************

    private void test(String ulrString) {
        try {
            URI uri = new URI(ulrString);
            ProxyPacSelector pps = ProxyPacSelector.getProxySelector();
            List<Proxy> proxyList = pps.select(uri);
            
            T.race(TRACE_KEY, "For URL: " + ulrString + " use  proxy: " + proxyList);
            
            // openConnection without a Proxy goes through the installed default selector, which is
            // this one once a PAC file is set.
            URLConnection con = uri.toURL().openConnection();
            T.race(TRACE_KEY, "  contentType: " + con.getContentType());
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void main(String[] args) {
        T.raceSetup(TRACE_KEY, ":");
        try {
            ProxyPacSelector pps = ProxyPacSelector.getProxySelector();
            pps.setProxyPacFile("http://proxy.corp.example:8083");
            pps.test("http://www.apple.com");
            pps.test("http://www.vendor.example");
            pps.test("http://host1.corp.example");
            String host = "host1.corp.example";
            T.race(TRACE_KEY, "Adress[" + host + "]: " + pps.mProxyPac.dnsResolve(host));
            host = "www.vendor.example";
            T.race(TRACE_KEY, "Adress[" + host + "]: " + pps.mProxyPac.dnsResolve(host));
            host = "home.netscape.com";
            T.race(TRACE_KEY, "Adress[" + host + "]: " + pps.mProxyPac.dnsResolve(host));
            boolean b = pps.mProxyPac.isInNet("203.0.113.79", "203.0.113.79", "255.255.255.255");
            T.race(TRACE_KEY, "isInNet() " + b);
            b = pps.mProxyPac.isInNet(pps.mProxyPac.myIpAddress(), "10.20.172.100", "255.255.0.0");
            T.race(TRACE_KEY, "isInNet() " + b);
            pps.mProxyPac.destroy();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** The Trace key. */
    public static final String TRACE_KEY = "CON";
}
