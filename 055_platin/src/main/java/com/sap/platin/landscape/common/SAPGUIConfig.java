/*
 * Loads a landscape configuration and exposes its valid connections, message servers, routers and
 * status URLs as UUID-keyed maps and a tree. A getConfig factory creates the instance, and a setup
 * call then picks a configuration type: an explicit URL list, the Java GUI landscape path or the
 * Windows registry locations. Setup loads and merges a user file and an optional central file,
 * records the first error code found, prefetches every derived value and then drops the landscape
 * reference. Setup throws SAPGUIConfigException when the URL type has no URLs or when loading
 * leaves an error other than NOERROR.
 */
package com.sap.platin.landscape.common;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeInclude;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeParameter;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.landscape.common.util.PathInfo;
import com.sap.platin.landscape.common.util.Win32RegistryUtils;
import com.sap.platin.trace.T;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class SAPGUIConfig
{

    /**
     * toString returns the human-readable message, and setup uses it as the exception text;
     * NOERROR maps to an empty message.
     */
    public enum SAPGUIConfigError
    {
        NOERROR(""), NODATA("No data loaded"), ERROR("Generic error"), NOTFOUND("File not found"), WRONGXML("Error in XML data");

        private String mErrorString;

        SAPGUIConfigError(String errString)
        {
            mErrorString = errString;
        }

        @Override
        public String toString()
        {
            return mErrorString;
        }

        /**
         * Maps a landscape error code to a constant: 0 gives NOERROR, 3 gives WRONGXML and 4 gives
         * NOTFOUND; 2 and any other code, for example 1 or 7, give ERROR.
         */
        private static SAPGUIConfigError getErrorType(int err)
        {
            SAPGUIConfigError ret = NOERROR;
            switch (err)
            {
                case 0:
                    ret = NOERROR;
                    break;
                case 2:
                    ret = ERROR;
                    break;
                case 3:
                    ret = WRONGXML;
                    break;
                case 4:
                    ret = NOTFOUND;
                    break;
                default:
                    ret = ERROR;
            }
            return ret;
        }
    }

    /**
     * Selects where the landscape locations come from: an explicit URL list, the Java GUI path
     * lookup or the Windows registry lookup.
     */
    private enum CONFTYPE
    {
        URL, JAVAGUI, WINGUI;

        /**
         * Uses the same numbering that evalCommandLine stores in guiNum: 1 means -J and 2 means
         * -W; anything else, including the default 0, means URL.
         */
        static CONFTYPE get(int num)
        {
            if (num == 1) return JAVAGUI;
            if (num == 2) return WINGUI;
            return URL;
        }
    }

    /**
     * Starts as URL so that a changed type is detected by setUseConfigtype.
     */
    private CONFTYPE mUseConfigtype = CONFTYPE.URL;
    /**
     * Index 0 is the user landscape and index 1 the optional central landscape; loadLS ignores any
     * further entries.
     */
    private String[] mLSurl;
    private Landscape mLand;
    private HashMap<UUID, MessageserverI> mMessageserver;
    private HashMap<UUID, RouterI> mRouters;
    private HashMap<UUID, ConnectionI> mConnections;
    private SAPGUITreeModel mTreeModel;
    /**
     * Non-null only while the connection tree is being walked; during the walk it lets a service
     * that appears in several folders share one connection object.
     */
    private HashMap<UUID, ConnectionI> mUUIDMap;
    private String mSystemStatusURL;
    private String mSingleSystemStatusURL;
    /**
     * Stays null until the constructor's resetData call sets it to NODATA; loadLS then sets
     * NOERROR or the first error found.
     */
    private SAPGUIConfigError mError;
    private String mErrorString;
    /**
     * Lazily filled cache shared by all instances; getBuildDetails fills it together with
     * mBuildNumVersion.
     */
    private static String mBuildDetails;
    private static String mBuildNumVersion;

    private static final String kLSNAME = "SAPUILandscape.xml";

    private static final String TRACEKEY = "SAPGUICONFIG";
    private static final String TRACEKEY2 = "SAPGUICONFIG2";

    /**
     * The returned instance holds no data until a setup call, so getError reports NODATA and the
     * getters return null.
     */
    public static SAPGUIConfig getConfig()
    {
        return new SAPGUIConfig();
    }

    /**
     * Setup runs immediately, so the call throws SAPGUIConfigException if loading fails.
     */
    public static SAPGUIConfig getConfig(boolean winGui)
    {
        return new SAPGUIConfig(winGui);
    }

    /**
     * The array is parsed as command-line style options followed by landscape URLs; see
     * evalCommandLine.
     */
    public static SAPGUIConfig getConfig(String[] landscapeUrls)
    {
        return new SAPGUIConfig(landscapeUrls);
    }
    
    /**
     * Registers the factory defaults when the landscape factory does not yet support the SAPGUI
     * service type, then clears all cached data so the error state becomes NODATA.
     */
    private SAPGUIConfig()
    {
        LandscapeFactory fact = LandscapeFactory.getFactory();
        if(!fact.isSupported(LandscapeService.ServiceType.SAPGUI))
        {
            LandscapeFactory.setupFactoryDefaults();
        }
        resetData();
    }
    
    /**
     * Parses leading dash options and treats everything from the first non-dash argument onward as
     * landscape URLs. For {"-t","-t","-J","a.xml","b.xml"} this gives logLevel 2, guiNum 1 and
     * URLs {"a.xml","b.xml"}. Only the first character after the dash counts, so "-tt" raises the
     * level once. An unknown flag throws, and so does a bare "-", which yields the blank flag.
     */
    private void evalCommandLine(String[] args)
    {
        String opt;
        String[] params = null;
        int guiNum = 0;
        int logLevel = 0;
        String logFileName = null;
        
        if(args == null) return;        
        int paramIdx = args.length;
        
        // The loop stops as soon as paramIdx is set to the index of the first non-option argument;
        // no option after that point is parsed.
        for(int i=0; paramIdx==args.length && i<args.length; i++)
        {
            opt = args[i];
            if(opt.startsWith("-"))
            {
                opt = args[i].substring(1);
                char optFlag = ' ';
                if(opt.length() > 0) optFlag = opt.charAt(0);
                switch (optFlag)
                {
                    case 'l':
                        if(i+1 < args.length)
                        {
                            // -l consumes the next argument as the log file name, even if that
                            // argument starts with a dash.
                            logFileName = args[++i];
                        }
                        else
                        {
                            throw new SAPGUIConfigException("Missing log file name!");
                        }
                        break;
                    case 'J':
                        guiNum = 1;
                        break;
                    case 'W':
                        guiNum = 2;
                        break;
                    case 't':
                        logLevel++;
                        break;
                    default:
                        throw new SAPGUIConfigException("Unknown argument <"+opt+">");
                }
            }
            else
            {
                paramIdx = i;
            }
        }
        // Copies the trailing arguments into params; when every argument was an option, params
        // stays null, so the URL type later throws for missing URLs.
        if(paramIdx < args.length)
        {
            params = new String[args.length - paramIdx];
            for(int i=0; paramIdx < args.length; paramIdx++,i++)
            {
                params[i] = args[paramIdx];
            }
        }
        // Tracing is configured only when -t was given at least once; otherwise the trace settings
        // are left unchanged.
        if(logLevel>0)
        {
            SAPGUIConfig.logger(logLevel, logFileName);
        }
        mLSurl = params;
        mUseConfigtype = CONFTYPE.get(guiNum);
    }
    
    /**
     * Always hands the file name to the trace facility, even when it is null, and switches tracing
     * on only for a positive level. Each higher level adds keys to the ':'-separated key list: 1
     * traces this class, 2 adds LANDSCAPE, 3 adds the landscape dump key, and 4 or more adds
     * LANDSCAPE2.
     */
    public static void logger(int logLevel, String logFileName)
    {
        T.raceToFile(logFileName);
        T.raceOn(logLevel > 0);
        if(logLevel > 0)
        {
            switch (logLevel)
            {
                case 1:
                    T.raceSetup(TRACEKEY, ":");
                    break;
                case 2:
                    T.raceSetup("LANDSCAPE:" + TRACEKEY, ":");
                    break;
                case 3:
                    T.raceSetup("LANDSCAPE:" + TRACEKEY2 + ":" + TRACEKEY, ":");
                    break;
                default:
                    T.raceSetup("LANDSCAPE:LANDSCAPE2:" + TRACEKEY2 + ":" + TRACEKEY, ":");
                    break;
            }
        }
    }
    
    private SAPGUIConfig(boolean winGUI)
    {
        this();
        setup(winGUI);
    }

    private SAPGUIConfig(String[] landscapeUrls)
    {
        this();
        setup(landscapeUrls);
    }

    /**
     * Downgrades a Windows GUI request to the Java GUI when os.name does not start with WINDOWS.
     * It passes no URLs, because both GUI types derive their file locations themselves.
     */
    public void setup(boolean winGUI)
    {
        if (T.race(TRACEKEY)) T.race(TRACEKEY, "SAPGUIConfig.setup(winGUI= " + winGUI + ")");
        if (winGUI)
        {
            String osname = System.getProperty("os.name");
            // When os.name is null, the request is kept unchanged.
            if (osname != null)
            {
                osname = osname.toUpperCase(Locale.US);
                if (!osname.startsWith("WINDOWS"))
                {
                    if (T.race(TRACEKEY)) T.race(TRACEKEY, "  reset to winGUI=false");
                    winGUI = false;
                }
            }
        }
        setup(winGUI ? CONFTYPE.WINGUI : CONFTYPE.JAVAGUI, null);
    }    

    /**
     * May throw SAPGUIConfigException from option parsing before any loading happens.
     */
    public void setup(String[] landscapeUrls)
    {
        evalCommandLine(landscapeUrls);
        setup(mUseConfigtype, mLSurl);
    }
    
    /**
     * The trace text joins the URLs with ", ", for example {"a","b"} gives <a, b>; it is built
     * only when tracing is active.
     */
    private void setup(CONFTYPE useConfigType, String[] landscapeUrls)
    {
        if (T.race(TRACEKEY))
        {
            String lsurls = "";
            if (landscapeUrls != null)
            {
                for (int i = 0; i < landscapeUrls.length; i++)
                {
                    lsurls += landscapeUrls[i];
                    if (i + 1 < landscapeUrls.length)
                    {
                        lsurls += ", ";
                    }
                }
            }
            T.race(TRACEKEY, "SAPGUIConfig.setup(<" + useConfigType + ">, <" + lsurls + ">)");
        }
        // Cached maps from an earlier setup must be cleared here, because the lazy getters rebuild
        // only null fields.
        resetData();
        mLSurl = landscapeUrls;
        setUseConfigtype(useConfigType);
        if (mUseConfigtype == CONFTYPE.URL && mLSurl == null) throw new SAPGUIConfigException("Missing SAP UI Landscape URL");        
        // Loads the landscape and prefetches connections, message servers, routers and status URLs
        // while mLand is still set.
        getLand();
        // Once the landscape is dropped, the getters only return the prefetched values; they
        // cannot rebuild them until another setup runs.
        resetLand();
        // Any state except NOERROR aborts setup, and the exception carries the error's message
        // text.
        if (getError() != null && getError() != SAPGUIConfigError.NOERROR)
        {
            throw new SAPGUIConfigException(getError().toString());
        }
        T.race(TRACEKEY, "SAPGUIConfig.setup(int, String[]) ready");
    }
    
    private void resetLand()
    {
        mLand = null;
    }

    private void resetData()
    {
        mConnections = null;
        mMessageserver = null;
        mRouters = null;
        mSingleSystemStatusURL = null;
        mSystemStatusURL = null;
        mTreeModel = null;
        mUUIDMap = null;
        mError = SAPGUIConfigError.NODATA;
        mErrorString = null;
    }

    private Landscape getLand()
    {
        return getLand(mUseConfigtype);
    }

    /**
     * Loads only when no landscape is held. The prefetch calls must run inside this block, because
     * each getter builds its map only while mLand is non-null.
     */
    private Landscape getLand(CONFTYPE winGUI)
    {
        setUseConfigtype(winGUI);
        if (mLand == null)
        {
            mLand = loadLS();
            // prefetch the most important data
            getConnections();
            getMessageserver();
            getRouter();
            // The status URLs are optional configuration parameters; an absent key leaves the
            // field null.
            if (mLand.getConfig().get("SingleSystemStatusURL") != null)
            {
                mSingleSystemStatusURL = ((LandscapeParameter)mLand.getConfig().get("SingleSystemStatusURL")).getValue();
            }
            if (mLand.getConfig().get("SystemStatusURL") != null)
            {
                mSystemStatusURL = ((LandscapeParameter)mLand.getConfig().get("SystemStatusURL")).getValue();
            }
        }
        return mLand;
    }

    public boolean isUseWinGUI()
    {
        return mUseConfigtype == CONFTYPE.WINGUI;
    }

    /**
     * The OS check is repeated only when switching to WINGUI from another type. Any actual change
     * of type drops the loaded landscape so that the next getLand reloads it from the new source.
     */
    private void setUseConfigtype(CONFTYPE useWinGUI)
    {

        if (useWinGUI != mUseConfigtype && useWinGUI == CONFTYPE.WINGUI)
        {
            // check for Windows OS again
            String osname = System.getProperty("os.name");
            if (osname != null)
            {
                osname = osname.toUpperCase(Locale.US);
                if (!osname.startsWith("WINDOWS"))
                {
                    if (T.race(TRACEKEY)) T.race(TRACEKEY, "  reset to " + CONFTYPE.JAVAGUI);
                    useWinGUI = CONFTYPE.JAVAGUI;
                }
            }
        }
        if (useWinGUI != mUseConfigtype)
            resetLand();

        mUseConfigtype = useWinGUI;
    }

    
    /**
     * Always returns a single-element array holding the path that PathInfo reports.
     */
    private String[] getJavaGuiConfig()
    {
        ArrayList<String> conf = new ArrayList<String>();

        String landFile = PathInfo.getLandscape();
        conf.add(landFile);
        
        return conf.toArray(new String[conf.size()]);
    }
    
    /**
     * Returns the user landscape path at index 0 and, if one is found, a server path at index 1.
     * Registry values are treated as directories, and the landscape file name is appended to them.
     */
    private String[] getWinGuiConfig()
    {
        ArrayList<String> conf = new ArrayList<String>();

        // The user directory is looked up in order: the machine-wide Wow6432Node key, then the
        // per-user Options key, then the APPDATA Common folder.
        String userLS = Win32RegistryUtils.getRegistryData("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\SAP\\SAPLogon", "PathConfigFilesLocal");
        if (userLS == null)
        {
            userLS = Win32RegistryUtils.getRegistryData("HKEY_CURRENT_USER\\Software\\SAP\\SAPLogon\\Options", "PathConfigFilesLocal");
        }
        // The APPDATA fallback is used only when the landscape file actually exists there.
        if (userLS == null)
        {
            userLS = System.getenv("APPDATA") + "\\SAP\\Common";
            String localLS = userLS + "\\" + kLSNAME;
            if (!new File(localLS).exists())
            {
                userLS = null;
            }
        }

        if (userLS != null)
        {
            userLS += "\\" + kLSNAME;
        }

        // Index 0 is added even when no user location was found, which keeps the user and central
        // positions fixed for loadLS.
        conf.add(userLS);

        // A registry server path is used without an existence check; only the APPDATA cache
        // fallback is checked.
        String serverLocation = Win32RegistryUtils.getRegistryData("HKEY_CURRENT_USER\\Software\\SAP\\SAPLogon\\Options", "LandscapeFileOnServer");
        if (serverLocation == null)
        {
            serverLocation = System.getenv("APPDATA") + "\\SAP\\LogonServerConfigCache\\" + kLSNAME;
            if (!new File(serverLocation).exists())
            {
                serverLocation = null;
            }
        }
        // A core server file overrides the server location. The primary machine key is used
        // unchecked, while the Wow6432Node fallback must exist on disk.
        String coreServerLocation = Win32RegistryUtils.getRegistryData("HKEY_LOCAL_MACHINE\\SOFTWARE\\SAP\\SAPLogon\\Options", "CoreLandscapeFileOnServer");
        if (coreServerLocation == null)
        {
            coreServerLocation = Win32RegistryUtils.getRegistryData("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\SAP\\SAPLogon\\Options",
                    "CoreLandscapeFileOnServer");
            if (coreServerLocation != null)
            {
                if (!new File(coreServerLocation).exists())
                {
                    coreServerLocation = null;
                }
            }
        }
        if (coreServerLocation != null)
        {
            serverLocation = coreServerLocation;
        }
        if (serverLocation != null)
        {
            conf.add(serverLocation);
        }

        return conf.toArray(new String[conf.size()]);
    }

    /**
     * Chooses the location list by the current type; the URL type reuses the URLs already stored
     * in mLSurl.
     */
    private Landscape loadLS()
    {
        String[] conf = null;

        if (mUseConfigtype == CONFTYPE.WINGUI)
        {
            conf = getWinGuiConfig();
        }
        else if (mUseConfigtype == CONFTYPE.JAVAGUI){
            conf = getJavaGuiConfig();
        }
        else
        {
            conf = mLSurl;
        }

        return loadLS(conf);
    }

    /**
     * Builds a landscape for the user entry and one for the central entry, using null for either
     * one that gives no URI, and merges them. Errors are collected from the local file, the
     * external file and each include. The first non-zero code decides mError, and every failing
     * source adds one line to the message.
     */
    private Landscape loadLS(String[] landscape)
    {
        T.race(TRACEKEY, "SAPGUIConfig.loadLS(String[])");
        // resetData sets NODATA, so NOERROR has to be set right after it, before any error is
        // checked.
        resetData();
        mLSurl = landscape;
        mError = SAPGUIConfigError.NOERROR;
        LandscapeUtil.get().setBackupActive(false);

        URI userURI = LandscapeUtil.makeURI(landscape[0]);
        URI centralURI = null;
        // Only a second array entry supplies the central landscape; a one-element array loads the
        // user file alone.
        if (landscape.length > 1)
        {
            centralURI = LandscapeUtil.makeURI(landscape[1]);
        }
        Landscape userLand = null;
        if (userURI != null) userLand = new Landscape(userURI);
        Landscape centralLand = null;
        if (centralURI != null) centralLand = new Landscape(centralURI);
        // merge
        MergeLandscape land = new MergeLandscape(userLand, centralLand);
        // get error
        StringBuffer sb = new StringBuffer();
        if (land.getLocal() != null && land.getLocal().getLandscapeError() != 0)
        {
            mError = SAPGUIConfigError.getErrorType(land.getLocal().getLandscapeError());
            sb.append("SAPGUIConfig Error: " + land.getLocal().getLandscapeErrorString() + " <" + land.getLocal().getConfigFile() + ">\n");
        }
        // An external error replaces mError only if the local file reported none, so the local
        // error takes precedence.
        if (land.getExternal() != null && land.getExternal().getLandscapeError() != 0)
        {
            if (mError == SAPGUIConfigError.NOERROR)
            {
                mError = SAPGUIConfigError.getErrorType(land.getExternal().getLandscapeError());
            }
            sb.append("SAPGUIConfig Error: " + land.getExternal().getLandscapeErrorString() + " <" + land.getExternal().getConfigFile() + ">\n");
        }
        ArrayList<LandscapeInclude> incs = land.getIncludes();
        for (int i = 0; i < incs.size(); i++)
        {
            // The include that is the external file itself is skipped, since its error was already
            // reported above.
            if (land.getExternal() == null || !incs.get(i).getURI().equals(land.getExternal().getConfigFile()))
            {
                if (incs.get(i).getLandscapeError() != 0)
                {
                    if (mError == SAPGUIConfigError.NOERROR)
                    {
                        mError = SAPGUIConfigError.getErrorType(incs.get(i).getLandscapeError());
                    }
                    sb.append("SAPGUIConfig Include Error: " + Landscape.getLandscapeErrorString(incs.get(i).getLandscapeError()) + " <"
                            + incs.get(i).getURL() + ">\n");
                }
            }
        }
        // mErrorString is set only when an error state and at least one message exist; otherwise
        // the value left by resetData remains.
        if (mError != SAPGUIConfigError.NOERROR && sb.length() > 0)
        {
            mErrorString = sb.toString();
            T.race(TRACEKEY, "SAPGUIConfig.loadLS(String[]) ERROR: " + mErrorString);
        }
        else
        {
            T.race(TRACEKEY, "SAPGUIConfig.loadLS(String[]) no error");
        }

        // The full XML dump is built only when the second trace key is active, which avoids
        // pretty-printing on every load.
        if (T.race(TRACEKEY2)) T.race(TRACEKEY2, "SAP UI Landscape dump:\n" + land.getXMLNode().prettyPrint());
        return land;
    }
    
    /**
     * Get the System Status URL from the landscape file
     */
    public String getSystemStatusURL()
    {
        return mSystemStatusURL;
    }
    
    /**
     * Get the Single System Status URL from the landscape file
     */
    public String getSingleSystemStatusURL()
    {
        return mSingleSystemStatusURL;
    }

    /**
     * All valid connections / services defined in the landscape.<br>
     * For iteration of global and workspace folder use {@link #getConnectionTree()}
     */
    public HashMap<UUID, ConnectionI> getConnections()
    {
        // Builds the connection map and the tree model in one depth-first walk below a synthetic
        // root element named "root". It returns null if nothing was prefetched and no landscape is
        // loaded.
        if (mConnections == null && mLand != null)
        {
            mConnections = new HashMap<UUID, ConnectionI>();
            mUUIDMap = new HashMap<UUID, ConnectionI>();
            SAPGUIElement rootElem = new SAPGUIElement(null, "root", "");
            SAPGUITreeNode root = new SAPGUITreeNode(rootElem);
            mTreeModel = new SAPGUITreeModel(root);
            getConnections(getLand(), getLand().getWorkspacesRoot(), mConnections, root);
            // Clearing the deduplication map here keeps it scoped to this one walk.
            mUUIDMap = null;
        }
        return mConnections;
    }
    
    /**
     * Get tree structure of all connections. The model starts in the root node.
     * @return tree model
     */
    public SAPGUITreeModel getConnectionTree()
    {
        // If the tree was never built, this returns whatever getConnections leaves, which is null
        // when no landscape is loaded.
        if(mTreeModel == null)
        {
            getConnections();
        }
        return mTreeModel;
    }

    /**
     * All valid message servers defined in the landscape
     */
    public HashMap<UUID, MessageserverI> getMessageserver()
    {
        // Adds only message servers that pass isValid(null), keyed by the wrapper's id; a repeated
        // id keeps the last entry.
        if (mMessageserver == null && mLand != null)
        {
            mMessageserver = new HashMap<UUID, MessageserverI>();
            for (int i = 0; i < getLand().getMS().size(); i++)
            {
                LandscapeMessageServer ms = getLand().getMS().get(i);
                if (ms.isValid(null))
                {
                    Messageserver sgms = new Messageserver(ms);
                    mMessageserver.put(sgms.getId(), sgms);
                }
            }
        }
        return mMessageserver;
    }

    /**
     * All valid SAP routers defined in the landscape
     */
    public HashMap<UUID, RouterI> getRouter()
    {
        // Same scheme as getMessageserver: only routers that pass isValid(null), keyed by id, with
        // a repeated id overwritten.
        if (mRouters == null && mLand != null)
        {
            mRouters = new HashMap<UUID, RouterI>();
            for (int i = 0; i < getLand().getRouters().size(); i++)
            {
                LandscapeRouter router = (LandscapeRouter)getLand().getRouters().get(i);
                if (router.isValid(null))
                {
                    Router sgr = new Router(router);
                    mRouters.put(sgr.getId(), sgr);
                }
            }
        }
        return mRouters;
    }
    
    /**
     * Walk the tree and collect all valid connections into the map and the tree.
     */
    private void getConnections(Landscape land, LandscapeWorkspaceTreeNode node, HashMap<UUID, ConnectionI> connections, SAPGUITreeNode sgNode)
    {
        // Leaves become connections and inner nodes become folder elements; the child order of the
        // landscape tree is kept.
        for (int i = 0; i < node.getChildCount(); i++)
        {
            LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode)node.getChildAt(i);
            if(child.isLeaf())
            {
                //Add connection
                LandscapeItem item = (LandscapeItem)child;
                LandscapeService service = item.createServiceClone(land);
                if(service != null && service.isValid(land, null))
                {
                    // Parses the service ID string with UUID.fromString.
                    UUID serviceId = UUID.fromString(service.getID());
                    // Looks up the service id among the connections created so far in this walk; a
                    // repeat reuses that connection, so the map keeps one entry while each folder
                    // still gets its own tree node.
                    ConnectionI con = mUUIDMap.get(serviceId);
                    if(con==null)
                    {
                        // A service whose connection cannot be created is skipped entirely: it
                        // appears neither in the map nor in the tree.
                        try {
                          con = Connection.createConnection(service);
                        } catch (Exception e) {
                            // skip services that cannot be turned into a connection
                            continue;
                        }
                        connections.put(con.getId(), con);
                        mUUIDMap.put(con.getId(), con);
                    }
                    SAPGUITreeNode sgChild = new SAPGUITreeNode(con);
                    sgNode.add(sgChild);
                }
            }
            else
            {
                // node
                String name = "";
                // Only LandscapeWorkspaceNode folders carry a name; any other inner node gets an
                // empty name.
                if(child instanceof LandscapeWorkspaceNode)
                {
                    name = ((LandscapeWorkspaceNode)child).getName();
                }
                SAPGUITreeNode sgChild = new SAPGUITreeNode( new SAPGUIElement(child.getID(), name, child.getDescription()));
                sgNode.add(sgChild);
                getConnections(land, child, connections, sgChild);
            }
        }
    }

    public SAPGUIConfigError getError()
    {
        return mError;
    }

    public String getErrorString()
    {
        return mErrorString;
    }

    /**
     * Sets the fallback texts first, so a failed reflective lookup leaves them in place. If
     * NUMVERSION alone is missing, the detail string is already set while the numeric version
     * stays at its fallback. A later call retries only while either field is null.
     */
    private static void getBuildDetails()
    {
        if (mBuildDetails == null || mBuildNumVersion == null)
        {
            mBuildDetails = "Unofficial Development Build";
            mBuildNumVersion = "no version";
            try
            {
                Class<?> clazz = Class.forName("com.sap.platin.BuildID");
                String change = (String) clazz.getField("CHANGE").get(null);
                String sid = (String) clazz.getField("SID").get(null);
                String version = (String) clazz.getField("VERSION").get(null);
                String date = (String) clazz.getField("DATE").get(null);
                // The detail string is VERSION, CHANGE, SID and DATE joined by ", ".
                mBuildDetails = version + ", " + change + ", " + sid + ", " + date;
                mBuildNumVersion = (String)clazz.getField("NUMVERSION").get(null);
            }
            catch (ClassNotFoundException | IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e)
            {

            }
        }
    }

    /**
     * Fills the static build cache on first use and returns the detail string.
     */
    public static String getVersion()
    {
        getBuildDetails();
        return mBuildDetails;
    }

    /**
     * Fills the static build cache on first use and returns the numeric version, or its fallback
     * text.
     */
    public static String getNumVersion()
    {
        getBuildDetails();
        return mBuildNumVersion;
    }

    /**
     * Prints only the build detail string; no landscape is loaded.
     */
    public static void main(String[] args)
    {
        System.out.println("SAPGUIConfig: " + SAPGUIConfig.getVersion());
    }
}
