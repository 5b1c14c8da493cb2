package com.sap.platin.micro;

import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** This class determines what we want to access. Default is the file system,
 *  but for mac we additionally have e.g. WellKnownFolders.
 */
public abstract class SystemAccess {

    /**
     * Built on the first getInstance call and never replaced afterwards, so the platform choice
     * holds for the whole run.
     */
    private static SystemAccess mInstance = null;
    /**
     * Set only when the Windows version cannot be parsed; UnsupportedAccess appends it to every
     * requirement result.
     */
    private static String lastMessage = null;
    /**
     * Stays null until a REQ_JAVAFX check on this instance has succeeded.
     */
    private String mJFXVersion = null;


    /** Specification of the user preferences dir. */
    public static final int PTH_USERPREFDIR = 1;
    /** Specification of the system preferences dir. */
    public static final int PTH_SYSTEMPREFDIR = 2;
    /** Specification of the system applications dir. */
    public static final int PTH_SYSAPPLICATIONS = 3;
    /** Specification of the user applications dir. */
    public static final int PTH_USERAPPLICATIONS = 4;
    /** Specification of the folder for the repository used for saving user-related important data. */
    public static final int PTH_USERREPOSITORY = 5;
    /** Specification of the folder for the repository used for saving system-related important data. */
    public static final int PTH_SYSTEMREPOSITORY = 6;
    /** Specification for user log dir. If required, this is the path to start with, not the log dir itself. */
    public static final int PTH_USERLOGDIR = 7;
    /** Specification of the user download dir. */
    public static final int PTH_USERDOWNLOADS = 8;
    /** Specification of the tracedir. */
    public static final int PTH_TRACEDIR = 9;


    //leading "major.minor" part of the Windows version
    private static final Pattern WINVERPATTERN = Pattern.compile("^(\\d+\\.\\d+)");

    /**
     * System is supported requirement.
     *
     * @see #meetsRequirement(int, java.lang.StringBuffer)
     */
    public static final int REQ_SYSACCESS = 1;

    /**
     * VMVersion fits needed VM versions.
     *
     * @see #meetsRequirement(int, java.lang.StringBuffer)
     */
    public static final int REQ_VMVERSION = 2;

    /**
     * VMFeatures are okay.
     *
     * @see #meetsRequirement(int, java.lang.StringBuffer)
     */
    public static final int REQ_VMFEATURES = 3;

    /**
     * JavaFX is available.
     *
     * @see #meetsRequirement(int, java.lang.StringBuffer)
     */
    public static final int REQ_JAVAFX = 4;

    /**
     * Private, so only the nested platform classes can extend this class, and getInstance picks
     * among them.
     */
    private SystemAccess() {
    }

    /**
     * Returns null unless meetsRequirement(REQ_JAVAFX, ...) has already succeeded.
     */
    public static final String getJFXVersion() {
        return getInstance().getJFXVersionImpl();
    }

    /**
     * Checks the requirements.
     *
     * @param type Type constant. Supported values are:
     * <ul>
     * <li>{@link #REQ_SYSACCESS}</li>
   * <li>{@link #REQ_VMVERSION}</li>
   * <li>{@link #REQ_VMFEATURES}</li>
   * <li>{@link #REQ_JAVAFX}</li>
   * </ul>
   *
   * @param result Buffer to put the result into. May be safely ignored by some.
   *
   * @return Boolean result.
   */
    public static final boolean meetsRequirement(int type, StringBuffer result) {
        return getInstance().meetsRequirementImpl(type, result);
    }

