/*
 * Resolves numeric ids to the directories, files and name parts of an installation and of the
 * user's and system's settings. get() keeps one instance per Installation in a static map until
 * reset(); the instance for null holds no installation and asks InstallationInfo for the running
 * one on every lookup. locatePath() answers from a single switch, deriving most installation paths
 * from one another: APPLICATIONDIR leads to RESOURCEDIR, which leads to BINDIR, JARDIR and the
 * other subdirectories. setBinaryPath() changes BINDIR and every file below it for that one
 * instance, so it has to be called before those lookups and again after a reset().
 */
package com.sap.platin.micro;

import com.sap.platin.micro.util.IOUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Locates the directories and files of an installation and of the user's and the system's
 * settings. The numbers are the ids the callers pass: 10000s are directories, 20000s are files,
 * 30000s are name parts. An instance belongs to one installation; paths outside an installation
 * are the same for all instances.
 */
public class PathInfo
{
    /** User settings directory. */
    public static final int USERPREFDIR = 10002;
    /** Product directory of the installation. */
    public static final int PRODUCTDIR = 10004;
    /** Resource directory of the installation; native resources are unpacked here. */
    public static final int RESOURCEDIR = 10005;
    /** Directory of the native binaries and start scripts. */
    public static final int BINDIR = 10006;
    /** Directory of the jar files. */
    public static final int JARDIR = 10008;
    /** Application directory of the installation. */
    public static final int APPLICATIONDIR = 10009;
    /** Security files of the installation. */
    public static final int SECURITYDIR = 10010;
    /** Libraries of the installation. */
    public static final int LIBDIR = 10011;
    /** Desktop icons of the installation. */
    public static final int ICONDIR = 10012;
    /** System wide installation directory. */
    public static final int SYSINSTALLDIR = 10014;
    /** Default installation directory: the system wide one if writable, else the user's. */
    public static final int INSTALLDIR = 10015;
    /** Work directory of the sessions. */
    public static final int WORKDIR = 10026;
    /** Cache directory. */
    public static final int CACHEDIR = 10027;
    /** Trace directory. */
    public static final int TRACEDIR = 10028;
    /** Backup of the landscape files. */
    public static final int LANDSCAPEBACKUPDIR = 10030;
    /** User data of the embedded browser. */
    public static final int BROWSERDATADIR = 10031;

    /**
     * The 20000s ids are files; locatePath(int, boolean) tells them from directories only by this
     * range, so a new directory id must stay below 20000.
     */
    public static final int INSTALLLOG = 20001;
    public static final int LOCKFILE = 20002;
    public static final int INSTALLSCRIPT = 20004;
    public static final int UNINSTALLER = 20006;
    public static final int GUILOGON = 20007;
    public static final int GUISTART = 20008;
    public static final int SAPKEYSTORE = 20009;
    public static final int USERKEYSTORE = 20010;
    public static final int DESKTOPFILE = 20011;
    public static final int DESKTOPDIRECTORYFILE = 20012;
    public static final int PLATINLIBRARY = 20013;
    public static final int PRIVATEGLOBFILE = 20016;
    public static final int DESKTOPMENUFILE = 20018;
    public static final int COMMONEXEC = 20023;
    public static final int GUILOGON2 = 20025;
    public static final int CONNECTIONTREEFILE = 20027;
    public static final int LANDSCAPEFILE = 20028;
    public static final int PENDINGFILELIST = 20029;
    public static final int PRIVATETRUSTCLASSIFICATION = 20031;
    public static final int HTMLVIEWERPROPERTIES = 20032;
    public static final int PRIVATEPOLICY = 20033;
    public static final int GLOBALPOLICY = 20034;
    public static final int SYSTEMTRUSTCLASSIFICATION = 20035;
    public static final int CONNECTLIBRARY = 20041;

