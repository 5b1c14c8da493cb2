package com.sap.componentServices.browser;

/**
 * Helpers for the URLs the browser controls are given.
 */
public class BrowserUtils {

    /**
     * Makes a file URL written with a Windows path usable: back slashes become slashes and a path
     * that starts with a drive letter gets the empty host, e.g. "file:C:\a b\x.htm" gives
     * "file:///C:/a b/x.htm". Other URLs, and a prefix before "file:" such as "gui", stay as they are.
     */
    public static String repairFileUrl(String url) {
        if (url == null) {
            return null;
        }
        int idx = url.toLowerCase().indexOf("file:");
        if (idx < 0) {
            return url;
        }
        String prefix = url.substring(0, idx + 5);
        String path = url.substring(idx + 5).replace('\\', '/');
        String rest = path.replaceFirst("^/*", "");
        if (rest.length() > 1 && Character.isLetter(rest.charAt(0)) && rest.charAt(1) == ':') {
            path = "///" + rest;
        }
        return prefix + path;
    }
}