    /** Check the module path for the javafx modules. If a javafx.properties file is found in any of the module path's dirs
     * we assume all is good.
     * <p>
     * Background information: javafx.properties used to be located in %JAVA_HOME%/lib and was used for JavaFX detection.
     * For this reason we look for the same file but in the given module path.
     *
     * @param moduleDirs string with path dirs where modules are located.
     * @return true if the javafx.properties file has been found.
     *
     * @see #verifyModulePath(String, java.lang.StringBuilder)
     */
    public static boolean verifyModulePath(String moduleDirs) {
        // The version read from the properties file goes into a throwaway builder and is lost.
        return getInstance().verifyModulePathImpl(moduleDirs, new StringBuilder());
    }
    /** Check the module path for the javafx modules. If a javafx.properties file is found in any of the module path's dirs
     * we assume that all is good. Also the putative javafx runtime version as found inside the propfile will be
     * returned in the StringBuilder parameter jfxVersion. So use accordingly after returning from this method.
     * <p>
     * Background information: javafx.properties used to be located in %JAVA_HOME%/lib and was used for JavaFX detection.
     * For this reason we look for the same file but in the given module path.
     *
     * @param moduleDirs string with path dirs where modules are located.
     * @param jfxVersion used as a place to return the version read from the prop file.
     * @return true if the javafx.properties file has been found.
     *
     * @see #verifyModulePath(String)
     */
    public static boolean verifyModulePath(String moduleDirs, StringBuilder jfxVersion) {
        // jfxVersion must be non-null; it is appended to, and only when true is returned, so pass
        // an empty builder.
        return getInstance().verifyModulePathImpl(moduleDirs, jfxVersion);
    }

    /**
     * May return null when the platform does not handle the requested type.
     */
    public static final File locatePath(int pathType) {
        return getInstance().locatePathImpl(pathType);
    }


    /**
   * Return the SystemAccess instance for this platform.
   * @return the instance.
   */
    public static final SystemAccess getInstance() {
        // The Windows class gets the Windows handling, Unix and Mac theirs; any other class ends in
        // UnsupportedAccess.
        if (mInstance == null) {
            //Windows is distinguished by its version number as well
            if (SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS) {
                try {
                    String osVer = SystemInfo.getOSVersion();
                    Matcher m = WINVERPATTERN.matcher(osVer);
                    if (m.find()) {
                        String ver = m.group(1);
                        float version = Float.parseFloat(ver);
                        // "6.1" gives 6.1 and "10.0" gives 10.0, both VistaAccess; "5.1" gives 5.1
                        // and WindowsAccess.
                        if (version >= 6) {
                            mInstance = new VistaAccess();
                        } else {
                            mInstance = new WindowsAccess();
                        }
                    }
                }
                catch (NumberFormatException nfe) {
                    // ignore, will result in mInstance being null
                }
                // Reached when the version string has no leading "digits.digits" part or fails to
                // parse; the message explains the later requirement failures.
                if (mInstance == null) {
                    lastMessage = "Can not determine which Windows version is in use.";
                    mInstance = new UnsupportedAccess();
                }
            } else {
                switch (SystemInfo.getOSClass()) {
                    case SystemInfo.CLASS_UNIX:
                        mInstance = new UnixAccess();
                        break;
                    case SystemInfo.CLASS_MACOSX:
                        mInstance = new MacOSXAccess();
                        break;
                    default:
                        mInstance = new UnsupportedAccess();
                }
            }
        }
        return mInstance;
    }

    /**
     * Checks whether all requirements are meet and the installer can run. The values are stored in the result param
     *
     * @param result Buffer to put the result into. May be safely ignored by some.
     * @return true if all requirements could be satisfied, false elsewhere.
     */
    public static boolean isSupported(StringBuffer result) {
        return getInstance().isSupportedImpl(result);
    }

