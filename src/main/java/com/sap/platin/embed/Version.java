/*
 * Parses the colon-separated descriptor that valueOf receives into a type number, a twelve-digit
 * version, an application name, a directory and a default flag. Equality and hashing use only the
 * directory. Ordering uses only the numeric version, so sorting and equality look at different
 * fields.
 */
package com.sap.platin.embed;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Version implements Comparable<Version> {
    private static final String _perforceID = "$Id: //javagui/Common/Embedding/com/sap/platin/embed/Version.java#9 $";

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the directory feeds the hash, which matches the fields that equals compares.
        result = prime * result + ((mApplicationdir == null) ? 0 : mApplicationdir.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Version other = (Version) obj;
        if (mApplicationdir == null) {
            if (other.mApplicationdir != null)
                return false;
        } else if (!mApplicationdir.equals(other.mApplicationdir))
            return false;
        return true;
    }

    /**
     * The name group is lazy and stops at the first colon, while the directory group is greedy up
     * to the last colon before the flag; for "1:012345678901:App:C:/gui:true" the name is "App"
     * and the directory is "C:/gui".
     */
    private static final Pattern mVersionPattern = Pattern.compile("^(\\d+):(\\d{12,12}):(.*?):(.*):(true|false)$");
    private int mType = 0;
    private String mVersion = null;
    private String mApplicationName = null;
    private File mApplicationdir = null;
    private boolean mIsDefault = false;

    protected Version() {}

    public static Version valueOf(String v) {
        Version retVal = null;
        // Null, empty and "null" give null; any other string that fails the pattern gives a
        // Version with type 0 and null fields.
        if (v != null && v.length() > 0 && !"null".equals(v)) {
            retVal = new Version();

            Matcher m = mVersionPattern.matcher(v);
            if (m.matches()) {
                // A type with more digits than an int can hold throws NumberFormatException here.
                retVal.mType = Integer.valueOf(m.group(1));
                retVal.mVersion = m.group(2);
                retVal.mApplicationName = m.group(3);
                retVal.mApplicationdir = new File(m.group(4));
                retVal.mIsDefault = Boolean.valueOf(m.group(5));
            }
        }
        return retVal;
    }

    public String getFullNumericVersion() {
        StringBuilder retVal = new StringBuilder(13);
        // Adds the type to 64 to get a letter: type 1 gives 'A', so the result is "A" plus twelve
        // digits, 13 characters, matching the capacity.
        retVal.append((char)(mType + 64)).append(mVersion);
        return retVal.toString();
    }

    public int getType() {
        return mType;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public File getApplicationdir() {
        return mApplicationdir;
    }

    public String dump() {
        // A leading asterisk marks the default entry.
        return (isDefault() ? "* " : "  ") + getApplicationName() + ", " + getVersion() + ", " + getApplicationdir();
    }

    @Override
    public String toString() {
        return getApplicationName();
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    @Override
    public int compareTo(Version o) {
        // Drops the first of the twelve digits and compares the remaining eleven as longs:
        // "012345678901" against "112345678900" compares 12345678901 with 12345678900, so the
        // first is greater. A null version throws NullPointerException.
        long tv = Long.valueOf(this.mVersion.substring(1));
        long ov = Long.valueOf(o.mVersion.substring(1));
        return tv < ov ? -1 : (tv == ov ? 0 : 1);
    }
}
