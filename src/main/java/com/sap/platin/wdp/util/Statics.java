package com.sap.platin.wdp.util;

import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.protocol.http.GuiHttpAuthorizationDialog;
import com.sap.platin.wdp.protocol.http.GuiHttpWdpClientRequest;
import com.sap.xml.XMLNode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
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
 * Static helpers for URL classification, resolution and display, WDP value mapping and stream
 * reading. No method keeps state.
 */
public class Statics {

    // WDP - constants
    // URL ints
    public static final int kUNKNOWN = 0;
    public static final int kWDPURL  = 1;
    public static final int kANYURL  = 2;
    
    public static final String N_Set    = "Set";    // WDP
    public static final String N_Remove = "Remove"; // WDP
    public static final String N_Merge  = "Merge";  // WDP
    
    // 0 = unknow, 1 = Set, 2 = Remove, 3 = Merge
    public static final int k_DOM_UNKNOWN = 0;
    /**
     * These are the results of computeDomManipulationMode for N_Set, N_Remove and N_Merge. Any
     * other string gives k_DOM_UNKNOWN.
     */
    public static final int k_DOM_SET     = 1;
    public static final int k_DOM_REMOVE  = 2;
    public static final int k_DOM_MERGE   = 3;
    
    // In XMLNodes, we need to translate from WebDynpro alignment to GUI alignment
    public static final int k_ALIGN_FIRST       = 0;
    /**
     * These are the outputs of getAlignment, not the WD input values; the mapping is listed there.
     */
    public static final int k_FORCEDLEFT        = 1;
    public static final int k_BEGINOFLINE       = 2;
    public static final int k_ALIGN_MIDDLE      = 3;
    public static final int k_ALIGN_LAST        = 4;
    public static final int k_FORCEDRIGHT       = 5; 
    public static final int k_ENDOFLINE         = 6;
    
    /**
     * Kept in upper case because getURLType upper-cases the response content type first, so the
     * prefix test ignores case and tolerates trailing parameters such as a charset.
     */
    public static final String kWEBDYNPROCONTEXTTYPE = "APPLICATION/VND.SAP.WEBDYNPRO";
    
    /**
     * Determines the URL type of an incoming URL. Possible URL types are WDP URL, or any other supported protocol URL.
     * @param urlString - URL string
     * @param sessionUrl - session URL, used to resolve relative URL
     * @param authorization - authorization string used to access a password protected web server
     * @return
     *    - kUNKNOWN if the authorization was cancelled
     *    - kWDPURL if a Web Dynpro application was detected
     *    - kANYURL if a non-WDP URL was detected
     */
    public static int getURLType(String urlString, String sessionUrl, String authorization, String userAgent) {
        return getURLType(urlString, sessionUrl, authorization, userAgent, 0);
    }