    /**
   * Checks the requirements.
   *
   * @param type Type constant. Supported values are:
   * <ul>
   * <li>{@link #REQ_SYSACCESS}</li>
   * <li>{@link #REQ_VMVERSION}</li>
   * <li>{@link #REQ_VMFEATURES}</li>
   * <li>{@link #REQ_JAVAFX}</li>
   * </ul>
   *
   * @param result Buffer to put the result into. May be safely ignored by some.
   *
   * @return Boolean result.
   */
    protected boolean meetsRequirementImpl(int type, StringBuffer result) {
        // Here only REQ_JAVAFX can fail; REQ_SYSACCESS, REQ_VMFEATURES, REQ_VMVERSION and unknown
        // types all pass.
        boolean retVal = true;
        switch (type) {
            case REQ_SYSACCESS:
                break;

            case REQ_VMFEATURES:
                break;

            case REQ_JAVAFX:
                    String javaHome = System.getProperty("java.home");
                    // First looks for javafx.properties in java.home/lib, then in the entries of
                    // jdk.module.path.
                    File jfxPropFile = new File(javaHome + File.separator + "lib");
                    // The same builder is reused for the second lookup; the first lookup appends
                    // only on success, so it is still empty when that lookup fails.
                    StringBuilder jfxVersion = new StringBuilder();
                    boolean modulePathValid = verifyModulePathImpl(jfxPropFile.getAbsolutePath(), jfxVersion);
                if (modulePathValid) {
                    mJFXVersion = jfxVersion.toString();
                    return true;
                }
                    // Null when no module path is set; the lookup then fails and the message
                    // leaves out the "nor in" line.
                    String modulePath = System.getProperty("jdk.module.path");
                    modulePathValid = verifyModulePathImpl(modulePath, jfxVersion);
                    if(modulePathValid){
                        mJFXVersion = jfxVersion.toString();
                        return true;
                    } else retVal = false;

                // result must be non-null for REQ_JAVAFX whenever neither location holds the file.
                if (!retVal) {
                    result.append("\nCould not find: javafx.properties\n").
                            append("in: ").append(jfxPropFile.getAbsolutePath()).
                            append(((modulePath != null) ? ("\nnor in: "+modulePath) : "")).append("\n\n").
                            append("Your Java Virtual Machine seems not to support JavaFX, required to run the ").
                            append(Version.CURRENT.getFullProductName()).append(".\n").
                            append("Please make sure you provide a valid path to the Java FX modules during gui installation.\n").
                            append("See the SAP GUI for Java documentation, chapter 5.1 for in depth information about Java FX and modules.");
                }
                break;
            default:
                break;
        }
        return retVal;
    }
    /** Checks whether all requirements are meet and the installer can run. The values are stored in the result param
     *
     * @param result Buffer to put the result into. May be safely ignored by some.
     * @return true if all requirements could be satisfied, false elsewhere.
     */
    protected boolean isSupportedImpl(StringBuffer result) {
        // Only UnsupportedAccess overrides this, so every recognized platform counts as supported.
        return true;
    }

    private String getJFXVersionImpl() {
        return mJFXVersion;
    }
    /** Check the module path for the javafx modules. If a javafx.properties file is found in any of the module path's dirs
     * we assume that all is good. Also the putative javafx runtime version as found inside the propfile will be
     * returned in the StringBuilder parameter jfxVersion. So use accordingly after returning from this method.
     * <p>
     * Background information: javafx.properties used to be located in %JAVA_HOME%/lib and was used for JavaFX detection.
     * For this reason we look for the same file but in the given module path.
     *
     * @param moduleDirs string with path dirs where modules are located.
     * @param jfxVersion used as a place to return the version read from the prop file.
     * @return true if the javafx.properties file has been found.
     *
     * @see #verifyModulePath(String, java.lang.StringBuilder)
     */
    protected boolean verifyModulePathImpl(String moduleDirs, StringBuilder jfxVersion) {
        // Entries are split on File.pathSeparator, ";" on Windows and ":" elsewhere; the first
        // entry holding javafx.properties wins and later entries are not examined.
        boolean retVal = false;
        if(moduleDirs != null){
            String[] modulePathEntries = moduleDirs.split(File.pathSeparator);
            for(String fName : modulePathEntries) {
                //we may receive full paths or just directories
                File md = new File(fName);
                // A jar path such as "/fx/javafx.base.jar" is searched in "/fx"; a bare name, or
                // an empty entry from "a::b", is searched in the working directory.
                if(!md.isDirectory()){
                    //no such directory? grab parent
                    md = md.getParentFile();
                    //in case we got just a single name we want that name to be relative to where we are, so place an abs name in
                    if(md == null) {
                        md = new File(".").getAbsoluteFile();
                    }
                }
                //time for detection
                File jfxPropFile = new File(md, "javafx.properties");
                // Finding the file is enough for success, even if it cannot be read or lacks the
                // version key; the version then reads "no version available".
                if (IOUtils.fileExists(jfxPropFile)) {
                    String v = null;
                    try(BufferedInputStream bis = new BufferedInputStream(new FileInputStream(jfxPropFile))) {
                        Properties p = new Properties();
                        p.load(bis);
                        v = p.getProperty("javafx.runtime.version");
                    } catch (FileNotFoundException fnf) {
                        T.raceError("Can't access existing file: \"" + jfxPropFile + "\"", fnf);
                    } catch (IOException ioe) {
                        T.raceError("Can't read from existing file: \"" + jfxPropFile + "\"", ioe);
                    }
                    jfxVersion.append((v != null) ? String.valueOf(v) : "no version available");
                    return true;
                }
            }
        }
        return retVal;
    }

