package com.sap.platin.landscape.common;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeInclude;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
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

/**
 * The main access point for data of the new SAP UI Landscape.
 */
public class SAPGUIConfig {
    /**
     * The configuration type to use:
     * <ul>
     *   <li> URL - general landscape access (the landscape URLs are given explicitly) </li>
     *   <li> JAVAGUI - read the landscape like the Java GUI does (the Java GUI landscape file)</li>
     *   <li> WINGUI - read the landscape like SAPLogon or winGUI (registry user and machine)</li>
     * </ul>
     */
    private CONFTYPE mUseConfigtype = CONFTYPE.URL;
    /**
     * The landscape file to load.
     */
    private String[] mLSurl;
    /**
     * The landscape.
     */
    private Landscape mLand;
    /**
     * The message server of the landscape.
     */
    private HashMap<UUID, MessageserverI> mMessageserver;
    /**
     * The router of the landscape.
     */
    private HashMap<UUID, RouterI> mRouters;
    /**
     * The connections of the landscape.
     */
    private HashMap<UUID, ConnectionI> mConnections;
    /**
     * The tree model (with the workspace/connections elements) of the landscape.
     */
    private SAPGUITreeModel mTreeModel;
    /**
     * Temporary map UUID to connection for processing.
     */
    private HashMap<UUID, ConnectionI> mUUIDMap;
    /**
     * The general System Status URL.
     */
    private String mSystemStatusURL;
    /**
     * The single System Status URL.
     */
    private String mSingleSystemStatusURL;
    /**
     * The error state (if any)
     */
    private SAPGUIConfigError mError;
    /**
     * The error description if an error is noted
     */
    private String mErrorString;
    /**
     * The overall tool version - stored for caching reasons only.
     * Format: VERSION, CHANGE, SID, DATE
     */
    private static String mBuildDetails = null;
    /**
     * The version number only - stored for caching reasons only.
     */
    private static String mBuildNumVersion = null;

    /**
     * The landscape file name
     */
    private static final String kLSNAME = "SAPUILandscape.xml";

    /**
     * Key for the generic trace class.
     */
    private static final String TRACEKEY = "SAPGUICONFIG";
    /**
     * Key for the detailed trace class.
     */
    private static final String TRACEKEY2 = "SAPGUICONFIG2";

    /**
     * The connection type used for the landscape.
     * This allows to change the way the landscape is retrieved.
     */
    private enum CONFTYPE { URL, JAVAGUI, WINGUI;
        /**
         * Get the configuration type.
         * @param num The value to convert to an configuration type
         * @return The configuration type
         */
        static CONFTYPE get(int num)
        {
            // Any value other than 1 or 2, including 0 from a command line without -J or -W,
            // yields URL.
            if ( num == 1 )
                return JAVAGUI;
            if ( num == 2 )
                return WINGUI;
            return URL;
        }
    }

    /**
     * The error types on loading the UI Landscape.
     */
    public enum SAPGUIConfigError {
        /**
         * NODATA is the state after resetData and before any load; NOERROR carries an empty
         * description.
         */
        NOERROR     (""), NODATA("No data loaded"),
        ERROR       ("Generic error"),
        NOTFOUND    ("File not found"),
        WRONGXML    ("Error in XML data");
        private String mErrorString;
        /**
         * Constructs the result and descriptions.
         * @param errString The description of the error
         */
        SAPGUIConfigError(String errString) {
            this.mErrorString = errString;
        }
        /**
         * Return a description of the error
         * @return String The error description
         */
        @Override
        public String toString() {
            return mErrorString;
        }

        /**
         * Get the error type to a Landscape error
         * @param err The Landscape error type
         * @return The SAPGUIConfig error type
         */
        private static SAPGUIConfigError getErrorType(int err) {
            // Maps Landscape error codes 0 to NOERROR, 3 to WRONGXML and 4 to NOTFOUND; 2 and
            // every unknown code become ERROR.
            SAPGUIConfigError ret = NOERROR;
            switch (err) {
                case 0:
                    ret = NOERROR;
                break;
                case 4:
                    ret = NOTFOUND;
                break;
                case 2:
                    ret = ERROR;
                break;
                case 3:
                    ret = WRONGXML;
                break;
                default:
                    ret = ERROR;
            }
            return ret;
        }
    };