    /**
     * The 30000s ids are name parts; dumpPathInfo sends any id of 30000 or more to getPart instead
     * of locatePath.
     */
    public static final int JARDIRNAME = 30003;
    public static final int PERMISSIONSNAME = 30007;
    public static final int GUILOGONNAME = 30019;
    public static final int GUISTARTNAME = 30020;
    public static final int COMMONEXECNAME = 30034;
    public static final int GUILOGON2NAME = 30035;
    public static final int INSTALLDIRNAME = 30036;
    public static final int LANDSCAPEFILENAME = 30040;
    public static final int JREDIRNAME = 30056;

    /**
     * Instances are found by the Installation's equals and hashCode, and each one lives until
     * reset().
     */
    private static Map<Installation, PathInfo> mInstances = new HashMap<Installation, PathInfo>();
    /**
     * Shared by every get(null) call; it differs from the instance that getCurrent() returns, so a
     * binary path set on one does not affect the other.
     */
    private static PathInfo mNoInstallation = null;

    private Installation mInstallation;
    /**
     * When set, it replaces BINDIR and thereby the scripts and native libraries located in it.
     */
    private File mBinaryPath = null;
    private File mGmuxPath = null;

    private PathInfo(Installation inst)
    {
        mInstallation = inst;
    }

    /**
     * @param inst the installation, or null for the paths of the running installation
     */
    public static synchronized PathInfo get(Installation inst)
    {
        if (inst == null)
        {
            if (mNoInstallation == null)
                mNoInstallation = new PathInfo(null);
            return mNoInstallation;
        }
        PathInfo retVal = mInstances.get(inst);
        if (retVal == null)
        {
            retVal = new PathInfo(inst);
            mInstances.put(inst, retVal);
        }
        return retVal;
    }

    /**
     * @return the paths of the running installation
     */
    public static PathInfo getCurrent()
    {
        // Passes the running installation itself, so the result is the map entry for that
        // installation, which stays fixed even if the running installation changes later.
        return get(InstallationInfo.getRunningInstallation());
    }

    /**
     * Drops all instances, so paths are determined anew, e.g. after an installation changed.
     */
    public static synchronized void reset()
    {
        // Binary paths set on the dropped instances are lost; callers must set them again on the
        // new instances.
        mInstances.clear();
        mNoInstallation = null;
    }

