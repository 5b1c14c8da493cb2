package com.sap.platin.micro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class which contains version information for the SAP frontend products.
 * 
 */
public class Version implements Comparable<Version>, Serializable {
    
    private static final long serialVersionUID = -4177049200287884854L;
    
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/micro/Version.java#10 $";

    // The format for version numbers
    private static final DecimalFormat COMPONENT_FORMAT = new DecimalFormat("00"); //$NON-NLS-1$
    
    /** Unknown product type. */
    public static final int VT_UNKOWN = 0;
    /** Version is SAPGUI (Java). */
    public static final int VT_SAPGUI = 1;
    /** Version is SAPWDP. */
    public static final int VT_SAPWDP = 2;
    /** Version is SAPNetweaverBusinessClient. */
    public static final int VT_SAPNWBC = 5;

    // The regular expressions used for parsing textual and numeric version strings
    private static final Pattern STRINGPATTERN = 
        Pattern.compile("([0-9]+)\\.?([0-9]{2,2})(alpha|beta|rc|rev|a|b|r)?([0-9]+){0,2}\\.{0,1}([0-9]{0,2})",Pattern.CASE_INSENSITIVE);
    
    /**
     * Matches an optional type letter followed by exactly twelve digits, read as six two-digit
     * components. The letter maps to a type by char - 64: '@' 0, 'A' 1, 'B' 2, 'E' 5.
     */
    private static final Pattern NUMERICPATTERN = 
        Pattern.compile("([@ABE]{0,1})([0-9]{2,2})([0-9]{2,2})([0-9]{2,2})([0-9]{2,2})([0-9]{2,2})([0-9]{2,2})",Pattern.CASE_INSENSITIVE);

    
    /**
     * Strict by default. Not copied by the copy constructor and not part of equals or hashCode.
     */
    private boolean mStrict = true;
    
    // Briefly cache the definitions about the different version types.
    private String[] mTypeToString = null;

    // Our current set of version components consisting of
    // Major version [0], Minor Version [1],
    // Patchlevel [2], Version type [3] (Alpha,beta etc...)
    // Version type number [4], Version type minor number [5].
    private int[] mVersionComponents = null;
    
    // The actual type of the object.
    private int mProductType = VT_UNKOWN;
        
    /**
     * Null until hashCode first runs. It is never cleared afterwards.
     */
    private Integer mHashCode = null;
    
    /** Our current version */
    public static final Version CURRENT = Version.getCurrent();

    /**
     * Constructs a new instance of the {@link Version} class and initializes all fields with default values.
     */
    private Version() {
        mTypeToString = initTypeToString();
        mVersionComponents = initVersionComponents();
        mHashCode = null;
    }
    
    /**
     * Constructs a new instance of the {@link Version} class and copies the contents of the specified {@link Version}.
     * 
     * @param   version The Version object which contents will be copied.
     */
    public Version(Version version) {
        mTypeToString = initTypeToString();
        mVersionComponents = initVersionComponents();
        this.mProductType = version.mProductType;
        // Only the type and components are copied. The copy starts strict with an empty hash
        // cache.
        System.arraycopy(version.mVersionComponents, 0, mVersionComponents, 0, version.mVersionComponents.length);
        mHashCode = null;
    }
    
    /**
     * Creates and initializes a new {@link Version} instance based on the given parameters.
     * 
     * @param   str   Version string.
     * @param   vType Product type.
     * @return  Returns the created {@link Version} instance.
     */
    public static Version valueOf(String str, int vType) {
        // Assigned directly rather than through setProductType, so no strict check applies. This
        // value overrides whatever valueOf(str) found or guessed.
        Version retVal = Version.valueOf(str);
        retVal.mProductType = vType;
        return retVal;
    }
    