    /**
     * As above; redirects counts the redirects followed so far. As in the JDK's own connections,
     * more than 20 in a row, such as a server whose redirects form a cycle sends, end as a failed
     * connection.
     */
    private static int getURLType(String urlString, String sessionUrl, String authorization, String userAgent, int redirects) {
        
        // Null or empty input, a failed connection and any response not identified as WDP all give
        // kANYURL.
        int urlType = kANYURL;
        
        if ((urlString != null) && (urlString.length() > 0)) {
            
            if (urlString.startsWith("direct://")) {
                return kWDPURL;
            }
            
            if (urlString.startsWith("file://")) {
                return kANYURL;
            }
            
            if (isRelativeURL(urlString)) {
                urlString = resolveRelativeUrl(sessionUrl, urlString);
            }
            
            try {
                
                // A HEAD request fetches only the status and headers, and the content type is
                // enough to classify the URL.
                GuiHttpWdpClientRequest httpClientRequest = new GuiHttpWdpClientRequest(urlString, "HEAD", authorization, null, userAgent,  null);
                
                int response = httpClientRequest.writeBlob(null);
                switch(response) {
                    case java.net.HttpURLConnection.HTTP_OK:
                        break;
                    case java.net.HttpURLConnection.HTTP_MOVED_PERM:
                    case java.net.HttpURLConnection.HTTP_MOVED_TEMP:
                        String redirectUrl = httpClientRequest.getRedirectURL();
                        if (isRelativeURL(redirectUrl)) {
                            redirectUrl = resolveRelativeUrl(urlString, redirectUrl);
                        }
                        if (redirects >= 20) {
                            throw new java.net.ProtocolException("Server redirected too many times (20)");
                        }
                        // The redirect target is checked afresh with no authorization. A relative
                        // target is resolved against the redirecting URL, not the session URL.
                        return getURLType(redirectUrl, sessionUrl, null, userAgent, redirects + 1);
                    case java.net.HttpURLConnection.HTTP_UNAUTHORIZED:
                        // Each 401 opens the dialog again and retries with the entered
                        // credentials. Only cancelling, which gives a null authorization, ends the
                        // retries with kUNKNOWN.
                        GuiHttpAuthorizationDialog theDialog = new GuiHttpAuthorizationDialog();
                        theDialog.open();
                        String tempAuth = theDialog.getAuthorization();
                        if(tempAuth != null) {
                            return getURLType(urlString, sessionUrl, tempAuth, userAgent, redirects);
                        }
                        else {
                            return kUNKNOWN;
                        }
                        
                    default:
                        // Unexpected codes are traced and then fall through to the content-type
                        // check.
                        T.raceError("Statics.getURLType() unhandled response code: " + response + " for URL: " + urlString);
                        break;
                }
                
                String contentType = httpClientRequest.getContentType();
                if (contentType != null) {
                    contentType = contentType.toUpperCase();
                    if (contentType.startsWith(kWEBDYNPROCONTEXTTYPE)) {
                        return kWDPURL;
                    }
                }
                
                return urlType;
                
            }
            catch (Exception e) {
                // Connection failures are not passed on; the URL is treated as a plain non-WDP
                // URL.
                T.raceError("URLInspector.getURLType() can't connect to server: " + e);
                return urlType;
            }
        }
        
        return urlType;
    }
    
    
    /**
     * Shows an URL in a standalone frame. If the URL is a relative URL, this method resolves the URL
     * and displays the complete URL within a standalone frame.
     * @param url - URL to be displayed
     * @param sessionUrl - session URL, used to resolve relative URL
     */
    public static void showURLinFrame(String url, String sessionUrl, String userAgent) {
        
        if (isRelativeURL(url)) {
            url = resolveRelativeUrl(sessionUrl, url);
        }
        
        final String urlString = url;
        
        // Do stuff in a privileged block
        Subject subject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);
        PrivilegedAction<Object> action = new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    GuiDesktopModel.openCommand("Browser", new String[]{String.valueOf(urlString)});
                } catch (IOException e) {
                    T.raceError("Statics.showURLinFrame() I/O exception occured: " + e, e);
                }
                return null;
            }
        };
        // Runs the open command with the permissions of the core subject and no inherited access
        // context.
        Subject.doAsPrivileged(subject, action, null);
    }
    
    /**
     * Starts a new thread which shows the URL in a sperate browser window
     * @param urlString - URL string to display
     * @param userAgent - Browser user agent info
     */
    public static void showAsyncURLinFrame(final String urlString, final String sessionUrl, final String userAgent) {
        // start a thread which handles this
        Thread t = new Thread() {
            public void run() {
                showURLinFrame(urlString, sessionUrl, userAgent);
            }
        };
        // The caller returns at once, and the browser is opened on this new thread.
        t.start();
    }
    
    
    /**
     * Checks if an URL is relative or absolute.
     * @param url - url to be checked
     * @return - true if URL is relative, false if not
     */
    public static boolean isRelativeURL(final String url) {
        
        if (url != null) {
            // Only a leading "/" or "." marks a URL as relative, so "page.html" or "sub/page"
            // count as absolute. A null URL is not relative.
            return (url.startsWith("/") || url.startsWith("."));
        }
        
        return false;
    }
    
    /**
     * Resolves a relative URL using a given base URL and returns a new absolute URL.
     * @param baseUrl - base URL
     * @param relativeUrl - relative URL
     * @return - absolute URL
     */
    public static String resolveRelativeUrl(final String baseUrl, final String relativeUrl) {
        
        // If resolution fails, the relative URL is returned unchanged, so callers may still
        // receive a relative string.
        String newUrl = relativeUrl;
        
        try {
            URL baseURL = new URL(baseUrl);
            URL relativeURL = new URL(baseURL, relativeUrl);
            newUrl = relativeURL.toExternalForm();
        } catch (Exception e) {
            T.raceError("Statics.resolveRelativeUrl() exception occured: " + e);
        }
        
        return newUrl;
    }
    
    
    
    /**
     * Computes the connection string based on the incoming URL.<br>
     * <br>
     * A sample result for a "direct://" URL is:
     * <pre>
     * <code>
     * conn=direct://filesDir&amp;prot=WDPdirect&amp;enc=WDPxml
     * </code>
     * </pre>
     * For HTTP connections the resulting string is:
     * <pre>
     * <code>
     * conn=&lt;url&gt;&amp;prot=WDPhttp&amp;enc=WDPxml
     * </code>
     * </pre>
     * @param urlString - application URL
     * @return - the connection string
     */
    
    public static String computeConnectionString(final String urlString) {
        
        String connString = null;
        
        // urlString must not be null. It is inserted as is, without encoding.
        if (urlString.startsWith("direct://")) {
            connString = "conn=" + urlString + "&prot=WDPdirect&enc=WDPxml";
        }
        else {
            connString = "conn=" + urlString + "&prot=WDPhttp&enc=WDPxml";
        }
        
        
        return connString;
    }
    
    /**
     * Translates the WDP DomManipulationMode to Web Dynpro GUI (BIT/GUI) style.
     * @param modeString
     * @return
     */
    public static int computeDomManipulationMode(final String modeString){
        
        int retVal = k_DOM_UNKNOWN;
        
        // The match is exact and case-sensitive, and modeString must not be null.
        if (modeString.equals(N_Set)) {
            
            retVal = k_DOM_SET;
        }
        else {
            if (modeString.equals(N_Remove)) {
                
                retVal = k_DOM_REMOVE;
            }
            else if (modeString.equals(N_Merge)) {
                retVal = k_DOM_MERGE;
            }
        }
        
        return retVal;
    }
    
    
    /**
     * Returns the file type for a given context data type. If no mapping was found,
     * the text type is chosen. In thiss case, a text file opens automatically.
     * @param contentType - data type for the resource
     * @return - file type
     */
    public static String getFileTypeForContent(String contentType) {
        
        String fileType = "txt";
        if (contentType != null) {
            // Only an exact type matches, ignoring case. A value with parameters such as
            // "text/html; charset=utf-8" falls back to "txt".
            if (contentType.toLowerCase().equals("text/html")) {
                fileType = "html";
            }
            else if (contentType.toLowerCase().equals("text/xml")) {
                fileType = "xml";
            }
        }
        return fileType;
    }
    
    /**
     * Returns the file type extension and puts a "." in front of it: e.g. ".htm".
     * @param content - Content info containing the file type extension
     * @return - file extension
     */
    public static String getFileExtension(String content) {
        
        String retVal = "";
        
        // Uses the last dot, so "archive.tar.gz" gives ".gz". No dot gives "".
        int index = content.lastIndexOf('.');
        if (index >= 0) {
            retVal = content.substring(index);
            // The limit counts the dot: ".html" (5 chars) is kept, while ".backup" (7) gives "".
            if (retVal.length() > 5) {
                retVal = "";
            }
        }
        return retVal;
    }
    
    /**
     * Converts the alignemnt from WD alignemnt to Java alignment
     * @param inputFieldAlignment - WD alignemnt
     * @return - Java alignemnt
     */
    public static int getAlignment(final int inputFieldAlignment) {
        int retVal = -1;
        
        // WD alignment values mapped to GUI alignment values
        switch(inputFieldAlignment) {
            case 0:
                retVal = 0;
                break;
            case 1:
                retVal = 3;
                break;
            case 2:
                retVal = 4;
                break;
            case 4:
                retVal = 1;
                break;
            case 5:
                retVal = 6;
                break;
            case 6:
                retVal = 5;
                break;
            case 7:
                retVal = 2;
                break;
            default:
                T.raceError("Statics.getAlignment() can't convert WDP alignment: " + inputFieldAlignment);
                break;
        }
        
        return retVal;
    }
    
    /**
     * Downloads a complete resource. The resource could be an image,
     * a text file, or any other file.
     * @param url - URL to be downloaded
     * @return - File data in a byte buffer
     * @throws java.io.IOException
     * @throws java.net.MalformedURLException
     */
    public static ByteBuffer readURL(final URL url) throws IOException, MalformedURLException{
        
        URLConnection connection = null;
        connection = url.openConnection();
        
        ByteBuffer retVal = null;

        // try-with-resources closes the stream even when reading fails. IOExceptions propagate to
        // the caller.
        try ( BufferedInputStream bis = new BufferedInputStream(connection.getInputStream()) ) {
            
            retVal = readInputStream(bis);
            
        }
 
        return retVal;
    }
    
    /**
     * Reads an InutStream to the End.<br>
     * @param in the InputStream
     * @return the readed bytes.
     * @exception IOException
     */
    public static ByteBuffer readInputStream(InputStream in) throws IOException {
        
        ReadableByteChannel ch = Channels.newChannel(in);
        
        List<ByteBuffer> list = new LinkedList<>();
        int sum = 0;
        int read = 0;
        ByteBuffer b;
        do {
            // Reads in 1024-byte chunks, keeping each flipped chunk until end of stream (-1). A
            // read of 0 bytes just loops again.
            b = ByteBuffer.allocate(1024).order(ByteOrder.nativeOrder());
            read = ch.read(b);
            if (read > 0) {
                b.flip();
                list.add(b);
                sum += read;
            }
        } while(read != -1);
        ch.close();
        // A single chunk is returned as is, with limit equal to the byte count and capacity still
        // 1024. An empty stream gets a zero-capacity buffer from the branch below.
        if (list.size() == 1) {
            return list.get(0);
        } else {
            // Otherwise all chunks are copied into one buffer of exactly sum bytes.
            ByteBuffer bb = ByteBuffer.allocate(sum).order(ByteOrder.nativeOrder());
            
            Iterator<ByteBuffer> ite = list.iterator();
            while (ite.hasNext()) {
                bb.put(ite.next());
            }
            list.clear();
            bb.flip();
            return bb;
        }
        
    }
    
    /**
     * Returns 0 when the attribute is missing or not an integer, and surrounding blanks are
     * trimmed. A parse failure is traced with a stack dump, not thrown.
     */
    public static int getXMLNodeIntAttribute(XMLNode node, String attribute) {
        int retval = 0;
        String index = node.getAttribute(attribute);
        if (index != null) {
            index = index.trim();
            try {
                retval = Integer.valueOf(index);
            }
            catch (NumberFormatException e) {
                T.raceError("Statics.getXMLNodeIntAttribute exception occured: " + e);
                Thread.dumpStack();
            }
        }
        return retval;
    }
    
}
