package com.sap.plaf.common;

import java.net.URL;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads the bitmaps of the look and feel from the class path.
 */
public class PlafBitmapMgr {

    /** the URL of the resource path, or null */
    public static URL getUrlFromLoader(String path) {
        ClassLoader loader = PlafBitmapMgr.class.getClassLoader();
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader();
        }
        String name = path.startsWith("/") ? path.substring(1) : path;
        return loader.getResource(name);
    }

    /** The icon of the URL, from the cache or loaded and put into it (keyed by the URL text). */
    public static Icon updateIconFromUrl(URL url, Map<Object, Object> cache) {
        String key = url.toExternalForm();
        Object cached = cache.get(key);
        if (cached instanceof Icon) {
            return (Icon) cached;
        }
        ImageIcon icon = new ImageIcon(url);
        cache.put(key, icon);
        return icon;
    }
}
