/*
 * Stand-in for the macOS-only library com.apple.eio (Apple's Java extensions), which no
 * registry serves. It finds the folders that the client asks for by their four-character
 * type codes in the user's home and the temporary folder, and reports the Finder file type
 * of a file, which files outside macOS do not have (0).
 */
package com.apple.eio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileManager
{
    private static int code(String type)
    {
        int result = 0;
        for (int i = 0; i < 4; i++)
            result = (result << 8) | (type.charAt(i) & 0xff);
        return result;
    }

    /**
     * Returns the path of the folder of the type ("pref", "desk", "temp", "flnt", "font",
     * "macs", "trsh", "empt" as an int code).
     */
    public static String findFolder(int folderType) throws FileNotFoundException
    {
        String home = System.getProperty("user.home");
        String path;
        if (folderType == code("pref"))
            path = home + File.separator + "Library" + File.separator + "Preferences";
        else if (folderType == code("desk"))
            path = home + File.separator + "Desktop";
        else if (folderType == code("temp") || folderType == code("flnt"))
            path = System.getProperty("java.io.tmpdir");
        else if (folderType == code("font"))
            path = home + File.separator + "Library" + File.separator + "Fonts";
        else if (folderType == code("macs"))
            path = File.separator + "System";
        else if (folderType == code("trsh") || folderType == code("empt"))
            path = home + File.separator + ".Trash";
        else
            throw new FileNotFoundException("unknown folder type " + Integer.toHexString(folderType));
        return path;
    }

    /**
     * Returns the Finder file type of the file: 0, as files here carry none.
     */
    public static int getFileType(String filename) throws IOException
    {
        if (!new File(filename).exists())
            throw new FileNotFoundException(filename);
        return 0;
    }
}
