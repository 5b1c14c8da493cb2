package com.sap.platin.base.scripting.javaScript;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.SettingsTable;
import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.io.File;

/**
 * The directories of scripting: the output directory that scripts may write files into (setting
 * "fileOutputDir") and the script directories (setting "scriptsDir", quoted entries).
 */
public class GuiScriptDirectories {

  /** The directory scripts write their files into; created if missing. */
  public static File getOutputDir() {
    File dir = new File(GuiConfiguration.getStringValue("fileOutputDir"));
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /**
   * Brings the "scriptsDir" entry of a settings table from an older release, which holds one plain
   * directory, into the quoted form the settings use now.
   */
  public static void fixDirToken(SettingsTable table) {
    String dir = table.getStringValue("scriptsDir");
    if (dir != null && dir.length() > 0 && !dir.startsWith("\"")) {
      table.put("scriptsDir", AbstractPersistentHashMap.quoteEntry(dir, '&', '\\', '"'));
    }
  }
}
