package com.sap.platin.base.logon.landscape;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.UUID;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Landscape utility functions.
 */
public class LandscapeUtil {

    /** ISO date format. */
    private static final String kDateFormat = "yyyy-MM-dd'T'HH:mm:ss";

    /** ISO date format. */
    private static final String kDateFormatTZ = kDateFormat + "Z";

    /** Default landscape object. */
    private static LandscapeUtil kLandscapeUtil = null;

    /** Hash map containing backup table. */
    private HashMap<String, LSBackup> mBackupFiles = new HashMap<String, LSBackup>();

    /** Folder where all the landscape backup files are located. */
    private String mBackupFolder = null;

    /** Backup mechanism is active. */
    private boolean mBackupActive = false;

    /**
     * The uri of the last updated backup file. 
     */
    private String mLastBackupUri;

    /**
     * @return File extension for landscape files.
     */
    public static String getExtension() {
        return ".xml";
    }

    /** Helper method to add or remove attribute. */
    public static void setAttribute(XMLNode node, String name, String value) {
        // A null value removes the attribute rather than storing an empty one.
        if (value == null) {
            if (node.hasAttribute(name)) node.removeAttribute(name);
        } else {
            node.setAttribute(name, value);
        }
    }

    /**
     * Init UUID to node in a property of the node.
     * 
     * @param node
     *            The landscape data node
     * @param uuidKey
     *            The UUID property key
     * 
     * @return The UUID string that was created
     * 
     */
    public static String initUUID(LandscapeDataUUID node, String uuidKey) {
        String uuidString = node.getProperty(uuidKey);

        // An existing value is kept, so repeated calls return the same UUID.
        if (uuidString == null) {
            // Set value if it is not set already
            UUID uuid = UUID.randomUUID();
            uuidString = uuid.toString();
            node.setPropertyDirect(uuidKey, uuidString);
        }

        return uuidString;
    }

    /**
     * Reset nodes UUID.
     * 
     * @param node Node to reset UUID
     * @param uuidKey property key for the UUID
     * @return The UUID
     */
    public static String resetUUID(LandscapeDataUUID node, String uuidKey) {
        // Always replaces any existing value.
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();
        node.setPropertyDirect(uuidKey, uuid.toString());
        return uuidString;
    }

