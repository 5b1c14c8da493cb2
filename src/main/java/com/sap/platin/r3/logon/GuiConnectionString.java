package com.sap.platin.r3.logon;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.trace.T;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Implements a parser to deal with all flavour of host strings. It allows to parse a given host string, modify parsed data or set them explicitly. Each accepted host
 * string is parsed into its components:
 * <ul>
 * <li>Router: optional starting part of the host string, containing the SAProuter connection
 * <li>System name. Has to be resolved to the message server if group info is present
 * <li>Message Server: if used, group info shall exist
 * <li>Group info
 * <li>Application Server info: used when neither a system name nor a message server is given
 * </ul>
 * <p>
 * After the router part, the string might be of the form:
 * <ul>
 * <li>/R/&lt;system&gt;/G/&lt;group&gt;[/...]
 * <li>/M/&lt;host&gt;/S/&lt;port&gt;/G/&lt;group&gt;[/...]
 * <li>/H/&lt;host&gt;/S/&lt;port&gt;
 * </ul>
 * A port given as /S/sapdp* is replaced by /S/32*.
 */
public class GuiConnectionString {
    /**
     * Internal representation of the system's name
     */
    private String mSystemName = "";

    /**
     * Internal representation of the message server host spec
     */
    private String mMsgServer = "";

    /**
     * Internal representation of the message server's id (for multi MS). Used when there are duplicates <sys, ms> so the system cannot be used to get the message
     * server to resolve
     */
    private String mMsgServerId = "";

    /**
     * Internal representation of the group id
     */
    private String mGroup = "";

    /**
     * Internal representation of the application server
     */
    private String mServer = "";
    /**
     * Info object of the selected server or group. It is set by setGroup, setServer,
     * setGuessedValues and resolveGroups, and parse leaves it unchanged.
     */
    private GuiMsgServerInfo.MSInfo mServerInfo = null;

    /**
     * Internal representation of the saprouter string. Can be empty when no router is used
     */
    private String mRouter = "";

    /**
     * Representation of the name of the router
     */
    private String mRouterName = "";

    /**
     * Internal representation of the SNC data: SNC name
     */
    private String mSncName = "";

    /**
     * Local copy of the information related to the system name / message server
     */
    private GuiMsgServerInfo mCurrentMsgServerInfo;

    /**
     * Cached result of resolve(), including the router
     */
    private String mResolvedHostSpec = null;

    // ********************************************************************************************************

    // Constants used for internal parsing
    private static final int ST_WAIT = 0, ST_COPY = 1, ST_M = 2, ST_M_WORD = 3, ST_M_WORD_S = 4, ST_M_WORD_S_WORD = 5, ST_M_WORD_S_WORD_G = 6,
            ST_M_WORD_S_WORD_G_WORD = 7, ST_R = 8, ST_R_WORD = 9, ST_R_WORD_G = 10, ST_R_WORD_G_WORD = 11, ST_DONE = 12;

    // Some SAPGUI specific strings
    private static final String mMagicPortNamePrefix = "/S/sapdp";
    /**
     * Replaces "/S/sapdp" in setHostSpec, so "/S/sapdp00" becomes "/S/3200".
     */
    private static final String mStandardPortPrefix = "/S/32";

    // ********************************************************************************************************
    // Constructors *******************************************************************************************
    // ********************************************************************************************************

    /**
     * Default constructor
     */
    public GuiConnectionString() {
    }

    /**
     * Constructor that parses the host spec. If it is a correct one, the object is ready used to get the host spec or get the connection string and resolution
     * 
     * @param hostSpec a host spec string; null is treated as empty
     * @exception Exception when the provided string is not a valid Host Spec
     */
    public GuiConnectionString(String hostSpec) throws Exception {
        this(hostSpec, null);
    }

    /**
     * Constructor that parses the host spec and sets the SNC name. If the hostSpec is is a correct one, the object is ready used to get the host spec or get the
     * connection string and resolution
     **/

    public GuiConnectionString(String hostSpec, String sncName) throws Exception {
        setHostSpec(hostSpec);
        setSncName(sncName);
    }

    // ********************************************************************************************************
    // Internal Methods ***************************************************************************************
    // ********************************************************************************************************