    /**
     * Creates and initializes a new {@link Version} instance based on the string given as a parameter.
     * 
     * @param   str Version string.
     * @return  Returns the created {@link Version} instance.
     */
    public static Version valueOf(String str) {
        Version retVal = new Version();

        // The numeric form is tried first because a bare 12-digit string also matches
        // STRINGPATTERN. There "073000040300" would be read as major 730000403 with minor 00.
        Matcher matcher = NUMERICPATTERN.matcher(str);
        if (matcher.matches()) {
            retVal.parseFromNumeric(str);
        } else {
            retVal.parseFromString(str);
        }
        // No product name, "SAP Frontend", or a '@' prefix all leave the type unknown. The type is
        // then guessed from the environment.
        if (retVal.mProductType == VT_UNKOWN) {
            retVal.mProductType = guessVersionType();
        }
        return retVal;
    }
    
    /** @return Returns a new {@link Version} instance containing the current version information. */
    public static Version getCurrent() {
        // This runs during class initialization through CURRENT. Static fields initialize in
        // textual order, so COMPONENT_FORMAT and both patterns must stay declared above CURRENT or
        // parsing hits null fields.
        return Version.valueOf(VersionInfo.getJavaVersion());
    }
    

    /** @return Returns the version string of the currently loaded shared library. */
    public static String getLibVersion() {
        return VersionInfo.getLibVersion();
    }
    

    /** @return Returns the initialized version components. */
    private int[] initVersionComponents() {
        // Defaults are version 0.00 with type 4 ("rev"). Input matching neither pattern keeps
        // them.
        return new int[] {
                0, // Mayor Version 
                0, // Minor Version 
                0, // Patchlevel 
                4, // Type 
                0, // Type number 
                0  // Type  minor number 
        };
    }
    

