package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Date;

/** 
 * GlobalConnectionData provides static runtime support for 
 * Connections
 */
public class GlobalConnectionData
{
  private static final String kLSCachOnOfConfig = "LandscapeCacheOn";

  
  /** load landscape from XML server file and local XML file or import local connections */
  public static MergeLandscape loadLandscape()
  {
    // Runs first so that the backup state matches the configured cache flag, because
    // isBackupActive below depends on it.
    setupCache();

    String serverLocation = GuiConfiguration.getStringValue("SAPGUILANDSCAPE");
    
    File landFile  = PathInfo.getCurrent().locatePath(PathInfo.LANDSCAPEFILE);
    File connections = new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR), "connections");
    File conTreeFile = PathInfo.getCurrent().locatePath(PathInfo.CONNECTIONTREEFILE);

    MergeLandscape mergeLand = loadLandscape(serverLocation, landFile, connections, conTreeFile);
    
    return mergeLand;
  }
  
  
  /** load landscape from server location and local file or import local connections
   * @param serverLocation  url file|http of landscape or null
   * @param landFile        default location of user landscape xml file
   * @param connections     default location of local plb connections
   * @param conTreeFile     default location of local tree structure file
   */
  public static MergeLandscape loadLandscape(String serverLocation, File landFile, File connections, File conTreeFile)
  {
    if (T.race("CONFIG"))
      T.race("CONFIG", "GlobalConnectionData.loadLandscape(): load landscape");

    
    // Timing is taken only with LANDSCAPE tracing on. Nanoseconds are divided twice by 1000, so
    // 2,500,000 ns is logged as 2 ms.
    long start = 0, end = 0;
    if (T.race("LANDSCAPE"))
    {
      start = System.nanoTime();
      T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape()");
    }

    // setup local MSG server factory for MessageServers
    SystemMergeLandscape.setupSLFactory();

    Landscape serverLand = null;
    
    // An empty location is treated like null and falls back to the last backup. A location that
    // cannot be turned into a URI leaves serverLand null.
    if (serverLocation != null && serverLocation.length() > 0)
    {
      URI serverURI = LandscapeUtil.makeURI(serverLocation);
      if (serverURI != null)
      {
        // load the server landscape from its URI
        serverLand  = SystemMergeLandscape.create(serverURI);
      
        // backup is running and the landscape is loaded from server,
        // then make backup.
        if (LandscapeUtil.get().isBackupActive())
        {
          // if error while loading, then use the backup
          if (serverLand.getLandscapeError() != 0)
          {
            serverLand = LandscapeUtil.get().getBackup(serverURI.toString());
          }
          // if no error, and server landscape no clone, then make backup
          else if (serverLand.getConfigFile().equals(serverURI))
          {
            try
            {
              LandscapeUtil.get().addBackup(serverLand, new Date());
            }
            catch(IOException ex)
            {
              // A failed backup is only logged; the freshly loaded server landscape is still used.
              T.raceError("Failed to backup server landscape!", ex);
            }
          }
        }
      }
    }
    // no location forced, try last backup
    else
    {
      String uri = LandscapeUtil.get().getLastBackupUri();
      serverLand = LandscapeUtil.get().getBackup(uri);
    }
    
    // local land file exist, then load it
    URI localURI = LandscapeUtil.makeURI(landFile.toURI().toString());
    Landscape localLand = null;
    
    // Import from the local connections runs only when the user landscape file does not exist yet.
    // An existing file is always loaded as is.
    if (!landFile.exists())
    {
      // set cache off during import and turn it on again afterwards
      boolean cache = isCacheOn();
      try
      {
        if (cache)
          setCacheOn(false);

        // try to create landscape from file local connections
        localLand = SystemMergeLandscape.importSystemListModel(connections.getAbsolutePath(), 
                                                               conTreeFile.getAbsolutePath());

        // set URI with local path
        // overwrite for a later save.
        if (localLand != null)
        {
          // The local URI must be set before persistDOM so the imported DOM is written to the user
          // landscape file.
          localLand.setLocalConfigFile(localURI);
          // import creates a new DOM, save it to disk
          localLand.persistDOM();
        }
      }
      catch (Exception ex)
      {
        T.raceError("GlobalConnectionData.loadLandscape() during call to importSystemListModel()", ex);
        // A failed import ends in the empty default landscape created below.
        localLand = null;
      }
      finally
      {
        // turn cache on again
        if (cache)
          setCacheOn(true);
      }
    }
    // exists, load it
    else
    {
      localLand = SystemMergeLandscape.create(localURI);
    }
    
    // no landscape created at all
    if (localLand == null)
    {
      // Guarantees a non-null local landscape bound to the user file, so later saves have a
      // target. serverLand, however, may still be null.
      localLand = new Landscape();
      localLand.setLocalConfigFile(localURI);
    }
    

    // at this point, we have on of the following:
    //  a) a server file not in backup mode
    //  b) a server file backup
    //  c) user file 
    //  d) a created default file
    MergeLandscape mergeLand = new SystemMergeLandscape(localLand, serverLand);
    
    if (T.race("LANDSCAPE"))
    {
      end = System.nanoTime();
      T.race("LANDSCAPE", "GlobalConnectionData.loadLandscape() end "  + ((end - start)/1000/1000) + " ms ");
    }

    return mergeLand;
  }
  
  
  
  /** Test whether the given landscape is local.
   */
  public static boolean isLocalLand(MergeLandscape land)
  {
    // True only when the local part's config file equals the user landscape file; a null config
    // file gives false.
    URI editURI = land.getLocal().getConfigFile();

    File landFile = PathInfo.getCurrent().locatePath(PathInfo.LANDSCAPEFILE);
    URI userURI = LandscapeUtil.makeURI(landFile.toURI().toString());
    
    return editURI != null && editURI.equals(userURI);    
  }
  
  
  /** reload configuration and landscape.
   */
  public static void reloadConfiguration()
  {
    // tell the root of the configuration that it needs to reload the landscape
    GuiConfiguration.getCurrent().resetLandscape();
    GuiConfiguration.reloadTables();
  }
  
  
  
  /** Set folder to store persistent landscape, null for no client cache.
   */
  public static void  setCacheFolder(String localFolder)
  {
    LandscapeUtil.get().setBackupFolder(localFolder);
  }
  
  
  /** Get folder of persistent landscape
   */
  public static String getCacheFolderPath()
  {
    // use general cache folder
    File cacheFolder = PathInfo.getCurrent().locatePath(PathInfo.CACHEDIR);

    // add sub folder for the landscape backup
    File backupFolder = new File(cacheFolder, "Landcsape");
    
    return backupFolder.getPath();
  }
  
  public static void clearCache()
  {
    LandscapeUtil.get().clearBackup();
  }
  
  /** Size of cached landscape server data 
   */
  public static int getBackupSize()
  {
    return LandscapeUtil.get().getBackupSize();
  }
  

  /** Test of use of client landscape cache (is active)
   */
  public static boolean isCacheOn()
  {
    return GuiConfiguration.getBooleanValue(kLSCachOnOfConfig);
  }

  /**
   * Stores the flag in the configuration first, because setupCache reads it back from there.
   */
  public static void setCacheOn(boolean cacheOn)
  {
    GuiConfiguration.put(kLSCachOnOfConfig, cacheOn);
    setupCache();
  }

  public static void setupCache()
  {
    boolean cacheOn = isCacheOn();
    
    // Does nothing when the backup state already matches the flag, so repeated calls keep the
    // current folder.
    if (cacheOn == LandscapeUtil.get().isBackupActive())
      return;
    
    if (cacheOn)
    {
      String bf = getCacheFolderPath();
      setCacheFolder(bf);
    }
    // cache is off
    else
    {
      // A null folder switches the client cache off.
      setCacheFolder(null);
    }
  }
  
  /**
   * Saves the current state before resetting and again with true afterwards, then refreshes the
   * logon frame.
   */
  public static void resetToServerStructure(MergeLandscape land)
  {
    land.saveLandscape(false);
    land.resetToServerStructure();
    land.saveLandscape(true);
    
    GuiLogonRepair.reloadLandscape(land);
  }

}