    /**
     * Get the bean object - for loading the tool as an object (just like when called
     * by command line).
     *
     * @return The SAPGUIConfig instance
     */
    public static SAPGUIConfig getConfig() {
        return new SAPGUIConfig();
    }

    /**
     * Get the bean object - for loading the tool as an object (just like when called
     * by command line).
     * <p>
     * This version allows to specify the WinGUI mode (if it's runnable -
     * under Windows), otherwise the Java GUI configuration is used.
     * </p>
     * <p>
     * If the landscape data is loaded the error state can be asked with getError().
     * </p>
     *
     * @param winGui If the winGUI config is to be tried (when possible)
     * @return The SAPGUIConfig instance
     */
    public static SAPGUIConfig getConfig(boolean winGui) {
        return new SAPGUIConfig(winGui);
    }

    /**
     * Get the bean object - for loading the tool as an object (just like when called
     * by command line).
     * <p>
     * This version allows to override the default processing for command line
     * arguments. This way the the tool can be started from other
     * tools with the parameterized constructor
     * (avoiding the command-line 'detour').
     * </p>
     * <p>
     * If the landscape data is loaded the error state can be asked with getError().
     * </p>
     *
     * @param landscapeUrls A list of landscape URLs, command line like
     * @return The SAPGUIConfig instance
     */
    public static SAPGUIConfig getConfig(String[] landscapeUrls) {
        return new SAPGUIConfig(landscapeUrls);
    }

    /**
     * Constructor
     */
    private SAPGUIConfig() {
        // Factory defaults are installed only when the SAPGUI service type is not yet supported,
        // so an already configured factory is left as it is.
        LandscapeFactory fact = LandscapeFactory.getFactory();
        if (!fact.isSupported(LandscapeService.ServiceType.SAPGUI)) {
            LandscapeFactory.setupFactoryDefaults();
        }
        resetData();
    }

    /**
     * Evaluates the command line.
     * @param args The command line arguments
     */
    private void evalCommandLine(String[] args) {
        String[] params = null;
        int guiNum = 0;
        int logLevel = 0;
        String logFileName = null;

        // With null arguments the current URLs and configuration type are kept, and
        // setup(String[]) then reuses them.
        if (args==null)
            return;

        // paramIdx stays args.length until the first argument without a leading dash, and the loop
        // stops there. Everything after that argument becomes a URL, even dashed text. Example:
        // {"-t","a.xml","-J"} gives log level 1, URL mode and URLs {"a.xml","-J"}.
        int paramIdx = args.length;
        for (int i=0; paramIdx == args.length && i < args.length; i++) {
            String opt = args[i];
            if (opt.startsWith("-")) {
                opt = args[i].substring(1);
                // Only the first character after the dash counts, so "-tt" raises the level once
                // and a bare "-" is rejected as unknown.
                char optFlag = ' ';
                if (opt.length() > 0)
                    optFlag = opt.charAt(0);

                switch (optFlag) {
                case 'l':
                    // The next argument is taken as the file name and skipped by the loop.
                    if (i+1<args.length)
                        logFileName = args[++i];
                    else
                        throw new SAPGUIConfigException("Missing log file name!");
                        break;
                case 'W':
                    /*
                     * Note that reading of the registry is
                     * only done when running under Windows
                     */
                    guiNum = 2;
                    break;
                case 'J':
                    guiNum = 1;
                    break;
                case 't':
                    // Each -t raises the trace level by one; see logger for what each level
                    // enables.
                    logLevel++;
                    break;
                default:
                    throw new SAPGUIConfigException("Unknown argument <"+opt+">");
                }
            } else {
                paramIdx = i;
            }
        }

        // Without URL arguments params stays null, which setup rejects in URL mode.
        if (paramIdx != args.length) {
            params = new String[args.length - paramIdx];
            for (int i=0;paramIdx < args.length; paramIdx++, i++) {
                params[i] = args[paramIdx];
            }
        }

        // A log file name alone has no effect; tracing is set up only with at least one -t.
        if (logLevel > 0)
            logger(logLevel, logFileName);

        mLSurl = params;
        // When both -J and -W are given, the last one wins.
        mUseConfigtype = CONFTYPE.get(guiNum);
    }