    /**
     * @return Current timestamp in seconds.
     */
    public static long getTimestampInSeconds() {
        // Integer division truncates any partial second.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Return a string for a given timestamp.
     * 
     * @param timestamp
     *            Timestamp given in seconds
     * 
     * @return formatted date string
     */
    public static String timestampDate(long timestamp) {
        // Convert to milli seconds 
        Date date = new Date(timestamp * 1000);
        // The pattern and locale are the platform defaults, so the output is for display only and
        // is not meant to be parsed back.
        SimpleDateFormat sdf = new SimpleDateFormat();
        return sdf.format(date);
    }

    /**
     * Parse date in ISO format.
     * 
     * @param dateStr
     *            ISO string to be parsed
     * 
     * @return Date or <code>null</code> in case of parsing errors
     */
    public static Date parseDate(String dateStr) {
        Date date = null;

        try {
            if (dateStr != null) {
                SimpleDateFormat sdf = null;
                // A trailing Z is stripped and the rest is parsed as UTC. Otherwise the string
                // must end in a numeric offset such as +0100. Any mismatch returns null.
                if (dateStr.endsWith("Z")) {
                    // Trailing Z means UTC
                    dateStr = dateStr.substring(0, dateStr.length() - 1);
                    sdf = new SimpleDateFormat(LandscapeUtil.kDateFormat);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                } else {
                    sdf = new SimpleDateFormat(LandscapeUtil.kDateFormatTZ);
                }
                date = sdf.parse(dateStr);
            }
        } catch (ParseException pe) {
            // Ignore parsing errors
        }

        return date;
    }

    /**
     * Format to ISO date.
     * 
     * @param date The date to be formatted
     * 
     * @return formatted string
     */
    public static String formatDate(Date date) {
        String dateStr = null;

        if (date != null) {
            // Always writes UTC with a trailing Z, matching parseDate's Z branch. Milliseconds are
            // lost because the pattern stops at seconds.
            SimpleDateFormat sdf = new SimpleDateFormat(LandscapeUtil.kDateFormat);

            try {
                // Always use UTC 
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateStr = sdf.format(date);
                // Mark UTC with Z
                dateStr += "Z";
            } catch (IllegalArgumentException e) {
                // Ignore in case of formatting errors
            }
        }

        return dateStr;
    }

    /**
     * helper method to make an URL from a local configurationfile name.
     * 
     * @param location
     *            The String with the local file name or URL
     * 
     * @return URL or <code>null<code>
     */
    public static URI makeURI(String location) {
        URI retVal = null;

        // try as URL
        if (location != null && location.length() > 0) {
            try {
                // Local file name?
                retVal = new URI(location);
                String protocol = retVal.getScheme();

                if ("".equals(protocol) || protocol == null) {
                    File inFile = new File(retVal.toString());
                    retVal = inFile.toURI();
                }
            } catch (URISyntaxException exc) {
                // try as file name
            }

            // try as file name
            if (retVal == null) {
                File file = new File(location);
                retVal = file.toURI();
            }

            if (retVal == null) {
                // Could not create URL
                if (T.race("LANDSCAPE")) {
                    T.race("LANDSCAPE", "Can't create valid URL for location: " + location);
                }
            }
        }

        if (T.race("LANDSCAPE2")) {
            T.race("LANDSCAPE2", "LandscapeUtil.makeURL(): make URL from location: "//$NON-NLS-1$
                    + "\"" + location + "\", result : " + retVal);//$NON-NLS-1$
        }

        return retVal;
    }

    /**
     * Get input stream from URI. Adds support for gzip in case of http.
     * 
     * @param uriString The uri
     * 
     * @return IS or <code>null</code> if there is no backup for URI
     * 
     * @exception IOException
     *                if error occurs
     */
    public static InputStream getBackupInputStream(String uriString) throws IOException {
        // uriString must be neither null nor empty, because makeURI returns null for those.
        URI uri = makeURI(uriString);
        URL url = uri.toURL();

        LSBackup backUp = null;
        // Support gzip for http
        URLConnection con = url.openConnection();
        HttpURLConnection httpCon = null;
        if (con instanceof HttpURLConnection) {
            httpCon = (HttpURLConnection) con;
            httpCon.setRequestProperty("accept-encoding", "gzip, deflate");

            // Check for backup
            if (get().isBackupActive()) {
                // The lookup uses uri.toString(), so it finds only entries stored under exactly
                // the same string form of the URI.
                backUp = get().getBackupData(uri.toString());
                if (backUp != null) {
                    Date date = backUp.mBackupDate;
                    // Asks the server for the content only if it changed after the stored backup
                    // date.
                    httpCon.setIfModifiedSince(date.getTime());
                }
            }
        }

        // Open stream
        InputStream is = con.getInputStream();

        if (httpCon != null) {
            int respCode = httpCon.getResponseCode();

            // A 304 with a known backup returns null, and the caller is expected to load the
            // backup instead. Non-HTTP connections never consult the backup and never return null
            // here.
            if (respCode == HttpURLConnection.HTTP_NOT_MODIFIED && backUp != null) {
                // File not changed
                if (T.race("LANDSCAPEBACK")) {
                    T.race("LANDSCAPEBACK", "LandscapeUtil.getInputStream() use Backup: " + backUp);
                }
                return null;
            }

            String contentEncoding = httpCon.getHeaderField("content-encoding");
            // The header is compared case-insensitively; "gzip" and "deflate" content is wrapped.
            if (contentEncoding != null && (contentEncoding.toLowerCase().equals("gzip"))) {
                // Use gzip inputStream
                if (T.race("LANDSCAPEBACK")) {
                    T.race("LANDSCAPEBACK", "LandscapeUtil.getInputStream() GZIPInputStream");
                }
                is = new GZIPInputStream(is);
            } else if (contentEncoding != null && (contentEncoding.toLowerCase().equals("deflate"))) {
                is = new InflaterInputStream(is);
            }
        }

        return is;
    }

    /**
     * Get input stream from URI. Adds support for gzip in case of http.
     * 
     * @param uriString The uri
     * 
     * @return IS
     * 
     * @exception IOException
     *                if error occurs
     */
    public static InputStream getInputStream(String uriString) throws IOException {
        // uriString must be neither null nor empty, because makeURI returns null for those.
        URI uri = makeURI(uriString);
        URL url = uri.toURL();

        // Support gzip for http
        URLConnection con = url.openConnection();
        HttpURLConnection httpCon = null;
        if (con instanceof HttpURLConnection) {
            httpCon = (HttpURLConnection) con;
            httpCon.setRequestProperty("accept-encoding", "gzip, deflate");
        }

        // Open stream
        InputStream is = con.getInputStream();

        if (httpCon != null) {
            String contentEncoding = httpCon.getHeaderField("content-encoding");
            if (contentEncoding != null && (contentEncoding.toLowerCase().equals("gzip"))) {
                // Use gzip inputStream
                if (T.race("LANDSCAPEBACK")) {
                    T.race("LANDSCAPEBACK", "LandscapeUtil.getInputStream() GZIPInputStream");
                }
                is = new GZIPInputStream(is);
            } else if (contentEncoding != null && (contentEncoding.toLowerCase().equals("deflate"))) {
                is = new InflaterInputStream(is);
            }
        }

        return is;
    }

    /**
     * Get reader for URI.
     * 
     * @param uriString The uri
     * @param charsetName The characterset name e.g. UTF-8
     * 
     * @return The buffered reader or null
     * 
     * @exception IOException if error occurs
     *
     */
    public static BufferedReader getBufferedReader(String uriString, String charsetName) throws IOException {
        InputStream is = getInputStream(uriString);
        if (is != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, charsetName));
            return br;
        }

