package com.sap.platin.base.macosx;

import com.apple.eio.FileManager;

/**
 * Convenience methods for MacOS.
 */
public class MacGuiSystem {

    /** The $Id$ string of the source file containing this class */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/macosx/MacGuiSystem.java#1 $";

    /**
     * Four-character OS type codes, converted by MRJOSTypeStringToInt before
     * FileManager.findFolder.
     */
    public static final String kPreferencesFolderType	= "pref";
    public static final String kDesktopFolderType	    = "desk";
    public static final String kTemporaryFolderType	    = "temp";
    public static final String kChewableItemsFolderType	= "flnt";
    public static final String kFontsFolderType 	    = "font";
    public static final String kSystemFolderType        = "macs";
    public static final String kTrashFolderType         = "trsh";
    public static final String kWhereToEmptyTrashFolderType = "empt";

    /**
     * Mac OS X convenience method. Obtains the preferences directory of the current user.
     * @return path or user preferences directory
     * @throws Exception any exceptions. Caller has to handle it
     */
    public static String findPreferencesFolder() throws Exception {
        return FileManager.findFolder(MRJOSTypeStringToInt(kPreferencesFolderType));
    }

     /**
     * Mac OS X convenience method. Obtains the temporary folder.
     * @return path of system temporary directory
     * @throws Exception any exceptions. Caller has to handle it
     */
    public static String findTempFolder() throws Exception {
        return FileManager.findFolder(MRJOSTypeStringToInt(kTemporaryFolderType));
    }

    /**
     * Mac OS X convenience method. Obtains the desktop directory of the current user.
     * @return path of user desktop directory
     * @throws Exception any exceptions. Caller has to handle it
     */
    public static String findDesktopFolder() throws Exception {
        return FileManager.findFolder(MRJOSTypeStringToInt(kDesktopFolderType));
    }

    /**
     * Mac OS X convenience method. Obtains the system directory.
     * @return path of system directory
     * @throws Exception any exceptions. Caller has to handle it
     */
    public static String findSystemFolder() throws Exception {
        return FileManager.findFolder(MRJOSTypeStringToInt(kSystemFolderType));
    }

    /**
     * Accepts any type code. Exceptions from FileManager reach the caller.
     */
    public static String findFolder(String osType ) throws Exception {
        return FileManager.findFolder(MRJOSTypeStringToInt(osType));
    }

    /** packs the first four bytes of an OS type code into an int */
    public static int MRJOSTypeStringToInt(String code) {
        // Codes shorter than four bytes leave the trailing bytes zero, so "ab" becomes 0x61620000.
        byte[] bytes = new byte[4];
        int len = code.length();
        if(len > 0) {
            if(len > 4) len = 4;
            // getBytes uses the platform default charset, and any bytes after the fourth are
            // dropped.
            byte[] bs = code.getBytes();
            System.arraycopy(bs, 0, bytes, 0, Math.min(4, bs.length));
        }
        int val = 0;
        // The bytes are packed big-endian, so "pref" becomes 0x70726566.
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                val <<= 8;
            }
            val |= (bytes[i] & 0xff);
        }
        return val;
    }
}
