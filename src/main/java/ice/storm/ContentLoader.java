/*
 * Wraps one resource request: the target URL or a prepared connection, request settings such as
 * referer, user agent and post body, and the response. make performs the request lazily, the first
 * time a getter needs the stream, content type, headers, cookies or charset. It opens the
 * connection if needed, sends the post body, fetches the response stream and records the final URL
 * after redirects. An IOException is stored instead of thrown, and once stored it stops any later
 * make. In debug builds the response can also be written to disk, or swapped for a local file
 * named in a replacement table that is loaded once when the class initialises.
 */
package ice.storm;

import ice.debug.Debug;
import ice.util.Defs;
import ice.util.encoding.ReaderUTF8;
import ice.util.io.IOKit;
import ice.util.net.CookieSet;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

public class ContentLoader {
    /**
     * Computed once at class load: true only when debug extras are on and the table held at least
     * one pair, so later changes to the property have no effect.
     */
    private static final boolean replacing =
        Debug.extra && loadReplacements();
    /**
     * When true, make reads every response fully into memory and writes a copy under the working
     * directory.
     */
    private static final boolean captureAllInput =
        Debug.extra && Defs.booleanProperty("ice.debug.capture_all_input");
    private static Object replacements; // null or String[][] of {key, value} pairs

    private URL url;
    private URLConnection connection;
    private String contentType;
    private InputStream inputStream;
    private Hashtable params;
    private String referer;
    private String userAgent;
    private String postType;
    private byte[] postData;
    private InputStream postStream;
    private boolean fromHistory = false;
    private boolean iframe = false;
    /**
     * Once set, make returns at once, so a failed or malformed request is never retried by this
     * instance.
     */
    private IOException exception;
    /**
     * Set only by getURLConnection. make applies headers and post data only to a connection it
     * created itself or one opened through getURLConnection; a connection passed to the
     * constructor is used exactly as given.
     */
    private boolean connectionOpened=false;
    private boolean redirected = false;
    
    private boolean replied;    // post data was sent or the response stream was obtained

    /**
     * Sets no base URL and no content type, so the type comes from the server when make runs.
     */
    ContentLoader(String url, boolean formHistory) {
        this( null, url, null );
        this.fromHistory = formHistory;
    }
    private static boolean loadReplacements() {
        if (!Debug.extra) {
            return false;
        }
        String text, defs;
        defs = Defs.sysProperty("ice.debug.url_replacement");
        if (defs != null) {
            defs = resolvePath(defs);
            Vector v = new Vector();
            try {
                InputStream in = new URL(defs).openStream();
                try {
                    BufferedReader r = new BufferedReader(
                        new ReaderUTF8(in));
                    String key = null;
                    while(null != (text=r.readLine())) {
                        text = text.trim();
                        if (text.length() == 0  ||  text.charAt(0) == '#') {
                            continue;
                        }
                        if (key == null) {
                            key = text;
                        } else {
                            String value=resolvePath(text);
                            v.addElement(new String[]{key, value});
                            key = null;
                        }
                    }
                    // An input with no complete pair leaves replacements null, so replacing stays
                    // false.
                    if (v.size() != 0) {
                        String[][] s = new String[v.size()][];
                        v.copyInto(s);
                        if (Debug.trace) {
                            StringBuffer buf = new StringBuffer();
                            buf.append("length=");
                            buf.append(s.length);
                            for(int i=0; i!=s.length; ++i) {
                                buf.append('\n');
                                buf.append(s[i][0]);
                                buf.append("\t -> ");
                                buf.append(s[i][1]);
                            }
                            Debug.trace(buf.toString());
                        }
                        replacements = s;
                    }
                } finally {
                    in.close();
                }
            } catch(IOException ex) {
                if (Debug.ex) {
                    Debug.ex(ex);
                }
            }
        }
        return replacements != null;
    }
    /**
     * Turns a "./" or ".\" prefix into a file URL under user.dir, falling back to user.home and
     * then to an empty string. A "~/" or "~\" prefix is resolved under user.home, falling back to
     * user.dir. Backslashes become slashes, and any other text is returned unchanged. For example,
     * "~\data\a.html" with home "/home/u" gives "file:/home/u/data/a.html".
     */
    private static String resolvePath(String text) {
        if (Debug.extra) {
            if (text.startsWith("./") || text.startsWith(".\\")) {
                String dir = Defs.sysProperty("user.dir");
                if (dir == null) {
                    dir = Defs.sysProperty("user.home");
                    if (dir == null) {
                        dir = "";
                    }
                }
                text = new StringBuffer().append("file:").append(dir).
                    append('/').append(text.substring(2).replace('\\','/')).
                    toString();
            } else if (text.startsWith("~/") || text.startsWith("~\\")) {
                String home = Defs.sysProperty("user.home");
                if (home == null) {
                    home = Defs.sysProperty("user.dir");
                    if (home == null) {
                        home = "";
                    }
                }
                text = new StringBuffer().append("file:").append(home).
                    append('/').append(text.substring(2).replace('\\','/')).
                    toString();
            }
        }
        return text;
    }
    /**
     * Entries are tried in table order, and the first match that opens is returned. If a matching
     * entry fails to open, the search goes on to later entries. Returns null when nothing matches
     * or every match fails.
     */
    private static InputStream replacementStream(URLConnection connection) {
        if (replacing) {
            String url = connection.getURL().toString();
            String[][] s = (String[][])replacements;
            for(int i=0; i!=s.length; ++i) {
                String key = s[i][0];
                boolean match;
                if (key.charAt(key.length()-1) == '*') {
                    match = key.regionMatches(0, url, 0, key.length()-1);
                } else {
                    match = key.equals(url);
                }
                if (!match) {
                    continue;
                }
                String value = s[i][1];
                if (Debug.trace) {
                    Debug.trace("input replacement: "+url+" -> "+value);
                }
                try {
                    return new URL(value).openStream();
                } catch(IOException ex) {
                    if (Debug.ex) {
                        Debug.ex(ex);
                    }
                }
            }
        }
        return null;
    }

