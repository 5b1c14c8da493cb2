/*
 * Builds the merged connection landscape from an optional central server location and a local
 * landscape file, and manages the on/off flag for the landscape cache. The no-argument
 * loadLandscape reads the server location and file paths and hands them to the four-argument
 * overload. The overload fetches a server landscape and loads, migrates or creates a local one,
 * then wraps both in a SystemMergeLandscape. The cache flag lives in GuiConfiguration under one
 * key: setCacheOn writes it, and setupCache makes LandscapeUtil's backup folder match it.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeInclude;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.protocol.security.GuiSimpleTrustManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.net.URI;

/**
 * helper class to keep global connection data
 */
public class GlobalConnectionData {

    /**
     * Configuration key for the cache flag; isCacheOn reads it and setCacheOn writes it.
     */
    private static final String kLSCachOnOfConfig = "LandscapeCacheOn";

    /**
     * The server location comes from the SAPUILANDSCAPE setting and may be null or empty, which
     * the overload treats as no central landscape; the three files come from PathInfo.
     */
    public static MergeLandscape loadLandscape() {
        String serverLocation = GuiConfiguration.getStringValue("SAPUILANDSCAPE"); // $NON-NLS-1$
        File landFile = PathInfo.getCurrent().locatePath(20028);
        File connections = new File(PathInfo.getCurrent().locatePath(10002), "connections"); // $NON-NLS-1$
        File conTreeFile = PathInfo.getCurrent().locatePath(20027);
        MergeLandscape mergeLand = loadLandscape(serverLocation, landFile, connections, conTreeFile);
        return mergeLand;
    }