        return null;
    }

    /**
     * Get reader for URI from backup location.
     * 
     * @param uriString The uri
     * @param charsetName The characterset name e.g. UTF-8
     * 
     * @return The buffered reader or null
     * 
     * @exception IOException if error occurs
     *
     */
    public static BufferedReader getBackupBufferedReader(String uriString, String charsetName) throws IOException {
        InputStream is = getBackupInputStream(uriString);
        if (is != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, charsetName));
            return br;
        }

        return null;
    }

    /**
     * Get buffered writer to file.
     * 
     * @param uriString
     *            The local uri
     * @param charsetName
     *            The characterset name e.g. UTF-8
     * 
     * @return The writer or null
     * 
     * @exception IOException
     *                if error occurs
     * 
     */
    public static BufferedWriter getBufferedWriter(String uriString, String charsetName) throws IOException {
        // The argument is used as a plain file path, not parsed as a URI. An existing file is
        // overwritten.
        File file = new File(uriString);
        OutputStream is = new FileOutputStream(file);

        BufferedWriter br = new BufferedWriter(new OutputStreamWriter(is, charsetName));
        return br;
    }

    /**
     * Check if file or http request can be read.
     * @param uriString The uri of file or http request
     * @return <code>true</code> if file can be read or request correctly served
     */
    public static boolean canRead(String uriString) {
        BufferedReader br;
        try {
            // Only checks that the source can be opened. The reader is closed immediately, and any
            // exception counts as unreadable.
            br = getBufferedReader(uriString, "UTF-8");
            if (br != null) br.close();
        } catch (Exception e) {
            return false;
        }
        return br != null;
    }

    /**
     * Get message server host spec.
     * 
     * @param msg
     *            The message server host
     * @param port
     *            The port
     * 
     * @return hostspec
     */
    public static String getMessageServerHostspec(String msg, String port) {
        if (msg != null && port != null) {
            // For example, msg "host" and port "3200" give "/H/host/S/3200". Either argument null
            // gives "".
            return "/H/" + msg + "/S/" + port;
        }
        return "";
    }

    /**
     * Get message server host spec.
     * 
     * @param server
     *            msg:port combination
     * 
     * @return hostspec
     */
    public static String getMessageServerHostspec(String server) {
        // "host:3200" gives "/H/host/S/3200", and "host" is returned unchanged. With more than one
        // colon, only the part before the first colon is returned. split never returns null, and
        // "" yields [""], giving "".
        String[] hp = server.split(":");
        // Check if port is included 
        if (hp != null && hp.length > 0) {
            if (hp.length == 2)
                return getMessageServerHostspec(hp[0], hp[1]);
            else
                return hp[0];
        }

        return "";
    }

    /**
     * Get group hostspec.
     * 
     * @param msgName
     *            Systemname of message server
     * @param group
     *            Group name
     * 
     * @return hostspec
     */
    public static String getGroupHostspec(String msgName, String group) {
        if (msgName != null && group != null) {
            // For example, "SID" and "PUBLIC" give "/R/SID/G/PUBLIC". Any null argument gives "".
            return "/R/" + msgName + "/G/" + group;
        }
        return "";
    }

    /**
     * Get group hostspec.
     * 
     * @param msHost
     *            MS host
     * @param msPort
     *            MS S port
     * @param group
     *            Group name
     * 
     * @return hostspec
     */
    public static String getGroupHostspec(String msHost, String msPort, String group) {
        if (msHost != null && msPort != null && group != null) {
            // For example, "host", "3600" and "PUBLIC" give "/M/host/S/3600/G/PUBLIC". Any null
            // argument gives "".
            return "/M/" + msHost + "/S/" + msPort + "/G/" + group;
        }
        return "";
    }

    /**
     * Get the host spec for message server or application server.
     * 
     * @param hostspec
     *            Hostspec string
     * @return host, port here :xyz =  service number 
     */
    public static String[] getHostPortFromHostspec(String hostspec) {
        String[] hp = null;

        if (hostspec != null) {
            // The leading "/" makes element 0 empty. For example, "/H/host/S/3200" splits to ["",
            // "H", "host", "S", "3200"] and returns {"host", "3200"}.
            String[] hpSplit = hostspec.split("/");

            // Min size for app server or MS spec
            if (hpSplit != null && hpSplit.length >= 5) {
                // Check application server spec 
                if ("H".equals(hpSplit[1]) && "S".equals(hpSplit[3])) {
                    hp = new String[] { hpSplit[2], hpSplit[4] };
                } else if ("M".equals(hpSplit[1]) && "S".equals(hpSplit[3])) {
                    hp = new String[] { hpSplit[2], hpSplit[4] };
                }
            }
        }
        return hp;
    }

    /**
     * Translate xml command string into connection string.
     * 
     * @param cmdType
     *            The command type
     * @param cmd
     *            The command string
     * 
     * @return connection string
     */
    public static String getTAStringFromCommand(String cmdType, String cmd) {
        String trans = null;

        // Null or empty cmd gives null. Any type other than "Report" returns cmd unchanged.
        if (cmd != null && !cmd.equals("")) {
            trans = cmd;

            if (cmdType != null) {
                if (cmdType.equals("Report")) {
                    // Words are split on single spaces. "REP VAR1 X1" gives "*SUB%
                    // P=REP;T=;V=VAR1;X=X1;"; words after the third are ignored.
                    String[] cmdArr = cmd.split(" ");

                    trans = "*SUB% P=" + cmdArr[0] + ";T=;";//$NON-NLS-1$
                    if (cmdArr.length > 1) {
                        trans += "V=" + cmdArr[1] + ";";//$NON-NLS-1$
                    }
                    if (cmdArr.length > 2) {
                        trans += "X=" + cmdArr[2] + ";";
                    }
                } else if (cmdType.equals("SystemCommand")) {
                    // System commands are used unchanged
                }
            }
        }

        return trans;
    }

    /**
     * Get next unique name for node with given name propose.
     * 
     * @param land
     *            The current landscape
     * @param children
     *            The children of node
     * @param node
     *            The node to change
     * @param namePropose
     *            The name propose or <code>null</code> to use current name
     * @param separator
     *            The separator char e.g. "#" or null if default " " is used
     * 
     * @return new unique name
     */
    public static String getNextName(Landscape land, Enumeration<?> children, LandscapeData node, String namePropose,
            String separator) {
        // Default separation char 
        if (separator == null) separator = " ";

        ArrayList<String> childNames = new ArrayList<String>();
        // Collect the names of the children of that abstract or real node
        int i = 0;
        while (children.hasMoreElements()) {
            LandscapeData child = (LandscapeData) children.nextElement();
            // The node itself is excluded, so renaming a node to its current name is not reported
            // as a clash.
            if (child.equals(node)) {
                // Leave out LD node itself otherwise
                // adding a item with the same name twice is not possible
                continue;
            }
            childNames.add(getName(land, child));
        }

        String nodeName;
        if (namePropose != null) {
            nodeName = namePropose;
        } else {
            // If we try to add a new item first use its own name as default  
            nodeName = getName(land, node);
        }

        // Find unique name 
        i = 2;
        String newNodeName = nodeName;
        while (childNames.contains(newNodeName)) {
            newNodeName = nodeName + separator + i;
            i++;
        }
        return newNodeName;
    }

    /**
     * Get next unique name for node with given name propose.
     * 
     * @param land
     *            The current landscape
     * @param children
     *            The children of node
     * @param node
     *            The node to change
     * @param namePropose
     *            The name propose or <code>null</code> to use current name
     * 
     * @return new unique name
     */
    public static String getNextName(Landscape land, Enumeration<?> children, LandscapeData node, String namePropose) {
        // Default separation char 
        return getNextName(land, children, node, namePropose, null);
    }

    /** Get the name for the different LD nodes. */
    private static String getName(Landscape land, LandscapeData node) {
        // Types not listed here yield null.
        String name = null;

        if (node instanceof LandscapeItem) {
            name = ((LandscapeItem) node).getName(land);
        } else if (node instanceof LandscapeWorkspaceNode) {
            name = ((LandscapeWorkspaceNode) node).getName();
        } else if (node instanceof LandscapeService) {
            name = ((LandscapeService) node).getName();
        } else if (node instanceof LandscapeDataNameDesc) {
            name = ((LandscapeDataNameDesc) node).getName();
        }

        return name;
    }

    /** Create "connection string" for given item. Delegates. */
    public static String conData(Landscape land, LandscapeItem item) {
        return conData(land, item, false);
    }

    /**
     * Create "connection string" for given item.
     * 
     * @param land
     *            landscape
     * @param item
     *            landscape item
     * @param addInfo
     *            additional infos like menu or message server info
     * 
     * @return connection string for the item
     */
    public static String conData(Landscape land, LandscapeItem item, boolean addInfo) {
        String data = null;

        LandscapeService.ServiceType type = item.getTargetServiceType(land);

        if (type == LandscapeService.ServiceType.ABAPMOBILE) {
            // MS item
            String host = "";

            String msId = item.getProperty(land, "msid");
            LandscapeMessageServer ms = land.getMS().get(msId);

            // Mode 1 uses the item's own "server" property. Any other mode needs "msid" to resolve
            // to a message server.
            if (item.getPropertyAsInt(land, "mode") == 1) {
                // Direct item
                host = item.getProperty(land, "server");
            } else if (ms != null) {
                host = (addInfo ? "MS " : "") + "http://" + ms.getMsgServerHost() + ":" + ms.getHttpPort();
            }
            if (addInfo && ms != null) {
                host = ms.getName() + " " + host;
            }
            data = host;
        } else {
            data = item.getProperty(land, "url");
        }

        return data;
    }

    /**
     * Writer of a file: holds the buffered writer and closes it.
     */
    public static class LSWriter {
        private BufferedWriter mBw;

        LSWriter(BufferedWriter bw) {
            mBw = bw;
        }

        public BufferedWriter getBw() {
            return mBw;
        }

        /**
         * Closes the writer; errors are traced.
         */
        public void close() {
            if (mBw != null) {
                try {
                    mBw.close();
                } catch (IOException e) {
                    T.raceError("LandscapeUtil.LSWriter.close()", e);
                }
                mBw = null;
            }
        }
    }

    /**
     * @return a writer for the file with the given encoding or null if the file cannot be
     *         opened
     */
    public static LSWriter getLSWriter(String fileName, String encoding) {
        try {
            return new LSWriter(getBufferedWriter(fileName, encoding));
        } catch (IOException e) {
            T.raceError("LandscapeUtil.getLSWriter() can't open <" + fileName + ">", e);
            return null;
        }
    }

    /**
     * Loads a landscape; with an active backup a landscape read is backed up and a landscape
     * that cannot be read is taken from the backup.
     */
    public static Landscape getCachedLandscape(URI uri) {
        return getCachedLandscape(uri, true);
    }

    /**
     * Loads a landscape.
     *
     * @param useBackup false to bypass the backup
     */
    public static Landscape getCachedLandscape(URI uri, boolean useBackup) {
        Landscape land = new Landscape(uri);
        LandscapeUtil util = get();
        if (useBackup && util.isBackupActive()) {
            if (land.getLandscapeError() == Landscape.kLSRetNoError) {
                try {
                    util.addBackup(land, new Date());
                } catch (IOException e) {
                    T.raceError("LandscapeUtil.getCachedLandscape() backup of <" + uri + "> failed", e);
                }
            } else {
                Landscape backup = util.getBackup(uri.toString());
                if (backup != null) {
                    land = backup;
                }
            }
        }
        return land;
    }

    /**
     * @return the landscape of the newest backup file or null
     */
    public Landscape getLastBackup() {
        return getBackup(getLastBackupUri());
    }

    /**
     * @return The default instance of LandscapeUtil (singleton)
     */
    public static LandscapeUtil get() {
        // The single instance is created on first use.
        if (kLandscapeUtil == null) {
            kLandscapeUtil = new LandscapeUtil();
        }
        return kLandscapeUtil;
    }

    /**
     * Landscape utility constructor.
     */
    private LandscapeUtil() {
    }

    /**
     * @return true if backup feature for landscape files is active.
     */
    public boolean isBackupActive() {
        // Both the flag and a folder are required; setBackupActive(true) without a folder still
        // reports inactive.
        return mBackupActive && mBackupFolder != null;
    }

    /**
     * Activate/deactivate backup mechanism of landscape controller.
     * @param active <code>true</code> activates backup functionality,
     *               <code>false</code> deactivates backup functionality
     */
    public void setBackupActive(boolean active) {
        mBackupActive = active;
    }

    /**
     * @return number of registered backup files.
     */
    public int getBackupSize() {
        // Reports 0 while backup is inactive, even if the table still holds entries.
        return (isBackupActive() ? mBackupFiles.size() : 0);
    }

    /**
     * Set backup folder.
     * 
     * @param localFolder
     *            The name of the folder.
     * 
     */
    public void setBackupFolder(String localFolder) {
        // no backup folder deactivates backup mechanism
        if (localFolder == null) {
            mBackupFolder = null;
            mBackupActive = false;
            return;
        }

        File file = new File(localFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        // If the directory cannot be created, or the path is a file, the previous folder and
        // active state are kept.
        if (file.exists() && file.isDirectory()) {
            mBackupFolder = localFolder;
            // default when setting backup folder is <code>true</code>
            mBackupActive = true;

            // readBack does nothing unless isBackupActive() is true, so mBackupFolder and
            // mBackupActive must be set before this call.
            boolean rebuild = !readBack();
            if (rebuild) {
                // Try to find backup files 

                // Clear any orphan data 
                mBackupFiles.clear();

                // Rebuild path: every .xml file in the folder that loads without error is keyed by
                // its origin. A later file with the same origin replaces the earlier entry and
                // deletes that entry's file.
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Only handle landscape XML backup files 
                    String absPath = files[i].getAbsolutePath();
                    if (absPath.toLowerCase().endsWith(LandscapeUtil.getExtension())) {
                        URI uri = makeURI(absPath);
                        Landscape land = new Landscape(uri);

                        // We only support pure files as backup (ignore all other errors)
                        if (land.getLandscapeError() == 0) {
                            String uriString = land.getOrigin();
                            if (!uri.toString().equals(uriString)) {
                                land.setLocalConfigFile(makeURI(uriString));

                                // remove old normal  file 
                                LSBackup back = mBackupFiles.get(uriString);
                                if (back != null) {
                                    // Remove file 
                                    removeBackup(uriString);
                                }

                                // Add 
                                mBackupFiles.put(uriString, new LSBackup(files[i].getAbsolutePath(), land));
                            }
                        }
                    }
                }

                // Rebuild data and write
                writeBack();
            }

            // Remember the last updated backup file
            Date lastDate = null;
            // Picks the entry whose backup file has the newest modification time. On a tie the
            // first one iterated wins, and an empty table leaves mLastBackupUri null.
            String theKey = null;
            Iterator<String> keys = mBackupFiles.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                File backFile = new File(mBackupFiles.get(key).mLocalPath);
                Date fileDate = new Date(backFile.lastModified());
                if (lastDate == null) {
                    lastDate = fileDate;
                    theKey = key;
                } else if (fileDate.after(lastDate)) {
                    lastDate = fileDate;
                    theKey = key;
                }
            }
            mLastBackupUri = theKey;
        }
    }

    /**
     * @return The uri of the last updated backup file
     */
    public String getLastBackupUri() {
        return mLastBackupUri;
    }

    /**
     * Check to see if some backup files are "old" and can be removed.
     */
    public void checkDB() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Sleep for a while so the function which calls checkDB can return uninterruptedly 
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // Just ignore
                }
                checkDBThread();
            }
        }, "LandscapeCheckDB");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Thread entry point to check to see if some backup files are "old" and can be removed.
     */
    private void checkDBThread() {
        // Runs under this object's monitor, as addBackup and removeBackup do, while it iterates
        // and removes entries.
        synchronized (this) {
            // Check if backup file is older than 1 year
            GregorianCalendar cal = new GregorianCalendar();
            // Cutoff is one year before now; entries with an earlier backup date are deleted.
            cal.add(Calendar.YEAR, -1);
            Date date = cal.getTime();

            Vector<String> removeBack = new Vector<String>();
            Vector<File> removeFile = new Vector<File>();

            Iterator<String> iter = mBackupFiles.keySet().iterator();
            while (iter.hasNext()) {
                String uriString = iter.next();
                LSBackup back = mBackupFiles.get(uriString);
                String localFileName = back.mLocalPath;
                File file = new File(localFileName);

                if (file.exists()) {
                    // Entry is more than 1 year "old", delete
                    if (back.mBackupDate != null && date.after(back.mBackupDate)) {
                        // Don't work with iterator, remove back later
                        removeFile.add(file);
                        removeBack.add(uriString);
                    }
                } else {
                    // Remove entry if file does not exist
                    removeBack.add(uriString);
                }
            }

            // Perform removal outside iterator loop 
            Enumeration<String> keys = removeBack.elements();
            while (keys.hasMoreElements()) {
                mBackupFiles.remove(keys.nextElement());
            }

            Enumeration<File> files = removeFile.elements();
            while (files.hasMoreElements()) {
                File file = files.nextElement();
                if (file.exists()) file.delete();
            }

            // If we have removed some entries, update backup file 
            if (!(removeBack.isEmpty() && removeFile.isEmpty())) {
                T.race("LANDSCAPEBACK", "LandscapeUtil.checkDBThread() checked, some entries removed.");
                writeBack();
            }
        }
    }

    /**
     * Dump the backup table to trace.
     */
    public void dumpBackup() {
        if (!T.race("LANDSCAPEBACK")) return;

        T.race("LANDSCAPEBACK", "LandscapeUtil.dumpBackup() ");
        T.race("LANDSCAPEBACK", "  Folder: " + mBackupFolder);

        Iterator<String> iter = mBackupFiles.keySet().iterator();
        if (!iter.hasNext()) {
            T.race("LANDSCAPEBACK", "  NO Backup file!");
        }
        while (iter.hasNext()) {
            String uriString = iter.next();
            LSBackup back = mBackupFiles.get(uriString);
            T.race("LANDSCAPEBACK", "  Backup: URI: <" + uriString + ">  " + back);

            // Get file
            String localFileName = back.mLocalPath;
            File file = new File(localFileName);

            // Test to see if file does exist.
            if (!file.exists()) {
                T.race("LANDSCAPEBACK", "    Backup  ***** File does NOT exist ERROR!! *****");
            }
        }
    }

    /**
     * Create new local file name for a landscape backup.
     * 
     * @throws IOException
     *            in case of error
     * 
     * @return String with local filename
     */
    private String createFileName() throws IOException {
        File fLocalFolder = new File(mBackupFolder);
        // Fails if the backup folder was removed after it was set.
        if (!fLocalFolder.exists() || !fLocalFolder.isDirectory()) {
            throw new IOException();
        }

        // A random UUID name keeps backup file names unique and independent of the landscape's own
        // name.
        UUID uuid = UUID.randomUUID();
        String backName = uuid.toString() + LandscapeUtil.getExtension();

        File fFile = new File(fLocalFolder, backName);

        return fFile.getAbsolutePath();
    }

    /**
     * Backup landscape to local folder.
     * 
     * @param land
     *            The Landscape object
     * @param localFileName
     *            The local file name to be used
     * @param date
     *            The backup date to be set or <code>null</code> if landscape backup date should be used
     * 
     * @return The name of the local file
     * 
     * @throws IOException
     *             if error occures
     * 
     */
    private String backupLandscape(Landscape land, String localFileName, Date date) throws IOException {
        if (T.race("LANDSCAPEBACK")) {
            T.race("LANDSCAPEBACK", "LandscapeUtil.backupLandscape() " + land.getConfigFile());
        }

        File fFile = new File(localFileName);

        land.persistDOM(fFile.getAbsolutePath());

        // Set last modified date so it is equal to date from internal file
        if (date == null) {
            date = land.getUpdated();
        }

        if (date != null) {
            long time = date.getTime();
            fFile.setLastModified(time);
        }

        return fFile.getAbsolutePath();
    }

    /**
     * Backup landscape data base.
     * 
     * @param land
     *            The current landscape
     * @param date
     *            Backup date or <code>null</code> to use current date
     * 
     * @throws IOException
     *             in case of error
     */
    public synchronized void addBackup(Landscape land, Date date) throws IOException {
        // if not active, do nothing
        if (!isBackupActive()) return;

        // Set current date
        if (date == null) {
            date = new Date();
        }

        String uriString = getURIkey(land);
        LSBackup back = mBackupFiles.get(uriString);
        boolean backup = true;
        String localFileName = null;

        // A new entry always gets a fresh file name and is always written.
        if (back == null) {
            // Create new entry
            localFileName = createFileName();
            back = new LSBackup(localFileName, land);
        } else {
            // Standard case update if date is later then previous backup date 
            if (date != null && !date.equals(back.mBackupDate) && date.after(back.mBackupDate)) {
                localFileName = back.mLocalPath;
                // Update origin if it has changed
                if (!back.mOrigin.equals(land.getOrigin())) {
                    back.mOrigin = land.getOrigin();
                }
            } else {
                backup = false;
            }
        }

        if (backup) {
            // The date is stored before the write so the file time and the table entry agree.
            back.mBackupDate = date;
            // Backup landscape
            backupLandscape(land, localFileName, back.mBackupDate);

            // Insert into DB
            mBackupFiles.put(uriString, back);

            // Update persistent file
            writeBack();
        }
    }

    /**
     * Get URI from landscape object.
     */
    private String getURIkey(Landscape land) {
        // Backups are keyed by the string form of the landscape's config file URI.
        String uriString = land.getConfigFile().toString();
        return uriString;
    }

    /**
     * Remove entry of local landscape backup.
     * 
     * @param land
     *            The landscape object
     * 
     */
    public synchronized void removeBackup(Landscape land) {
        // if not active, do nothing
        if (!isBackupActive()) return;

        String uriString = getURIkey(land);
        removeBackup(uriString);
    }

    /**
     * Remove entry of local landscape backup.
     * 
     * @param uriString
     *            The URI string
     * 
     */
    private void removeBackup(String uriString) {
        removeBackupFile(uriString);

        // Remove entry from DB
        mBackupFiles.remove(uriString);

        // Update file
        writeBack();
    }

    /**
     * Remove backup file for given landscape uri.
     * 
     * @param uriString The local uri
     */
    private void removeBackupFile(String uriString) {
        // Remove data file 
        LSBackup back = mBackupFiles.get(uriString);
        if (back == null) return;
        String localFileName = back.mLocalPath;

        File backupFile = new File(localFileName);
        if (backupFile.exists()) backupFile.delete();
    }

    /**
     * Get backup data for landscape URI.
     * 
     * @param uriString
     *            The uri of the landscape data source
     * 
     * @return Landscape object for given origin or <code>null</code> if there is no backup
     */
    public Landscape getBackup(String uriString) {
        Landscape land = null;

        // if not active, do nothing
        if (isBackupActive() && uriString != null) {
            URI uri = getBackupURI(uriString);

            // Create new landscape from XML file
            if (uri != null) {
                land = new Landscape(uri);

                // Now overwrite config file for later operations
                if (land.getLandscapeError() == 0) {
                    land.setLocalConfigFile(makeURI(uriString));
                } else {
                    // remove back up as it seems to be corrupt
                    removeBackup(uriString);

                    land = null;
                }
            }
        }

        return land;
    }

    /**
     * Get backup URI for given string.
     * 
     * @param uriString The system uri
     * 
     * @return URI uri in backup or <code>null</code> if there is no backup.
     */
    private URI getBackupURI(String uriString) {
        URI uri = null;

        LSBackup back = mBackupFiles.get(uriString);
        if (back != null) {
            String localFileName = back.mLocalPath;

            // Create file URI
            if (localFileName != null) {
                uri = makeURI(localFileName);
            }
        }

        return uri;
    }

    /**
     * Get backup data entry for given landscape URI.
     * 
     */
    protected LSBackup getBackupData(String uriString) {
        return mBackupFiles.get(uriString);
    }

    /**
     * Clear the whole landscape backup.
     */
    public void clearBackup() {
        // if not active, do nothing
        if (!isBackupActive()) return;

        // Files are deleted before the map is cleared, because each path is read from its entry.
        Iterator<String> iter = mBackupFiles.keySet().iterator();
        while (iter.hasNext()) {
            String uriString = iter.next();
            removeBackupFile(uriString);
        }

        // Remove all entries
        mBackupFiles.clear();

        // Write backup
        writeBack();
    }

    /**
     * Write back that HashMap to persistent cache so we have some "offline" data.
     * Therefore serialize HashMap object. Have a look at <code>readBack()</code>
     * for deserialization.
     * 
     */
    public void writeBack() {
        // if not active, do nothing
        if (!isBackupActive()) return;

        // The table is serialized into memory first, so the file lock is held only for the
        // truncate and write, not for the serialization.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(mBackupFiles);
            out.flush();
            out.close();

            File cacheFile = new File(mBackupFolder, "landbackup.db");

            // First lock file to avoid concurrent access on file
            FileOutputStream lockOut = new FileOutputStream(cacheFile, true);
            try {
                FileChannel ch = lockOut.getChannel();
                FileLock lock = ch.lock();

                byte[] byteArray = bout.toByteArray();
                ByteBuffer bb = ByteBuffer.wrap(byteArray);
                // Truncation happens only after the lock is held. Because the stream is in append
                // mode, writes go to the end of the file, which is offset 0 once it has been
                // truncated.
                ch.truncate(0); // Be a save writer
                ch.position(0);
                ch.write(bb);
                ch.force(true);

                lock.release();
                lock = null;
                ch.close();
            } finally {
                lockOut.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read back the backup table from the persistent cache.
     * 
     * @return boolean If true success, otherwise no success.
     */
    public boolean readBack() {
        // if not active, do nothing
        if (!isBackupActive()) return false;

        boolean retVal = false;
        File cacheFile = new File(mBackupFolder, "landbackup.db");

        if (cacheFile.exists()) {
            try {
                // Opened "rw" because an exclusive FileChannel.lock() needs a writable channel; a
                // read-only channel throws NonWritableChannelException.
                RandomAccessFile raf = new RandomAccessFile(cacheFile, "rw");
                Object dataObj = null;
                try {
                    FileChannel ch = raf.getChannel();
                    FileLock lock = ch.lock();

                    // The file can be empty, just abort "reading" in this case
                    if (ch.size() > 0) {
                        ByteBuffer bb = ByteBuffer.allocate((int) ch.size());
                        ch.read(bb);
                        ByteArrayInputStream bis = new ByteArrayInputStream(bb.array());
                        dataObj = new ObjectInputStream(bis).readObject();
                        bis.close();

                        // Update timestamp 
                        cacheFile.setLastModified(System.currentTimeMillis());
                    }

                    lock.release();
                    lock = null;
                } finally {
                    raf.close();
                }

                // Any content that does not deserialize to a HashMap keeps the current table and
                // returns false, which also causes a rebuild.
                if (dataObj instanceof HashMap) {
                    mBackupFiles = (HashMap<String, LSBackup>) dataObj;
                    retVal = true;

                    dumpBackup();
                }
            } catch (Exception e) {
                T.raceError("LandscapeUtil.readBack() Error when reading backup DB", e);
            }
        }

        return retVal;
    }

    /**
     * Landscape backup entry.
     */
    class LSBackup implements Serializable {
        /** Serial version id. */
        static final long serialVersionUID = 8890989370785545619L;

        /** Local file path of the backup data. */
        String mLocalPath;

        /** The origin attribute */
        String mOrigin;

        /** The backup date */
        Date mBackupDate;

        /** The uri in the backup file */
        URI mConfigURI;

        /**
         * Create backup entry.
         *
         * @param path local file name
         * @param land The landscape object
         *
         */
        LSBackup(String path, Landscape land) {
            mLocalPath = path;
            mOrigin = land.getOrigin();
            mBackupDate = land.getUpdated();
            mConfigURI = land.getConfigFile();
        }

        /**
         * Returns a string representation of the object. In general, the <code>toString</code> method returns a string
         * that "textually represents" this object.
         * 
         * @return a string representation of the object.
         * 
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "LSBackup [" + mLocalPath + ", " + mOrigin + ", " + mConfigURI + ", " + LandscapeUtil.formatDate(mBackupDate) + "]";//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$
        }

        /**
         * Read object from ObjectInputStream
         * 
         * @param s
         *            ObjectInputStream
         * @throws IOException
         *             in case of I/O errors on stream
         */
        private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
            mLocalPath = (String) s.readObject();
            mOrigin = (String) s.readObject();
            mBackupDate = (Date) s.readObject();
            mConfigURI = (URI) s.readObject();
        }

        /**
         * Write object to ObjectOutputStream
         * 
         * @param s
         *            ObjectOutputStream
         * @throws IOException
         *             If the stream has I/O Errors
         */
        private void writeObject(ObjectOutputStream s) throws IOException {
            s.writeObject(mLocalPath);
            s.writeObject(mOrigin);
            s.writeObject(mBackupDate);
            s.writeObject(mConfigURI);
        }
    }
}