    /**
     * Parses the given host spec into its components This is also used internally to reset all parts
     * 
     * @param hostSpec a string in host spec format, made of a set of /R/, /M/, /value/ and one-letter prefixed pairs (/S/, /G/, /H/)
     * @exception Exception when the provided string is not a valid HostSpec
     */
    private void parse(String hostSpec) throws Exception {
        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.parse(" + hostSpec + ")");
        }
        hostSpec = avoidNull(hostSpec);

        // First of all, reset the data

        mResolvedHostSpec = null;
        // The caches are cleared before parsing, so a parse that throws leaves the old components
        // in place but no stale resolution.
        mCurrentMsgServerInfo = null;

        // Nothing to parse

        if (hostSpec.length() == 0) {
            // On empty input only the cached resolution is cleared. System, router, message
            // server, group and server keep their previous values.
            return;
        }

        // Parse the string

        String systemName = "", router = "", msgServer = "", group = "", routerPostfix = "", server = "";
        // current accumulates the tokens read since the last boundary, each with a leading slash,
        // and starts empty.
        String current = routerPostfix;

        // Delimiters are not returned, so empty pieces between repeated slashes are dropped.
        // Because current rebuilds each token with one leading slash, "H//a" and "/H/a" parse
        // alike.
        StringTokenizer strtok = new StringTokenizer(hostSpec, "/", false);

        try {

            // this is a formal parser; for the sake of clarity, the code organization and brield explanation are mirroring the code; also for the sake of clarity, any
            // "state" variable "var" in
            // "switch (var)" has the format "ST_xxx"

            String token;
            int state = ST_WAIT;
            while (state != ST_DONE) {
                // retrieve token if exists
                if (strtok.hasMoreTokens()) {
                    token = strtok.nextToken();
                } else {
                    // Once tokens run out, "" is fed to every state as an end marker. ST_WAIT and
                    // ST_COPY finish on it, and states expecting S or G throw on it. So "/M" alone
                    // fails with "missing /S" instead of looping.
                    token = "";
                }
                if (T.race("LOGON2")) {
                    T.race("LOGON2", "state = " + state + ", token = " + token + ", current = " + current);
                }

                // parse
                switch (state) {
                    case ST_WAIT: {
                        if (token.equals("M")) {
                            // Every token before /M or /R forms the router string, e.g.
                            // "/H/rt/S/3299"; it is empty when the spec starts with /M or /R.
                            router = current;
                            current = "";
                            state = ST_M;
                        } else if (token.equals("R")) {
                            router = current;
                            current = "";
                            state = ST_R;
                        } else if (token.equals("")) {
                            router = current;
                            current = "";
                            // Reaching the end without /M or /R means router and application
                            // server are mixed in one string, which is split after the loop.
                            state = ST_DONE;
                        }
                    }
                        break;
                    case ST_COPY: {
                        if (token.equals("")) {
                            routerPostfix = current;
                            current = "";
                            state = ST_DONE;
                        }
                    }
                        break;
                    case ST_M: {
                        state = ST_M_WORD;
                    }
                        break;
                    case ST_M_WORD: {
                        if (token.equals("S")) {
                            state = ST_M_WORD_S;
                        } else {
                            String errorText = "Invalid message server specification in '" + hostSpec + "': " + "missing /S after /M";
                            T.raceError("GuiConnectionString.parse: " + errorText);
                            throw new Exception(errorText);
                        }
                    }
                        break;
                    case ST_M_WORD_S: {
                        state = ST_M_WORD_S_WORD;
                    }
                        break;
                    case ST_M_WORD_S_WORD: {
                        // The message server is taken when "G" arrives, so current holds
                        // "/M/<host>/S/<port>" with its "/M/" prefix kept. resolveGroups later
                        // swaps that prefix for "/H/".
                        msgServer = current;
                        current = "";
                        if (token.equals("G")) {
                            state = ST_M_WORD_S_WORD_G;
                        } else {
                            String errorText = "Invalid group specification in '" + hostSpec + "': " + "missing /G after /M and /S";
                            T.raceError("GuiConnectionString.parse: " + errorText);
                            throw new Exception(errorText);
                        }
                    }
                        break;
                    case ST_M_WORD_S_WORD_G: {
                        state = ST_M_WORD_S_WORD_G_WORD;
                    }
                        break;
                    case ST_M_WORD_S_WORD_G_WORD: {
                        // The token being handled here is the one after the group name. It is
                        // appended to current after the state switches to ST_COPY, so it starts
                        // the trailing part. Example: "/G/PUBLIC" gives group "PUBLIC" after
                        // dropping the 3-char "/G/".
                        group = current.substring(3);
                        current = "";
                        state = ST_COPY;
                    }
                        break;
                    case ST_R: {
                        state = ST_R_WORD;
                    }
                        break;
                    case ST_R_WORD: {
                        // current is "/R/<system>" here; dropping the 3-char "/R/" leaves the
                        // system name.
                        systemName = current.substring(3);
                        current = "";

                        if (token.equals("G")) {
                            state = ST_R_WORD_G;
                        } else {
                            String errorText = "Invalid group specification in '" + hostSpec + "': " + "missing /G after /R";
                            T.raceError("GuiConnectionString.parse: " + errorText);
                            throw new Exception(errorText);
                        }
                    }
                        break;
                    case ST_R_WORD_G: {
                        state = ST_R_WORD_G_WORD;
                    }
                        break;
                    case ST_R_WORD_G_WORD: {
                        group = current.substring(3);
                        current = "";
                        state = ST_COPY;
                    }
                        break;
                    default: {
                        String errorText = "invalid state " + state;
                        T.raceError("GuiConnectionString.parse: " + errorText);
                        throw new Exception("Internal error: " + errorText);
                    }
                }
                // add token if not empty
                if (!token.equals("")) {
                    current = current + "/" + token;
                }
            }
        } catch (NoSuchElementException nsee) {
            String errorText = "Cannot resolve " + hostSpec;
            T.raceError("GuiConnectionString.parse: " + errorText);
            throw new Exception(errorText);
        }

