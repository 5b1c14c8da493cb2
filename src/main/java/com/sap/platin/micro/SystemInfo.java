/*
 * Detects the host operating system once, when the class loads, by matching the uppercased
 * "os.name" property against known prefixes, and keeps one concrete subclass instance in a static
 * field. Each subclass fixes an OS code, a family class, a window-system code and a display name.
 * The static accessors forward to that instance's Impl methods. The bit mode comes separately from
 * JVM properties and is cached in a static field on first use.
 */
package com.sap.platin.micro;

import java.util.Locale;

/**
 * Static helper class that supplies information about the operating system.
 * This class acts as a singleton you can use following code:
 * <code>
 *  int os = SystemInfo.getInstance().getOperatingSystemImpl();
 * </code>
 * or as a static accessor class you can use
 * <code>
 *  String osName = SystemInfo.getOperatingSystemName();
 * </code>
 */
public abstract class SystemInfo {
    
    /**
     * Set during class initialization, so every accessor sees the same subclass for the JVM's
     * lifetime.
     */
    private final static SystemInfo theInstance = createInstance();

    /**
     * OS codes are contiguous from OS_MIN to OS_MAX; isOSSupported relies on this range, so a new
     * code must keep it contiguous and update OS_MAX.
     */
    public static final int OS_MACOSX   = 1;
    public static final int OS_WIN      = 2;
    public static final int OS_LINUX    = 3;
    public static final int OS_HPUX     = 4;
    public static final int OS_AIX      = 5;
    public static final int OS_SOLARIS  = 6;
    public static final int OS_DARWIN   = 7;
    public static final int OS_MIN = OS_MACOSX;
    public static final int OS_MAX = OS_DARWIN;

    /**
     * Family codes; getOperatingSystemClass uses them as positions in the OperatingSystemClass
     * constants, so their order must match.
     */
    public static final int CLASS_UNSUPPORTED = 0;
    public static final int CLASS_UNIX        = 1;
    public static final int CLASS_WINDOWS     = 2;
    public static final int CLASS_MACOSX      = 3;
    

    public static final int WS_MAC      = 1;
    public static final int WS_X11      = 2;
    public static final int WS_WINDOWS  = 3;

    /**
     * Cached result of getArchitectureSuffix; it stays null while neither bit-mode property is
     * set.
     */
    private static String mArchitectureSuffix = null;
    

