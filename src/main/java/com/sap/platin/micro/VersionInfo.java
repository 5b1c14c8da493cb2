package com.sap.platin.micro;

import java.security.AccessController;
import java.security.PrivilegedAction;

import com.sap.platin.BuildID;

/**
 * Class for all version information
 *
 */
public class VersionInfo {

    /**
     * version of java library
     */
    private final static String mJavaVersionNumber = "$Revision: " + BuildID.NUMVERSION + " $";

    /**
     * get version of java library
     *
     * @return version string
     */
    public static String getJavaVersion() {
        // Example: "$Revision: 075000041500 $" becomes "075000041500".
        return trimVersionString(mJavaVersionNumber);
    }

    /**
     * get version of native library
     *
     * @return library version
     */
    public static String getLibVersion() {

        // Runs with this class's permissions, not the caller's, so the reflective load can
        // proceed.
        String libVersionString = AccessController.doPrivileged(new PrivilegedAction<String>() {
            @Override
            public String run() {
                String _libVersionString = null;
                // Returns null when no class loader is stored or the adaptor class cannot be
                // created.
                ClassLoader microURLClassLoader = (ClassLoader)GlobalStorage.get("platin.classloader");
                if (microURLClassLoader != null) {
                    DResult rc = new DResult();
                    Class<?> c = Dynamic.createClass(rc, "com.sap.platin.r3.util.JniTraceAdaptor", microURLClassLoader);
                    if (rc.isSuccess() && c != null) {
                         _libVersionString = (String)Dynamic.callMethod(c, "getLibVersionString", new Class[]{} , new Object[]{});
                        // A null result is passed through as null instead of being trimmed.
                        if (_libVersionString != null) {
                            _libVersionString = trimVersionString(_libVersionString);
                        }
                    }
                }
                return _libVersionString;
            }
        });
        return libVersionString;
    }

    /**
     * trims a version string which is given by the CVS system
     *
     * @param   versionString string to trim
     * @return                trimmed string
     */
    private static String trimVersionString(String versionString) {

        // remove cvs tags, e.g. keyword substitution in string
        // $Revision: 1 $
        versionString = versionString.replaceAll("^\\$|\\$$|Revision:", "");
        // The regex removes only edge dollar signs and the keyword; leftover spaces are dropped
        // here.
        return versionString.trim();
    }
}