    /**
     * Determine a path on the file system.
     *
     * @param pathType Type of path requested. Currently known types are:
     * <ul>
     * <li>{@link #PTH_SYSAPPLICATIONS}</li>
     * <li>{@link #PTH_USERAPPLICATIONS}</li>
     * <li>{@link #PTH_SYSTEMPREFDIR}</li>
     * <li>{@link #PTH_USERPREFDIR}</li>
     * </ul>
     * A path object of the path requested or null if not available.
     *
     * @return requested path object or null if not found.
     */
    protected File locatePathImpl(int pathType) {
        // Every type falls through to null here, e.g. PTH_USERDOWNLOADS on Unix and Windows.
        return null;
    }

    private static class UnsupportedAccess extends SystemAccess {

        private UnsupportedAccess() {
        }

        @Override
        protected boolean isSupportedImpl(StringBuffer result) {
            // The type is ignored; the override below fails every requirement with the same
            // message.
            meetsRequirementImpl(0, result);
            return false;
        }

        @Override
        protected boolean meetsRequirementImpl(int type, StringBuffer result) {
            result.append("Operating system is not supported.");
            if (lastMessage != null) {
                result.append("\n").append(lastMessage);
            }
            return false;
        }
    }

    private static class UnixAccess extends SystemAccess {

        private UnixAccess() {
        }

        @Override
        protected File locatePathImpl(int pathType) {
            File retVal = null;

            switch (pathType) {
                case SystemAccess.PTH_SYSTEMPREFDIR:
                case SystemAccess.PTH_SYSTEMREPOSITORY:
                    retVal = new File("/etc/SAPGUI");
                    break;
                case SystemAccess.PTH_SYSAPPLICATIONS:
                    retVal = new File("/opt");
                    break;
                case SystemAccess.PTH_USERAPPLICATIONS:
                    retVal = new File(System.getProperty("user.home"));
                    break;
                case SystemAccess.PTH_USERLOGDIR:
                    retVal = new File(System.getProperty("user.home"));
                    break;
                case SystemAccess.PTH_USERPREFDIR:
                case SystemAccess.PTH_USERREPOSITORY:
                    retVal = new File(System.getProperty("user.home"), ".SAPGUI");
                    break;
                case SystemAccess.PTH_TRACEDIR:
                    // Derived from PTH_USERPREFDIR: a home of "/home/u" gives
                    // "/home/u/.SAPGUI/traces".
                    File base = locatePathImpl(SystemAccess.PTH_USERPREFDIR);
                    retVal = new File(base, "traces");
                    break;
                default:
                    retVal = super.locatePathImpl(pathType);
            }
            return retVal;
        }

    }

    private static class MacOSXAccess extends SystemAccess {

        /**
         * Only kUserDomain and kLocalDomain are handled by getWellKnownFolder; the other domains
         * fall back to user home.
         */
        public static final short kSystemDomain = -32766;
        public static final short kLocalDomain = -32765;
        public static final short kNetworkDomain = -32764;
        public static final short kUserDomain = -32763;
        private static final String kPreferences = "pref";
        private static final String kApplication = "apps";
        private static final String kLogfiledir = "logs";
        private static final String kDownloadsdir = "down";
        private static final String kLibPreferences = "/Library/Preferences";
        private static final String kDownloads = "/Downloads";
        private static final String kApplicarions = "/Applications";
        private static final String kLibLogs = "/Library/Logs";



        private MacOSXAccess() {
        }


        /**
         * Locates a well known folder on a Mac and checks that it exists.
         *
		 *  @param domain one of the domain constants
		 *  @param whichOne one of the types required. Currently: kPreferences, kApplication, kLogfiledir, kDownloadsdir
		 *  @return the path for the requested folder.
         */
        public static String getWellKnownFolder(short domain, String whichOne) {
            return getWellKnownFolder(domain, whichOne, true);
        }