    /**
     * @param inst the installation, or null for the running installation
     * @return one line "name: path" per directory, file and name part
     */
    public static String dumpPathInfo(Installation inst)
    {
        PathInfo pathInfo = get(inst);
        StringBuilder sb = new StringBuilder();
        for (Field f : PathInfo.class.getFields())
        {
            // Reads the id constants by reflection, so a new public static int constant appears in
            // the dump without any change here.
            if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()))
                continue;
            try
            {
                int id = f.getInt(null);
                // For example, JARDIRNAME (30003) prints "jar", while PRODUCTDIR (10004) prints
                // the result of locatePath.
                sb.append(f.getName()).append(": ").append(id >= 30000 ? pathInfo.getPart(id) : pathInfo.locatePath(id)).append("\n");
            }
            catch (IllegalAccessException | RuntimeException e)
            {
                // A lookup that throws puts the exception in place of the path, so the remaining
                // ids are still dumped.
                sb.append(f.getName()).append(": ").append(e).append("\n");
            }
        }
        return sb.toString();
    }

    public void setBinaryPath(File binaryPath)
    {
        mBinaryPath = binaryPath;
    }

    public void setGmuxPath(File gmuxPath)
    {
        mGmuxPath = gmuxPath;
    }

    private Installation getInstallation()
    {
        // A null installation is resolved on every call, so this instance follows setCurrent() on
        // InstallationInfo.
        return (mInstallation != null) ? mInstallation : InstallationInfo.getRunningInstallation();
    }

    private static boolean isWindows()
    {
        return SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS;
    }

    private static boolean isMac()
    {
        return SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX;
    }

    private static String scriptName(String name)
    {
        // For example, "guistart" becomes "guistart.bat" on Windows and stays "guistart" on other
        // systems.
        return isWindows() ? name + ".bat" : name;
    }

    /**
     * @param id a 30000s id
     * @return the name part, or null for an unknown id
     */
    public String getPart(int id)
    {
        switch (id)
        {
            case JARDIRNAME:
                return "jar";
            case PERMISSIONSNAME:
                return "permissions";
            case GUILOGONNAME:
                return scriptName("guilogon");
            case GUISTARTNAME:
                return scriptName("guistart");
            case GUILOGON2NAME:
                return scriptName("guilogon2");
            // Resolves to the same name as GUILOGONNAME, so COMMONEXEC and GUILOGON locate the
            // same file.
            case COMMONEXECNAME:
                return scriptName("guilogon");
            case INSTALLDIRNAME:
                return "SAPClients";
            case LANDSCAPEFILENAME:
                return "landscape.xml";
            case JREDIRNAME:
                return "jre";
            default:
                return null;
        }
    }

    /**
     * Same as {@link #locatePath(int)}; with create, a directory is created if missing.
     */
    public File locatePath(int id, boolean create)
    {
        File retVal = locatePath(id);
        // Only ids below 20000 are created as directories; file ids, unknown ids (null) and
        // existing paths are left as they are.
        if (create && retVal != null && id < 20000 && !IOUtils.fileExists(retVal))
            IOUtils.createDirectories(retVal);
        return retVal;
    }

    /**
     * @param id a 10000s or 20000s id
     * @return the directory or file, or null for an unknown id
     */
    public File locatePath(int id)
    {
        // Both settings directories are looked up on every call, including for ids that use
        // neither of them.
        File userPrefs = SystemAccess.locatePath(SystemAccess.PTH_USERPREFDIR);
        File systemPrefs = SystemAccess.locatePath(SystemAccess.PTH_SYSTEMPREFDIR);
        switch (id)
        {
            case USERPREFDIR:
                return userPrefs;
            case PRODUCTDIR:
                return getInstallation().getProductDir();
            case APPLICATIONDIR:
                return getInstallation().getApplicationDir();
            case RESOURCEDIR:
                // On macOS the resources lie inside the application bundle; for an application
                // directory A, JARDIR is A/Contents/Resources/Java there and A/jar on other
                // systems.
                return isMac() ? new File(locatePath(APPLICATIONDIR), "Contents/Resources") : locatePath(APPLICATIONDIR);
            case BINDIR:
                // BINDIR itself follows RESOURCEDIR, so INSTALLSCRIPT, the start scripts and both
                // libraries move with the override.
                return (mBinaryPath != null) ? mBinaryPath : new File(locatePath(RESOURCEDIR), "bin");
            case JARDIR:
                return new File(locatePath(RESOURCEDIR), isMac() ? "Java" : getPart(JARDIRNAME));
            case SECURITYDIR:
                return new File(locatePath(RESOURCEDIR), "security");
            case LIBDIR:
                return new File(locatePath(RESOURCEDIR), "lib");
            case ICONDIR:
                return new File(locatePath(RESOURCEDIR), "icons");
            case SYSINSTALLDIR:
                return new File(SystemAccess.locatePath(SystemAccess.PTH_SYSAPPLICATIONS), getPart(INSTALLDIRNAME));
            case INSTALLDIR:
            {
                // The system directory may not exist yet, so writability is checked on its nearest
                // existing ancestor; if SAPClients is missing but its parent is writable, the
                // system directory is still chosen.
                File sysDir = locatePath(SYSINSTALLDIR);
                File existing = sysDir;
                while (existing != null && !IOUtils.fileExists(existing))
                    existing = existing.getParentFile();
                if (existing != null && IOUtils.isWritable(existing))
                    return sysDir;
                // The fallback is used when no ancestor exists or the nearest existing one can't
                // be written.
                return new File(SystemAccess.locatePath(SystemAccess.PTH_USERAPPLICATIONS), getPart(INSTALLDIRNAME));
            }
            case WORKDIR:
                return new File(userPrefs, "work");
            case CACHEDIR:
                return new File(userPrefs, "cache");
            case TRACEDIR:
                return SystemAccess.locatePath(SystemAccess.PTH_TRACEDIR);
            case LANDSCAPEBACKUPDIR:
                return new File(locatePath(CACHEDIR), "Landscape");
            case BROWSERDATADIR:
                return new File(userPrefs, "browser");

            // The 20000s cases below build each file from a directory case above, so they follow
            // any change to that directory.
            case INSTALLLOG:
                return new File(SystemAccess.locatePath(SystemAccess.PTH_USERLOGDIR), "guiinstallation.log");
            case LOCKFILE:
                return new File(locatePath(PRODUCTDIR), "installation.lock");
            case INSTALLSCRIPT:
                return new File(locatePath(BINDIR), scriptName("installscript"));
            case UNINSTALLER:
                return new File(locatePath(APPLICATIONDIR), scriptName("uninstall"));
            case GUILOGON:
                return new File(locatePath(BINDIR), getPart(GUILOGONNAME));
            case GUISTART:
                return new File(locatePath(BINDIR), getPart(GUISTARTNAME));
            case GUILOGON2:
                return new File(locatePath(BINDIR), getPart(GUILOGON2NAME));
            case COMMONEXEC:
                return new File(locatePath(BINDIR), getPart(COMMONEXECNAME));
            case SAPKEYSTORE:
                return new File(locatePath(SECURITYDIR), "keystore");
            case USERKEYSTORE:
                return new File(userPrefs, "keystore");
            case DESKTOPFILE:
                // The file name comes from the installation's compressed product name, so each
                // product type gets its own desktop entry.
                return new File(getXDGDataHome(), "applications/" + getInstallation().getVersion().getCompressedProductName() + ".desktop");
            case DESKTOPDIRECTORYFILE:
                return new File(getXDGDataHome(), "desktop-directories/SAPClients.directory");
            case DESKTOPMENUFILE:
                return new File(getXDGConfigHome(), "menus/applications-merged/SAPClients.menu");
            case PLATINLIBRARY:
                // System.mapLibraryName adds the platform's prefix and extension, for example
                // libJPlatin<suffix>.so on Linux and JPlatin<suffix>.dll on Windows.
                return new File(locatePath(BINDIR), System.mapLibraryName("JPlatin" + SystemInfo.getArchitectureSuffix()));
            case CONNECTLIBRARY:
                return new File(locatePath(BINDIR), System.mapLibraryName("Connect" + SystemInfo.getArchitectureSuffix()));
            case PRIVATEGLOBFILE:
                return new File(userPrefs, "globs");
            case CONNECTIONTREEFILE:
                return new File(userPrefs, "connectionTree.xml");
            case LANDSCAPEFILE:
                return new File(userPrefs, getPart(LANDSCAPEFILENAME));
            case PENDINGFILELIST:
                return new File(userPrefs, "pendingfiles");
            case PRIVATETRUSTCLASSIFICATION:
                return new File(userPrefs, "trustClassification");
            case SYSTEMTRUSTCLASSIFICATION:
                return new File(systemPrefs, "trustClassification");
            case HTMLVIEWERPROPERTIES:
                return new File(userPrefs, "htmlviewer.properties");
            case PRIVATEPOLICY:
                return new File(userPrefs, "SAPGUI.policy");
            case GLOBALPOLICY:
                return new File(systemPrefs, "SAPGUI.policy");
            default:
                return null;
        }
    }

    private static File getXDGDataHome()
    {
        // Follows the XDG base directory rule: an unset or empty variable falls back to
        // .local/share in the home directory.
        String dir = System.getenv("XDG_DATA_HOME");
        return (dir != null && dir.length() > 0) ? new File(dir) : new File(System.getProperty("user.home"), ".local/share");
    }

    private static File getXDGConfigHome()
    {
        // As with the data home, an unset or empty XDG_CONFIG_HOME falls back to .config in the
        // home directory.
        String dir = System.getenv("XDG_CONFIG_HOME");
        return (dir != null && dir.length() > 0) ? new File(dir) : new File(System.getProperty("user.home"), ".config");
    }
}