    /**
     * Setup the logger/tracing feature.
     * @param logLevel The level of logging. Higher level is more information.
     * @param logFileName The file to trace to
     */
    public static void logger(int logLevel, String logFileName) {

        // A level of 0 or less still sets the file and switches tracing off.
        com.sap.platin.trace.T.raceToFile(logFileName);
        com.sap.platin.trace.T.raceOn(logLevel > 0);
        if (logLevel > 0) {
            // Levels from 4 upwards all enable the widest set of trace keys.
            switch (logLevel) {
            case 1:
                com.sap.platin.trace.T.raceSetup(TRACEKEY, ":");
                break;
            case 2:
                com.sap.platin.trace.T.raceSetup("LANDSCAPE:SAPGUICONFIG", ":");
                break;
            case 3:
                com.sap.platin.trace.T.raceSetup("LANDSCAPE:SAPGUICONFIG2:SAPGUICONFIG", ":");
                break;
            default:
                com.sap.platin.trace.T.raceSetup("LANDSCAPE:LANDSCAPE2:SAPGUICONFIG2:SAPGUICONFIG", ":");
            }
        }
    }

    /**
     * The bean version - CONFTYPE.WINGUI or CONFTYPE.JAVAGUI through getConfig(boolean).
     * @param winGUI If a winGUI configuration is to be read (when possible)
     * @see #getConfig(boolean)
     */
    private SAPGUIConfig(boolean winGUI) {
        this(); // standard constructor
        setup(winGUI);
    }

    /**
     * The command line version - CONFTYPE.URL + command line argument.
     * @param landscapeUrls The override command line arguments
     * @see #getConfig(String[])
     */
    private SAPGUIConfig(String[] landscapeUrls) {
        this(); // standard constructor
        setup(landscapeUrls);
    }

    /**
     * Setup/load the landscape.
     * Overrides previous loaded data (and command line parameter).
     * @param winGUI If the winGUI config is to be tried (when possible)
     */
    public void setup(boolean winGUI) {
        if (T.race(TRACEKEY))
            T.race(TRACEKEY, "SAPGUIConfig.setup(winGUI= "+winGUI+")");
        if (winGUI) {
            // WinGUI only for Windows
            String osname = System.getProperty("os.name");
            // If os.name is absent, the Windows request is kept.
            if (osname != null) {
                osname = osname.toUpperCase(Locale.US);
                if (!osname.startsWith("WINDOWS")) {
                    if (T.race(TRACEKEY))
                        T.race(TRACEKEY, "  reset to winGUI="+false);
                    winGUI = false;
                }
            }
        }
        // Here false always maps to JAVAGUI, never to URL.
        setup((winGUI)?CONFTYPE.WINGUI:CONFTYPE.JAVAGUI, null);
    }

    /**
     * Setup/load the landscape - command line like values.
     * Overrides previous loaded data (and command line parameter).
     * @param landscapeUrls The URLs (command line option)
     */
    public void setup(String[] landscapeUrls) {
        // evalCommandLine fills mUseConfigtype and mLSurl, which are then passed back in.
        evalCommandLine(landscapeUrls);
        setup(mUseConfigtype, mLSurl);
    }

    /**
     * Setup/load the landscape.
     * Overrides previous loaded data (and command line parameter).
     * @param useConfigType The means to find the landscape to load
     * @param landscapeUrls The URLs to load only when useConfigType is set to CONFTYPE.URL, otherwise ignored
     */
    private void setup(CONFTYPE useConfigType, String[] landscapeUrls) {
        if (T.race(TRACEKEY)) {
            String lsurls = "";
            if (landscapeUrls != null) {
                for (int i = 0; i < landscapeUrls.length; i++) {
                    lsurls += landscapeUrls[i];
                    if (i+1 < landscapeUrls.length)
                        lsurls += ", ";
                }
            }
            T.race(TRACEKEY, "SAPGUIConfig.setup(<"+useConfigType+">, <"+lsurls+">)");
        }
        // Drops the cached maps and marks NODATA before the new type and URLs are applied.
        resetData();
        mLSurl = landscapeUrls;
        setUseConfigtype(useConfigType);
        // URL mode needs at least one URL; the other modes compute their own list.
        if (mUseConfigtype == CONFTYPE.URL && mLSurl == null)
            throw new SAPGUIConfigException("Missing SAP UI Landscape URL");

        // The data is evaluated once to check for errors:
        // - load the landscape used
        // - reset the landscape again
        // - the next request of landscape data loads it again
        getLand();
        // Only mLand is dropped. The connections, message servers, routers, tree and status URLs
        // built during the load stay cached, and the getters return them afterwards.
        resetLand();
        // Any load error aborts setup with its description as the message, even one that occurred
        // only in an include file.
        if (getError() != null && getError() != SAPGUIConfigError.NOERROR) {
            throw new SAPGUIConfigException(getError().toString());
        }
        T.race(TRACEKEY, "SAPGUIConfig.setup(int, String[]) ready");
    }