    /** This method returns the path to a folder we are looking for.
     *
     * @param domain the folder's domain.
     * @param whichOne one of the folder type constants
     * @param mustExist whether the directory shall be checked for existence
     * @return the requested folder, or user home if the domain or type is not handled
     */
        public static String getWellKnownFolder(short domain, String whichOne, boolean mustExist){
            String retVal = null;
            //only the user and local domains are handled
            if (domain == MacOSXAccess.kUserDomain || domain == MacOSXAccess.kLocalDomain) {
                if (whichOne.equals(MacOSXAccess.kPreferences)) {
                    retVal = kLibPreferences;
                } else if (whichOne.equals(MacOSXAccess.kDownloadsdir)) {
                    retVal = kDownloads;
                } else if (whichOne.equals(MacOSXAccess.kApplication)) {
                    retVal = kApplicarions;
                } else if (whichOne.equals(MacOSXAccess.kLogfiledir)) {
                    retVal = kLibLogs;
                }
                if (domain == MacOSXAccess.kUserDomain && retVal != null) {
		retVal = System.getProperty("user.home") + retVal;
		}
                // A missing folder is only traced; the path is still returned.
                if(mustExist && retVal != null) {
                    File file = new File(retVal);
                    if (!IOUtils.fileExists(file)) {
                         T.raceError("SystemAccess.MacOSXAccess.getWellKnownFolder() Could not locate folder: <" + retVal + ">");
                    }
                }
            }
            // fall back to the user home
            if (retVal == null) {
                // The fallback is returned without any existence check, even when mustExist is
                // true.
                retVal = System.getProperty("user.home");
            }
            return retVal;
        }


    @Override
    protected File locatePathImpl(int pathType) {
        File retVal = null;

        switch (pathType) {
            case SystemAccess.PTH_SYSTEMREPOSITORY:
            case SystemAccess.PTH_SYSTEMPREFDIR:
                // Resolves to "/Library/Preferences/SAP".
                retVal = new File(getWellKnownFolder(MacOSXAccess.kLocalDomain, MacOSXAccess.kPreferences), "SAP");
                break;
            case SystemAccess.PTH_SYSAPPLICATIONS:
                retVal = new File(getWellKnownFolder(MacOSXAccess.kLocalDomain, MacOSXAccess.kApplication));
                break;
            case SystemAccess.PTH_USERAPPLICATIONS:
                // mustExist is false, so a missing folder is not traced.
                retVal = new File(getWellKnownFolder(MacOSXAccess.kUserDomain, MacOSXAccess.kApplication, false));
                break;
            case SystemAccess.PTH_USERLOGDIR:
                retVal = new File(getWellKnownFolder(MacOSXAccess.kUserDomain, MacOSXAccess.kLogfiledir, false));
                break;
            case SystemAccess.PTH_USERDOWNLOADS:
                retVal = new File(getWellKnownFolder(MacOSXAccess.kUserDomain, MacOSXAccess.kDownloadsdir, false));
                break;
            case SystemAccess.PTH_USERREPOSITORY:
            case SystemAccess.PTH_USERPREFDIR:
                retVal = new File(getWellKnownFolder(MacOSXAccess.kUserDomain, MacOSXAccess.kPreferences), "SAP");
                break;
            case SystemAccess.PTH_TRACEDIR:
                // With PTH_USERPREFDIR resolved to "~/Library/Preferences/SAP", this gives
                // ".../SAP/traces".
                File base = locatePathImpl(SystemAccess.PTH_USERPREFDIR);
                retVal = new File(base, "traces");
                break;
            default:
                retVal = super.locatePathImpl(pathType);
        }

            return retVal;
        }
    }

    private static class WindowsAccess extends SystemAccess {

        private WindowsAccess() {
        }

        @Override
        protected boolean meetsRequirementImpl(int type, StringBuffer result) {
            // The base JavaFX check runs first; for REQ_SYSACCESS the registry check then adds its
            // own text and can turn a pass into a fail.
            boolean retVal = super.meetsRequirementImpl(type, result);

            switch (type) {
                case SystemAccess.REQ_SYSACCESS:
                    if (!Win32RegistryUtils.isRegistryAvailable()) {
                        result.append("Could not read values from Windows registry.\n").
                                append("Usually this means your administrator has denied you registry access.\n").
                                append("Since this program requires read access to the windows registry\n").
                                append("you will be missing functionality.\n");
                        retVal = false;
                    }
                    break;
            }
            return retVal;
        }