        // check if we have an application server string and split it
        if (systemName.equals("") && msgServer.equals("") && !router.equals("")) {
            // check for a server name
            int idx = router.lastIndexOf("/H/");
            // Without /R or /M the whole string went to router, and the last /H/ starts the
            // application server. Example: "/H/rt/S/3299/H/app/S/3200" gives router "/H/rt/S/3299"
            // and server "/H/app/S/3200". A lone "/H/app/S/3200" leaves router empty.
            server = router.substring(idx);
            router = router.substring(0, idx);
        }

        // Done, let's copy the values

        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.parse: systemName = " + systemName);
            T.race("LOGON", "GuiConnectionString.parse: router     = " + router);
            T.race("LOGON", "GuiConnectionString.parse: msgServer  = " + msgServer);
            T.race("LOGON", "GuiConnectionString.parse: group      = " + group);
            T.race("LOGON", "GuiConnectionString.parse: server     = " + server);
        }
        mSystemName = systemName;
        mRouter = router;
        mMsgServer = msgServer;
        // The message server id is only resolved when a landscape is available
        if (GuiConfiguration.getCurrent().getLandscape() != null) {
            LandscapeMessageServer lsMs = null;
            // First we have to discover the MS, e.g. which one in case of duplicates
            if (mMsgServerId != null && mMsgServerId.length() > 0) {
                // trust the msg server id, which has priority if exists
                lsMs = GuiConfiguration.getCurrent().getLandscape().getMS().get(mMsgServerId);
                // Now make sure that the host spec still matches, otherwise the id is dropped
                if (mMsgServer == null || lsMs == null || (!mMsgServer.equals(lsMs.getMessageServerHostspec()) && !server.startsWith(lsMs.getMessageServerHostspec()))) {
                    // The stored id survives only while that landscape entry still matches the
                    // parsed message server. For an application server string, the server must
                    // start with that entry's host spec. Without a landscape, the previous id is
                    // left as it was.
                    mMsgServerId = null;
                    lsMs = null;
                }
            }
            if (lsMs == null && mMsgServer.length() > 0) {
                // look up the message server by its host spec
                lsMs = GuiConfiguration.getCurrent().getLandscape().getMS().getMessageServerByHS(null, mMsgServer);
            }
            // Now we hopefully got the MS, save its id
            if (lsMs != null) {
                mMsgServerId = lsMs.getID();
            } else {
                mMsgServerId = null;
            }
        }

        mGroup = group;
        mServer = server;

        mResolvedHostSpec = null;

        mCurrentMsgServerInfo = null;

        // The router may have changed, so its display name is looked up again.
        mRouterName = getRouterNameByHostSpec(mRouter);

    }

    /**
     * Sets up the connection data from a landscape service
     * 
     * @param land the landscape
     * @param service the service to take the data from
     */
    public void setup(Landscape land, LandscapeServiceSAPGUI service) {
        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.setup(Landscape , LandscapeServiceSAPGUI)");
        }

        String group = "", server = "", sysid = "", msgServer = "";

        // Message server of the service, if any
        LandscapeMessageServer ms = service.getMsgServer(land);
        if (service.getMode() == LandscapeServiceSAPGUI.kModeGroup) {
            // group via message server
            group = avoidNull(service.getServer());
            sysid = service.getSystemID() != null ? service.getSystemID() : "";
            // fall back to the message server name if no system id is set
            if ((sysid.length() == 0) && ms != null) {
                sysid = ms.getName(); //assume the name
            }
            msgServer = ms == null ? "" : ms.getMessageServerHostspec();
        } else if (service.getMode() == LandscapeServiceSAPGUI.kModeServer) {
            // application server
            // an application server given as a URL (an http entry) is the host spec itself
            server = service.getServer().contains("://") ? service.getServer() : LandscapeUtil.getMessageServerHostspec(service.getServer());
        } else if (service.getMode() == LandscapeServiceSAPGUI.kModeGuiParam) {
            // nothing to set
        }
        // Without a message server the id is set to "" rather than null.
        mMsgServerId = ms == null ? "" : ms.getID();
        mMsgServer = msgServer;
        mSystemName = sysid;

        // Set up the router
        LandscapeRouter ro = service.getRouter(land);
        // setRouter clears mMsgServer when the router string differs from the current one, so the
        // value just assigned may be emptied. resolveGroups then finds it again through the system
        // name and message server id.
        setRouter(ro);

        mGroup = group;
        mServer = server;

        mResolvedHostSpec = null;

        mCurrentMsgServerInfo = null;

        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.setup: systemName = " + sysid);
            T.race("LOGON", "GuiConnectionString.setup: router     = " + mRouter);
            T.race("LOGON", "GuiConnectionString.setup: msgServer  = " + msgServer);
            T.race("LOGON", "GuiConnectionString.setup: group      = " + group);
            T.race("LOGON", "GuiConnectionString.setup: server     = " + server);
        }
    }

    // ********************************************************************************************************
    // Public services ****************************************************************************************
    // ********************************************************************************************************

    /**
     * When the system is known but the group is not, gets the list of available groups
     * 
     * @exception Exception in case of any error (server could not be found)
     */
    public void resolveGroups() throws Exception {
        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.resolveGroups");
        }

        // if we have valid data, return

        if (mCurrentMsgServerInfo != null) {
            if (T.race("LOGON")) {
                T.race("LOGON", "GuiConnectionString.resolveGroups: valid cached data => nothing to do");
            }
            return;
        }

        // if we have neither a system name, nor a valid msg server, there is nothing to do

        if (mSystemName.length() == 0 && mMsgServer.length() == 0) {
            if (T.race("LOGON")) {
                T.race("LOGON", "GuiConnectionString.resolveGroups: no system or msg server data => nothing to do");
            }
            return;
        }

        // get the msgServer if only the system name is known

        if (mMsgServer.length() == 0) {
            // search for msg server
            mMsgServer = getMessageServerForSystem(mSystemName, getMsgServerId());
            if (mMsgServer == null || mMsgServer.length() == 0) {
                String errorText = "No Message Server found for '" + this + "': " + "unknown system name '" + mSystemName + "'";
                T.raceError("GuiConnectionString.resolveGroups: " + errorText);
                throw new Exception(errorText);
            }
        }

        // If msg server isn't available till this point we cannot do anything

        if (mMsgServer.length() != 0) {
            if (T.race("LOGON")) {
                T.race("LOGON", "GuiConnectionString.resolveGroups: getting new msg server info for '" + mRouter + mMsgServer + "'");
            }
            // The "/M/" prefix of the message server becomes "/H/" behind the router. Example:
            // router "/H/rt/S/3299" and "/M/ms/S/3600" give "/H/rt/S/3299/H/ms/S/3600".
            mCurrentMsgServerInfo = new GuiMsgServerInfo(mRouter + "/H/" + mMsgServer.substring(3));
        }

        // if the group info is available, look for the group info

        if ((mGroup != null) && (mGroup.length() > 0)) {

            // Without a group, mServerInfo keeps its previous value.
            mServerInfo = mCurrentMsgServerInfo.getHostSpecByGroup(mGroup);

        }

    }

    /**
     * Returns the message server host spec for a system. A landscape entry found by id takes
     * priority, then the configuration keyed by system name and id. Returns null if neither has
     * one.
     */
    private String getMessageServerForSystem(String systemName, String msgId) {
        String resolvedMsgServer = null;

        // First let's find in the landscape, which has priority
        if (msgId != null && msgId.length() > 0) {
            Landscape ls = GuiConfiguration.getCurrent().getLandscape();
            if (ls != null && ls.getMS().get(msgId) != null) {
                resolvedMsgServer = ls.getMS().get(msgId).getMessageServerHostspec();
            }
        }

        // search in the configuration if fails to resolve using the landscape
        if (resolvedMsgServer == null) {
            resolvedMsgServer = GuiConfiguration.getStringValue("MESSAGESERVER", systemName, msgId);
        }

        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.getMessageServerForSystem(): System = " + systemName + ", msgServer = '" + resolvedMsgServer + "'");
        }
        return resolvedMsgServer;
    }

    /**
     * Resolves SNC data
     * 
     */
    public void resolveSNCData() {
        if (mCurrentMsgServerInfo != null) {
            // A server takes precedence over the group for the SNC lookup, and nothing is done
            // before resolveGroups has run.
            if (!mServer.equals("")) {
                setSncName(mCurrentMsgServerInfo.getSNCname(mServer));
            } else if (mGroup != null) {
                setSncName(mCurrentMsgServerInfo.getSNCname(mGroup));
            }
        }
    }

    /**
     * Resolves the current HostSpec to the one that the SAP Logon expects and throw exceptions when string is not a valid one
     * 
     * @return the resolved hostspec, to be directly used as HostSpec by the sapgui
     * @exception Exception when no message server is found for the system or the group is not registered in the message server
     */
    public String resolve() throws Exception {

        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.resolve");
        }

        // if we have valid data, return

        if (mResolvedHostSpec != null) {
            if (T.race("LOGON")) {
                T.race("LOGON", "GuiConnectionString.resolve: returning cached data: '" + mResolvedHostSpec + "'");
            }
            return mResolvedHostSpec;
        }

        // First get the group from the message server, if not cached

        if (mCurrentMsgServerInfo == null) {
            // resolveGroups leaves mCurrentMsgServerInfo null when neither system nor message
            // server is known. That case falls to the else branch, where mServer is used as given.
            resolveGroups();
        }

        // Looks for 1) msgserver + group and 2) server ID

        if (!mMsgServer.equals("") && !mGroup.equals("")) {

            GuiMsgServerInfo.MSInfo info = mCurrentMsgServerInfo.getHostSpecByGroup(mGroup);
            if (info == null) {
                String errorText = "No Application Server found for '" + this + "': " + "unknown group name '" + mGroup + "'";
                T.raceError("GuiConnectionString.resolve: " + errorText);

                // also reflect null SNC name
                setSncName("");

                throw new Exception(errorText);
            } else {
                if (T.race("LOGON")) {
                    T.race("LOGON", "GuiConnectionString.resolve: msg server lookup returns: '" + mResolvedHostSpec + "'");
                }
                // The SNC name is taken from the group entry whenever a group resolves.
                setSncName(mCurrentMsgServerInfo.getSNCname(mGroup));

                mResolvedHostSpec = info.getValue(5);
            }

        } else {
            // get real server name if info available
            if (mCurrentMsgServerInfo != null) {
                GuiMsgServerInfo.MSInfo info = mCurrentMsgServerInfo.getHostSpecByServer(mServer);
                if (info != null) {
                    mResolvedHostSpec = info.getValue(5);
                } else {
                    mResolvedHostSpec = mServer;
                }
            } else {
                // without message server info, the server is used as given
                mResolvedHostSpec = mServer;
            }
            if (T.race("LOGON")) {
                T.race("LOGON", "GuiConnectionString.resolve: server is: '" + mResolvedHostSpec + "'");
            }

            // set SNC data from the message server info
            if (mCurrentMsgServerInfo != null && !mServer.equals("")) {
                // A server without an entry in the message server info keeps the SNC name set
                // earlier.
                setSncName(mCurrentMsgServerInfo.getSNCname(mServer));
            }
        }

        // Done, let's add the router

        mResolvedHostSpec = mRouter + mResolvedHostSpec;

        if (T.race("LOGON")) {
            T.race("LOGON", "GuiConnectionString.resolve: resolvedHostSpec = '" + mResolvedHostSpec + "'");
        }

        return mResolvedHostSpec;
    }

    /**
     * In case the message server and system are valid, obtains the group list
     * 
     * @return <code>Set</code> object with MSInfoInstance entries, null if there have not been any successful attempt to retrieve the group list
     */
    public Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> getAvailableGroups() {
        if (mCurrentMsgServerInfo == null) {
            return null;
        }
        Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> set = mCurrentMsgServerInfo.getAvailableGroups();

        return set;
    }

    /**
     * In case the message server and system are valid, obtains the server list
     * 
     * @return <code>Set</code> object with MSInfoInstance entries, null if there have not been any successful attempt to retrieve the server list
     */
    public Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> getAvailableServers() {
        if (mCurrentMsgServerInfo == null) {
            return null;
        }
        Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> set = mCurrentMsgServerInfo.getAvailableServers();

        return set;
    }

    // *************************************************
    // Accessors

    /**
     * Gets the current System Name (mSid of the cpnnection)
     * 
     * @return Will be always a not null String
     */
    public String getSystemName() {
        return mSystemName;
    }

    /**
     * Sets the current System name (mSid of the connection)
     * 
     * @param systemName A system mSid to be set; null is treated as empty
     */
    public void setSystemName(String systemName) {
        systemName = avoidNull(systemName);
        // Changing the system empties mMsgServer, so resolveGroups derives it again from the new
        // system. mMsgServerId is kept and steers that lookup.
        if (!systemName.equals(mSystemName)) {
            // If we change system, we null cache values
            mResolvedHostSpec = null;
            mCurrentMsgServerInfo = null;
            // also the message server belongs to the system so it is also invalidated
            mMsgServer = "";
        }
        mSystemName = systemName;
    }

    /**
     * Gets the current message server
     * 
     * @return Will be always a not null String
     */
    public String getMsgServer() {
        return mMsgServer;
    }

    /**
     * Sets the current message server
     * 
     * @param msgServer A message server to be set; null is treated as empty
     */
    public void setMsgServer(String msgServer) {
        msgServer = avoidNull(msgServer);
        // Group and server are kept, and they are checked against the new message server on the
        // next resolve.
        if (!msgServer.equals(mMsgServer)) {
            // If we change message server, we null cache values
            mResolvedHostSpec = null;
            mCurrentMsgServerInfo = null;
        }
        mMsgServer = msgServer;
    }

    /**
     * Gets the landscape id mdentifying the MS. Make sure to get the MS from GuiConfiguration.getLandscape().getMS().get(msid) before using it to clone an instance
     * 
     * @return the id, possibly empty or null
     */
    public String getMsgServerId() {
        return mMsgServerId;
    }

    /**
     * Sets the current message server id
     * 
     * @param msgServerId the landscape id of the message server; null is treated as empty
     */
    public void setMsgServerId(String msgServerId) {
        msgServerId = avoidNull(msgServerId);
        if (!msgServerId.equals(mMsgServerId)) {
            // If we change message server, we null cache values
            mResolvedHostSpec = null;
            mCurrentMsgServerInfo = null;
            // Also reset the message server name since now it differs!!! (the calling component will have to update it) ...
            mMsgServer = "";
        }
        mMsgServerId = msgServerId;
    }

    /**
     * Gets the current group name
     * 
     * @return Will be always a not null String, indicating the current selected group. In case of server selection, it will be ""
     */
    public String getGroup() {
        return mGroup;
    }

    /**
     * Sets the current group, also clearing the server.
     * 
     * @param group The new group to be set; null for none
     */
    public void setGroup(GuiMsgServerInfo.MSInfo group) {
        String groupString = group != null ? group.toString() : "";
        groupString = avoidNull(groupString);
        // The cache is dropped only when the group text changes. mCurrentMsgServerInfo is kept
        // because the group list belongs to the same message server.
        if (!groupString.equals(mGroup)) {
            mResolvedHostSpec = null;
        }
        mGroup = groupString;
        // Group and server are exclusive: setting a group clears the server, and setServer clears
        // the group. resolve and toString depend on only one being set.
        mServer = "";
        mServerInfo = group;
    }

    /**
     * Set system and server name, if the server is known to the message server of the system
     * 
     * @param system System ID
     * @param server Server name
     * @return boolean Return value TRUE if values were set, otherwise FALSE
     */
    public boolean setGuessedValues(String system, String server) {
        boolean retVal = false;
        String messageServer = null;
        GuiMsgServerInfo msgServerInfo = null;
        GuiMsgServerInfo.MSInfo info = null;

        // A null id skips the landscape, so only the configuration entry for the system name is
        // used.
        messageServer = getMessageServerForSystem(system, null);
        if (messageServer != null) {
            try {
                // The current router is prepended as in resolveGroups. If the info cannot be
                // built, the method returns false and changes nothing.
                msgServerInfo = new GuiMsgServerInfo(mRouter + "/H/" + messageServer.substring(3));
            } catch (Exception ex) {
                msgServerInfo = null;
            }
            // Now try to acquire information about the given server
            if (msgServerInfo != null) {
                info = msgServerInfo.getHostSpecByServer(server);
            }
        }

        // Only system, server and server info are set, and the cached resolution is dropped. Group
        // is left untouched; a changed system also drops the message server and its info.
        if (info != null) {
            mServer = server;
            mResolvedHostSpec = null;
            setSystemName(system);
            mServerInfo = info;
            retVal = true;
        }

        return retVal;
    }

    /**
     * If a registered server is there we get it
     * 
     * @return the application server, "" if no server is set
     */
    public String getServer() {
        String retVal = mServer;
        return retVal;
    }

    /**
     * If a registered server is there we get its info object
     * 
     * @return the server info object, may be null
     */
    public GuiMsgServerInfo.MSInfo getServerInfo() {
        return mServerInfo;
    }

    /**
     * Sets the current server information, also forcing the group to ""
     * 
     * @param server New server information to be set; null for none
     */
    public void setServer(GuiMsgServerInfo.MSInfo server) {
        String serverString = server != null ? server.toString() : "";
        if (!serverString.equals(mServer)) {
            mResolvedHostSpec = null;
        }
        mGroup = "";
        mServer = serverString;
        mServerInfo = server;
    }

    /**
     * Gets the current router string
     * 
     * @return Will be always a not null String
     */
    public String getRouter() {
        return mRouter;
    }

    /**
     * Resets the current resolution
     * 
     * 
     */
    public void resetResolution() {
        mResolvedHostSpec = null;
    }

    /**
     * Sets the current router string
     * 
     * @param router A router string to be set; null is treated as empty
     */
    public void setRouter(String router) {
        router = avoidNull(router);
        if (!router.equals(mRouter)) {
            // we change the router, so we have to qualify the cached data as invalid
            mResolvedHostSpec = null;
            mCurrentMsgServerInfo = null;
            // Also reset the message server name since now it differs!!! (the calling component will have to update it) ...
            mMsgServer = "";
        }
        mRouter = router;
        mRouterName = getRouterNameByHostSpec(mRouter);
    }

    /**
     * Gets the current router name
     * 
     * @return the router name
     */
    public String getRouterName() {
        return mRouterName;
    }

    /**
     * Sets the current router name
     * 
     * @param routerName A router name to be set; it is mapped to the corresponding router of the configuration
     */
    public void setRouterName(String routerName) {
        routerName = avoidNull(routerName);
        //   1/ get router from the configuration (if possible)
        //   2/ set router to trigger reset of the values
        mRouterName = routerName;
        // setRouter replaces the name assigned just above with the one found for the configured
        // router string. That name may be null when no entry matches.
        setRouter(GuiConfiguration.getStringValue("ROUTER", routerName, null));
    }

    /**
     * Convenience method that sets the current router together with the name, as a LandscapeRouter object
     * 
     * @param router A LandscapeRouter (which can be null) to get all its internals
     */
    public void setRouter(LandscapeRouter router) {
        String routerHSPEC = "";
        String routerName = "";
        if (router != null) {
            routerHSPEC = router.getRouterString();
            routerName = router.getName();
        }
        // Unlike setRouter(String), the name is taken from the object and not looked up. A null
        // router sets both router string and name to "".
        if (!routerHSPEC.equals(mRouter)) {
            // If we change router, we null cache values
            mResolvedHostSpec = null;
            mCurrentMsgServerInfo = null;
            // Also reset the message server name since now it differs!!! (the calling component will have to update it) ...
            mMsgServer = "";
        }
        mRouter = routerHSPEC;
        mRouterName = routerName;
    }

    /**
     * Parses and sets, on success, the host spec string as a whole. It will throw an exception if the corresponding string is invalid according to what this parser
     * expects. A port given as /S/sapdp* is replaced by /S/32* before parsing.
     * 
     * @param hostSpec A string pointing to the host spec; null is treated as empty
     * @exception Exception If there is an error during parsing
     */
    public void setHostSpec(String hostSpec) throws Exception {
        hostSpec = avoidNull(hostSpec);
        // replace /S/sapdp* with /S/32*
        int lastIndex = 0;
        // Every occurrence is replaced, searching again from the start each time. Example:
        // "/H/a/S/sapdp00" becomes "/H/a/S/3200". The loop ends because "/S/32" never contains the
        // searched prefix.
        while ((lastIndex = hostSpec.indexOf(mMagicPortNamePrefix)) != -1) {
            hostSpec = hostSpec.substring(0, lastIndex) + mStandardPortPrefix + hostSpec.substring(lastIndex + mMagicPortNamePrefix.length());
        }
        parse(hostSpec);
    }

    /**
     * Gets the current hostSpec in its unresolved form
     * 
     * @return Will be always a not null String
     */
    @Override
    public String toString() {
        // the order is server, system-and-group, message-server-and-group

        if (!mServer.equals("")) {
            // Server wins over system and group, and the two are kept exclusive by setGroup and
            // setServer.
            if (mCurrentMsgServerInfo != null) {
                GuiMsgServerInfo.MSInfo info = mCurrentMsgServerInfo.getHostSpecByServer(mServer);
                if (info != null) {
                    String resolvedHostSpec = info.getValue(5);
                    return mRouter + resolvedHostSpec;
                }
                return mRouter + mServer;
            }
            return mRouter + mServer;
        } else if (!mSystemName.equals("") && !mGroup.equals("")) {
            // As there is no server, the connection is with message server; the group has to exist
            if (GuiConfiguration.getCurrent().getLandscape() == null) {
                return mRouter + "/R/" + mSystemName + "/G/" + mGroup;
            } else if (!GuiConfiguration.getCurrent().getLandscape().getMS().isDuplicate(mSystemName)) {
                // the system id is unique in the landscape
                return mRouter + "/R/" + mSystemName + "/G/" + mGroup;
            }
            // Otherwise we'll have to use the message server ...
        }
        if (!mMsgServer.equals("") && !mGroup.equals("")) {
            return mRouter + mMsgServer + "/G/" + mGroup;
        }
        // only the router is known
        return mRouter;
    }

    // ******************************************************************************

    /**
     * Indicates whether user defined SNC name - meaning the one on server level is set (this is due the highest level of priority for such an SNC string)
     * 
     * @return true, when SNC name set up on server level as part of host spec
     */
    public boolean hasUserDefinedSncName() {
        // a user defined SNC name is possible only on server level
        return !mServer.equals("");
    }

    /**
     * Gets the SNC name
     * 
     * @return Will be always a not null String
     */
    public String getSncName() {
        return mSncName;
    }

    /**
     * Sets the SNC name
     * 
     * @param sncName An SNC name string to be set; null is treated as empty, for no SNC an empty string can be set
     */
    public void setSncName(String sncName) {
        sncName = avoidNull(sncName);
        mSncName = sncName;
    }

    // ******************************************************************************

    // Private services
    // --------------------------------------------------------------------------------------------------------

    // Avoids a null parameter, replacing it by an empty string

    private String avoidNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Gets the name of the router for the given router hostSpec, either from the landscape or from the configuration.
     * 
     * @param hostSpec the router host spec
     * @return router name, null if none is found
     */
    public String getRouterNameByHostSpec(String hostSpec) {
        // The GuiLogonManager mode decides whether router names come from the landscape or from
        // the configuration's ROUTER table.
        if (GuiLogonManager.get().isNewGLF()) {
            // look up in the landscape
            if (hostSpec != null && hostSpec.length() > 0) {
                Landscape mLand = GuiConfiguration.getCurrent().getLandscape();
                if (mLand != null) {
                    LandscapeRouter router = mLand.getRouterByRouterString(hostSpec);
                    if (router != null) {
                        return router.getName();
                    }
                }
            }
        } else {
            // look up in the router table of the configuration
            Map<String, Object> table = GuiConfiguration.getTable("ROUTER");
            if ((hostSpec == null) || (table == null)) {
                return null;
            }
            // A reverse lookup in the router table. If several names map to the same string, the
            // first one met during iteration is returned.
            for (String key : table.keySet()) {
                if (hostSpec.equals(table.get(key))) {
                    return key;
                }
            }
        }
        return null;
    }

}
