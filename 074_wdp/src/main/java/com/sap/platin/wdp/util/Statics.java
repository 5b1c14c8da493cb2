package com.sap.platin.wdp.util;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.nwbc.api.LSAPII;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.protocol.http.GuiHttpAuthorizationDialog;
import com.sap.platin.wdp.protocol.http.GuiHttpWdpClientRequest;
import com.sap.xml.XMLNode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.security.auth.Subject;

/**
 * Static helpers only: URL classification and opening, URL resolution, DOM mode and alignment
 * mapping, stream reading and XML attribute parsing.
 */
public class Statics {
/**
 * Statics provides a collection of tool method used by several wdp and swt classes.
 */

    /* URL Types */
    public static final int kUNKNOWN = 0;
    /**
     * Return values of getURLType. kUNKNOWN is returned only when an HTTP 401 cannot be answered
     * with credentials from the dialog.
     */
    public static final int kWDPURL = 1;
    public static final int kANYURL = 2;


    /* Op Codes */
    public static final String N_Set = "Set";
    /**
     * Compared case-sensitively in computeDomManipulationMode, so "set" does not match N_Set.
     */
    public static final String N_Remove = "Remove";
    public static final String N_Merge = "Merge";

    /* Dom manipulation mode*/
    public static final int k_DOM_UNKNOWN = 0;
    /**
     * Any op code other than the three above maps to k_DOM_UNKNOWN (0).
     */
    public static final int k_DOM_SET = 1;
    public static final int k_DOM_REMOVE = 2;
    public static final int k_DOM_MERGE = 3;

    /* Halignment */
    public static final int k_ALIGN_FIRST = 0;
    /** left alignement */
    public static final int k_FORCEDLEFT = 1;
    /**
     * These values do not match the incoming WDP alignment numbers; getAlignment does the mapping.
     * For example, WDP 4 becomes k_FORCEDLEFT (1).
     */
    public static final int k_BEGINOFLINE = 2;
    public static final int k_ALIGN_MIDDLE = 3;
    public static final int k_ALIGN_LAST = 4;
    public static final int k_FORCEDRIGHT = 5;
    public static final int k_ENDOFLINE = 6;


    /**
     * Compared with startsWith against the upper-cased Content-Type, so it must stay upper case. A
     * header with parameters such as "application/vnd.sap.webdynpro; charset=utf-8" still matches.
     */
    public static final String kWEBDYNPROCONTEXTTYPE = "APPLICATION/VND.SAP.WEBDYNPRO";


    /**
     * This method examines a given URL and returns its type.
     * If an URL doesn't point to a WDP application, return kANY_URL.
     * For an HTTP based URL this means it can be displayed in
     * a normal browser, thus the URL Viewer would be called.
     * If the Content-Type field in http header is present,
     * it's used to decide the URL type.
     *
     * @param urlString    the URL to check - we operate on the base URL
     * @param sessionUrl   the session base URL (e.g. needed by query URLs)
     * @param authorization authorization string (w/ credentials)
     * @param userAgent    user agent (which browser is connecting)
     * @return URL type
     */
    public static int getURLType(String urlString, String sessionUrl,
                                 String authorization, String userAgent) {
        return getURLType(urlString, sessionUrl, authorization, userAgent, 0);
    }

