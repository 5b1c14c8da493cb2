package com.sap.guiservices;

import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Extends java.net.URLConnection to load data through SAP specific data providers (guiService property).
 *              - provide method getInputStream() which delegates request to the respective data provider.
 *              - overrides methods getContentEncoding() and getHeader..., in order to
 *                map values to the contentEncoding supplied by the GuiService
 *                (i.e. code page names represented as MIME character set names).
 */
public abstract class DPURLConnection extends java.net.URLConnection implements DPConnection {
    /**
     * The version string is kept as a constant only; nothing in this class reads it.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/DPURLConnection.java#3 $";

    /**
     * InputStream
     */
    protected InputStream mInputStream;

    /**
     * GuiService
     */
    protected GuiServiceI mGuiService;

    /**
     * MIME Type
     */
    protected String MIMETypeDefault = "text/html";
    /**
     * Stays null until connect() succeeds. It then holds the data provider's type, or a guess from
     * the file extension, or MIMETypeDefault.
     */
    protected String m_mimeType = null;

    /**
     * Header fields
     */

    public static final String CONTENT_ENCODING = "content-encoding";
    /**
     * The vector fixes the order that getHeaderFieldKey(n) reports. The map is keyed in lower case
     * for getHeaderField(String). Both stay null until connect() runs.
     */
    protected java.util.Vector<String> mHeaderFieldKeys;
    protected java.util.HashMap<String, String> mHeaderFieldMap;

    private static int gInstanceCount = 0;
    /**
     * Taken from a shared counter. It is used only in trace output to tell connections apart.
     */
    private int mInstanceID = gInstanceCount++;

    /**
     * Standard constructor
     * @param u - URL to be processed
     */
    public DPURLConnection(URL u) {
        // Only records the URL. Nothing is loaded until connect().
        super(u);
    }

    /**
     * Implementation of DPConection interface.
     *              Sets the mGuiService used to create the data provider.
     *
     * @param guiService - A java bean factory.
     */
    public void setGuiService(GuiServiceI guiService) {
        T.race("HTML", "DPURLConnection[" + mInstanceID + "]" + " GuiService=" + guiService);
        mGuiService = guiService;
    }

    /**
     * Implementation of DPConection interface.
     *
     * @return mGuiService - A java bean factory.
     */
    public GuiServiceI getGuiService() {
        return mGuiService;
    }

    /**
     * Provides access to data stream
     * @return InputStream
     * @exception IOException - Throws input exception.
     */
    @Override
    public synchronized InputStream getInputStream() throws IOException {
        // The trace text is built, and available() called, only when HTML tracing is on. The
        // result is null if connect() has not run or found no guiService.
        if (T.race("HTML")) {
            T.race("HTML", "DPURLConnection[" + mInstanceID + "].getInputStream() IS=" + mInputStream + ", length = "
                    + ((mInputStream == null) ? "NIL" : (mInputStream.available() + "")));
        }
        return mInputStream;
    }

    @Override
    public java.security.Permission getPermission() throws IOException {
        return null;
    }

