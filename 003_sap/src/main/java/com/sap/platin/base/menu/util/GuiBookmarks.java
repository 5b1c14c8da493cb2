/*
 * Loads a bundled XML resource through this class's loader, parses it, and turns each child of the
 * root named bookmark into a Bookmark holding its name attribute, text value and icon attribute.
 * Each call to getBookmarks builds a new list. A missing resource or a parse failure is traced,
 * and the call returns whatever was collected so far, possibly an empty list but never null.
 */
package com.sap.platin.base.menu.util;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Class that reads the information from the bookmarks.xml file
 * and returns a list with bookmarks (name, urlstring and icon)
 *
 */
public class GuiBookmarks {
   
   private static final String kBookmarkFile  = "com/sap/platin/base/menu/util/bookmarks.xml";

   private static final String kBookmarNode = "bookmark";
   private static final String kBookmarAttrName = "name";
   private static final String kIconAttrName = "icon";

   /**
    * Reads the bookmarks from the xml file and returns
    * a list with Bookmarks (name/urlString/icon)
    */
   public static ArrayList<Bookmark> getBookmarks(){
      ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
      InputStream stream = null;
      ClassLoader loader = GuiBookmarks.class.getClassLoader();
      // getClassLoader returns null for classes loaded by the bootstrap loader, so the lookup
      // falls back to the system loader.
      if (loader == null)
         stream = ClassLoader.getSystemResourceAsStream(kBookmarkFile);
      else   
         stream = loader.getResourceAsStream(kBookmarkFile);
      if (stream != null) {
         // The InputStreamReader decodes with the platform default charset.
         BufferedReader bis = new BufferedReader(new InputStreamReader(stream));
         try {
            XMLNode root = XMLNode.parseFrom(bis);
            // Only the root's direct children are examined, and children with any other name are
            // skipped.
            for (Enumeration<XMLNode> e = root.getChildren(); e.hasMoreElements();) {
               XMLNode child = e.nextElement();
               if (child.getName().equals(kBookmarNode)){
                  Bookmark bm = new Bookmark(child.getAttribute(kBookmarAttrName),
                                             child.getValue(),
                                             child.getAttribute(kIconAttrName));
                  bookmarks.add(bm);
               }
            }
         } catch (Exception e) {
            // Bookmarks added before the failure stay in the returned list.
            if ( T.race("APP"))
               T.raceError("GuiBookmarks.getBookmarks() Error when reading bookmark file <" + kBookmarkFile + ">",e);
         } finally {
            try {
               // Closing the reader in finally also closes the wrapped resource stream, on success
               // and on error alike.
               bis.close();
            } catch (IOException e) {
               // nothing more to do when closing fails
            }
         }
      }   
      else {
         if ( T.race("APP"))
            T.raceError("GuiBookmarks.getBookmarks() file not found! <" + kBookmarkFile + ">");
      }
      return bookmarks;
   }
   
   /**
    * Bookmark object that contains name, urlstring and icon
    */
   public static class Bookmark {
      
      private String mName;
      private String mUrlString;
      private String mIcon;
      
      public Bookmark(String name, String urlString, String icon){
         mName = name;
         mUrlString = urlString;
         mIcon = icon;
      }
      
      public String getName() {
         return mName;
      }
      
      public String getUrlString(){
         return mUrlString;
      }
      
      public String getIcon(){
         return mIcon;
      }
   }

}
