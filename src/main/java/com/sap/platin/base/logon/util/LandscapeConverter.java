/*
 * Command-line tool that converts, imports, merges, checks, repairs and exports landscape files
 * and the older connection, message server and router files. main hands the arguments to
 * interpretCommandLine, which sets the option fields, mCommand and mArgs; execute then calls the
 * one handler that matches the command. Most handlers read their inputs by position from mArgs,
 * build a landscape into mTargetLandscape and finish with dumpOrPersist, which prints the XML or
 * saves it according to the options. The check and export commands do not save the landscape. A
 * negative result from parsing or from a handler makes main print the usage text, while positive
 * codes leave error reporting to the handler.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.landscape.intern.LSXMLUtil;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

public class LandscapeConverter {
    /**
     * Old-format connections file and connection tree file paths. The import commands set them
     * from arguments; the single-argument import fills them with the default locations under the
     * user preference directory.
     */
    private String mOldConnectionsName;
    private String mConnectionTreeName;

    /**
     * Source landscape locations read from arguments. SL1 is the primary source for merge, export,
     * check and repair; SL2 is the second source for merge and the optional second source for
     * repair.
     */
    private String mSourceSL1;
    private String mSourceSL2;
    /**
     * Command parsed from the command line. execute() switches on it, and dumpOrPersist() checks
     * it to choose between merged and plain persisting.
     */
    private Command mCommand;
    /**
     * Arguments that follow the command word, each one trimmed, with options and the command
     * removed; every handler indexes into this array by position.
     */
    private String[] mArgs;
    /**
     * Path given with -u; when it is set, the Windows connection import reads port data from it.
     */
    private String mServiceUnix;
    private boolean mOptDump = false;                // option: don't persist, only dump
    private boolean mOptSingleWS = false;            // option: create only DEFAULT workspace
    private boolean mOptSort = false;                // option: sort the dom before saving
    private boolean mOptClearWSService = false;      // option: clear workspace and services

    /**
     * Each of these holds the position of its letter in the export selector argument, for example
     * 1 for R in "MR". That position is also the index of its output file in the handler's local
     * name array; -1 means that export was not requested.
     */
    private int mOptExpMS = -1;                      // export a MessageServer list
    private int mOptExpMSD = -1;                     // export a MessageServer description file
    private int mOptExpR = -1;                       // export a Router file

    /**
     * Target path that merge and the Windows connection import pass to persistMergedDOM; the
     * server conversion also stores its landscape file name here.
     */
    private String mTargetName;
    /**
     * Second output path for the message server export in exportWin, taken from the argument that
     * follows the message server target.
     */
    private String mTargetName2;
    /**
     * Set by -t. dumpOrPersist writes it into the landscape's config entries before saving, and
     * exportCon passes its string form on to the export.
     */
    private URI mTargetConfigURI;
    /**
     * Set by -a. It replaces the file path that dumpOrPersist would otherwise derive from the
     * landscape's config URI.
     */
    private String mSaveAs;
    /**
     * Result of the current handler. dumpOrPersist dereferences it, so it must be set before that
     * call.
     */
    private Landscape mTargetLandscape;
    /**
     * Static so that the static usage() can print the last parse error; interpretCommandLine
     * resets it to null on each call.
     */
    private static String mUsageString = null;

    /**
     * Command words accepted after the options. toString yields the word used on the command line
     * and in printed messages.
     */
    static enum Command {
        kComMerge("merge"),                          // other commands
        kComExport("export"),
        kComExportWin("exportW"),
        kComExportCon("exportCon"),
        kComExportConWin("exportConW"),
        kComExportConAll("exportConAll"),
        kComImport("import"),                        // import 7.2 connections using global settings
        kComImport2("import2"),                      // import 7.2 connections using given SL file
        kComImportWin("importW"),                    // import landscape from windows GUI
        kComImportWinCon("importConW"),              // import connections from windows GUI
        kComCheck("check"),
        kComRepair("repair"),
        kComConvert720("convert720"),
        kComExportType("exporttype");

        private String comStr;
        Command(String name) {
            comStr = name;
        }

        public String toString() {
            return comStr;
        }

        /**
         * Linear lookup that compares the given word with each constant's word, case-sensitively.
         * It returns null for an unknown word, and also for null because equals(null) is false;
         * the caller turns null into a usage error.
         */
        public static Command getType(String name) {

            Command type = null;
            if (kComMerge.toString().equals(name)) {
                type = kComMerge;
            } else if (kComExport.toString().equals(name)) {
                type = kComExport;
            } else if (kComExportWin.toString().equals(name)) {
                type = kComExportWin;
            } else if (kComImport.toString().equals(name)) {
                type = kComImport;
            } else if (kComImport2.toString().equals(name)) {
                type = kComImport2;
            } else if (kComImportWin.toString().equals(name)) {
                type = kComImportWin;
            } else if (kComImportWinCon.toString().equals(name)) {
                type = kComImportWinCon;
            } else if (kComCheck.toString().equals(name)) {
                type = kComCheck;
            } else if (kComRepair.toString().equals(name)) {
                type = kComRepair;
            } else if (kComConvert720.toString().equals(name)) {
                type = kComConvert720;
            } else if (kComExportType.toString().equals(name)) {
                type = kComExportType;
            } else if (kComExportCon.toString().equals(name)) {
                type = kComExportCon;
            } else if (kComExportConWin.toString().equals(name)) {
                type = kComExportConWin;
            } else if (kComExportConAll.toString().equals(name)) {
                type = kComExportConAll;
            }

            return type;
        }
    } /*  END_Commands */

    // setup the ServiceLandscapeFactory to be used within the Landscape tools
    public LandscapeConverter() {
        SystemMergeLandscape.setupSLFactory();
    }

    // ---------------------------------------------------------------
    // import 7.20 connections data using global configuration
    //      source can be osfiles or own settings file
    // ---------------------------------------------------------------
    private int import720JavaGUI() {
        // Accepts either the target alone, or connections file, tree file and target. Any other
        // count returns -1, which main reports by printing usage.
        if (mArgs.length != 1 && mArgs.length != 3) {
            return -1;
        }

        String targetName = null;

        if (mArgs.length == 1) {
            targetName = mArgs[0];
        } else
            if (mArgs.length == 3) {
                mOldConnectionsName = mArgs[0];
                mConnectionTreeName = mArgs[1];
                targetName = mArgs[2];
            }

        URI uri = null;
        try {
            // makeURI failures are swallowed here, so a bad target name falls through to the null
            // check below and yields a file error instead of an exception.
            uri = LandscapeUtil.makeURI(targetName);
        } catch (Exception e) {
            // exception -> URI == null
        }
        if (uri == null) {
            System.err.println("LandscapeConverter.import720JavaGUI() URI exception <" + targetName + ">");
            return kERR_File;
        }

        // The existence checks run only for paths given as arguments. With a single argument both
        // fields are normally still null here and are filled with defaults below.
        if (mOldConnectionsName != null) {
            File connectionsFile = new File(mOldConnectionsName);
            if (!connectionsFile.exists()) {
                System.err.println("LandscapeConverter.import720JavaGUI() connectionfile doesn't exist: <" +
                                   mOldConnectionsName + ">");
                return kERR_File;
            }
        }
        if (mConnectionTreeName != null) {
            File conTreeFile = new File(mConnectionTreeName);
            if (!conTreeFile.exists()) {
                System.err.println("LandscapeConverter.import720JavaGUI() connection tree file doesn't exist: <" +
                                   mConnectionTreeName + ">");
                return kERR_File;
            }
        }

        Landscape land = null;
        // Defaults come from the current PathInfo: the file named connections in the user
        // preference directory and the configured connection tree file. Both fields are replaced
        // together, even if only one of them was null.
        if (mOldConnectionsName == null || mConnectionTreeName == null) {
            File connections = new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR, false), "connections");
            File conTreeFile = PathInfo.getCurrent().locatePath(PathInfo.CONNECTIONTREEFILE);
            // get the old settings
            mOldConnectionsName = connections.getAbsolutePath();
            mConnectionTreeName = conTreeFile.getAbsolutePath();
        }

        // mOptSingleWS (option -s) is passed through, so the import may create only the default
        // workspace.
        land = SystemMergeLandscape.importSystemListModel(mOldConnectionsName, mConnectionTreeName, mOptSingleWS);
        if (land == null) {
            System.err.println("LandscapeConverter.import720JavaGUI() Error files not found!");
            return kERR_File;
        }
        // The imported landscape gets the target URI as its config file, which is where
        // dumpOrPersist derives its save path from.
        land.setLocalConfigFile(uri);
        mTargetLandscape = land;
        dumpOrPersist();
        return kERR_NOERR;
    }

    // ---------------------------------------------------------------
    // import 7.20 connections using given source landscape
    // ----------------------------------------------------------------
    private int import720JavaGUI2() {
        // Expects connections file, tree file, source landscape and target, in that order; extra
        // arguments are ignored.
        if (mArgs.length < 4) {
            return -1;
        }

        mOldConnectionsName = mArgs[0];
        mConnectionTreeName = mArgs[1];
        mSourceSL1 = mArgs[2];
        mTargetName = mArgs[3];

        URI targetURI = null;
        // Unlike import720JavaGUI, this method prints the error inside the catch and returns at
        // once.
        try {
            targetURI = LandscapeUtil.makeURI(mTargetName);
        } catch (Exception e) {
            // exception -> URI == null
            System.err.println("LandscapeConverter.import720JavaGUI() URI exception <" + mTargetName + ">");
            return kERR_File;
        }

        URI source1 = LandscapeUtil.makeURI(mSourceSL1);
        // A source that fails to load returns 2. Because 2 is positive, main prints no usage text.
        Landscape sl1 = SystemMergeLandscape.create(source1);
        if (sl1.getLandscapeError() != 0) {
            System.err.println("Error when reading <" + sl1.getConfigFile() + ">");
            return 2;
        }
        Landscape sl2 = null;
        // With null as the second landscape, the old connection data is merged into sl1 alone.
        // updateLocal then produces the local landscape that becomes the result.
        SystemMergeLandscape sml = new SystemMergeLandscape(sl1, sl2);
        sml.import720(mOldConnectionsName, mConnectionTreeName, mOptSingleWS);
        sml.updateLocal();
        mTargetLandscape = sml.getLocal();
        // The target URI is applied only when makeURI returned a value; otherwise the local
        // landscape keeps whatever config file it already had.
        if (targetURI != null) {
            mTargetLandscape.setLocalConfigFile(targetURI);
        }

        dumpOrPersist();
        return kERR_NOERR;
    }

    // -- CONVERT 720
    private int convert720init() {
        // Takes one or two arguments: the server landscape file and, optionally, the local target.
        // Without the second argument only the server side is converted.
        if (mArgs.length < 1 || mArgs.length > 2) {
            return -1;
        }

        // Each conversion step sets mTargetLandscape and calls dumpOrPersist itself. With two
        // arguments, two separate landscapes are therefore written, the server one first.
        String targeServer = mArgs[0];
        String targetLocal = null;
        if (mArgs.length == 2) {
            targetLocal = mArgs[1];
        }
        // ---- convert the system / server side stuff
        convertServerConfig720(targeServer);
        // ---- convert the user / client side stuff
        convertLocalConfig720(targeServer, targetLocal);

        return kERR_NOERR;
    }

    private void convertLocalConfig720(String serverLocation, String localLocation) {
        // Returns without touching the cache when no local target is given.
        if (localLocation == null) {
            return;
        }
        // ----- convert local configuration from the Guiconfiguration stuff
        //          to a landscape file
        boolean cachOn = GlobalConnectionData.isCacheOn();
        // The previous cache state is remembered so it can be switched back on at the end. If the
        // cache was already off, nothing is changed or restored.
        if (cachOn) {
            // switch the cache off to make shure data is read/write directly
            // from/to the position client connections.xml
            GlobalConnectionData.setCacheOn(false);
        }

        // The local target URI is built before the import and assigned afterwards, so
        // dumpOrPersist saves the imported landscape there.
        URI localURI = LandscapeUtil.makeURI(localLocation);

        File connections = new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR), "connections");
        File conTreeFile = PathInfo.getCurrent().locatePath(PathInfo.CONNECTIONTREEFILE);

        // This four-argument import takes the server landscape file written by the previous step,
        // plus the user's old connections and tree files from the PathInfo defaults.
        mTargetLandscape = SystemMergeLandscape.importSystemListModel(serverLocation, connections.getAbsolutePath(),
            conTreeFile.getAbsolutePath(), this.mOptSingleWS);
        // If the import yields null nothing is saved, but the cache is still restored below.
        if (mTargetLandscape != null) {
            mTargetLandscape.setLocalConfigFile(localURI);
            dumpOrPersist();
        }

        if (cachOn) {
            GlobalConnectionData.setCacheOn(cachOn);
        }
    }

    private String convertServerConfig720(String landscapeFileName) {
        // A null name returns null before the cache is touched.
        if (landscapeFileName == null) {
            return null;
        }
        // ----- convert local configuration from the Guiconfiguration stuff
        //          to a landscape file
        boolean cachOn = GlobalConnectionData.isCacheOn();
        if (cachOn) {
            // switch the cache off to make shure data is read/write direct
            // from/to the position client connections.xml
            GlobalConnectionData.setCacheOn(false);
        }

        // get the old settings
        AbstractPersistentHashMap settings = GuiConfiguration.getSettingsTable();
        // Setting keys read from the global configuration table. A non-null CONNECTIONS value
        // takes precedence over INCLUDE as the source of the server connections.
        String serverConnections = settings.getStringValue("INCLUDE");
        String msgServer = settings.getStringValue("MESSAGESERVER");
        String systemDesc = settings.getStringValue("SYSTEMDESC");
        String router = settings.getStringValue("ROUTER");
        String conTreeName = settings.getStringValue("CONNECTIONTREE");

        String connections = settings.getStringValue("CONNECTIONS");
        if (connections != null) {
            serverConnections = connections;
        }

        // Trace output appears only when the LANDSCAPE trace category is active, for instance
        // after option -v.
        if (T.race("LANDSCAPE")) {
            T.race("LANDSCAPE", "Convert Server Config 720");
            T.race("LANDSCAPE", "   Server Connections: " + serverConnections);
            T.race("LANDSCAPE", "   Message Server    : " + msgServer);
            T.race("LANDSCAPE", "   System Desciptions: " + systemDesc);
            T.race("LANDSCAPE", "   Router            : " + router);
            T.race("LANDSCAPE", "   Connection Tree   : " + conTreeName);
        }

        URI uri = LandscapeUtil.makeURI(landscapeFileName);
        Landscape land = null;
        // An existing file is loaded and extended. Otherwise a new empty landscape is bound to
        // that URI and given a default workspace, which the later imports can fill.
        if (new File(uri).exists()) {
            land = new Landscape(uri);
        } else {
            land = new Landscape();
            land.setLocalConfigFile(uri);
            land.createDefaultWorkspace();
        }

        // Message servers, their descriptions and routers are imported into land first. The
        // connection data then comes in through a merge landscape built on the same land, so the
        // saved result holds both.
        SystemLandscape sl = new SystemLandscape(land);
        // ------------------------------
        // messageserverDesc 7.2 and router 7.2
        // ------------------------------
        sl.importMessageServer720(msgServer, systemDesc, true);
        sl.importRouter720(router, true);

        // ----------------------------------
        // connection data 7.2 from files
        // ----------------------------------
        SystemMergeLandscape sml = new SystemMergeLandscape(land, null);
        sml.import720(serverConnections, conTreeName, this.mOptSingleWS);
        // remove the timestamp (if there) from the local data
        sml.removeTimeStamp();

        // The merge landscape becomes the result, while the config URI is set on land below.
        // dumpOrPersist first checks the merge landscape's own config file and falls back to its
        // local landscape's file when that is null.
        mTargetLandscape = sml;
        mTargetLandscape.setUpdated();

        // mTargetName is overwritten with the server file name. For convert720, dumpOrPersist
        // saves with persistDOM and does not use this field.
        mTargetName = landscapeFileName;
        if (mTargetName != null) {
            URI localConfigFile = LandscapeUtil.makeURI(mTargetName);
            land.setLocalConfigFile(localConfigFile);
        }

        dumpOrPersist();

        // switch the DiskCashe back if it was on
        if (cachOn) {
            GlobalConnectionData.setCacheOn(cachOn);
        }
        return landscapeFileName;
    }


    // --- import Windows GUI server data to TargetFile or stdout
    private int importWinConfig() {
        // Needs the message server, services and router paths. A fourth argument names a source
        // landscape and a fifth a target.
        if (mArgs.length < 3) {
            return -1;
        }

        String msgPath = mArgs[0];
        String servicesPath = mArgs[1];
        String routerPath = mArgs[2];
        URI uri = null;
        if (mArgs.length > 3) {
            uri = LandscapeUtil.makeURI(mArgs[3]);
        }     // optional source landscape
        URI uriTarget = null;
        if (mArgs.length > 4) {
            uriTarget = LandscapeUtil.makeURI(mArgs[4]);
        }   // optional target landscape
        Landscape land = null;
        // When a source is given, a readable one is loaded and an unreadable one is replaced by an
        // empty landscape. When no source is given, the landscape is empty and dump mode is
        // forced, so the result goes to standard output.
        if (uri != null) {
            if (LandscapeUtil.canRead(uri.toString())) {
                land = SystemMergeLandscape.create(uri);
                if (land.getLandscapeError() != 0) {
                    System.err.println("Error when reading <" + land.getConfigFile() + ">");
                    return 2;
                }
            } else {
                // create new landscape
                land = new Landscape();
            }
        } else {
            land = new Landscape();
            mOptDump = true;
        }

        SystemLandscape sl = new SystemLandscape(land);
        sl.importWinConfig(msgPath, servicesPath, routerPath, true);
        // Without a target URI, a loaded source keeps its own config file, and dumpOrPersist saves
        // back to that file unless -a is given.
        if (uriTarget != null) {
            land.setLocalConfigFile(uriTarget);
        }

        mTargetLandscape = land;
        dumpOrPersist();

        return kERR_NOERR;
    }


    // ---------------------------------------------------------------
    // import windows GUI connections
    // ----------------------------------------------------------------
    private int importWinConnnection() {
        // [options] iniFileName sapTreeFileName source [target]
        if (mArgs.length < 3) {
            return -1;
        }
        String iniFileName = mArgs[0];
        String sapTreeFileName = mArgs[1];
        // Unlike importWinConfig, the source landscape is mandatory here and must load without
        // error.
        URI uri = LandscapeUtil.makeURI(mArgs[2]);
        URI uriTarget = null;
        if (mArgs.length > 3) {
            // mTargetName is set only when a target is given. For this command dumpOrPersist
            // passes it to persistMergedDOM, so without a target null is passed.
            mTargetName = mArgs[3];
            uriTarget = LandscapeUtil.makeURI(mTargetName);
        }   // optional target landscape
        Landscape land = null;
        land = SystemMergeLandscape.create(uri);
        if (land.getLandscapeError() != 0) {
            System.err.println("Error when reading <" + land.getConfigFile() + ">");
            return 2;
        }
        SystemMergeLandscape sml = new SystemMergeLandscape(land, null);
        // Option -c empties services and workspaces before the import but keeps the default
        // workspace's identity.
        if (mOptClearWSService) {
            clearWSServices(sml, true);
        }
        HashMap<String, String[]> servicesUnixPort = null;
        // Option -u supplies a services file whose entries are read into a map from string to
        // string array; null is passed when -u is absent.
        if (mServiceUnix != null) {
            servicesUnixPort = SystemLandscape.readServices(mServiceUnix);
        }
        sml.import720WinGUIini(iniFileName, sapTreeFileName, servicesUnixPort);
        if (uriTarget != null) {
            sml.setLocalConfigFile(uriTarget);
        }

        mTargetLandscape = sml;
        dumpOrPersist();

        return kERR_NOERR;
    }

    // clear all services and otionally the workspaces in the landscape
    // keeping the DEFAULT_WORKSPACE is the flag is set
    private void clearWSServices(Landscape land, boolean keepDefWSdata) {
        // save Default WS info
        LandscapeWorkspace defWS = null;
        // The default workspace is captured before removal, so its ID, name and description can be
        // copied onto a new workspace afterwards.
        if (keepDefWSdata) {
            defWS = land.getDefaultWorkspace();
        }

        // Each count is read once, before its loop. Every iteration removes index 0 and relies on
        // the remaining items shifting down, so anz iterations empty the list. For example,
        // services A, B, C are removed as A, then B, then C, each from position 0.
        int anz = land.getServicesSize();
        for (int i = 0; i < anz; i++) {
            // remove the first, after an removed item the
            // next takes it places
            LandscapeService service = land.getService(0);
            land.remove(service);
        }

        anz = land.getWorkspacesSize();
        for (int i = 0; i < anz; i++) {
            // remove the first
            LandscapeWorkspace ws = land.getWorkspace(0);
            land.remove(ws);
        }

        // restore the DEFAULT WS if it existend
        if (defWS != null) {
            // The new workspace is an empty instance from the factory. Only uuid, name and
            // description are carried over, and the new workspace's ID is registered as the
            // default workspace ID.
            LandscapeWorkspace newWS = LandscapeFactory.getFactory().getWorkspaceInstance();
            // use the ID of the old default ws
            newWS.setProperty("uuid", defWS.getID());
            newWS.setName(defWS.getName());
            newWS.setDescription(defWS.getDescription());
            land.add(newWS);
            land.setDefaultWSid(newWS.getID());
        }
    }

    // ---------------------------------------------------------------
    // merge 2 landscape files/URIs to one
    // ----------------------------------------------------------------
    private int merge() {
        // [options] target source1 source2
        if (mArgs.length == 3) {
            // Takes exactly three arguments: target, first source and second source. Any other
            // count returns -1 and prints usage.
            mTargetName = mArgs[0];
            mSourceSL1 = mArgs[1];
            mSourceSL2 = mArgs[2];

            URI source1 = LandscapeUtil.makeURI(mSourceSL1);
            URI source2 = LandscapeUtil.makeURI(mSourceSL2);
            File targetFile = new File(mTargetName);

            // Each source is loaded and checked separately, and the first failure returns 2 before
            // the second source is read.
            Landscape ls1 = SystemMergeLandscape.create(source1);
            if (ls1.getLandscapeError() != 0) {
                System.err.println("Error when reading <" + ls1.getConfigFile() + ">");
                return 2;
            }
            Landscape ls2 = SystemMergeLandscape.create(source2);
            if (ls2.getLandscapeError() != 0) {
                System.err.println("Error when reading <" + ls2.getConfigFile() + ">");
                return 2;
            }

            MergeLandscape targetLS = new MergeLandscape(ls1, ls2);
            // it might happen that an old target exists
            if (targetFile.exists()) {
                targetFile.delete();
            }
            // The timestamp is removed here. For the merge command, dumpOrPersist calls
            // removeTimeStamp again and saves through persistMergedDOM with mTargetName.
            targetLS.setLocalConfigFile(targetFile.toURI());
            targetLS.removeTimeStamp();
            mTargetLandscape = targetLS;
            dumpOrPersist();
            return kERR_NOERR;
        } else {
            return -1;
        }
    }

    // ---------------------------------------------------------------
    // export 7.2 messageserver and router config files from a given landscape
    // ---------------------------------------------------------------
    private int export() {
        // ret starts at -1 and becomes 0 only when a selector is given. A missing landscape
        // argument sets it back to -1, so the loop below does not run.
        int ret = -1;
        String[] targetName = new String[3];

        if (mArgs.length > 0) {
            ret = 0;
            if (mArgs.length > 1) {
                mSourceSL1 = mArgs[1];
            } else {
                ret = -1;
            }

            // Each letter's position selects both its flag and the argument holding its file. For
            // example, args "MR land.xml ms.txt router.txt" give mOptExpMS 0 with targetName[0]
            // ms.txt, and mOptExpR 1 with targetName[1] router.txt. With only "M land.xml",
            // targetName[0] stays null. Any other letter sets ret to -1 and ends the loop.
            for (int i = 0; ret >= 0 && i < mArgs[0].length(); i++) {
                char c = mArgs[0].charAt(i);
                if (c == 'M') {
                    mOptExpMS = i;
                } else if (c == 'D') {
                    mOptExpMSD = i;
                } else if (c == 'R') {
                    mOptExpR = i;
                } else {
                    ret = -1;
                }

                if (i + 2 < mArgs.length) {
                    targetName[i] = mArgs[i + 2];
                }
            }
        }

        // Nothing is read or written unless parsing succeeded and at least one export letter was
        // found.
        if (ret >= 0 && (mOptExpMS >= 0 || mOptExpMSD >= 0 || mOptExpR >= 0)) {
            // The source must be an existing local file; its URI is built from the File and not
            // with makeURI.
            File source1File = new File(mSourceSL1);
            if (!source1File.exists()) {
                System.err.println("Source 1 <" + mSourceSL1 + "> doesnt exist!");
                return kERR_File;
            }

            SystemLandscape ls = null;
            Landscape land = SystemMergeLandscape.create(source1File.toURI());
            if (land.getLandscapeError() != 0) {
                System.err.println("Error when reading <" + land.getConfigFile() + ">");
                return 2;
            }
            ls = new SystemLandscape(land);

            // save messageserver 7.2 data
            if (mOptExpMS >= 0) {
                ls.exportMessageserver720(targetName[mOptExpMS]);
            }

            // save messageserver Desc 7.2 data
            if (mOptExpMSD >= 0) {
                ls.exportMessageserverDesc720(targetName[mOptExpMSD]);
            }

            // save router data
            if (mOptExpR >= 0) {
                ls.exportRouter720(targetName[mOptExpR]);
            }
        }
        return ret;
    }

    // ---------------------------------------------------------------
    // export messageservers and router property files from a given landscape
    // for SAP Windows GUI
    // ----------------------------------------------------------------
    private int exportWin() {
        int ret = -1;
        String[] targetName = new String[3];

        if (mArgs.length > 0) {
            ret = 0;
            if (mArgs.length > 1) {
                mSourceSL1 = mArgs[1];
            } else {
                ret = -1;
            }
            // argIdx walks the output arguments in the order the letters appear: M consumes two
            // (target file and services file) and R consumes one. For example, "MR land.xml ms.ini
            // services router.ini" gives targetName[0] ms.ini, mTargetName2 services and
            // targetName[1] router.ini.
            int argIdx = 2;
            for (int i = 0; ret >= 0 && i < mArgs[0].length(); i++) {
                char c = mArgs[0].charAt(i);
                if (c == 'M') {
                    mOptExpMS = i;
                    if (argIdx < mArgs.length) {
                        targetName[i] = mArgs[argIdx++];
                        // When M has a target but no following services path, ret becomes -1. When
                        // M has no target at all, ret stays 0 and a null target is passed on.
                        if (argIdx < mArgs.length) {
                            mTargetName2 = mArgs[argIdx++];
                        } else {
                            ret = -1;
                        }
                    }
                } else if (c == 'R') {
                    mOptExpR = i;
                    if (argIdx < mArgs.length) {
                        targetName[i] = mArgs[argIdx++];
                    }
                } else {
                    ret = -1;
                }
            }
        }

        // The export runs only when no error was set and M or R was seen; the letter D is not
        // accepted by this command.
        if (ret >= 0 && (mOptExpMS >= 0 || mOptExpR >= 0)) {
            File source1File = new File(mSourceSL1);
            if (!source1File.exists()) {
                System.err.println("Source 1 <" + mSourceSL1 + "> doesnt exist!");
                return kERR_File;
            }

            SystemLandscape ls = null;
            Landscape land = SystemMergeLandscape.create(source1File.toURI());
            if (land.getLandscapeError() != 0) {
                System.err.println("Error when reading <" + land.getConfigFile() + ">");
                return 2;
            }
            ls = new SystemLandscape(land);

            // save messageserver 7.2 data
            if (mOptExpMS >= 0) {
                ls.exportMessageserver720Win(targetName[mOptExpMS], mTargetName2,
                    3);
            }

            if (mOptExpR >= 0) {
                ls.exportRouter720Win(targetName[mOptExpR]);
            }
        }
        return ret;
    }

    // ---------------------------------------------------------------
    // export 7.2 connection files from a given landscape
    // ---------------------------------------------------------------
    private int exportCon(boolean win, boolean java) {
        // landscape connectionfile1 connectionfile2 ...
        if (mArgs.length < 3) {
            return -1;
        }
        // The first argument is always the landscape, and the flags decide what the rest mean.
        // Java-only and Windows-only take a connections file and a tree file. Both together take
        // Java connections, Windows connections, a tree file and an optional Windows tree file, so
        // they need at least four arguments.
        URI uri = LandscapeUtil.makeURI(mArgs[0]);

        String connectionFile = null;
        String connectionFileWin = null;
        String conTreeFile = null;
        String conTreeFileWin = null;

        if (win && !java) {
            connectionFileWin = mArgs[1];
            conTreeFileWin = mArgs[2];
        } else if (!win && java) {
            connectionFile = mArgs[1];
            conTreeFile = mArgs[2];
        } else if (win && java) {
            if (mArgs.length < 4) {
                return -1;
            }
            connectionFile = mArgs[1];
            connectionFileWin = mArgs[2];
            conTreeFile = mArgs[3];
            if (mArgs.length > 4) {
                conTreeFileWin = mArgs[4];
            }
        }

        // convert the landscape
        Landscape land = SystemMergeLandscape.create(uri);
        if (land.getLandscapeError() != 0) {
            System.err.println("Error when reading <" + land.getConfigFile() + ">");
            return 2;
        }
        SystemMergeLandscape sml = new SystemMergeLandscape(land, null);
        // For Java output, the merge landscape is installed as the current configuration's
        // landscape before exporting, so code that reads the current landscape sees this one.
        if (java) {
            // immitate current landscape
            GuiConfiguration.getCurrent().setLandscape(sml);
        }
        // The export starts at the default workspace and takes the -t string, if any, as its last
        // argument.
        LandscapeWorkspaceTreeNode parent = sml.getDefaultWorkspace();
        sml.export720Connections(parent, connectionFile, connectionFileWin, conTreeFile, conTreeFileWin,
            mTargetConfigURI != null ? mTargetConfigURI.toString() : null);

        // dumpOrPersist is not called here: the landscape is only read, and the results go to the
        // connection files.
        return kERR_NOERR;
    }

    // ---------------------------------------------------------------
    // Extract all data related to one service type from a given landscape
    // ---------------------------------------------------------------
    private int exportType() {
        // [options] type SL_Target [targetfile]
        if (mArgs.length == 0) {
            return -1;
        }

        // The type name is looked up first. An unknown name prints usage with a message but
        // returns kERR_File, so main does not print usage a second time.
        LandscapeService.ServiceType type = null;
        String targetName = null;
        if (mArgs.length >= 2) {
            // OK
            type = LandscapeService.ServiceType.getType(mArgs[0]);
            if (type == null) {
                usage("The type <" + mArgs[0] + "> is not supported!");
                return kERR_File;
            }
            mSourceSL1 = mArgs[1];
            if (mArgs.length > 2) {
                targetName = mArgs[2];
            }

            URI source1 = LandscapeUtil.makeURI(mSourceSL1);

            // create the merge landscape
            Landscape src = SystemMergeLandscape.create(source1);
            if (src.getLandscapeError() != 0) {
                System.err.println("Landscape <" + mSourceSL1 + "> could not be loaded (" + src.getLandscapeError() + ")!");
                return kERR_File;
            }

            // Without a target file, dump mode is forced and the extracted data goes to standard
            // output.
            SystemMergeLandscape land = new SystemMergeLandscape(src, null);
            if (targetName != null) {
                URI localConfigFile = LandscapeUtil.makeURI(targetName);
                land.setLocalConfigFile(localConfigFile);
            } else {
                mOptDump = true;
            }
            // perform the action
            land.extractType(type);
            mTargetLandscape = land;
            dumpOrPersist();
            return kERR_NOERR;
        } else {
            return -1;
        }
    }

    // ---------------------------------------------------------------
    // check for duplicate IDs
    // ----------------------------------------------------------------
    private int checkLandscape() {
        if (mArgs.length == 0) {
            return -1;
        }

        mSourceSL1 = mArgs[0];
        URI source1 = LandscapeUtil.makeURI(mSourceSL1);

        Landscape ls1 = SystemMergeLandscape.create(source1);
        if (ls1.getLandscapeError() != 0) {
            System.err.println("Error when reading <" + ls1.getConfigFile() + ">");
            return 2;
        }

        // checkIDs returns the number of duplicate IDs, and zero prints OK. The landscape is only
        // read, never saved, and a successful load returns kERR_NOERR whatever the count.
        int anz = ls1.checkIDs();
        if (anz == 0) {
            System.out.println(Command.kComCheck + " OK");
        } else {
            System.out.println(Command.kComCheck + " found " + anz + " duplicate IDs");
        }

        return kERR_NOERR;
    }

    // ---------------------------------------------------------------
    // remove double or invalid UID data
    // ----------------------------------------------------------------
    private int repairLandscape() {
        if (mArgs.length == 0) {
            return -1;
        }

        mSourceSL1 = mArgs[0];
        mSourceSL2 = null;
        // An optional second landscape is loaded and passed to the merge landscape; without it,
        // null is passed.
        if (mArgs.length > 1) {
            mSourceSL2 = mArgs[1];
        }
        URI source1 = LandscapeUtil.makeURI(mSourceSL1);

        Landscape ls1 = SystemMergeLandscape.create(source1);
        if (ls1.getLandscapeError() != 0) {
            System.err.println("Error when reading <" + ls1.getConfigFile() + ">");
            return 2;
        }

        Landscape ls2 = null;
        if (mSourceSL2 != null) {
            // create the merge landscape
            URI source2 = LandscapeUtil.makeURI(mSourceSL2);
            ls2 = SystemMergeLandscape.create(source2);

            if (ls2.getLandscapeError() != 0) {
                System.err.println("Error when reading source2 <" + ls2.getConfigFile() + ">");
                return 2;
            }
        }

        SystemMergeLandscape mergeLS = new SystemMergeLandscape(ls1, ls2);
        // save records whether any repair step reported a change, but it only decides whether the
        // saving message is printed; dumpOrPersist runs in every case.
        boolean save = false;
        // The steps run in a fixed order: duplicate IDs, invalid services, bad items, unused
        // services, then outdated items. Each returns its count and prints a line only when the
        // count is above zero.
        int anz = mergeLS.repairRemoveDupIDs();
        save |= anz > 0;
        if (anz > 0) {
            System.out.println(Command.kComRepair + " data with wrong UUIDs:  " + anz);
        }

        anz = mergeLS.repairInvalidServices();
        save |= anz > 0;
        if (anz > 0) {
            System.out.println(Command.kComRepair + " invalid services: " + anz);
        }

        anz = mergeLS.repairRemoveBadItems();
        save |= anz > 0;
        if (anz > 0) {
            System.out.println(Command.kComRepair + " invalid items:    " + anz);
        }

        anz = mergeLS.repairRemoveUnusedServices();
        save |= anz > 0;
        if (anz > 0) {
            System.out.println(Command.kComRepair + " unused services:  " + anz);
        }

        // 100 days become 100 * 60 * 60 * 24 = 8640000 seconds, which fits easily in an int.
        int age = 100;                                 // days
        anz = mergeLS.repairRemoveOutdated(age * 60 * 60 * 24);
        save |= anz > 0;
        if (anz > 0) {
            System.out.println(Command.kComRepair + " outdated (older then " + age + " days) items: " + anz);
        }

        if (save) {
            System.out.println(Command.kComRepair + " saving landscape because of changes");
        }

        mTargetLandscape = mergeLS;
        dumpOrPersist();
        return kERR_NOERR;
    }


    /**
     * Finishes every handler that produces a landscape. It derives the save path, applies -a and
     * -t, marks the landscape updated, and then either prints the XML (-d) or writes it.
     * mTargetLandscape and mCommand must be set before the call.
     */
    private void dumpOrPersist() {
        // find the connfig URI
        String localConfigUriString = null;
        try {
            // The path comes from the landscape's config URI or, for a merge landscape without
            // one, from its local landscape's URI. new File(URI) throws IllegalArgumentException
            // for a URI that is not a hierarchical file URI; the trace is then printed and nothing
            // is saved.
            URI localConfigUri = mTargetLandscape.getConfigFile();
            // for a merge use the local config file URI
            if (localConfigUri == null) {
                if (mTargetLandscape instanceof MergeLandscape) {
                    localConfigUri = ((MergeLandscape) mTargetLandscape).getLocal().getConfigFile();
                }
            }
            if (localConfigUri != null) {
                localConfigUriString = new File(localConfigUri).getPath();
            }
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
            return;
        }

        // check for SAVE AS 
        if (mSaveAs != null) {
            localConfigUriString = mSaveAs;
        }

        // check for Target name specification
        if (mTargetConfigURI != null) {
            // -t is applied after the save path has been computed. It changes the config URI
            // stored in the landscape but not the path persistDOM writes to; for a merge
            // landscape, the local landscape gets the same URI.
            mTargetLandscape.setLocalConfigFile(mTargetConfigURI);
            if (mTargetLandscape instanceof MergeLandscape) {
                ((MergeLandscape) mTargetLandscape).getLocal().setLocalConfigFile(mTargetConfigURI);
            }
        }

        // enusre the change cound is increased if changesing connections
        mTargetLandscape.setUpdated();

        // With -o the dumped XML is re-sorted. A sort failure prints a message and falls back to
        // the unsorted dump.
        if (mOptDump) {
            String xmlString = mTargetLandscape.getXMLNode().dump(true);
            // sort / change the order of the persistent XML file
            if (mOptSort) {
                try {
                    xmlString = LSXMLUtil.xml2xmlSort(xmlString).dump(true);
                } catch (Exception e) {
                    System.err.println("LandscapeConverter.dumpOrPersist() sort Error: " + e.getMessage());
                }
            }
            System.out.println(xmlString);
        } else {
            // sort / change the order of the persistent XML file
            mTargetLandscape.setSaveSorted(mOptSort);

            // Merge and the Windows connection import cast to MergeLandscape and save through
            // persistMergedDOM with mTargetName. Every other command saves with persistDOM to the
            // derived path or the -a path.
            if (mCommand.equals(Command.kComMerge) || mCommand.equals(Command.kComImportWinCon)) {
                // remove the timestamp from the temp docucment if this element
                // appears in a merge / import modus
                ((MergeLandscape) mTargetLandscape).removeTimeStamp();
                ((MergeLandscape) mTargetLandscape).persistMergedDOM(mTargetName);
            } else {
                mTargetLandscape.persistDOM(localConfigUriString);
            }
        }
    }


    // ---------------------------------------------------------------
    // option:
    //     commandline interpreter
    // ----------------------------------------------------------------
    private int interpretCommandLine(String args[]) {
        // The option fields, the command and the usage message are reset on each call, so a new
        // parse does not inherit old option flags.
        mOptDump = false;
        mOptSingleWS = false;
        mOptSort = false;
        mOptClearWSService = false;
        mTargetConfigURI = null;
        mSaveAs = null;
        mCommand = null;
        mUsageString = null;

        // An empty argument list returns kERR_USAGE with no message.
        if (args.length == 0) {
            return kERR_USAGE;
        }

        int idx = 0;
        int traceLevel = 0;
        // Leading arguments that start with '-' are option groups, and each character in a group
        // is one option, so "-do" sets both dump and sort. Parsing stops at the first argument
        // without '-', which must be the command.
        while (idx < args.length && args[idx].startsWith("-")) {
            String options = args[idx].substring(1);

            for (int i = 0; i < options.length(); i++) {
                boolean error = false;
                String errorString = null;

                String opt = options.substring(i, i + 1);
                if ("c".equals(opt)) {
                    mOptClearWSService = true;
                } else if ("d".equals(opt)) {
                    mOptDump = true;
                } else if ("s".equals(opt)) {
                    mOptSingleWS = true;
                } else if ("o".equals(opt)) {
                    mOptSort = true;
                } else if ("v".equals(opt)) {
                    traceLevel++;
                } else if ("C".equals(opt)) {
                    // Options that take a value read it from the next argument and advance idx, so
                    // several value options in one group take consecutive arguments. For example,
                    // "-Ct ISO-8859-1 out.xml merge" sets the charset ISO-8859-1 and the target
                    // out.xml, and merge is then read as the command.
                    if (idx + 1 < args.length) {
                        idx++;
                        String charset = args[idx];
                        // -C checks only that a next argument exists, not that it lacks a leading
                        // '-'. If setWinIniEncoding returns false, this becomes a usage error that
                        // names the charset.
                        error = !SystemMergeLandscape.setWinIniEncoding(charset);
                        errorString = "Wrong charset name: <" + charset + ">";
                    } else {
                        // missing parameter
                        errorString = "Missing charset name";
                        error = true;
                    }
                } else if ("u".equals(opt)) {
                    if (idx + 1 < args.length && !args[idx + 1].startsWith("-")) {
                        idx++;
                        mServiceUnix = args[idx];
                    } else {
                        // missing parameter
                        errorString = "Missing services file name";
                        error = true;
                    }
                } else if ("t".equals(opt)) {
                    if (idx + 1 < args.length && !args[idx + 1].startsWith("-")) {
                        idx++;
                        String targetConfigString = args[idx];
                        mTargetConfigURI = LandscapeUtil.makeURI(targetConfigString);
                    } else {
                        // missing parameter
                        errorString = "Missing target configuration string";
                        error = true;
                    }
                } else if ("a".equals(opt)) {
                    if (idx + 1 < args.length && !args[idx + 1].startsWith("-")) {
                        idx++;
                        mSaveAs = args[idx];
                    } else {
                        // missing parameter
                        errorString = "Missing <save as> configuration string";
                        error = true;
                    }
                } else {
                    errorString = "Unknown parameter: <" + opt + ">";
                    error = true;
                }
                // The first bad option stores its message in mUsageString and stops parsing; main
                // then prints usage with that message.
                if (error) {
                    mUsageString = errorString;
                    return kERR_USAGE;
                }
            }
            idx++;
        }

        // after options there are te commands
        if (args.length <= idx) {
            return kERR_USAGE;
        }


        // setup tracing for verbose mode
        if (traceLevel > 0) {
            // Each -v raises the level. One enables the LANDSCAPE trace category; two or more also
            // enable LANDSCAPE2, joined with ':' as passed to raceSetup.
            String trace = "LANDSCAPE";
            if (traceLevel > 1) {
                trace += ":LANDSCAPE2";
            }
            T.raceSetup(trace, ":");
        }

        // now read the command
        Command com = Command.getType(args[idx]);
        // An unknown command word also returns kERR_USAGE, with its own message.
        if (com == null) {
            mUsageString = "Wrong command: <" + args[idx] + ">";
            return kERR_USAGE;
        }
        mCommand = com;
        idx++;

        // Everything after the command becomes mArgs, each item trimmed. This includes arguments
        // starting with '-', which are no longer read as options.
        ArrayList<String> arguments = new ArrayList<String>();
        while (idx < args.length) {
            arguments.add(args[idx].trim());
            idx++;
        }
        mArgs = arguments.toArray(new String[arguments.size()]);

        return kERR_NOERR;
    }


    /**
     * Dispatches on mCommand to exactly one handler and returns its code. -1 means bad arguments
     * and leads to usage being printed, 0 means success, and positive values (1 for a file error,
     * 2 for a landscape load error) are failures the handler has already reported.
     */
    private int execute() {
        if (mCommand == null) {
            return -1;
        }

        int ret = -1;

        switch (mCommand) {
            case kComImport:
                ret = import720JavaGUI();
                break;
            case kComImport2:
                ret = import720JavaGUI2();
                break;
            case kComConvert720:
                ret = convert720init();
                break;
            case kComMerge:
                ret = merge();
                break;
            case kComExport:
                ret = export();
                break;
            case kComExportWin:
                ret = exportWin();
                break;
            case kComExportCon:
                // The three connection export commands share exportCon, whose two flags select
                // Windows and Java output. exportCon gives Java only, exportConW gives Windows
                // only, and exportConAll gives both.
                ret = exportCon(false, true);
                break;
            case kComExportConWin:
                ret = exportCon(true, false);
                break;
            case kComExportConAll:
                ret = exportCon(true, true);
                break;
            case kComImportWin:
                ret = importWinConfig();
                break;
            case kComImportWinCon:
                ret = importWinConnnection();
                break;
            case kComCheck:
                ret = checkLandscape();
                break;
            case kComRepair:
                ret = repairLandscape();
                break;
            case kComExportType:
                ret = exportType();
                break;
        }

        return ret;
    }

    /**
     * Return codes shared by all handlers. main prints usage only for negative values, so file
     * errors show just their own message.
     */
    private static final int kERR_NOERR = 0;         //	      no error
    private static final int kERR_USAGE = -1;        // usage only
    private static final int kERR_File = 1;          //	      File related error

    /**
     * Prints the message left by the last interpretCommandLine call, or no message if none was
     * stored.
     */
    public static void usage() {
        usage(mUsageString);
    }

    /**
     * With LANDSCAPE tracing on, the current stack is dumped first to show where usage was
     * triggered. A non-null message is printed before the fixed help text.
     */
    public static void usage(String errorString) {
        if (T.race("LANDSCAPE")) {
            // print stack trace before ending
            Thread.dumpStack();
        }

        if (errorString != null) {
            System.out.println("Error: " + errorString);
        }

        System.out.println("usage");
        System.out.println("LandscapeConverter [-sdvoc] [-C CHARSETNAME] [-t TARGETSTRING] command [target] [file1] [file2]");
        System.out.println("  command: " + Command.kComImport + ", " + Command.kComExport +
                           ", " + Command.kComImportWin +
                           "," + Command.kComMerge + ", " +
                           Command.kComRepair + ", " + Command.kComCheck + " etc.");
        System.out.println("  option:  d = dump to stdout only");
        System.out.println("           s = singleWorkspace when importing old connections files");
        System.out.println("           o = order target landscape");
        System.out.println("           c = clear services after reading XML");
        System.out.println("           C [CHARSETNAME]  = character set used when import ini files. I.e. ISO-8859-1, UTF-8");
        System.out.println("           u [SERVICESPATH] = UNIX services file from SAP containing \"sapmsXXX\" ports");
        System.out.println("           t [TARGETSTRING] = set the string used for ORIGIN in the XML");
        System.out.println("           v = be verbose");
        System.out.println("    " + Command.kComConvert720 +
                           " ServerTargetFile LocalTargetFile");
        System.out.println("      - converts the configured 7.20 server and local connection data");
        System.out.println("        this includes server configurated messageservers and routers");
        System.out.println("        option 'd' (dump) is not available ");
        System.out.println("    " + Command.kComImport + " TargetFile");
        System.out.println("      - imports the 7.20 user connections into the TargetFile using global configuration");
        System.out.println("    " + Command.kComImport +
                           " connectionsFile connectionTreeFile TargetFile");
        System.out.println("      - imports the 7.20 connections from connectionsFile and connectionTreeFile into the TargetFile");
        System.out.println("        using global configuration");
        System.out.println("    " + Command.kComImport2 +
                           " connectionsFile connectionTreeFile SourceLandscape TargetFile");
        System.out.println("      - imports the 7.20 user connections into the SourceLandscape and saving into TargetFile");
        System.out.println("    " + Command.kComImportWin +
                           " -C ISO-8859-1 msgPath servicesPath routerPath [SOURCE_LANDSCAPE] [TARGET_LANDSCAPE]");
        System.out.println("      - imports the Windows GUI configuration data into the [TARGET_LANDSCAPE]-File or to stdout");
        System.out.println("      - uses \"ISO Latin 1\" (charset: ISO-8859-1)");
        System.out.println("    " + Command.kComImportWinCon +
                           " -C ISO-8859-1 -u servicesPath saplogonIni sapLogonTree [SOURCE_LANDSCAPE] [TARGET_LANDSCAPE]");
        System.out.println("      - imports the Windows GUI connections  [TARGET_LANDSCAPE]-File or to stdout");
        System.out.println("    " + Command.kComMerge + " TargetFile Landscape1File Landscape2File ");
        System.out.println("      - merges two landscape files into one targt landscape");
        System.out.println("    " + Command.kComExportCon + " LandscapeFile connectionsFile connectionTreeFile");
        System.out.println("      - exports 7.20 Java GUI connection data to connectionsFile and connectionTreeFile");
        System.out.println("    " + Command.kComExportConWin + " LandscapeFile connectionsFile connectionTreeFile");
        System.out.println("      - exports 7.20 Windows GUI connection data to connectionsFile and connectionTreeFile");
        System.out.println("    " + Command.kComExportConAll +
                           " LandscapeFile connectionsFileJava connectionsFileWin connectionTreeFile [connectionTreeFileWIN]");
        System.out.println("      - exports 7.20 Java GUI connection data to connectionsFileJava, ");
        System.out.println("                7.20 Windows GUI connection data to connectionsFileWin");
        System.out.println("                and connectionTreeFile");
        System.out.println("                and optional connectionTreeFileWin");
        System.out.println("    " + Command.kComExport + " M LandscapeFile [TargetFile]");
        System.out.println("      - exports all messageservers of the landscape to the [TargetFile]-File or to stdout if not specified");
        System.out.println("    " + Command.kComExport + " D LandscapeFile [TargetFile]");
        System.out.println("      - exports all messageserver descriptions of the landscape to the [TargetFile]-File or to stdout if not specified");
        System.out.println("    " + Command.kComExport + " R LandscapeFile [TargetFile]");
        System.out.println("      - exports all router of the landscape to the [TargetFile]-File or to stdout if not specified");
        System.out.println("    " + Command.kComExport +
                           " MDR LandscapeFile [MSTargetFile] [MSDescTargetFile] [RouterTargetFile]");
        System.out.println("      - exports all messageservers, messageserversdescription and  router of the landscape to the [TargetFile]-File or to stdout if not specified");
        System.out.println("    " + Command.kComExportWin +
                           " -C ISO-8859-1 M LandscapeFile [TargetFile] [SERVICESPATH]");
        System.out.println("      - exports all messageservers of the landscape as Windows-INI-file to the [TargetFile]-File");
        System.out.println("       and all ports to [SERVICESPATH]-file");
        System.out.println("    " + Command.kComExportWin + " -C ISO-8859-1 R LandscapeFile [TargetFile]");
        System.out.println("      - exports all router of the landscape as Windows-INI-file to the [TargetFile]-File or to stdout if not specified");
        System.out.println("    " + Command.kComExportWin +
                           " -C ISO-8859-1 MR LandscapeFile [MSTargetFile] [SERVICESPATH] [RouterTargetFile]");
        System.out.println("      - exports all messageservers of the landscape as Windows-INI-file to the [MSTargetFile]-File, ");
        System.out.println("        all ports to [SERVICESPATH]-file");
        System.out.println("        and all router Windows-INI-file to the [ [MSTargetFile]]-File");
        System.out.println("    " + Command.kComExportType +
                           " TYPE SOURCE_LANDSCAPE [TargetFile]");
        System.out.println("      - exports all data needed for the servicetype [TYPE]");
        System.out.println("        TYPES: ABAPmobile, SAPGUI, WebAS, Portal etc.");
        System.out.println("    " + Command.kComRepair + " SOURCE_LANDSCAPE [SOURCE2_LANDSCAPE]");
        System.out.println("      - checks SOURCE_LANDSCAPE \"repairs\" the landscape");
        System.out.println("        if -a is specified it saves the repaired file into TargetFile instead of SOURCE_LANDSCAPE");
        System.out.println("    " + Command.kComCheck + " SOURCE_LANDSCAPE");
        System.out.println("      - checks SOURCE_LANDSCAPE for internal problems");
    }


    /**
     * Runs the command only if parsing succeeded, and prints usage for any negative result from
     * either step.
     */
    public static void main(String args[]) {
        LandscapeConverter lc = new LandscapeConverter();
        int err = lc.interpretCommandLine(args);
        if (err == kERR_NOERR) {
            err = lc.execute();
        }
        if (err < 0) {
            usage();
        }
    }
}