    /**
     * Loads the URL through a data provider and determines its MIME type.
     *
     * @throws IOException An I/O error happened.
     */
    @Override
    synchronized public void connect() throws IOException {

        // A successful connect runs once. After a failure, connected is false, so a later call
        // tries again from the start.
        if (connected) {
            return;
        }

        String this_URL;
        int prefixLength = "gui".length();
        // Path plus query of the URL. It is used for the extension-based MIME guess and in error
        // messages.
        String m_URL = url.getFile();
        // Header tables are rebuilt on every attempt, so a retry starts with fresh keys.
        mHeaderFieldKeys = new java.util.Vector<String>();
        mHeaderFieldMap = new java.util.HashMap<String, String>();

        try {
            GuiDataProviderI dp = null;
            // Without a guiService this returns quietly with no exception. The stream stays null
            // and the header tables stay empty.
            if (mGuiService == null) {
                T.race("HTML", "no guiService available");
                connected = false;

                return;
            }
            // The placeholder takes index 0, so content-encoding is at index 1. getHeaderField(0)
            // answers "dummyvalue".
            mHeaderFieldKeys.addElement("dummykey");
            mHeaderFieldMap.put("dummykey", "dummyvalue");
            mHeaderFieldKeys.addElement(CONTENT_ENCODING);
            mHeaderFieldMap.put(CONTENT_ENCODING.toLowerCase(), mGuiService.getContentEncoding());

            if (T.race("HTML")) {
                T.race("HTML", "DPURLConnection[" + mInstanceID + "].connect() _ to URL '" + url + "'");
            }

            if (url.toString().startsWith("gui")) {
                // remove the "gui" prefix - GuiService should not have to take care
                // of that
                this_URL = url.toString().substring(prefixLength);
            } else {
                this_URL = url.toString();
            }

            if (T.race("HTML")) {
                T.race("HTML", "DPURLConnection[" + mInstanceID + "].connect() _ dpload: '" + this_URL + "'");
            }
            // A new provider is created for the single retry rather than reusing the one that
            // failed.
            dp = mGuiService.createDataProvider();
            try {
                // no cookies, no POST data
                dp.SetDataFromUrl("", "", this_URL);
            } catch (GuiDataProviderException dpex) {
                // If the initial call fails and there is a %20 inside the URL, we try once more with the
                // %20 replaced by a space.
                if (!this_URL.contains("%20")) {
                    throw dpex; // No %20 => There is no workaround => consider it a failure
                }
                // Every occurrence is replaced: "a%20b%20c.htm" becomes "a b c.htm". If this
                // second attempt fails, the exception reaches the outer catch.
                this_URL = this_URL.replace("%20", " ");
                dp = mGuiService.createDataProvider();
                dp.SetDataFromUrl("", "", this_URL);
            }

            mInputStream = dp.GetDataAsStream("", "");

            byte urlContents[] = null;
            // getDataAsBytes reads through mark/reset, so the stream is handed back still at its
            // start. If the stream cannot mark, the exception becomes an IOException here, but
            // only while this trace is on.
            if (T.race("HTMLDUMP")) {
                urlContents = getDataAsBytes();
                dumpBytesToFile(urlContents);
            }

            if (T.race("HTMLDOC")) {
                T.race("HTMLDOC", "-------------------------------------");
                T.race("HTMLDOC", "---------------START[" + mInstanceID + "]-----------------");
                T.race("HTMLDOC", "-------------------------------------");
                T.race("HTMLDOC", "current default locale: " + java.util.Locale.getDefault());
                T.race("HTMLDOC", "encoding of the current connection: " + getContentEncoding());
                T.race("HTMLDOC", "InputStream of the current connection: " + mInputStream.toString());
                T.race("HTMLDOC", "content of URL=\"" + url + "\" : ");
                // Reuses the bytes already read for HTMLDUMP instead of reading the stream again.
                if (urlContents == null) {
                    urlContents = getDataAsBytes();
                }
                T.race("HTMLDOC", "current url content in bytes: "
                        + ((urlContents != null) ? urlContents.length : -1));
                T.race("HTMLDOC", "-------------------------------------\n");
                String s = mGuiService.byteArrayToString(urlContents);
                T.race("HTMLDOC", s);
                T.race("HTMLDOC", "\n-------------------------------------");
                T.race("HTMLDOC", "-----------------END[" + mInstanceID + "]-----------------");
                T.race("HTMLDOC", "-------------------------------------\n\n");
            }

            // get the mime type
            m_mimeType = dp.GetDataAsR3Table("", "").getMimeType();

            if (m_mimeType == null) {
                // if the data provider don't give a mime type we can try to guess by looking at file extension
                if (T.race("HTML")) {
                    T.race("HTML", "DP[" + mInstanceID
                                    + "] returns no mime type, try to guess mime type by looking at the file's extension");
                }
                // This uses the JDK's internal MIME table to guess from the file name's extension.
                // If nothing matches, the type falls back to "text/html".
                sun.net.www.MimeTable mimeTable = sun.net.www.MimeTable.getDefaultTable();
                sun.net.www.MimeEntry mimeEntry = mimeTable.findByFileName(m_URL);
                if (mimeEntry != null) {
                    m_mimeType = mimeEntry.getType();
                } else {
                    m_mimeType = MIMETypeDefault;
                }
            }
            if (T.race("HTML")) {
                T.race("HTML", "DPURLConnection[" + mInstanceID + "].connect() _ MIME Type: " + m_mimeType);
            }

            // Set only after the stream and MIME type are both in place.
            connected = true;
        } catch (Exception ex) {
            // Any exception, runtime ones included, is reported as an IOException. mInputStream
            // may already have been assigned by then.
            connected = false;
            T.raceError("HTML - DPURLConnection[" + mInstanceID + "] url=" + m_URL + " got exception:" + ex
                    + ", message:" + ex.getMessage());
            throw new IOException("error when connection to " + m_URL + " : " + ex);
        }
    }

    /**
     * getPrefix as defined (implicitly) for the resource loader key in Observer Layer.
     * @return String
     */
    public String getPrefix() {
        return GuiServiceFactory.getPrefix(url + "");
    }