        /**
         * Returns null when ALLUSERSPROFILE is unset.
         */
        protected File getAllUsersFolder() {
            File retVal = null;
            String dirName = System.getenv("ALLUSERSPROFILE");
            if (dirName != null) {
                retVal = new File(dirName);
            }
            return retVal;
        }

        protected File getProgramFilesFolder() {
            File retVal = null;
            String dirName = null;
            // Used only when neither variable below is set. ProgramW6432 names the 64-bit folder
            // even for a 32-bit JVM on 64-bit Windows, where ProgramFiles points to the x86
            // folder.
            retVal = new File("C:"+File.separator+"Program Files");
            // prefer ProgramW6432 if set, otherwise ProgramFiles
            String[] pList = {
                "ProgramW6432",
                "ProgramFiles"
            };
            for (String d : pList) {
                dirName = System.getenv(d);
                if (dirName != null) {
                    retVal = new File(dirName);
                    break;
                }
            }
            return retVal;
        }

        @Override
        protected File locatePathImpl(int pathType) {
            File retVal = null;

            switch (pathType) {
                case SystemAccess.PTH_SYSTEMPREFDIR:
                case SystemAccess.PTH_SYSTEMREPOSITORY:
                    // With a null parent, File treats "SAPGUI" as a relative path resolved against
                    // the working directory.
                    retVal = new File(getAllUsersFolder(), "SAPGUI");
                    break;
                case SystemAccess.PTH_SYSAPPLICATIONS:
                    retVal = getProgramFilesFolder();
                    break;
                case SystemAccess.PTH_USERAPPLICATIONS:
                case SystemAccess.PTH_USERLOGDIR:
                    retVal = new File(System.getProperty("user.home"));
                    break;
                case SystemAccess.PTH_USERPREFDIR:
                case SystemAccess.PTH_USERREPOSITORY:
                    retVal = new File(System.getProperty("user.home"), "SAPGUI");
                    break;
                case SystemAccess.PTH_TRACEDIR:
                    // Goes through dynamic dispatch, so in VistaAccess this resolves under the
                    // LOCALAPPDATA-based folder, not user home.
                    File base = locatePathImpl(SystemAccess.PTH_USERPREFDIR);
                    retVal = new File(base, "traces");
                    break;
                default:
                    retVal = super.locatePathImpl(pathType);
            }
            return retVal;
        }
    }

    private static class VistaAccess extends WindowsAccess {

        private VistaAccess() {
        }

        protected File getUserAppDataFolder() {
            File appFolder = null;
            String appDirPath = System.getenv("LOCALAPPDATA");

			if(appDirPath != null)
			{
				// Use low integrity folder if it does exist.
				appFolder =  new File(appDirPath + "Low");

				if (!appFolder.exists()) {
					appFolder = new File(appDirPath);
				}
			}
            return appFolder;
        }

        @Override
        protected boolean meetsRequirementImpl(int type, StringBuffer result) {
            // super is WindowsAccess, which already appends its registry text for REQ_SYSACCESS,
            // so a missing registry leaves both texts in result.
            boolean retVal = super.meetsRequirementImpl(type, result);

            switch (type) {
                case SystemAccess.REQ_SYSACCESS:
                    if (!Win32RegistryUtils.isRegistryAvailable()) {
                        result.append("Could not request values from Windows registry.\n").
                                append("Probably you are running on a low integrity level. This is not supported.\n\n").
                                append("If you are running inside a Browser please disable 'Protection Mode'\n");
                        retVal = false;
                    }
                    break;
            }
            return retVal;
        }

        @Override
        protected File locatePathImpl(int pathType) {
            File retVal = null;

            switch (pathType) {
                case SystemAccess.PTH_USERPREFDIR:
                case SystemAccess.PTH_USERREPOSITORY:
                    // Only the user preference and repository folders differ from WindowsAccess;
                    // the trace folder follows them through WindowsAccess's PTH_TRACEDIR case.
                    retVal = new File(getUserAppDataFolder(), "SAPGUI");
                    break;
                default:
                    retVal = super.locatePathImpl(pathType);
            }

            return retVal;
        }
    }
}