    /**
     * landFile must not be null, because toURI is called on it. conTreeFile must not be null
     * whenever migration runs. connections may be null, which skips migration. The method never
     * returns null.
     */
    public static MergeLandscape loadLandscape(String serverLocation, File landFile, File connections, File conTreeFile) {

        if (T.race("CONFIG")) {
            T.race("CONFIG", "GlobalConnectionData.loadLandscape(): MergeLandscapeandscape (<" + landFile + ">, <" + serverLocation + ">)");
        }
        // The backup folder is brought in line with the cache flag before any landscape is read.
        setupCache();
        GuiSimpleTrustManager.initialize();

        // start and end are set only when LANDSCAPE tracing is on, and the elapsed time is printed
        // only then.
        long start = 0, end = 0;
        if (T.race("LANDSCAPE")) {
            start = System.nanoTime();
            T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape()");
        }
        SystemMergeLandscape.setupSLFactory();
        // create landscape instances for server and local
        Landscape serverLand = null;
        URI serverURI = null;
        // A non-empty location is turned into a URI and read through getCachedLandscape; otherwise
        // the last backup supplies whatever server connections remain.
        if (serverLocation != null && serverLocation.length() > 0) {
            serverURI = LandscapeUtil.makeURI(serverLocation);
            serverLand = LandscapeUtil.getCachedLandscape(serverURI);
        } else {
            // no central landscape defined, let's use backup to get remaining server
            // connections
            serverLand = LandscapeUtil.get().getLastBackup();
        }

        // localURI is built even when the file is absent, so a migrated or empty landscape still
        // gets a config file target.
        URI localURI = LandscapeUtil.makeURI(landFile.toURI().toString());
        Landscape localLand = null;
        // There are three outcomes. With no file but an old connections file, the data is
        // migrated. With neither, localLand stays null and the empty-landscape fallback below
        // takes over. With an existing file, it is loaded.
        if (!landFile.exists()) {
            // no local file exists, migrate data from old storage, if one exists
            if (connections != null && connections.exists()) {
                if (T.race("LANDSCAPE")) {
                    T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() migration start <" + localURI + ">");
                }
                // The cache is switched off for the import and switched back on in the finally
                // block, even if the import throws; turning it on again also runs checkDB.
                boolean cache = isCacheOn();
                try {
                    if (cache) {
                        setCacheOn(false);
                    }
                    // imported is an out-parameter that starts at -1. Afterwards index 0 is read
                    // as central message servers imported and index 1 as central routers; a
                    // negative value is reported as none configured.
                    int[] imported = new int[] { -1, -1 };
                    localLand = SystemMergeLandscape.importSystemListModel(serverLocation, connections.getAbsolutePath(), conTreeFile.getAbsolutePath(), false, true, imported);
                    if (localLand != null) {
                        localLand.setLocalConfigFile(localURI);
                        // The migrated landscape is bound to localURI and persisted; once landFile
                        // exists, later calls take the loading branch instead of migrating again.
                        localLand.persistDOM();
                        String heading = Language.getLanguageString("glf_lsmig", "SAP UI Landscape migration"); //$NON-NLS-N$
                        String msg = Language.getLanguageString("glf_lsmigfinish", "SAP UI Landscape migration finished."); //$NON-NLS-N$
                        // central is true only when a server location is set. In that case the
                        // connection, message server and router details are skipped and an info
                        // notice is shown instead of a warning.
                        boolean central = false;
                        if (serverLocation != null && serverLocation.length() > 0) {
                            if (T.race("LANDSCAPE")) {
                                T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() using central SAP UI Landscape <" + serverLocation + ">");
                            }
                            msg += "\n";
                            msg += Language.getLanguageString("glf_lsmigusecentral", "Using central SAP UI Landscape <{0}>", serverLocation); //$NON-NLS-N$
                            central = true;
                        } else {
                            if (T.race("LANDSCAPE")) {
                                T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() no central SAP UI Landscape configured.");
                            }
                            msg += "\n";
                            msg += Language.getLanguageString("glf_lsmignocentral", "No central SAP UI Landscape configured."); //$NON-NLS-N$
                        }
                        if (!central) {
                            // not able to check, if serverConnections have been imported
                            int anz = SystemLandscape.getServerConnection730Num();
                            if (anz > 0) {
                                if (T.race("LANDSCAPE")) {
                                    T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() Central connections (" + anz + ") have not been imported.");
                                }
                                msg += "\n";
                                msg += Language.getLanguageString("glf_lsmignumconimp", "{0} Central connections have not been imported.", anz); //$NON-NLS-N$
                            }
                        }
                        // Example: with 3 message servers and imported[0] == 2, the message gains
                        // "Created 3 messageservers." and "2 central messagservers have been
                        // imported into the user data."; with 0 nothing more is added; with -1 it
                        // gains "No central messagservers have been configured."
                        if (!central && localLand.getMS().size() > 0) {
                            if (T.race("LANDSCAPE")) {
                                T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() Created " + localLand.getMS().size() + " messageservers.");
                            }
                            msg += "\n";
                            int anz = localLand.getMS().size();
                            if (anz == 1) {
                                msg += Language.getLanguageString("glf_lsmigcreatedmsg1", "Created one messageserver"); //$NON-NLS-N$
                            } else {
                                msg += Language.getLanguageString("glf_lsmigcreatedmsg", "Created {0} messageservers.", anz); //$NON-NLS-N$
                            }
                            if (imported[0] > 0) {
                                msg += "\n";
                                if (imported[0] == 1) {
                                    msg += Language.getLanguageString("glf_lsmignummsgimp1", "One central messagserver has been imported into the user data.");
                                } else {
                                    msg += Language.getLanguageString("glf_lsmignummsgimp", "{0} central messagservers have been imported into the user data.", imported[0]);
                                }
                            } else if (!central && imported[0] < 0) {
                                msg += "\n" + Language.getLanguageString("glf_lsmignomsg", "No central messagservers have been configured.");
                            }
                        }
                        // Routers follow the same pattern as message servers, using imported[1]
                        // for the central count.
                        if (!central && localLand.getRouters().size() > 0) {
                            if (T.race("LANDSCAPE")) {
                                T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() Created " + localLand.getRouters().size() + " routers.");
                            }
                            msg += "\n";
                            int anz = localLand.getRouters().size();
                            if (anz == 1) {
                                msg += Language.getLanguageString("glf_lsmigcreatedrouter1", "Created one router");
                            } else {
                                msg += Language.getLanguageString("glf_lsmigcreatedrouter", "Created {0} routers.", localLand.getRouters().size()); //$NON-NLS-N$
                            }
                            if (imported[1] > 0) {
                                msg += "\n";
                                if (imported[1] == 1) {
                                    msg += Language.getLanguageString("glf_lsmignumrouterimp1", "One central router has been imported into the user data.");
                                } else {
                                    msg += Language.getLanguageString("glf_lsmignumrouterimp", "{0} central routers have been imported into the user data.", imported[1]);
                                }
                            } else if (!central && imported[1] < 0) {
                                msg += "\n" + Language.getLanguageString("glf_lsmignorouterimp", "No central routers have been configured.");
                            }
                        }
                        if (central) {
                            Notify.info(heading, null, msg);
                        } else {
                            Notify.warning(heading, null, msg, null, null);
                        }
                    } else {
                        T.raceError("GlobalConnectionData.loadLandscape() local file not created (localLand==null)");
                    }
                } catch (Exception e) {
                    T.raceError("GlobalConnectionData.loadLandscape() during call to importSystemListModel()", e);
                    localLand = null;
                } finally {
                    if (cache) {
                        setCacheOn(true);
                    }
                }
                if (T.race("LANDSCAPE")) {
                    T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() migration end");
                }
            }
        } else {
            // A non-zero landscape error brings up an error notice naming the file, but the loaded
            // landscape is still used; updateOrigin runs only when loading succeeded.
            localLand = SystemMergeLandscape.create(localURI);
            if (localLand.getLandscapeError() != 0) {
                String msg = Language.getLanguageString("glf_lsloaderror", "Error loading SAP UI Landscape."); //$NON-NLS-N$
                String title = Language.getLanguageString("gcd_uilandscape", "SAP UI Landscape"); //$NON-NLS-N$
                Notify.error(title, null, msg + "\n<" + landFile + ">", null, null);
            } else {
                localLand.updateOrigin();
            }
            // the first include refers to the server landscape
            if (serverURI != null && serverURI.toString().length() > 0) {
                String serverURIstring = serverURI.toString();
                if (localLand.getIncludes().isEmpty()) {
                    LandscapeInclude inc0 = new LandscapeInclude(serverURIstring);
                    inc0.setDescription("SAP Reserved");
                    localLand.add(inc0);
                } else {
                    LandscapeInclude inc0 = (LandscapeInclude) localLand.getIncludes().get(0);
                    if (!inc0.getURL().equals(serverURIstring) && localLand.indexofInclude(serverURIstring) < 0) { // not already included as second or other
                        // An existing description on the first include is kept; only a missing one
                        // is set.
                        if (inc0.getDescription() == null) {
                            inc0.setDescription("SAP Reserved");
                        }
                        inc0.setURL(serverURI.toString());
                    }
                }
            }
        }
        // If no local landscape was loaded or migrated, an empty one bound to localURI is used so
        // saving still targets the user's file.
        if (localLand == null) {
            // no local landscape available, start with an empty one
            localLand = new Landscape();
            localLand.setLocalConfigFile(localURI);
        }
        // serverLand may come from the cache or from the last backup, depending on the branch at
        // the top.
        MergeLandscape mergeLand = new SystemMergeLandscape(localLand, serverLand);
        if (T.race("LANDSCAPE")) {
            end = System.nanoTime();
            // Nanoseconds are divided twice by 1000 with integer division, so 2,500,000 ns prints
            // as 2 ms.
            T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() end " + (end - start) / 1000 / 1000 + " ms ");
        }
        return mergeLand;
    }