    /**
     * Fallback for unmatched OS names; its OS code and window-system code of 0 fall outside every
     * defined range, so isOSSupported returns false.
     */
    public static class UnsupportedInfo extends SystemInfo {
        private UnsupportedInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return 0;
        }
        public String getOperatingSystemNameImpl() {
            return "UNSUPPORTED";
        }
        public int getOSClassImpl() {
            return CLASS_UNSUPPORTED;
        }
        public int getWindowSystemImpl() {
            return 0;
        }
    }

    public static class MacOSXInfo extends SystemInfo {
        private MacOSXInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_MACOSX;
        }
        public int getOSClassImpl() {
            return CLASS_MACOSX;
        }
        public int getWindowSystemImpl() {
            return WS_MAC;
        }
        public String getOperatingSystemNameImpl() {
            return "MACOSX";
        }
    }


    /**
     * Darwin is reported as a Unix-family system using X11, unlike MacOSXInfo, which has its own
     * family and window system.
     */
    private static class DarwinInfo extends SystemInfo {
        private DarwinInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_DARWIN;
        }
        public int getOSClassImpl() {
            return CLASS_UNIX;
        }
        public int getWindowSystemImpl() {
            return WS_X11;
        }
        public String getOperatingSystemNameImpl() {
            return "DARWIN";
        }
    }

    public static class WindowsInfo extends SystemInfo {
        private WindowsInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_WIN;
        }
        public int getOSClassImpl() {
            return CLASS_WINDOWS;
        }
        public int getWindowSystemImpl() {
            return WS_WINDOWS;
        }
        public String getOperatingSystemNameImpl() {
            return "WINDOWS";
        }
    }

    public static class AIXInfo extends SystemInfo {
        private AIXInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_AIX;
        }
        public int getOSClassImpl() {
            return CLASS_UNIX;
        }
        public int getWindowSystemImpl() {
            return WS_X11;
        }
        public String getOperatingSystemNameImpl() {
            return "AIX";
        }
    }

    public static class HPUXInfo extends SystemInfo {
        private HPUXInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_HPUX;
        }
        public int getOSClassImpl() {
            return CLASS_UNIX;
        }
        public int getWindowSystemImpl() {
            return WS_X11;
        }
        public String getOperatingSystemNameImpl() {
            return "HPUX";
        }
    }

    public static class SolarisInfo extends SystemInfo {
        private SolarisInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_SOLARIS;
        }
        public int getOSClassImpl() {
            return CLASS_UNIX;
        }
        public int getWindowSystemImpl() {
            return WS_X11;
        }
        public String getOperatingSystemNameImpl() {
            // "SUN" is returned for both Solaris and SunOS names.
            return "SUN";
        }
    }

    private static class LinuxInfo extends SystemInfo {
        private LinuxInfo() {
            super();
        }
        public int getOperatingSystemImpl() {
            return OS_LINUX;
        }
        public int getOSClassImpl() {
            return CLASS_UNIX;
        }
        public int getWindowSystemImpl() {
            return WS_X11;
        }
        public String getOperatingSystemNameImpl() {
            return "LINUX";
        }
    }

    private SystemInfo() {
        // singleton
    }

    /**
     * Only the first matching prefix wins; for example "Mac OS X" becomes "MAC OS X" and matches
     * "MAC", giving MacOSXInfo.
     */
    private static SystemInfo createInstance() {
        SystemInfo retVal = null;
        String osname = System.getProperty("os.name");
        // Locale.US keeps case conversion independent of the default locale, so names containing
        // "i", such as "Windows" or "Linux", still match their uppercase prefixes.
        osname = osname.toUpperCase(Locale.US);
        if(osname.startsWith("MAC")) {
            retVal = new MacOSXInfo();
        } else if(osname.startsWith("DARWIN")) { // Unix on mac.
            retVal = new DarwinInfo();
        } else if(osname.startsWith("WINDOWS")) {
            retVal = new WindowsInfo();
        } else if(osname.startsWith("SOLARIS") || osname.startsWith("SUNOS")) {
            retVal = new SolarisInfo();
        } else if(osname.startsWith("HP-UX")) {
            retVal = new HPUXInfo();
        } else if(osname.startsWith("AIX")) {
            retVal = new AIXInfo();
        } else if(osname.startsWith("LINUX")) {
            retVal = new LinuxInfo();
        } else {
            retVal = new UnsupportedInfo();
        }
        return retVal;
    }
    
    public static SystemInfo getInstance() {
        return theInstance;
    }
    public static int getOperatingSystem() {
        return theInstance.getOperatingSystemImpl();
    }
    public static String getOperatingSystemName() {
        return theInstance.getOperatingSystemNameImpl();
    }
    public static final String getOSVersion() {
        return theInstance.getOSVersionImpl();
    }
    public static int getOSClass() {
        return theInstance.getOSClassImpl();
    }
    /**
     * @return the operating system class as enum, see {@link #getOSClass()}
     */
    public static OperatingSystemClass getOperatingSystemClass() {
        // The family code is used as an array index: CLASS_WINDOWS (2) selects the third
        // OperatingSystemClass constant and CLASS_UNSUPPORTED (0) selects the first.
        return OperatingSystemClass.values()[getOSClass()];
    }

    /**
     * @return 64 on a 64 bit VM, otherwise 32
     */
    public static int getBitMode() {
        // Any suffix other than "64", including "" and null, yields 32.
        return "64".equals(getArchitectureSuffix()) ? 64 : 32;
    }

    public static int getWindowSystem() {
        return theInstance.getWindowSystemImpl();
    }

    public static boolean isOSSupported() {
        int os = getOperatingSystem();
        // With the codes 1 to 7, an unsupported OS returns 0 and fails the lower bound.
        return (os >= OS_MIN && os <= OS_MAX);
    }
    
    /**
     * Returns "64", "" or null.
     */
    public static String getArchitectureSuffix() {
        String retVal = mArchitectureSuffix;
        // The property lookup runs until a non-null value is cached; when neither property exists,
        // it repeats on every call.
        if (retVal == null) {
            // we search for particular properties and use them.
            String keyArray [] = {"sun.arch.data.model", "com.ibm.vm.bitmode"};
            // The properties are checked in array order, and the first one present decides the
            // result even if the other one is also set.
            for (int i=0; i<keyArray.length; i++) {
                String bitMode = System.getProperty(keyArray[i]);
                if (bitMode != null) {
                    // Any value other than exactly "64", for example "32", becomes "", so the
                    // result is never a value other than "64" or "".
                    retVal = "64".equals(bitMode) ? "64" : "";
                    
                    break;
                }
            }
            // Stores null when no property matched, so the lookup is retried on the next call.
            mArchitectureSuffix = retVal;
        }        
        return retVal;
    }
    
    /**
     * Final and read on each call, so every subclass reports the live "os.version" property rather
     * than a fixed value.
     */
    public final String getOSVersionImpl() {
        return System.getProperty("os.version");
    }

    /**
     * Each subclass returns constant values; getOperatingSystemImpl should stay within OS_MIN to
     * OS_MAX for a supported system.
     */
    public abstract int getOperatingSystemImpl();
    public abstract String getOperatingSystemNameImpl();
    public abstract int getOSClassImpl();
    public abstract int getWindowSystemImpl();
}