    /**
     * As above; redirects counts the redirects followed so far. As in the JDK's own connections,
     * more than 20 in a row, such as a server whose redirects form a cycle sends, end as a failed
     * connection.
     */
    private static int getURLType(String urlString, String sessionUrl,
                                  String authorization, String userAgent, int redirects) {
        // Stays kANYURL unless the HEAD response carries the Web Dynpro content type.
        int urlType = kANYURL;
        /*
         * if this is an empty URL, return kANY_URL because we consider it to have
         * the same processing path
         */
        if ((urlString == null) || (urlString.length() <= 0)) {
            return kANYURL;
        }

        /* a direct URL always is a WDP URL */
        if (urlString.startsWith("direct://")) {
            // Checked before any network access, so direct URLs never trigger a HEAD request.
            return kWDPURL;
        }

        /*
         * if the URL is a file URL that is selected by the user
         */
        if (urlString.startsWith("file://")) {
            return kANYURL;
        }

        /*
         * check if the URL is relative, so we know how to open connection (absolute
         * URL needed)
         */
        if (isRelativeURL(urlString)) {
            // A relative URL is resolved against the session URL. If that fails,
            // resolveRelativeUrl returns the relative string unchanged, and the request below
            // works with it as is.
            urlString = resolveRelativeUrl(sessionUrl, urlString);
        }
        try {
            /*
             * Construct a wdp http request to store the url parameters.
             */
            GuiHttpWdpClientRequest httpClientRequest =
                    new GuiHttpWdpClientRequest(urlString, "HEAD",
                            authorization, null,
                            userAgent, null);

            /*
             * Obtain the http header fields by doing a HEAD. The
             * response is dumped to the null target.
             */

            int response = httpClientRequest.writeBlob(null);

            // Only 200, 401 and 301/302 get special handling. Any other code is traced and falls
            // through to the Content-Type check.
            switch (response) {
            case HttpURLConnection.HTTP_OK:
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                /* open a dialog to retrieve authorization information */
                GuiHttpAuthorizationDialog theDialog =
                        new GuiHttpAuthorizationDialog();
                theDialog.open();
                String tempAuth = theDialog.getAuthorization();
                if (tempAuth != null) {
                    // Retries with the new credentials. Every further 401 opens the dialog again.
                    return getURLType(urlString, sessionUrl,
                            tempAuth, userAgent, redirects);
                }
                // No authorization from the dialog: reported as kUNKNOWN rather than kANYURL.
                return kUNKNOWN;
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
                String redirectUrl = httpClientRequest.getRedirectURL();
                if (isRelativeURL(redirectUrl)) {
                    // The redirect target is resolved against the URL that was requested, not the
                    // session URL. The credentials are not passed on to the redirect target.
                    redirectUrl = resolveRelativeUrl(urlString, redirectUrl);
                }
                if (redirects >= 20) {
                    throw new java.net.ProtocolException("Server redirected too many times (20)");
                }
                return getURLType(redirectUrl, sessionUrl, null, userAgent, redirects + 1);
            default:
                String message = "Statics.getURLType() unhandled response " +
                        "code: " + response + " for URL: " +
                        urlString;
                T.raceError(message);
                break;
            }
            /*
             * get the content type and check that instead of
             * analyzing the suffix
             */
            String contentType = httpClientRequest.getContentType();
            if (contentType != null) {
                // Media types are case-insensitive, so the header is upper-cased to match
                // kWEBDYNPROCONTEXTTYPE.
                contentType = contentType.toUpperCase();
                if (contentType.startsWith(kWEBDYNPROCONTEXTTYPE)) {
                    urlType = kWDPURL;
                }
            }
        } catch (Exception ex) {
            // Any failure while connecting or reading headers classifies the URL as kANYURL.
            urlType = kANYURL;
            T.raceError("URLInspector.getURLType()" +
                                " can't connect to server: " + ex);
        }
        return urlType;
    }