    // checks whether the landscape's config file is the user's local landscape file
    public static boolean isLocalLand(MergeLandscape land) {
        // The user's URI is built the same way as in loadLandscape so that both sides have the
        // same form; a landscape with no config file gives false.
        URI editURI = land.getLocal().getConfigFile();
        File landFile = PathInfo.getCurrent().locatePath(20028);
        URI userURI = LandscapeUtil.makeURI(landFile.toURI().toString());
        return editURI != null && editURI.equals(userURI);
    }

    /**
     * The landscape held by the current configuration is reset first, then the configuration
     * tables are reloaded.
     */
    public static void reloadConfiguration() {
        GuiConfiguration.getCurrent().resetLandscape();
        GuiConfiguration.reloadTables();
    }

    /**
     * Passing null switches the backup off; setupCache relies on this when the cache flag is
     * false.
     */
    public static void setCacheFolder(String localFolder) {
        LandscapeUtil.get().setBackupFolder(localFolder);
    }

    public static String getCacheFolderPath() {
        File backupFolder = PathInfo.getCurrent().locatePath(10030);
        return backupFolder.getPath();
    }

    public static void clearCache() {
        LandscapeUtil.get().clearBackup();
    }

    public static int getBackupSize() {
        return LandscapeUtil.get().getBackupSize();
    }

    public static boolean isCacheOn() {
        return GuiConfiguration.getBooleanValue(kLSCachOnOfConfig);
    }

    /**
     * The flag is stored first so that setupCache reads the new value; checkDB runs only when
     * turning the cache on.
     */
    public static void setCacheOn(boolean cacheOn) {
        GuiConfiguration.put(kLSCachOnOfConfig, cacheOn);
        setupCache();
        if (cacheOn) {
            LandscapeUtil.get().checkDB();
        }
    }

    /**
     * Nothing happens when the flag already matches LandscapeUtil's backup state. Otherwise the
     * backup folder is set to the PathInfo cache path, or to null to turn the backup off.
     */
    public static void setupCache() {
        boolean cacheOn = isCacheOn();
        if (cacheOn == LandscapeUtil.get().isBackupActive()) {
            // already in correct state
            return;
        }
        if (cacheOn) {
            String bf = getCacheFolderPath();
            setCacheFolder(bf);
        } else {
            setCacheFolder(null);
        }
    }
}