    /**
     * dump the given byte array to file, cf. PathInfo.locatePath(int)
     * @param buffer
     */
    protected void dumpBytesToFile(byte[] buffer) {

        FileOutputStream os = null;

        try {
            File tracePath = PathInfo.getCurrent().locatePath(10028, true);
            String filename = url.getPath();
            // Host "h" with path "/a/b.gif" gives "h__a_b.gif". Without a host the path keeps its
            // slashes and is resolved below tracePath.
            if (url.getHost() != null && !"".equals(url.getHost())) {
                filename = url.getHost() + "_" + filename;
                filename = filename.replace('/', '_');
            }
            File of = new File(tracePath, filename);
            T.race("HTMLDUMP", "Writing image to file " + of.getAbsolutePath());
            // An existing file of the same name is overwritten.
            os = new FileOutputStream(of);
            os.write(buffer);
        } catch (IOException ex) {
            // Write failures are only traced, so dumping never makes connect() fail.
            T.raceError("Can't write file! " + ex);
        } catch (SecurityException ex) {
            T.raceError("Can't write file! " + ex);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    T.raceError("Can't close file! " + ex);
                }
            }
        }

    }

    /**
     * converts InputStream to a byte array
     * @return byte[]
     */
    protected byte[] getDataAsBytes() throws IOException {

        // The array size comes from available(). mark/reset puts the stream back so later readers
        // still see the whole content.
        if (mInputStream.markSupported()) {
            int dataSize = mInputStream.available();
            byte[] urlContents = new byte[dataSize];
            mInputStream.mark(dataSize);
            int result = mInputStream.read(urlContents);
            mInputStream.reset();
            T.race("HTMLDOC", "DPURLConnection[" + mInstanceID + "]: available data: " + dataSize + " and read: "
                    + result);
            return urlContents;
        } else {
            throw new UnsupportedOperationException("Input Stream doesn't support mark/reset!");
        }
    }

    /**
     * Overrides java.net.URLConnection.getContentEncoding(); to supply
     * contentEncoding (Java internal name) for UI Framework's CodePage
     * (GuiService.getContentEncoding()), as required by java.net.URLConnection
     * for MIME string representation (guess...() methods)
     *
     * @see java.net.URLConnection#getContentEncoding()
     * @return contentEncoding string
     */
    @Override
    public String getContentEncoding() {
        // Null before connect() has run, and null when no guiService was set.
        return getHeaderField(CONTENT_ENCODING);
    }

    /**
     * Overrides URLConnection.getHeaderField(int). Returns the value for the
     * nth header field. It returns null if there are fewer than n+1 fields.
     * Observe constraints cited in URLConnection.getHeaderField(String)
     * Here the method is implemented to respond with the respective name -
     * value.
     *
     * @see java.net.URLConnection#getHeaderField(int)
     */
    @Override
    public String getHeaderField(int n) {
        // An index out of range gives a null key, and getHeaderField(null) returns null.
        String headerfield = getHeaderField(getHeaderFieldKey(n));
        if (T.race("HTML")) {
            T.race("HTML", "DPURLConnection[" + mInstanceID + "].getHeaderField(" + n + "): " + headerfield);
        }

        return headerfield;
    }

    /**
     * Overrides URLConnection.getHeaderField(String) so that a lookup of a key
     * is always in lower case. It returns the field value for the MIME header
     * with key name, or null if there is no such field.
     *
     * @param name
     *            String
     * @see java.net.URLConnection#getHeaderField(String)
     */
    @Override
    public String getHeaderField(String name) {
        String headerfield = null;
        if (name != null && mHeaderFieldMap != null) {
            // Lower-casing the name makes "Content-Encoding" and "content-encoding" find the same
            // entry.
            headerfield = mHeaderFieldMap.get(name.toLowerCase());
        }
        if (T.race("HTML")) {
            T.race("HTML", "DPURLConnection[" + mInstanceID + "].getHeaderField(" + name + "): " + headerfield);
        }

        return headerfield;
    }

    /**
     * Overrides URLConnection.getHeaderFieldKey(int). It returns the key for
     * the nth header field. It returns null if the connection does not have an
     * nth field.
     *
     * @see java.net.URLConnection#getHeaderFieldKey(int)
     */
    @Override
    public String getHeaderFieldKey(int n) {
        String headerfieldKey = null;
        // Indexes past the end give null. A negative n reaches Vector.get, which throws.
        if (mHeaderFieldKeys != null && n < mHeaderFieldKeys.size()) {
            headerfieldKey = mHeaderFieldKeys.get(n);
        }

        if (T.race("HTML")) {
            T.race("HTML", "DPURLConnection[" + mInstanceID + "].getHeaderFieldKey(" + n + "): " + headerfieldKey);
        }
        return headerfieldKey;
    }

    /**
     * Implements java.net.URLConnection.getHeaderFields() to return the map of
     * header field key and value
     *
     * @see java.net.URLConnection#getHeaderFields()
     */
    @Override
    public Map getHeaderFields() {
        T.race("HTML", "DPURLConnection[" + mInstanceID + "].getHeaderFields()");
        Map mapCopy = null;
        if (mHeaderFieldMap != null) {
            // Returns a copy with each value in a single-element list, so callers cannot change
            // this connection's headers. The result is null before connect().
            java.util.HashMap<String, java.util.List<String>> listMap = new java.util.HashMap<String, java.util.List<String>>();
            for (Map.Entry<String, String> entry : mHeaderFieldMap.entrySet()) {
                listMap.put(entry.getKey(), java.util.Collections.singletonList(entry.getValue()));
            }
            mapCopy = listMap;
        }
        return mapCopy;
    }
}