    /**
     * Shows the specified URL in a browser window.
     *
     * @param   url  URL which will be shown.
     * @param   sessionUrl relative WDP URL will be resolved to the
     *          session URL to enable generating full resolved URL
     *          strings
     * @param   userAgent user agent (which browser is talking to this server)
     */
    public static void showURLinFrame(String url, String sessionUrl,
                                      String userAgent) {
        if (isRelativeURL(url)) {
            url = resolveRelativeUrl(sessionUrl, url);
        }
        // The anonymous PrivilegedAction can only capture a final variable, so the resolved URL is
        // copied here.
        final String urlString = url;
        PrivilegedAction<Object> action = null;
        action = new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                // If an LSAPI object is present, the browser window is opened through it.
                // Otherwise the desktop "Browser" command is used.
                if (GuiApplication.currentApplication().getLSAPIObject() != null) {
                    LSAPII lShapeApi = GuiApplication.currentApplication().getLSAPIObject();
                    lShapeApi.NWBC_openAppWindow_Browser(String.valueOf(urlString));
                } else {
                    try {
                        GuiDesktopModel.openCommand("Browser", new String[] {String.valueOf(urlString)});
                    } catch (IOException ex) {
                        T.raceError("Statics.showURLinFrame() I/O exception occured: " + ex, ex);
                    }
                }
                return null;
            }
        };
        // With a null AccessControlContext, the action runs with the SAPGUICore subject's
        // principals and without the caller's own protection domains.
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), action, null);
    }

    /**
     * Shows the specified URL in a browser window from a separate thread.
     *
     * @param   urlString  URL which will be shown.
     * @param   sessionUrl relative WDP URL will be resolved to the
     *          session URL to enable generating full resolved URL
     *          strings
     * @param   userAgent user agent (which browser is talking to this server)
     */
    public static void showAsyncURLinFrame(final String urlString,
                                           final String sessionUrl,
                                           final String userAgent) {
        // Runs on a new thread so the caller is not blocked while the browser is opened.
        Thread t = new Thread() {
            @Override
            public void run() {
                showURLinFrame(urlString, sessionUrl, userAgent);
            }
        };
        t.start();
    }

    /** check if this is a relative URL
     * @param url string that containt URL
     * @return true if the url is relative, false otherwise
     */
    public static boolean isRelativeURL(String url) {
        /*
         * check if this is a relative URL by looking if it starts with
         * '/' or '.'
         */
        boolean isRelativeURL = false;
        if (url != null) {
            // Only a leading '/' or '.' counts as relative. "./a" and "/a" are relative, but
            // "images/a.png" is treated as absolute.
            isRelativeURL = url.startsWith("/") || (url.startsWith("."));
        }
        return isRelativeURL;
    }


    /** resolve a relative url
     * @param baseUrl set the base url (referenced url)
     * @param relativeUrl set the relative url
     *
     * @return the resolved "absolute" url
     */
    public static String resolveRelativeUrl(String baseUrl,
                                            String relativeUrl) {
        String newUrl = relativeUrl;
        try {
            URL baseURL = new URL(baseUrl);
            URL relativeURL = new URL(baseURL, relativeUrl);
            newUrl = relativeURL.toExternalForm();
        } catch (Exception ex) {
            T.raceError("Statics.resolveRelativeUrl()" +
                                " exception occured: " + ex);
        }
        return newUrl;
    }

    /**
     * compute correct connection descriptor string based on given URL
     *
     * @param urlString string contains URL
     * @return connection descriptor string
     */
    public static String computeConnectionString(String urlString) {

        String connString = null;
        if (urlString.startsWith("direct://")) {
            connString =
                    "conn=" + urlString +
                    "&prot=WDPdirect&enc=WDPxml";
        } else {
            connString =
                    "conn=" + urlString +
                    "&prot=WDPhttp&enc=WDPxml";
        }

        return connString;
    }

    /**
     * compute DOM manipulation mode based on the given mode string
     *
     * @param modeString string contains the DOM manipualtion mode
     * @return int contained the DOM manipulation mode
     */
    public static int computeDomManipulationMode(String modeString) {
        // set default mode to invalid mode
        int retVal = k_DOM_UNKNOWN;
        // A null modeString throws a NullPointerException.
        if (modeString.equals(N_Set)) {
            retVal = k_DOM_SET;
        } else if (modeString.equals(N_Remove)) {
            retVal = k_DOM_REMOVE;
        } else if (modeString.equals(N_Merge)) {
            retVal = k_DOM_MERGE;
        }

        return retVal;
    }

    /***
     * returns the proper file type based on the Mime type
     * currently we at least support txt files
     * @param  contentType  string to select the correct Mime type
     *         @see com.sap.platin.common.util.FileExtensionFilter
     */
    public static String getFileTypeForContent(String contentType) {
        String fileType = "txt";
        if (contentType != null) {
            // Only an exact match counts. "text/html; charset=utf-8" yields "txt".
            if (contentType.toLowerCase().equals("text/html")) {
                fileType = "html";
            } else if (contentType.toLowerCase().equals("text/xml")) {
                fileType = "xml";
            }
        }
        return fileType;
    }

    /**
     * returns proper file extension string
     *
     * @param content input string
     * @return String for the file extension
     */
    public static String getFileExtension(String content) {
        String retVal = "";
        // The result includes the dot and is dropped if longer than five characters. "a.xlsx"
        // gives ".xlsx", "a.backup" gives "", and no dot gives "".
        int index = content.lastIndexOf('.');
        if (index >= 0) {
            retVal = content.substring(index);
            if (retVal.length() > 5) {
                retVal = "";
            }
        }

        return retVal;
    }

    /**
     * getAlignement, convert a webdynpro alignment value to one of the
     * Halignment constants of this class
     *
     * @param inputFieldAlignment the webdynpro alignment value
     * @return int integer for the position, -1 if it can't be converted
     */
    public static int getAlignment(int inputFieldAlignment) {
        int retVal = -1;
        // WDP value 3 and anything above 7 have no mapping and yield -1.
        switch (inputFieldAlignment) {
        case 0:
            retVal = k_ALIGN_FIRST;
            break;
        case 1:
            retVal = k_ALIGN_MIDDLE;
            break;
        case 2:
            retVal = k_ALIGN_LAST;
            break;
        case 4:
            retVal = k_FORCEDLEFT;
            break;
        case 5:
            retVal = k_ENDOFLINE;
            break;
        case 6:
            retVal = k_FORCEDRIGHT;
            break;
        case 7:
            retVal = k_BEGINOFLINE;
            break;
        default:
            T.raceError("Statics.getAlignment() can't " +
                        "convert WDP alignment: " + inputFieldAlignment);
        }

        return retVal;
    }

    /**
     * Reads the data stream that is addressed by the URL object
     *
     * @param  url the URL to read from
     * @return ByteBuffer object containing the data
     * @exception  IOException          it can occured
     * @exception  MalformedURLException it can occured
     */
    public static ByteBuffer readURL(URL url) throws IOException,
            MalformedURLException {
        URLConnection connection = null;
        connection = url.openConnection();

        // The whole response body is read into memory.
        InputStream is = connection.getInputStream();
        try {
            return readInputStream(new BufferedInputStream(is));
        } finally {
            is.close();
        }
    }

    /**
     *
     * Reads from an inputstream into a bytebuffer
     * @param in the InputStream from which the data should be read
     * @return a buffer that will contain the data that has been read
     * @throws IOException
     */
    public static ByteBuffer readInputStream(InputStream in) throws IOException {
        ReadableByteChannel ch = Channels.newChannel(in);
        List<ByteBuffer> list = new LinkedList<ByteBuffer>();
        int sum = 0;
        int read = 0;
        // Reads 1024-byte chunks until end of stream (-1). A read of 0 bytes adds no chunk and
        // keeps looping.
        do {
            // Native byte order only affects multi-byte getters on the returned buffer.
            ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.nativeOrder());
            read = ch.read(b);
            if (read > 0) {
                b.flip();
                list.add(b);
                sum += read;
            }
        } while (read != -1);
        // A single chunk is returned already flipped. Its capacity is 1024, but its limit equals
        // the bytes read.
        if(list.size() == 1)
            return list.get(0);
        else {
            // Sized to the total byte count. An empty stream reaches this branch and yields a
            // zero-capacity buffer.
            ByteBuffer bb = ByteBuffer.allocate(sum).order(ByteOrder.nativeOrder());
            Iterator<ByteBuffer> ite = list.iterator();

            while(ite.hasNext()) {
                bb.put(ite.next());
            }
            list.clear();
            bb.flip();
            return bb;
        }

    }

    /**
     * Get an integer attribute from an XMlNode
     * @param node The node
     * @param attribute The name of the attribute
     * @return The value as integer
     */
    static public int  getXMLNodeIntAttribute(XMLNode node, String attribute) {
        int retval = 0;
        // A missing attribute yields 0. Surrounding whitespace is ignored, so " 12 " gives 12.
        String index = node.getAttribute(attribute);
        if (index != null) {
            index = index.trim();
        }
        if (index != null) {
            try {
                // A non-numeric value is traced with a stack dump and yields 0, the same result as
                // a missing attribute.
                retval = new Integer(index).intValue();
            } catch (Exception e) {
                T.raceError("Statics.getXMLNodeIntAttribute exception occured: " + e);
                Thread.dumpStack();
            }
        }
        return retval;
    }

}
