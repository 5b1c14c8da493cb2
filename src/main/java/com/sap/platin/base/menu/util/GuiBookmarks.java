package com.sap.platin.base.menu.util;

import com.sap.platin.base.util.SapguiHelpLocator;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Bookmark reader. Reads the bookmarks.xml file into an
 * ArrayList<Bookmark> of Bookmark class
 */
public class GuiBookmarks {

    /*
     * Bookmarks XML File  
     */
    final private static String kBookmarkFile = "com/sap/platin/base/menu/util/bookmarks.xml";
    final private static String kBookmarNode = "bookmark"; 
    final private static String kBookmarAttrName = "name";
    final private static String kIconAttrName = "icon";

    /**
     * Class defining a bookmark
     *
     */
    public static class Bookmark {
        private String mName;
        private String mUrlString;
        private String mIcon;
        
        public Bookmark(String name, String urlString, String icon) {
            mName = name; 
            // Whitespace around the element text is removed from the URL; null stays null.
            mUrlString = urlString == null ? null : urlString.trim();
            mIcon = icon;
        }

        public String getName() {
            return mName;
        }
        
        public String getUrlString() {
            return mUrlString;
        }
        
        public String getIcon() {
            return mIcon;
        }
    }  
    
    /**
     * Reads the bookmarks xml file into an ArrayList of Bookmark
     */
    public static ArrayList<Bookmark> getBookmarks() {
        ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();

        InputStream stream = null;

        // read file as stream 
        ClassLoader loader = GuiBookmarks.class.getClassLoader();
        // getClassLoader() returns null for classes loaded by the bootstrap loader, so the system
        // loader is used instead.
        if (loader == null) {
          // The class loader is null, try to get a stream with the system class 
          // loader.
          stream = ClassLoader.getSystemResourceAsStream(kBookmarkFile);
        } else {
          stream = loader.getResourceAsStream(kBookmarkFile);
        }

        if(stream != null) {
            // The two fixed entries are added only when the file is found, and always ahead of the
            // file's entries.
            bookmarks.add(new Bookmark("SAP GUI for Java Product Page", SapguiHelpLocator.Product.getURI().toString(), "SAPFavicon"));
            bookmarks.add(new Bookmark("SAP GUI for Java - Notes", SapguiHelpLocator.Notes.getURI().toString(), "SAPFavicon"));
            // Closing the readers also closes the stream; the finally block then closes it a
            // second time.
            try(InputStreamReader isr = new InputStreamReader(stream); BufferedReader bis = new BufferedReader(isr);){   
                XMLNode root = XMLNode.parseFrom(bis);

                // root is the XML document root (not a bookmark);
                // iterate over its children and find "bookmark" nodes
                Enumeration<XMLNode> children = root.getChildren();
                XMLNode child;
                Bookmark bm;
                while(children.hasMoreElements()) {
                    // Only direct children of the root are examined; nested elements are never
                    // searched.
                    child = children.nextElement();

                    // skip non-bookmark nodes
                    if (child.getName().equals(kBookmarNode)) {
                        // The element text is the URL; the name and icon come from its attributes.
                        bm = new Bookmark(child.getAttribute(kBookmarAttrName), child.getValue(), child.getAttribute(kIconAttrName));
                        bookmarks.add(bm);
                    }
                }                               
            } catch (IOException e) {
                // Any I/O failure while reading or closing lands here and is always traced. Other
                // exceptions are traced only with APP tracing on. In both cases the entries added
                // so far are returned.
                T.raceError("GuiBookmarks.getBookmarks(): Error closing buffered reader: " + e, e);
            } catch (Exception e) {
                // an error occurred reading bookmarks; only reported when APP tracing is on
                if (T.race("APP")) {
                    T.raceError("GuiBookmarks.getBookmarks() Error when reading bookmark file <" + kBookmarkFile + ">", e); 
                }
            } finally {
                if(stream != null) {
                    try {
                        stream.close();
                    } catch(IOException e) {
                        T.raceError("GuiBookmarks.getBookmarks(): Error closing stream: " + e, e);
                    }
                }
            }    
        } else {
            if (T.race("APP")) {
                T.raceError("GuiBookmarks.getBookmarks() file not found! <" + kBookmarkFile + ">"); 
            }
        }
        
        // Never null; the list is empty when the file is not found.
        return bookmarks;
    }
}
