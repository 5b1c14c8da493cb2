/*
 * Prepares the macOS side of the R3 GUI at startup and tears it down at exit. Startup loads the
 * native library, then resolves the SNC library path, then starts Apple event services, but only
 * in standalone mode. Exit stops those services under the same condition. The SNC path is copied
 * between the environment and user defaults, so a valid location found in one is recorded in the
 * other.
 */
package com.sap.platin.r3.macosx;

import com.sap.platin.base.macosx.UserDefaults;
import com.sap.platin.base.util.GuiJniLoader;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.JniGuiUtilities;
import com.sap.platin.trace.T;

import java.io.File;

public class MacGuiR3Init {

    /** CVS/Perforce Identifier */
    public static final String __PerforceId =
      "$Id: //javagui/760_REL/src/java_r3/com/sap/platin/r3/macosx/MacGuiR3Init.java#3 $";
    
    public static void setLocalEnvironment() {
        if (T.race("MACOSX"))
            T.race("MACOSX", "MacGuiR3Init.setLocalEnvironment()");
        GuiJniLoader.loadPlatinLibrary();
        setupSNC_LIB();
        if (GuiSystem.isStandalone()) {
            AppleEventManager.startServices();
        }
    }
    
    public static void exit() {
        if (T.race("MACOSX"))
            T.race("MACOSX", "MacGuiR3Init.exit()");
        if (GuiSystem.isStandalone()) {
            AppleEventManager.stopServices();
        }
    }

    
    /*- SNC_LIB -------------------------------------------------------------*/
    
    private static String setupSNC_LIB() {
        // With a 64-bit JVM this property is "64", so the architecture-specific name tried first
        // is SNC_LIB_64.
        String arch = System.getProperty("sun.arch.data.model");
        String envSNC = "SNC_LIB_" + arch;
        String sncLibPath = JniGuiUtilities.getenv(envSNC);
        // An empty value counts as unset, so the plain SNC_LIB name is tried next. From here on,
        // envSNC names the variable that a later setenv would use.
        if (sncLibPath == null || sncLibPath.length() == 0) {
            envSNC = "SNC_LIB";
            sncLibPath = JniGuiUtilities.getenv(envSNC);
        }
        // Neither variable gave a path, so the stored user default is read instead. checkAndSet
        // then exports it under envSNC, which by this point is SNC_LIB.
        if (sncLibPath == null || sncLibPath.length() == 0) { // Get from UserDefaults
            sncLibPath = UserDefaults.get().readValue(UserDefaults.KEYS.SNC.key());
            if (T.race("MACOSX"))
                T.race("MACOSX", "MacGuiR3Init.setupSNC_LIB() no environment and got <" + sncLibPath + "> from UserDefaults");
            // A stored path that is empty or names no existing file makes the method return null.
            if (!checkAndSet(sncLibPath, envSNC, true))
                sncLibPath = null;
        } else {
            if (T.race("MACOSX"))
                T.race("MACOSX", "MacGuiR3Init.setupSNC_LIB() got environment <" + envSNC + "> <" + sncLibPath + "> ");
            // An environment path is returned even if its file is missing. An existing one is
            // written to user defaults.
            checkAndSet(sncLibPath, envSNC, false);
        }

        return sncLibPath;
    }

    /**
     * Returns true only when sncLibPath is non-empty and names an existing file. setEnv picks the
     * direction of the copy: true exports the path to the environment, false writes it to user
     * defaults.
     */
    private static boolean checkAndSet(String sncLibPath, String envSNC, boolean setEnv) {
        
        if (sncLibPath != null && sncLibPath.length() > 0) {
            File sncLib = new File(sncLibPath);
            if (sncLib.exists()) {
                if (setEnv) {
                    if (T.race("MACOSX"))
                        T.race("MACOSX", "MacGuiR3Init.checkSNC_LIB() set env <" + envSNC + "> to <" + sncLibPath + "> ");
                    JniGuiUtilities.setenv(envSNC + "=" + sncLibPath);
                } else {
                    if (T.race("MACOSX"))
                        T.race("MACOSX", "MacGuiR3Init.checkSNC_LIB() write UserDefaults <" + UserDefaults.KEYS.SNC.key() + "> = <" + sncLibPath + "> ");
                    UserDefaults.get().writeValue(UserDefaults.KEYS.SNC.key(), sncLibPath);
                }
                return true;
            } else {
                if (T.race("MACOSX"))
                    T.race("MACOSX", "MacGuiR3Init.checkSNC_LIB() file does not exist: <" + sncLibPath + "> ");
                // Only a path that came from user defaults is removed when its file is gone.
                // Environment values leave the stored default untouched.
                if (setEnv)
                    UserDefaults.get().removeValue(UserDefaults.KEYS.SNC.key());
            }
        }
        return false;
    }
}