    /**
     * Resets the loaded Landscape
     */
    private void resetLand() {
        mLand = null;
    }

    /**
     * Reset the loaded data (of a landscape)
     */
    private void resetData() {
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

    /**
     * Get the current landscape to use - loaded if not done yet.
     *
     * @return The Landscape (an error may have occurred)
     * @see #getError()
     * @see #getErrorString()
     */
    private Landscape getLand() {
        return getLand(mUseConfigtype);
    }

    /**
     * Get the current landscape to use - loaded if not done yet.
     *
     * @param winGUI The configuration type
     * @return The Landscape (an error may have occurred)
     * @see #getError()
     * @see #getErrorString()
     */
    private Landscape getLand(CONFTYPE winGUI) {
        // A change of type drops the loaded landscape, so it is read again from the new source.
        setUseConfigtype(winGUI);
        if (mLand == null) {
            // mLand must be set before the getters below run. They build only when mLand is
            // non-null, and they call getLand again, which then returns this instance instead of
            // reloading.
            mLand = loadLS();

            // let's fill the connections, message server and routers too
            getConnections();
            getMessageserver();
            getRouter();

            // the system status URLs
            if (mLand.getConfig().get("SingleSystemStatusURL") != null) {
                mSingleSystemStatusURL = mLand.getConfig().get("SingleSystemStatusURL").getValue();
            }
            if (mLand.getConfig().get("SystemStatusURL") != null) {
                mSystemStatusURL = mLand.getConfig().get("SystemStatusURL").getValue();
            }
        }
        return mLand;
    }

    /**
     * Get if Win GUI style configuration is to be used (when possible)
     * @return True if Win GUI style configuration is to be used (when possible)
     */
    public boolean isUseWinGUI() {
        return mUseConfigtype == CONFTYPE.WINGUI;
    }
    /**
     * Set the basic configuration for reading the landscape.
     * @param useWinGUI The configuration type
     */
    private void setUseConfigtype(CONFTYPE useWinGUI) {
        // Outside Windows WINGUI is downgraded to JAVAGUI, so isUseWinGUI can be false after
        // WINGUI was asked for.
        if (useWinGUI != mUseConfigtype) {
            if (useWinGUI == CONFTYPE.WINGUI) {
                // WinGUI only for Windows
                String osname = System.getProperty("os.name");
                if (osname != null) {
                    osname = osname.toUpperCase(Locale.US);
                    if (!osname.startsWith("WINDOWS")) {
                        if (T.race(TRACEKEY))
                            T.race(TRACEKEY, "  reset to "+CONFTYPE.JAVAGUI);
                        useWinGUI = CONFTYPE.JAVAGUI;
                    }
                }
            }
        }
        // This comparison runs after the downgrade. Asking for WINGUI on another OS while in
        // JAVAGUI therefore keeps the loaded landscape.
        if (useWinGUI != mUseConfigtype)
            resetLand();
        mUseConfigtype = useWinGUI;
    }

    /**
     * Get The Java GUI landscape config
     *
     * @return The Java GUI landscape files URLs
     */
    private String[] getJavaGuiConfig() {
        // The list always has exactly one entry, so no central landscape is loaded in this mode.
        ArrayList<String> conf = new ArrayList<String>();
        // default file from user
        String landFile = PathInfo.getLandscape();
        conf.add(landFile);

        return conf.toArray(new String[conf.size()]);
    }

    /**
     * Get The Windows GUI landscape config
     * @return The Windows GUI landscape files URLs
     */
    private String[] getWinGuiConfig() {
        // Entry order matters: loadLS takes the first entry as the user landscape and the second
        // as the central one.
        ArrayList<String> conf = new ArrayList<String>();
        String mkey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\SAP\\SAPLogon";

        String mval = "PathConfigFilesLocal";
        // The user landscape folder is looked up in this order: the machine registry, then the
        // user options, then the APPDATA folder if the file exists there.
        String userLS = Win32RegistryUtils.getRegistryData(mkey,mval);
        if (userLS==null) {
            // fall back to the user options
            userLS = Win32RegistryUtils.getRegistryData("HKEY_CURRENT_USER\\Software\\SAP\\SAPLogon\\Options",mval);
        }
        if (userLS==null) {
            // fall back to the default user folder, only if the file exists there
            userLS = System.getenv("APPDATA") + "\\SAP\\Common";
            String localLS = userLS + "\\" + kLSNAME;
            if (!new File(localLS).exists())
                userLS = null;
        }
        // The user entry is added even when null, so the server location stays at index 1.
        if (userLS != null)
            userLS += "\\" + kLSNAME;

        // the local user landscape
        conf.add(userLS);

        // the server landscape
        String serverLocation = Win32RegistryUtils.getRegistryData("HKEY_CURRENT_USER\\Software\\SAP\\SAPLogon\\Options",
                "LandscapeFileOnServer");
        // Without a registry value the local cache copy is used, but only if it exists.
        if (serverLocation==null) {
            serverLocation = System.getenv("APPDATA") + "\\SAP\\LogonServerConfigCache\\" + kLSNAME;
            // ignore a non-existing cache file
            if (!new File(serverLocation).exists())
                serverLocation = null;
        }
        // the core landscape on the server has priority over the server landscape
        String coreServerLocation = Win32RegistryUtils.getRegistryData("HKEY_LOCAL_MACHINE\\SOFTWARE\\SAP\\SAPLogon\\Options",
                "CoreLandscapeFileOnServer");
        // Only the value from the Wow6432Node key is checked for existence; the value from the
        // first key is used as found.
        if (coreServerLocation==null) {
            // try 64bit
            coreServerLocation = Win32RegistryUtils.getRegistryData(
                    "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\SAP\\SAPLogon\\Options",
                    "CoreLandscapeFileOnServer");
            if (coreServerLocation != null) {
                if (!new File(coreServerLocation).exists())
                    coreServerLocation = null; // ignore a non-existing local file
            }
        }
        // if the core landscape is found use only this one
        if (coreServerLocation != null)
            serverLocation = coreServerLocation;

        // With no server or core location the array has a single entry.
        if (serverLocation != null)
            conf.add(serverLocation);

        return conf.toArray(new String[conf.size()]);
    }

    /**
     * Loads the SAP GUI landscape of the current configuration type.
     * @return The landscape
     */
    private Landscape loadLS() {
        String[] conf = null;
        // Only URL mode uses mLSurl; the other modes rebuild the list on every load.
        if (mUseConfigtype == CONFTYPE.WINGUI) {
            conf = getWinGuiConfig();
        } else if (mUseConfigtype == CONFTYPE.JAVAGUI) {
            conf = getJavaGuiConfig();
        } else {
            conf = mLSurl;
        }

        return loadLS(conf);
    }

    /**
     * Loads the SAP GUI landscape.
     * @param landscape The landscape URLs
     * @return The landscape
     * @see #getError()
     */
    private Landscape loadLS(String[] landscape) {
        T.race(TRACEKEY, "SAPGUIConfig.loadLS(String[])");
        // mLSurl is replaced with the resolved list, so after a WINGUI or JAVAGUI load it holds
        // the registry or default paths.
        resetData();
        mLSurl = landscape;
        mError = SAPGUIConfigError.NOERROR;
        LandscapeUtil.get().setBackupActive(false);
        // At least one entry is required, and entries beyond the second are ignored.
        URI userURI = LandscapeUtil.makeURI(landscape[0]);
        URI centralURI = null;
        if (landscape.length > 1) {
            centralURI = LandscapeUtil.makeURI(landscape[1]);
        }

        Landscape userLand = null;
        if (userURI != null)
            userLand = new Landscape(userURI);
        Landscape centralLand = null;
        if (centralURI != null)
            centralLand = new Landscape(centralURI);

        MergeLandscape land = null;
        land = new MergeLandscape(userLand,centralLand);
        StringBuffer sb = new StringBuffer();
        // The first error found sets mError, checked local first, then external, then includes.
        // Every message is collected into mErrorString.
        if (land.getLocal() != null && land.getLocal().getLandscapeError() != 0) {
            mError = SAPGUIConfigError.getErrorType(land.getLocal().getLandscapeError());
            sb.append("SAPGUIConfig Error: "+land.getLocal().getLandscapeErrorString()+" <"+land.getLocal().getConfigFile()+">\n");
        }
        if (land.getExternal() != null && land.getExternal().getLandscapeError() != 0) {
            if (mError == SAPGUIConfigError.NOERROR)
                mError = SAPGUIConfigError.getErrorType(land.getExternal().getLandscapeError());
            sb.append("SAPGUIConfig Error: "+land.getExternal().getLandscapeErrorString()+" <"+land.getExternal().getConfigFile()+">\n");
        }
        ArrayList<LandscapeInclude> incs = land.getIncludes();
        for (int i = 0; i < incs.size(); i++) {
            // Includes that point at the external config file are skipped, since that file's error
            // is already reported above.
            if (
                    (land.getExternal() == null || !incs.get(i).getURI().equals(land.getExternal().getConfigFile()))
                && incs.get(i).getLandscapeError() != 0) {
                if (mError == SAPGUIConfigError.NOERROR)
                    mError = SAPGUIConfigError.getErrorType(incs.get(i).getLandscapeError());
                sb.append("SAPGUIConfig Include Error: "+Landscape.getLandscapeErrorString(incs.get(i).getLandscapeError())+" <"+incs.get(i).getURL()+">\n");
            }
        }

        // mErrorString stays null when no error was recorded.
        if (mError != SAPGUIConfigError.NOERROR && sb.length() > 0) {
            mErrorString = sb.toString();
            T.race(TRACEKEY, "SAPGUIConfig.loadLS(String[]) ERROR: "+mErrorString);
        } else {
            T.race(TRACEKEY, "SAPGUIConfig.loadLS(String[]) no error");
        }
        // The full dump is built only when the detailed trace key is on.
        if (T.race(TRACEKEY2))
            T.race(TRACEKEY2, "SAP UI Landscape dump:\n"+land.getXMLNode().prettyPrint());
    return land;
    }

    /**
     * Get system status URL for an overview of all systems.
     *
     * @return The system status URL or null if not set up
     */
    public String getSystemStatusURL() {
        return mSystemStatusURL;
    }

    /**
     * Get system status URL for a single connection.
     *
     * @return The system status URL or null if not set up
     */
    public String getSingleSystemStatusURL() {
        return mSingleSystemStatusURL;
    }

    /**
     * Get connections (as workspace/tree pruned version of the landscape)
     * @return The connections or null if landscape data can't be found
     */
    public HashMap<UUID, ConnectionI> getConnections() {
        // The maps are built only once and only while a landscape is loaded; if neither is the
        // case, null is returned.
        if (mConnections == null && mLand != null) {
            mConnections = new HashMap<UUID, ConnectionI>();
            // mUUIDMap must exist before the recursive build, which reads and fills it.
            mUUIDMap = new HashMap<UUID, ConnectionI>();
            SAPGUIElement rootElem = new SAPGUIElement(null,"root","");
            SAPGUITreeNode root = new SAPGUITreeNode(rootElem);
            mTreeModel = new SAPGUITreeModel(root);
            getConnections(getLand(), getLand().getWorkspacesRoot(), mConnections, root);
            mUUIDMap = null; // only needed while building
        }
        return mConnections;
    }

    /**
     * Get the connections/workspace tree model.
     *
     * @return The current work space tree
     */
    public SAPGUITreeModel getConnectionTree() {
        // The tree is still null if no landscape has been loaded.
        if (mTreeModel == null) {
            getConnections();  // the tree is built on data collection
        }
        return mTreeModel;
    }

    /**
     * Get the message server data of the landscape
     * @return The message server or null if landscape data can't be found
     */
    public HashMap<UUID, MessageserverI> getMessageserver() {
        if (mMessageserver == null && mLand != null) {
            mMessageserver = new HashMap<UUID, MessageserverI>();
            // Invalid message servers are skipped, and a repeated id replaces the earlier entry.
            for (int i = 0; i < getLand().getMS().size(); i++) {
                LandscapeMessageServer ms = getLand().getMS().get(i);
                if (ms.isValid()) {
                    Messageserver sgms = new Messageserver(ms);
                    mMessageserver.put(sgms.getId(), sgms);
                }
            }
        }
        return mMessageserver;
    }

    /**
     * Get the router data of the landscape
     * @return The router or null if landscape data can't be found
     */
    public HashMap<UUID, RouterI> getRouter() {
        if (mRouters == null && mLand != null) {
            mRouters = new HashMap<UUID, RouterI>();
            for (int i = 0; i < getLand().getRouters().size(); i++) {
                LandscapeRouter router = getLand().getRouters().get(i);
                // Invalid routers are skipped, and a repeated id replaces the earlier entry.
                if (router.isValid()) {
                    Router sgr = new Router(router);
                    mRouters.put(sgr.getId(), sgr);
                }
            }
        }
        return mRouters;
    }

    /**
     * Recursive build of the workspace tree structure to access
     * the connections.
     * @param land The landscape
     * @param node The current workspace landscape node
     * @param connections The collected connections
     * @param sgNode The current workspace tree node
     */
    private void getConnections(Landscape land, LandscapeWorkspaceTreeNode node, HashMap<UUID, ConnectionI> connections, SAPGUITreeNode sgNode) {
        SAPGUITreeNode sgChild;
        UUID serviceId;
        ConnectionI con;
        for (int i = 0; i < node.getChildCount(); i++) {
            LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
            if (child.isLeaf()) {
                LandscapeItem item = (LandscapeItem) child;
                // Missing or invalid services are skipped without an error.
                LandscapeService service = item.createServiceClone(land);
                if (service != null && service.isValid(land)) {
                    serviceId = UUID.fromString(service.getID());
                    // A service already seen reuses its connection. The same object can then hang
                    // under several workspace nodes while connections holds it once.
                    con = mUUIDMap.get(serviceId);
                    if (con == null) {
                        try {
                            // A connection that cannot be created is dropped, and the build goes
                            // on with the next child.
                            con = Connection.createConnection(service);
                        } catch (Exception e) {
                            continue;
                        }
                        connections.put(con.getId(), con);
                        mUUIDMap.put(con.getId(), con);
                    }
                    sgChild = new SAPGUITreeNode(con);
                    // a connection may appear in more than 1 workspace
                    sgNode.add(sgChild);
                }
            } else {
                // Folders that are not workspace nodes get an empty name.
                String name = "";
                if (child instanceof LandscapeWorkspaceNode) {
                    name = ((LandscapeWorkspaceNode)child).getName();
                }
                sgChild = new SAPGUITreeNode(new SAPGUIElement(child.getID(),name,child.getDescription()));
                sgNode.add(sgChild); // add as child to get added to the tree
                // Empty folders stay in the tree, because the node is added before recursing.
                getConnections(land, child, connections, sgChild);
            }
        }
    }

    /**
     * Get the error type when the last landscape processing was done.
     *
     * @return The SAPGUIConfig error type
     */
    public SAPGUIConfigError getError() {
        return mError;
    }
    /**
     * Get the error string if an error is noted.
     * @return Get The error description if an error is noted
     */
    public String getErrorString() {
        return mErrorString;
    }

    /**
     * Read the build details
     */
    private static void getBuildDetails() {
        // Reflection runs once, because both fields are non-null afterwards, defaults included.
        if (mBuildDetails == null || mBuildNumVersion == null) {
            mBuildDetails = "Unofficial Development Build";
            mBuildNumVersion = "no version";
            try {
                Class<?> clazz = Class.forName("com.sap.platin.BuildID");
                String change = (String) clazz.getField("CHANGE").get(null);
                String sid    = (String) clazz.getField("SID").get(null);
                String version = (String) clazz.getField("VERSION").get(null);
                String date    = (String) clazz.getField("DATE").get(null);

                // Example: VERSION v, CHANGE c, SID s and DATE d give "v, c, s, d".
                mBuildDetails = version+", "+change+", "+sid+", "+date;
                // If only NUMVERSION is missing, the full details are kept but the number stays
                // "no version".
                mBuildNumVersion = (String) clazz.getField("NUMVERSION").get(null);
            } catch (ClassNotFoundException | IllegalArgumentException | IllegalAccessException | NoSuchFieldException
                    | SecurityException ignore) {
            }
        }
    }

    /**
     * Get the version (if any).
     * Format: VERSION, CHANGE, SID, DATE<br>
     * If no version information is present (<code>BuildID</code> missing),
     * "Unofficial Development Build" is returned.
     *
     * @return The version (if any)
     */
    public static String getVersion() {
        getBuildDetails();
        return mBuildDetails;
    }

    /**
     * Get the version number (if any).<br>
     *
     * @return The version (if any)
     */
    public static String getNumVersion() {
        getBuildDetails();
        return mBuildNumVersion;
    }

    /**
     * Output the Version.
     * @param args command line arguments
     */
    public static void main(String[] args) {
        System.out.println("SAPGUIConfig: " + getVersion());

    }
}
