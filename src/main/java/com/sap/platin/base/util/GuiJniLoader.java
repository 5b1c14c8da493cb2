/*
 * Loads the native platin library from the path that PathInfo resolves, and tells whether it is
 * already bound. isLoaded probes by calling a native method on JniTraceAdaptor and treats an
 * UnsatisfiedLinkError as not loaded. loadPlatinLibrary runs that probe first and loads only when
 * it fails. Each failure (link error, security restriction, missing file) is reported through
 * Notify.error rather than thrown. JniTraceAdaptor.initialise is called only after a load in the
 * same call succeeds.
 */
package com.sap.platin.base.util;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.File;

/**
 * Utility class to load the native platin library and to check if
 * the library is already loaded or not
 */
public class GuiJniLoader {

    /**
     * Checks if the native platin library
     * is loaded
     *
     * @return <code>true</code> if the library is loaded,
     *         <code>false</code> otherwise
     */
    public static boolean isLoaded() {
        boolean retVal = false;
        try {
            // The returned string is discarded; only whether this native call throws matters.
            JniTraceAdaptor.jniGetLibVersionString();
            retVal = true;
        } catch (UnsatisfiedLinkError e) {
            // Only a link error counts as not loaded; any other throwable from the probe
            // propagates to the caller.
            retVal = false;
        }
        if (T.race("JPLATIN")) {
            T.race("JPLATIN", "GuiJniLoader.isLoaded(): " + retVal);
        }
        return retVal;
    }

    /**
     * Loads the native platin library
     *
     * <p>If the library is already loaded the method simply returns
     *
     * @return <code>true</code> if the library was loaded successfully,
     *         otherwise <code>false</code>
     */
    public static synchronized boolean loadPlatinLibrary() {
        // Probing first means a library already bound in this VM is not loaded again, and the
        // method lock keeps concurrent callers from both attempting the load.
        boolean retVal = isLoaded();

        if (retVal == false) {

            File libFile = PathInfo.getCurrent().locatePath(PathInfo.PLATINLIBRARY);
            if (T.race("JPLATIN")) {
                T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): library name      : " + libFile);
            }

            if (IOUtils.fileExists(libFile)) {

                try {
                    // These extra class loader details are built only when JPLATIN tracing is on
                    // and have no effect on loading.
                    if (T.race("JPLATIN")) {
                        T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): Loading shared library '" + libFile.getAbsolutePath());

                        T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): Classloader: " + GuiJniLoader.class.getClassLoader());
                        ClassLoader cl   = System.class.getClass().getClassLoader();
                        T.race("JPLATIN", "GuiJniLoader.loadPlatinLibrary(): System.class instance: " + Integer.toHexString(System.identityHashCode(System.class)) + " loaded by " + (cl != null ? cl.toString() : "Bootstrap class loader"));
                    }
                    // System.load needs an absolute path; retVal becomes true only if this call
                    // returns without throwing.
                    System.load(libFile.getAbsolutePath());
                    retVal = true;
                } catch (UnsatisfiedLinkError linkError) {
                    // The suffix picks the runtime installer name, for example "64" gives
                    // "x64.exe" and anything else gives "x86.exe"; it is only used in the Windows
                    // branch below.
                    String vcredistSuffix = "64".equals(SystemInfo.getArchitectureSuffix()) ? "x64.exe" : "x86.exe";
                    String errorText;
                    errorText  = "Attempt to load shared library " + libFile.getAbsolutePath() + " failed.\n";
                    errorText += "The library file exists, so either the program has insufficient privileges to access";
                    errorText += " the library or the library is not loadable by the shared object loader.";
                    if (SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS) {
                        File binDir = PathInfo.getCurrent().locatePath(PathInfo.BINDIR);
                        // spaces in the path are replaced by non-breaking spaces
                        String binDirName = binDir.getAbsolutePath().replace(' ', '\u00a0');
                        errorText += "\nYou are probably missing the required C++ Runtime. You can find the runtime installer here:\n";
                        errorText += binDirName + File.separator + "vcredist_" +  vcredistSuffix;
                    } else {
                        errorText += "\nPlease recheck the system requirements for your operating system and make sure all required libraries are installed.";
                    }
                    // retVal stays false here, so the method returns false after the user is shown
                    // the error with the logon frame as parent.
                    Notify.error("E00: " + Language.getLanguageString("err_Fatal", "Fatal error"), GuiLogonManager.get().getLogonFrameInstance(),
                                 errorText, null, linkError);
                } catch (SecurityException securityException) {
                    String errorText;
                    errorText  = "Attempt to load shared library " + libFile.getAbsolutePath() + " failed.\n";
                    errorText += "The program is not allowed to load this native library. This is not a problem of file system permissions";
                    errorText += " but a restriction imposed by a java security manager or your local security policy";
                    // Unlike the link error case, this message points to a security manager or
                    // policy rather than missing runtime libraries.
                    Notify.error("E01: " + Language.getLanguageString("err_Fatal", "Fatal error"), GuiLogonManager.get().getLogonFrameInstance(),
                                 errorText, null, securityException);
                }
            } else {
                Version ver = Version.CURRENT;
                // A missing file is reported only for this version type; for any other type the
                // method returns false without notifying anyone.
                if (ver.isOfType(1)) {
                    String errorText;
                    errorText  = "Attempt to load shared library " + libFile.getAbsolutePath() + " failed.\n";
                    errorText += "The library file could not be found.\n";
                    if ("64".equals(SystemInfo.getArchitectureSuffix())) {
                        errorText += "It seems you are running a 64bit Java VM\n";
                        errorText += "without having the 64bit gui support installed.";
                    }
                    Notify.error("E02: " + Language.getLanguageString("err_Fatal", "Fatal error"), GuiLogonManager.get().getLogonFrameInstance(),
                                 errorText, null, null);
                }
            }
            // Initialisation runs only after a load in this call; when the library was already
            // loaded on entry, this whole block is skipped.
            if (retVal) {
                JniTraceAdaptor.initialise();
            }
        }
        // True when the library was already loaded or was loaded now; false after any reported
        // failure.
        return retVal;
    }
}