    /**
     * True once post data was written, a response stream was obtained or supplied, or a failure
     * was recorded.
     */
    boolean hasReply() {
        return replied || exception != null || inputStream != null;
    }

    public void setRedirected(boolean redirected) {
        this.redirected = redirected;    
    }
    
    public boolean getRedirected() {
        return redirected;
    }

    public ContentLoader(URL url, String contentType) {
        this.url = url;
        this.contentType = contentType;
    }

    /**
     * A malformed URL leaves url null and stores the exception, so make does nothing and getURL
     * returns null.
     */
    public ContentLoader(String url, String contentType) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException ex) {
            if (Debug.ex) Debug.ex(ex);
            setException (ex);
        }
        this.contentType = contentType;
    }

    public ContentLoader(URL baseURL, String url, String contentType) {
        try {
            if(baseURL != null) {
		this.url = new URL(baseURL, url);
	    } else {
		this.url = new URL(url);
	    }
        } catch (MalformedURLException ex) {
           if (Debug.ex) Debug.ex(ex);           
           setException (ex);
        }
        this.contentType = contentType;
    }
    
    /**
     * The connection is used as given: make adds no referer, user agent or post body to it.
     */
    public ContentLoader(URLConnection cn, String contentType){
        connection = cn;
        this.contentType = contentType;
    }

    /**
     * Because a stream is already set, the getters that check the stream never trigger make for
     * the response.
     */
    public ContentLoader(URL url, InputStream in, String contentType) {
        this.url = url;
        this.inputStream = in;
        this.contentType = contentType;
    }

    /**
     * Does nothing when there is no target or a failure is already stored. Otherwise it opens and
     * configures the connection if needed, sends any post body, fetches the response stream, fills
     * in a missing content type and records the final URL.
     */
    void make() {
        if (url == null && connection == null) {
            return;
        }

        if (getException() != null) return;

        try {
            // Keeps the requested URL so the comparison after the request can detect a redirect.
            URL url=this.url;
            if (connection==null || connectionOpened){
              if(connection == null) {
                connection = openConnection (this.url);              
              }
              if (referer != null) {
                int i = referer.indexOf("#");
                if (i != -1) {
                   referer = referer.substring(0, i);
                }
                connection.setRequestProperty("Referer", referer);
              }
              if(userAgent!=null){
                  connection.setRequestProperty("User-Agent", userAgent);
              }
              // The byte-array body goes out in one write. replied is set as soon as the output
              // stream is obtained, so a failed write still counts as a reply.
              if (postData != null && postType != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-type", postType);
                OutputStream o = connection.getOutputStream();
                replied = true;
                try {
                    o.write(postData);
                    o.flush();
                } finally {
                    o.close();
                }
              }
              // The streamed body bypasses caches and asks for chunked mode with 8192-byte chunks.
              // If any of the caught reflection failures occurs, the connection keeps its default
              // mode.
              if (postStream != null && postType != null) {
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", postType);
                // chunked streaming is looked up reflectively, it may be missing on older runtimes
                try {
                    Class         cl;
                    Method        m;
                    // The looked-up class is cached in a static field after the first streamed
                    // post.
                    cl = (httpUrlConnectionClass == null) ? (httpUrlConnectionClass = classForName("java.net.HttpURLConnection")) : httpUrlConnectionClass;
                    m = cl.getMethod(
                                          "setChunkedStreamingMode",
                                          new Class[] { Integer.TYPE } );
                    m.invoke(connection, new Object[] { new Integer(8192) } );   
                }catch(NoSuchMethodException e){
                }catch(SecurityException ex){
                }catch(IllegalAccessException ex){
                }catch(InvocationTargetException e){
                }
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());             
                try {
                // Copies the body through a 1 MiB buffer, flushing after each read. The source
                // stream is closed first, and the output is closed even if that close throws.
                byte[] buffer = new byte[1024*1024];
                int read;
                while((read = postStream.read(buffer))!= -1){                    
                  out.write(buffer, 0, read);               
                  out.flush();
                }
                
                out.flush();
                } finally {
                  try {
                    postStream.close();
                  } finally {
                    out.close();
                  }
                }
              }
            }
            // A stream already supplied, for example through the constructor, is never replaced by
            // the response.
            if (inputStream == null) {
                setInputStream (connection.getInputStream());
                // The body is read fully and the original stream closed. The bytes are saved, then
                // wrapped again so the caller still reads the same content.
                if (captureAllInput) {
                    byte[] buf = null;
                    try {
                      buf = IOKit.readAll(inputStream);
                    } finally {
                        inputStream.close();
                    }
                    saveContent(connection.getURL(), buf);
                    setInputStream(new ByteArrayInputStream(buf));
                }
                // When a table entry matches, the caller gets the replacement. The real response
                // is read once, at most 4096 bytes, and then closed.
                if (replacing) {
                    InputStream replacement = replacementStream(connection);
                    if (replacement != null) {
                        InputStream orig = getInputStream();
                        setInputStream(replacement);
                        if (orig != null) {
                            try {
                                orig.read(new byte[4096]);
                            } finally {
                                orig.close();
                            }
                        }
                    }
                }
                replied = true;
            }
            // A content type supplied by the caller takes precedence over the server's.
            if (contentType == null) {
                contentType = connection.getContentType();
            }
            // After redirects, getURL reports the final address. If it differs from the requested
            // one, postData is cleared, so getPostData then returns null.
            this.url = connection.getURL();
            if(!this.url.equals(url)) {    // request was redirected
                if(postData!=null)  {
                    postData=null;
                }
            }
            
        } catch (IOException ex) {
            // The failure is logged and stored; callers see it through getException, not as a
            // throw.
            Debug.ex(ex);
            setException(ex);
        }
    }
    private static void saveContent(URL url, byte[] content) {
        String protocol = url.getProtocol();
        if (protocol == null || protocol.length() == 0) {
            protocol = "unknown";
        }
        String host = url.getHost();
        if (host == null || host.length() == 0) {
            host = "undefined";
        }
        File dir = new File(protocol, host);
        dir.mkdirs();
        String file = url.getFile();
        if (file==null || file.length()==0) {
            file = "unknown.html";
        } else if (file.charAt(0) == '/') {
            int i = 1;
            while(i != file.length() && file.charAt(i) == '/') {
                ++i;
            }
            file = file.substring(i);
            if (file.length() == 0) {
                file = "unknown.html";
            }
        }
        int sep = file.lastIndexOf('/');
        if (sep >= 0) {
            File newDir = new File(dir, file.substring(0,sep));
            if (newDir.mkdirs()) {
                dir = newDir;
            }
            file = file.substring(sep+1).trim();
            if (file.length() == 0) {
                file = "unknown.html";
            }
        }
        File f = new File(dir, file);
        if (f != null) {
            try {
                OutputStream out = new FileOutputStream(f);
                try {
                    out.write(content);
                } finally {
                    out.close();
                    Debug.trace("content saved to "+f.getName());
                }
            } catch(IOException ex) {
                if (Debug.ex) {
                    Debug.ex(ex);
                }
            }
        }
    }

    /**
     * Set whether this ContentLoader is used as an iframe
     * @param iframe whether this ContentLoader is used as an iframe
     */
    public void setIframe(boolean iframe){
        this.iframe = iframe;
    }

    boolean isIframe(){
        return iframe;
    }

    public boolean isFromHistory() {
        return fromHistory;
    }

    void setContentType (String contentType) {
        this.contentType = contentType;
    }

    public String getReferer () {
        return referer;
    }

    public void setReferer (String referer) {
        this.referer = referer;
    }
    
    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * With no type given, the body is sent as a URL-encoded form.
     */
    public void setPostData (String type, byte[] data) {
        if (type == null)
            type = "application/x-www-form-urlencoded";
        this.postType = type;
        this.postData = data;
    }

    /**
     * With no type given, the stream is sent as multipart form data.
     */
    public void setPostStream(String type, InputStream data){
        if(type == null) type = "multipart/form-data";
        this.postType = type;
        this.postStream = data;            
    }

    public byte[] getPostData () {
        return postData;
    }

    /**
     * May trigger the request. If the type is still unknown, "content/unknown" is stored, so later
     * calls return it without retrying.
     */
    public String getContentType () {
        if (contentType == null) {
            make();
        }
        if (contentType == null) {
            contentType = "content/unknown";
        }
        return contentType;
    }

    void setURL(URL url){
        this.url = url;
    }

    /**
     * Triggers make only while url is null, for example when constructed from a connection. After
     * make it holds the final URL.
     */
    public URL getURL () {
        if (url == null) {
            make();
        }
        return url;
    }

    /**
     * Opens the connection without connecting it and marks it as opened here, so a later make
     * still applies headers and the post body. Returns null if opening fails, with the failure
     * stored.
     */
    public URLConnection getURLConnection () {       
        if(connection==null){
            try{
                connection = openConnection(url);
                connectionOpened = true;
            }catch(IOException ex){
                Debug.ex(ex);
                setException(ex);
            }
        }
        return connection;
    }

    /**
     * Triggers the request if no stream exists yet. Returns null when there is no connection.
     */
    public String getRequestProperty (String key) {
        if (inputStream == null) {
            make();
        }
        if (connection != null) {
            return connection.getRequestProperty(key);
        }
        return null;
    }

    public String getHeaderFieldKey (int i) {
        if (inputStream == null) {
            make();
        }
        if (connection != null) {
            return connection.getHeaderFieldKey(i);
        }
        return null;
    }

    public String getHeaderField (int i) {
        if (inputStream == null) {
            make();
        }
        if (connection != null) {
            return connection.getHeaderField(i);
        }
        return null;
    }

    /**
     * Returns the connection itself only if its class implements CookieSet; otherwise null.
     */
    public CookieSet getCookieSet () {
        if (inputStream == null) {
            make();
        }
        if (connection instanceof CookieSet) {
            return ((CookieSet) connection);
        }
        return null;
    }

    public InputStream getInputStream () {
        if (inputStream == null) {
            make();
        }
        return inputStream;
    }

    protected void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Takes everything after the '=' that follows "charset", trimmed, e.g. "text/html;
     * charset=UTF-8" gives "UTF-8". Returns null when there is no charset or the '=' is the last
     * character.
     */
    public String getContentCharset() {
        if (inputStream == null) {
            make();
        }
        if (connection != null) {
            String t = connection.getContentType();
            if (t != null) {
                int position = t.toLowerCase().indexOf("charset");
                if (position != -1) {
                    position = t.indexOf("=", position);
                    if (position != -1 && position != t.length() - 1) {
                        String charset = t.substring(position + 1).trim();
                        return charset;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike getURL, this never triggers the request, so it may return the requested rather than
     * the final URL.
     */
    public String getLocation(){
        if(url != null){
            return url.toExternalForm();
        }
        return null;
    }

    public void setParams(Hashtable h){
        this.params = h;
    }

    public Hashtable getParams(){
        return params;
    }

    void setException(IOException x) {
        this.exception = x;
    }

    public IOException getException() {
        return exception;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer(50);
        buf.append('{');
        boolean notFirst = false;
        URL l = url;
        if (l != null) {
            buf.append(l.toExternalForm());
            notFirst = true;
        }
        if (postType != null) {
            if (notFirst) {
                buf.append(' ');
            }
            notFirst = true;
            buf.append("postType=");
            buf.append(postType);
            if (postData != null) {
                buf.append(" postData: ");
                buf.append(new String(postData));
            }
        }
        String type = contentType;
        if (type != null) {
            if (notFirst) {
                buf.append(' ');
            }
            notFirst = true;
            buf.append("type=");
            buf.append(type);
        }
        Exception x = getException();
        if (x != null) {
            if (notFirst) {
                buf.append(' ');
            }
            notFirst = true;
            buf.append("excepton=");
            buf.append(x);
        }
        buf.append('}');
        return buf.toString();
    }
    void setFromHistoryFlag(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    /**
     * A protected hook, so a subclass can supply its own connection for a URL; both make and
     * getURLConnection go through it.
     */
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, which the reflection catches in make do
     * not handle.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    // Class variables
    static Class  httpUrlConnectionClass;
}