    /** @return Returns the componentTypeToString data with initialized elements. */
    private String[] initTypeToString() {
        // The index equals the value of the type component, with 0 as the empty word.
        // getLongVersion and getShortVersion index this array with component 3, so that component
        // must stay within 0..4.
        return new String[] {
                "", //$NON-NLS-1$
                "alpha", //$NON-NLS-1$
                "beta", //$NON-NLS-1$
                "rc", //$NON-NLS-1$
                "rev" //$NON-NLS-1$
        };
    }

    
    /**
     * Initializes this {@link Version} instance based on the string given as a parameter.
     * 
     * @param   versionString Version string
     */
    private void parseFromString(String versionString) {
        // Lowercased so the product names below are found in any case, and the type words compare
        // equal to the lowercase literals further down.
        versionString = versionString.toLowerCase();

        // Each long name is tested before the shorter name it contains. Otherwise "sapgui for java
        // 7.30" would lose only "sapgui", leaving "forjava7.30", which does not match.
        if (versionString.indexOf("SAPGUI for Java".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAPGUI for Java".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_SAPGUI;
        } else if (versionString.indexOf("SAPGUI".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAPGUI".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_SAPGUI;
        } else if (versionString.indexOf("SAPWDP Client for Java".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAPWDP Client for Java".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_SAPWDP;
        } else if (versionString.indexOf("SAPWDP".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAPWDP".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_SAPWDP;
        } else if (versionString.indexOf("SAPNWBC Client for Java".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAP Netweaver Business Client".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_SAPNWBC;
        } else if (versionString.indexOf("SAPNWBC".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAPNWBC".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_SAPNWBC;
        } else if (versionString.indexOf("SAP Frontend".toLowerCase()) >= 0) { //$NON-NLS-1$
            versionString = versionString.replaceAll("SAP Frontend".toLowerCase(), ""); //$NON-NLS-1$ //$NON-NLS-2$
            mProductType = VT_UNKOWN;
        } else {
            mProductType = VT_UNKOWN;
        }

        versionString = versionString.replaceAll(".app", ""); //$NON-NLS-1$ //$NON-NLS-2$
        // Spaces are dropped so that "SAPGUI 7.30 rev 3" reaches the pattern as "7.30rev3".
        versionString = versionString.replaceAll(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$

        // Groups of STRINGPATTERN: 1 major, 2 minor (exactly two digits), 3 type word, 4 type
        // number, 5 type minor number. For example "7.30rev3.1" gives {7,30,0,4,3,1}, and "7.30"
        // gives {7,30,0,4,0,0}.
        Matcher matcher = STRINGPATTERN.matcher(versionString);

        int groupNum = 0;
        // A string that does not match keeps the constructor defaults (0.00, type 4) and throws
        // nothing.
        if (matcher.matches()) {
            // Set the version components from the corresponding
            // elements of the matched string
            mVersionComponents = initVersionComponents();
            for (int i = 0; i < mVersionComponents.length; i++) {
                // The patchlevel has no group in STRINGPATTERN and stays 0. Components 0 and 1
                // read groups 1 and 2, and components 3 to 5 read groups 3 to 5.
                if (i != 2) {
                    // Calculate the number of the matching group
                    groupNum++;
                    String grp = null;
                    int start = matcher.start(groupNum);
                    int end = matcher.end(groupNum);
                    // A group that took no part reports -1. Skipping it keeps the default, so a
                    // string without a type word keeps type 4.
                    if (start >= 0 && end >= 0) {
                        grp = versionString.substring(start, end);
                        if (i == 3) {
                            // The version type needs to be converted to an integer
                            // according to its name
                            if ("alpha".equals(grp) || "a".equals(grp)) { //$NON-NLS-1$ //$NON-NLS-2$
                                mVersionComponents[i] = 1;
                            } else if ("beta".equals(grp) || "b".equals(grp)) { //$NON-NLS-1$ //$NON-NLS-2$
                                mVersionComponents[i] = 2;
                            } else if ("rc".equals(grp) || "rc".equals(grp)) { //$NON-NLS-1$ //$NON-NLS-2$
                                mVersionComponents[i] = 3;
                            } else if ("rev".equals(grp) || "r".equals(grp)) { //$NON-NLS-1$ //$NON-NLS-2$
                                mVersionComponents[i] = 4;
                            }
                        } else if (grp.length() > 0) {
                            mVersionComponents[i] = Integer.parseInt(grp);
                        }
                    }
                }
            }
        }
    }

    
    /**
     * Initializes this {@link Version} instance based on the numeric version string given as a parameter.
     * 
     * @param   versionString Numeric version string
     */
    private void parseFromNumeric(String versionString) {
        Matcher matcher = NUMERICPATTERN.matcher(versionString);

        // Starts at 1 because group 1 holds the type letter, so the first component is read from
        // group 2.
        int groupNum = 1;
        if (matcher.matches()) {
            // Set the versions components based on the numeric version
            if ((matcher.start(1) >= 0) && (matcher.end(1) >= 0) && (matcher.start(1) != matcher.end(1))) {
                String grp = versionString.substring(matcher.start(1), matcher.end(1));
                mProductType = Character.toUpperCase(grp.charAt(0)) - 64; // 'A' (65) => 65 - 64 = VT_SAPGUI
            }
            // Groups 2 to 7 fill the six components in order, e.g. "073000040300" gives
            // {7,30,0,4,3,0}. Every group is two digits wide, so each value is 0..99, but a type
            // component beyond the known type words keeps its default.
            for (int i = 0; i < mVersionComponents.length; i++) {
                String grp = null;
                groupNum++;
                int start = matcher.start(groupNum);
                int end = matcher.end(groupNum);
                if (start >= 0 && end >= 0 && start >= 0 && end >= 0) {
                    grp = versionString.substring(start, end);
                    if (grp.length() > 0 && (i != 3 || Integer.parseInt(grp) < mTypeToString.length)) {
                        mVersionComponents[i] = Integer.parseInt(grp);
                    }
                }
            }
        }
    }
    

    /** @return The version type of the currently installed GUI version - either {@link #VT_SAPGUI}, {@link #VT_SAPWDP}, {@link #VT_SAPNWBC} or {@link #VT_UNKOWN}. */
    static int guessVersionType() {
        int retVal = VT_UNKOWN;

        // The system property takes precedence. An unrecognized value yields VT_UNKOWN without
        // trying the checks below.
        String productType = System.getProperty("com.sap.platin.productType");
        if (productType == null) {
            // getClassLoader returns null for classes loaded by the bootstrap loader, so the
            // system loader is used instead.
            ClassLoader classLoader = (Version.class.getClassLoader() == null) ? ClassLoader.getSystemClassLoader() : Version.class
                .getClassLoader();

            // if someone has already loaded the descriptions - check which
            String[] descrs = {
                    "com/sap/platin/micro/SAPGUIDescription.class",//$NON-NLS-1$
                    "com/sap/platin/micro/SAPWDPDescription.class", //$NON-NLS-1$
                    "com/sap/platin/micro/SAPNWBCDescription.class" //$NON-NLS-1$
            };
            URL resourceUrl = null;
            String name = null;

            // The first description class the loader can find wins, in the order GUI, WDP, NWBC.
            // getResource only tells that the class file is reachable, not that it is loaded.
            for (String descr : descrs) {
                resourceUrl = classLoader.getResource(descr);
                if (resourceUrl != null) {
                    name = descr;
                    break;
                }
            }
            if (name != null) {
                if (descrs[0].equals(name)) {
                    retVal = VT_SAPGUI;
                    return retVal;
                } else if (descrs[1].equals(name)) {
                    retVal = VT_SAPWDP;
                    return retVal;
                } else if (descrs[2].equals(name)) {
                    retVal = VT_SAPNWBC;
                    return retVal;
                }
                return retVal;
            }

            // names were not found - check if at least a running version exists
            Version runningVersion = Installation.getRunningVersionFromFile();
            // Falls back to the type of the version read by Installation when that yields one.
            if (runningVersion != null) {
                retVal = runningVersion.getProductType();
                return retVal;
            }

            // maybe some classes have already been loaded - check for non-trivial classes
            URL url = classLoader.getResource("com/sap/platin/base/application/GuiApplication.class"); //$NON-NLS-1$
            // With GuiApplication present, R3Tag decides between GUI and WDP. With neither found,
            // the type stays unknown.
            if (url != null) {
                url = classLoader.getResource("com/sap/platin/r3/R3Tag.class"); //$NON-NLS-1$
                retVal = (url != null) ? VT_SAPGUI : VT_SAPWDP;
            }
        } else {
            if ("SAPGUI".equals(productType)) { //$NON-NLS-1$
                retVal = VT_SAPGUI;
            } else if ("SAPWDP".equals(productType)) { //$NON-NLS-1$
                retVal = VT_SAPWDP;
            } else if ("SAPNWBC".equals(productType)) { //$NON-NLS-1$
                retVal = VT_SAPNWBC;
            }
        }
        return retVal;
    }

    
    /**
     * Sets this {@link Version} instance into strict mode. If this instance is in strict mode, when setting the product type to a non-default value which is different from the current one, an exception is thrown.
     * 
     * @param   aStrict     Indicates if strict mode shall be activated.
     */
    public void setStrict(boolean aStrict) {
        mStrict = aStrict;
    }

    
    /**
     * Sets the product type of this {@link Version} instance. If this instance is in strict mode, when setting the product type to a non-default value which is different from the current one, an exception is thrown.
     * 
     * @param   aType   The product type that is to be set.
     */
    public void setProductType(int aType) {
        // Setting the current type is a no-op, and an unknown type always accepts the new one.
        // Otherwise strict mode throws even when the target is VT_UNKOWN, and non-strict mode
        // keeps the existing type. The hash cache is not reset here.
        if (aType == mProductType) {
            // Nothing to do
        } else {
            if (mProductType == VT_UNKOWN) {
                // Opaque type is only set unknown
                mProductType = aType;
            } else if (mStrict) {
                throw new IllegalStateException("Can't change already defined product type " + mProductType + " to " + aType //$NON-NLS-1$ //$NON-NLS-2$
                        + "."); //$NON-NLS-1$
            }
        }
    }

    
    /**
     * Compares the given {@link Version} with this instance by comparing their type. Both instances must have the same type in order to be comparable.
     * 
     * @param   v   The {@link Version} which type shall be compared with this instance.
     * @return  Returns <code>true</code>, if the given instance is of the same product type like this one, <code>false</code> otherwise.
     */
    public boolean isOfSameType(Version v) {
        boolean retVal = false;
        // A null argument yields false rather than an exception.
        if (v != null) {
            retVal = getProductType() == v.getProductType();
        }
        return retVal;
    }

    
    /**
     * @param   aType   The product type which is to be compared with this instance's type.
     * @return  Returns <code>true</code>, if this instance is of the given product type.
     */
    public boolean isOfSameType(VersionType aType) {
        return isOfSameType(aType.intValue());
    }

    
    /**
     * @param   aType   The product type to test.
     * @return  Returns <code>true</code>, if this instance's type includes the given product type.
     */
    public boolean isOfType(VersionType aType) {
        return isOfType(aType.intValue());
    }

    
    /**
     * @param   aType   A product type number.
     * @return  Returns the full product name of the given product type (its long name).
     */
    public static String getLongName(int aType) {
        Version v = new Version();
        v.mProductType = aType;
        return v.getLongName();
    }

    
    /**
     * @param   aType   A product type number.
     * @return  Returns the short name of the given product type (its short name).
     */
    public static String getShortName(int aType) {
        Version v = new Version();
        v.mProductType = aType;
        return v.getShortName();
    }

    
    /**
     * Compares the type of this instance with a given integer value by comparing this instance's type.
     * 
     * @param   aType   The product type which is to be compared with this instance's type.
     * @return  Returns <code>true</code>, if the given type is of the same product type like this one, <code>false</code> otherwise.
     */
    public boolean isOfSameType(int aType) {
        return getProductType() == aType;
    }

    
    /**
     * Compares the given {@link Version} with this instance by comparing their type. Both instances must have the same type in order to be comparable.
     * 
     * @param   v   The {@link Version} which type shall be compared with this instance.
     * @return  Returns <code>true</code>, the types of this instance and the given {@link Version} match, <code>false</code> otherwise.
     */
    public boolean isOfType(Version v) {
        // v must not be null.
        return isOfType(v.getProductType());
    }

    
    /**
     * Compares the type of this instance with a given integer value by comparing this instance's type.
     * 
     * @param   aType   The product type which is to be compared with this instance's type.
     * @return  Returns <code>true</code>, the types of this instance and the given value match, <code>false</code> otherwise.
     */
    public boolean isOfType(int aType) {
        // This is a bit test, not equality. NWBC (5, binary 101) & VT_SAPGUI (1) gives 1, so an
        // NWBC version counts as of type GUI. WDP (2) against 5 gives 0. aType 0 is always true.
        return (getProductType() & aType) == aType;
    }

    
    /** @return Returns the product type of this {@link Version} instance. */
    public int getProductType() {
        return mProductType;
    }

    
    /** @return Returns the official product name corresponding to the product type of this {@link Version} instance. */
    public String getOfficialName() {
        String retVal = "SAP Frontend"; //$NON-NLS-1$
        if (getProductType() == VT_SAPGUI) {
            retVal = "SAP GUI for the Java Environment"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPWDP) {
            retVal = "Web Dynpro Client for Java"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPNWBC) {
            retVal = "SAP Netweaver Business Client"; //$NON-NLS-1$
        }
        return retVal;
    }

    
    /** @return Returns the full product name corresponding to the product type of this {@link Version} instance, e.g. <code>SAP GUI for Java</code>. */
    public String getLongName() {
        String retVal = "SAP Frontend"; //$NON-NLS-1$
        if (getProductType() == VT_SAPGUI) {
            retVal = "SAP GUI for Java"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPWDP) {
            retVal = "SAP WDP Client for Java"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPNWBC) {
            retVal = "SAP Netweaver Business Client"; //$NON-NLS-1$
        }
        return retVal;
    }

    
    /** @return Returns the full compressed product name corresponding to the product type of this {@link Version} instance, e.g. <code>SAPGUI for Java</code>. */
    private String getCompressedLongName() {
        String retVal = "SAPFrontend"; //$NON-NLS-1$
        if (getProductType() == VT_SAPGUI) {
            retVal = "SAPGUI for Java"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPWDP) {
            retVal = "SAPWDP Client for Java"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPNWBC) {
            retVal = "SAP Netweaver Business Client"; //$NON-NLS-1$
        }
        return retVal;
    }

    
    /** @return Returns the compressed product name corresponding to the product type of this {@link Version} instance, e.g. <code>SAPGUI</code>. */
    public String getCompressedName() {
        String retVal = "SAPFrontend"; //$NON-NLS-1$
        if (getProductType() == VT_SAPGUI) {
            retVal = "SAPGUI"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPWDP) {
            retVal = "SAPWDP"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPNWBC) {
            retVal = "SAPNWBC"; //$NON-NLS-1$
        }
        return retVal;
    }

    
    /** @return Returns the short name corresponding to the product type of this {@link Version} instance, e.g. <code>SAP GUI</code>. */
    public String getShortName() {
        String retVal = "SAP Frontend"; //$NON-NLS-1$
        if (getProductType() == VT_SAPGUI) {
            retVal = "SAP GUI"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPWDP) {
            retVal = "SAP WDP"; //$NON-NLS-1$
        } else if (getProductType() == VT_SAPNWBC) {
            retVal = "SAP NWBC"; //$NON-NLS-1$
        }
        return retVal;
    }

    
    /** @return Returns the numeric version consisting of all version components, each formatted as two digits. The version type is represented by its number, e.g. "Alpha" would be represented by "01". */
    public String getNumericVersionString() {
        String retVal = ""; //$NON-NLS-1$
        for (int i = 0; i < mVersionComponents.length; i++) {
            // "00" pads values below 10, so {7,30,0,4,3,0} gives "073000040300". A value above 99
            // yields three digits and breaks the fixed 12-character width that compareTo and
            // NUMERICPATTERN rely on.
            retVal += COMPONENT_FORMAT.format(mVersionComponents[i]).toString();
        }
        return retVal;
    }

    
    /** @return Returns the full numeric version consisting of the letter for the product type followed by the numeric version string. */
    public String getFullNumericVersionString() {
        // The letter plus digits parse back through valueOf to the same type and components, e.g.
        // "A073000040300".
        String retVal = getStringForType(getProductType());
        retVal += getNumericVersionString();
        return retVal;
    }

    
    /** @return Returns the corresponding letter for the given product type. */
    private String getStringForType(int aType) {
        // 64 + type gives 0 '@', 1 'A', 2 'B', 5 'E', the inverse of parseFromNumeric.
        return new String(new char[] { (char) (64 + aType) });
    }

    
    /** @return Returns the long version corresponding to the product type of this {@link Version} instance. */
    public String getLongVersion() {
        String retVal = ""; //$NON-NLS-1$
        // The minor is always two digits, so 7 and 5 print as "7.05".
        String relMinor = COMPONENT_FORMAT.format(mVersionComponents[1]).toString();
        retVal += mVersionComponents[0] + "." + relMinor; //$NON-NLS-1$
        String relType = mTypeToString[mVersionComponents[3]];
        // The type word appears only when the type number or type minor is non-zero.
        // {7,30,0,4,0,0} gives "7.30", {7,30,0,4,3,1} gives "7.30 rev 3.1", and the patchlevel is
        // never shown.
        if (mVersionComponents[4] > 0 || mVersionComponents[5] > 0) {
            retVal += " " + relType + " " + mVersionComponents[4]; //$NON-NLS-1$ //$NON-NLS-2$            
            if (mVersionComponents[5] > 0) {
                retVal += "." + mVersionComponents[5]; //$NON-NLS-1$
            }
        }
        return retVal;
    }

    
    /** @return Returns the short version corresponding to the product type of this {@link Version} instance. */
    public String getShortVersion() {
        String retVal = ""; //$NON-NLS-1$
        String relMinor = COMPONENT_FORMAT.format(mVersionComponents[1]).toString();
        retVal += mVersionComponents[0] + "." + relMinor; //$NON-NLS-1$
        String relType = mTypeToString[mVersionComponents[3]];
        if (mVersionComponents[4] > 0 || mVersionComponents[5] > 0) {
            // No separators here: {7,30,0,4,3,0} gives "7.30rev3".
            retVal += relType + mVersionComponents[4];
            if (mVersionComponents[5] > 0) {
                retVal += "." + mVersionComponents[5]; //$NON-NLS-1$
            }
        }
        return retVal;
    }

    
    /** @return Returns a valid static name of the product's application directory,
     *  e.g. <code>SAPGUI</code> or <code>SAPGUI for Java</code> depending on the OS class. */
    public String getStaticProductDirName() {
        String retVal = null;
        // Unix and Mac OS X use the compressed name and Windows the compressed long name. Any
        // other class gives null.
        switch (SystemInfo.getOSClass()) {
            case SystemInfo.CLASS_UNIX:
            case SystemInfo.CLASS_MACOSX:
                retVal = getCompressedName(); // SAPGUI
                break;
            case SystemInfo.CLASS_WINDOWS:
                retVal = getCompressedLongName(); // SAPGUI for Java
                break;
            default:
                break;
        }
        return retVal;
    }

    
    /** @return Returns a valid name of the product's application directory.
     *  This is the static part plus the version postfix */
    public String getProductDirName() {
        String retVal = null;
        // Unix joins without a space ("SAPGUI7.30rev3"), Windows and Mac OS X with one. Any other
        // class gives null.
        switch (SystemInfo.getOSClass()) {
            case SystemInfo.CLASS_UNIX:
                retVal = getStaticProductDirName() + getShortVersion();
                break;

            case SystemInfo.CLASS_WINDOWS:
            case SystemInfo.CLASS_MACOSX:
                retVal = getStaticProductDirName() + " " + getShortVersion(); //$NON-NLS-1$
                break;
            default:
                break;
        }
        return retVal;
    }

    
    /** @return Returns the official product name including the long version string corresponding to the product type of this {@link Version} instance. */
    public String getOfficialProductName() {
        String retVal = getOfficialName() + " " + getLongVersion(); //$NON-NLS-1$
        return retVal;
    }

    
    /** @return Returns the full product name including the long version string corresponding to the product type of this {@link Version} instance. */
    public String getFullProductName() {
        String retVal = getLongName() + " " + getLongVersion(); //$NON-NLS-1$
        return retVal;
    }

  
    /** @return Returns the full compressed product name including the long version string corresponding to the product type of this {@link Version} instance. */
    public String getCompressedFullProductName() {
        String retVal = getCompressedLongName() + " " + getLongVersion(); //$NON-NLS-1$
        return retVal;
    }

    
    /** @return Returns the short product name including the long version string corresponding to the product type of this {@link Version} instance. */
    public String getLongProductName() {
        String retVal = getShortName() + " " + getLongVersion(); //$NON-NLS-1$
        return retVal;
    }

    
    /** @return Returns the compressed product name including the short version string corresponding to the product type of this {@link Version} instance. */
    public String getCompressedProductName() {
        return getCompressedName() + getShortVersion();
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return getFullProductName();
    }

    
    /**
     * Dumps the version as product type, numeric version string and long product name, separated by colons.
     * 
     * @return  The dumped version string.
     */
    public String dumpVersion() {
        StringBuilder buf = new StringBuilder();
        // For example "1:073000040300:SAP GUI 7.30 rev 3".
        buf.append(getProductType()).append(":").append(getNumericVersionString());//$NON-NLS-1$
        buf.append(":").append(getLongProductName());//$NON-NLS-1$
        return buf.toString();
    }
    

    /**
     * Compares two given version strings.
     * 
     * @return  A negative value if version1 &lt; version2, 0 if version1 equals version2 and a positive value if version1 &gt; version2.
     */
    public static final int compare(String version1, String version2) {
        // Each string gets its own type, named or guessed. Strings that resolve to different types
        // make compareTo throw.
        Version v1 = Version.valueOf(version1);
        Version v2 = Version.valueOf(version2);
        return v1.compareTo(v2);
    }

    
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Version aThat) {
        int retVal = -1;
        if (aThat != null) {
            // Types must match, so sorting a mixed-type collection throws. The digit strings
            // compare lexicographically, which follows numeric order only while every component is
            // 0..99.
            if (this.getProductType() == aThat.getProductType()) {
                retVal = this.getNumericVersionString().compareTo(aThat.getNumericVersionString());
            } else {
                throw new IllegalArgumentException("Product type " + getProductType() + " is not comparable to  " + aThat.getProductType()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            // A null argument throws IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException("Can't compare " + getFullNumericVersionString() + " with <null>"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return retVal;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object aObj) {
        boolean retVal = false;
        if (aObj != null && aObj instanceof Version) {
            Version that = (Version) aObj;
            // Equal means same type and same six components. This agrees with compareTo returning
            // 0 for the same type.
            retVal = this.getFullNumericVersionString().equals(that.getFullNumericVersionString());
        }
        return retVal;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The product type must be final before the first call, since the cache is kept. For
        // components {7,30,0,4,3,0} with type 1: 29 + 59 * 45 = 2684.
        if (mHashCode == null) {
            int retVal = 29;
            int hashMultiplier = 59;
            for (int i = 0; i < mVersionComponents.length; i++) {
                retVal += hashMultiplier * mVersionComponents[i];
            }
            retVal += hashMultiplier * mProductType;
            mHashCode = new Integer(retVal);
        }
        return mHashCode.intValue();
    }
    
    /**
     * Main method used for testing
     */
    public static void main(String[] args) {
        Version current = Version.CURRENT;

        // With no arguments, the current version is printed and the process exits.
        if (args.length == 0) { // Default: Output current version
            System.out.println("Version type            : " + current.getProductType());  //$NON-NLS-1$
            System.out.println("Numeric Version         : " + current.getFullNumericVersionString());  //$NON-NLS-1$
            System.out.println("Short Version           : " + current.getShortVersion()); //$NON-NLS-1$
            System.out.println("Long Version            : " + current.getLongVersion()); //$NON-NLS-1$
            System.out.println("Short Name              : " + current.getShortName()); //$NON-NLS-1$
            System.out.println("Long Name               : " + current.getLongName()); //$NON-NLS-1$
            System.out.println("Compressed Product Name : " + current.getCompressedProductName()); //$NON-NLS-1$
            System.out.println("Long Product Name       : " + current.getLongProductName()); //$NON-NLS-1$
            System.out.println("Full Product Name       : " + current.getFullProductName()); //$NON-NLS-1$
            System.out.println("Official Product Name   : " + current.getOfficialProductName()); //$NON-NLS-1$
            System.exit(0);
        }
        // An unrecognized argument prints nothing.
        if ("JavaFullVersion".equals(args[0])) { //$NON-NLS-1$
            System.out.println(current.getFullProductName());
        } else if ("JavaVersion".equals(args[0])) { //$NON-NLS-1$
            System.out.println(current.getLongVersion());
        } else if ("VersionNumber".equals(args[0])) { //$NON-NLS-1$
            System.out.println(current.getNumericVersionString());
        } else if ("ShortVersion".equals(args[0])) { //$NON-NLS-1$
            System.out.println(current.getShortVersion());
        } else if ("interactive".equals(args[0])) { //$NON-NLS-1$

            // For testing

            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
            String inputString = ""; //$NON-NLS-1$

            // Loops until "quit" is read. An IOException is printed and the loop continues. At end
            // of input readLine returns null, and valueOf then throws a NullPointerException that
            // is not caught here.
            while (true) {
                try {
                    System.out.print("\nEnter version string: "); //$NON-NLS-1$
                    inputString = reader.readLine();
                    if ("quit".equals(inputString)) { //$NON-NLS-1$
                        System.exit(0);
                    }
                    final Version version = Version.valueOf(inputString);
                    System.out.println("InputString             : " + inputString);  //$NON-NLS-1$
                    System.out.println("Version type            : " + version.getProductType());  //$NON-NLS-1$
                    System.out.println("Numeric Version         : " + version.getFullNumericVersionString());  //$NON-NLS-1$
                    System.out.println("Short Version           : " + version.getShortVersion()); //$NON-NLS-1$
                    System.out.println("Long Version            : " + version.getLongVersion()); //$NON-NLS-1$
                    System.out.println("Short Name              : " + version.getShortName()); //$NON-NLS-1$
                    System.out.println("Long Name               : " + version.getLongName()); //$NON-NLS-1$
                    System.out.println("Compressed Product Name : " + version.getCompressedProductName()); //$NON-NLS-1$
                    System.out.println("Long Product Name       : " + version.getLongProductName()); //$NON-NLS-1$
                    System.out.println("Full Product Name       : " + version.getFullProductName()); //$NON-NLS-1$
                    System.out.println("Official Product Name   : " + version.getOfficialProductName()); //$NON-NLS-1$
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
