package com.sap.platin.base.util;

import com.sap.plaf.common.PlafBitmapMgr;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Image;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * GuiBitmapMgr provides access to all icons (bitmaps or gifs)
 * used in the gui applications.
 * <p>
 * Loaded bitmaps are buffered.
 * <p>
 */
public class GuiBitmapMgr
{
   public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiBitmapMgr.java#9 $";

   /**
    * Private member to store the redirection table for the
    * compressed icon codes.
    */
   private static String[] mIconNames;

   /**
    *  Private member to store the maximum number in the icon name
    * redirection table.
    */
   private static int BITMAP_MAX = 0;

   /**
    * Private member to store the singleton reference.
    */
   private static GuiBitmapMgr theInstance = null;

   /**
    * Loads the icon name redirection table if the current
    * version is of type 1.
    */
   static
   {
      // Without a type-1 version the table stays empty and BITMAP_MAX stays 0, so codeToNumber
      // rejects every code.
      mIconNames = new String[0];
      if (Version.CURRENT.isOfType(1))
      {
         Class<?> cls = Dynamic.createClass("com.sap.platin.r3.util.GuiIconList",GuiBitmapMgr.class.getClassLoader());
         mIconNames = (String[])Dynamic.getProperty(cls,"mIconList");
         BITMAP_MAX = mIconNames.length;
      }
   }

   /**
    * Private member to store the bitmaps.
    */
   private Hashtable mBitmaps = new Hashtable(2000);

   /**
    * Private constructor, because this is a singleton.
    */
   private GuiBitmapMgr()
   {
   }

   /**
    *  Public methode see below.
    */
    public static ImageIcon getIcon(String iconName)
    {
       ImageIcon retVal = null;

       retVal = getBitmapMgr().getIconBitmap(iconName);

       String res = null;
       if (iconName != null) {
          res = iconName.trim();
       }
       // A null name, or one that finds no icon, gets the "b_dumy" placeholder; only blank or
       // whitespace names return null.
       if (retVal == null && !("".equals(res))) {
          retVal = getBitmapMgr().getIconBitmap("b_dumy");
       }
       return retVal;
    }


    public static URL getIconURL(String iconName)
    {
       URL retVal = null;

       retVal = getBitmapMgr().getIconUrl(iconName);

       return retVal;
    }


   /**
    * Interface to icons for frame title.
    */
    public static final int LOGONICON       = 1;
    public static final int GUIACTIVEICON   = 2;
    public static final int GUIWAITINGICON  = 3;
    public static final int GUIRENDERINGICON= 4;

    /**
     * Retrieve image for frame title.
     */
   public static Image getFrameIcon(int type) {
      Image result = null;
      // Unknown types are traced and yield null.
      switch(type) {
      case LOGONICON:
         result = getIcon("icon02.png").getImage();
         break;
      case GUIACTIVEICON:
         result = getIcon("icon04.png").getImage();
         break;
      case GUIWAITINGICON:
         result = getIcon("icon04.png").getImage();
         break;
      case GUIRENDERINGICON:
         result = getIcon("icon04.png").getImage();
         break;
      default:
         T.raceError("GuiBitmapMgr.getFrameIcon(): icon type " + type + " unknown");
         break;
      }
      return result;
   }
   /**
    * Methode to get the String array, containing all icon names.<br>
    * <b>Be aware that the array position of the entries is the local
    * icon code.<br>
    * The icon code is only a encoding !!!</b>
    */
    public static String[] getIconNames()
   {
      return mIconNames;
   }

   /**
    * Abstracted access to the Bitmapmanager to get
    * an icon bitmap.
    */
   protected static GuiBitmapMgr getBitmapMgr()
   {
      // Created on first use; no locking is done.
      if (theInstance == null) {
         theInstance = new GuiBitmapMgr();
      }
      return theInstance;
   }

   /**
    * Returns an icon (bitmap or picture).
    * <p>
    * @param   iconName    Name of the icon file to be loaded.
    * @return  ImageIcon   Icon-bitmap, can be null, if the file
    *          can`t be found.
    */
   private ImageIcon getIconBitmap(String iconName)
   {
      // Blank names return null without any lookup.
      if ((iconName != null) && !(iconName.trim().equals("")))
      {
         URL url = getIconUrl(iconName);
         if(url == null)
            return null;
         return PlafBitmapMgr.updateIconFromUrl(url, mBitmaps);
      }
      return null;
   }

   /**
    * Returns the URL of an icon file. Each bitmap directory is searched
    * with the file name as given and in lower case.
    * <p>
    * @param    iconName    Name of the icon file to be loaded.
    * <p>
    * @return   URL         URL of the icon file, can be null, if the
    *                       file can`t be found.
    */
   private URL getIconUrl(String iconName)
   {
      URL      retVal  = null;
      String   fname   = null;

      String name = parseIconName(iconName);


      if ((name != null) && !(name.trim().equals("")))
      {

          // Names without a .png, .jpg or .gif ending get ".gif" appended: "b_save" is looked up
          // as "b_save.gif".
          if (name.endsWith(".png"))
          {
                fname = name;
          }
          else if (name.endsWith(".jpg"))
          {
                fname = name;
          }
          else if (name.endsWith(".gif"))
          {
                fname = name;
          }
          else {
                fname = name + ".gif";
          }

          // The bare name is tried first; each bitmap directory is tried only while nothing is
          // found, first with the name as given, then lowercased.
          retVal = PlafBitmapMgr.getUrlFromLoader(fname);
          // Get directory names from UIManager
          if (mBmapDirs == null) {
             // Read once from UIManager and kept in a static field, so later changes to
             // "bitmapDirectories" are not seen.
             mBmapDirs = getBitmapDirectories();
          }
          String fpath = null;
          for (int dirIndex = 0; retVal == null && dirIndex < mBmapDirs.length; dirIndex++) {

                fpath = mBmapDirs[dirIndex] + fname;
                retVal = PlafBitmapMgr.getUrlFromLoader(fpath);
                if (retVal == null) {
                   fpath = mBmapDirs[dirIndex] + GuiStringConverter.toLowerCaseTechEnc(fname);
                   retVal = PlafBitmapMgr.getUrlFromLoader(fpath);
                }
          }
      }
      else
      {
          return null;
      }
      return retVal;
   }

   private static String[] mBmapDirs;
   private String[] getBitmapDirectories() {
      return (String[])UIManager.get("bitmapDirectories");
   }
   /**
    * Parses the given icon name/code and transforms it into something
    * that holds the real name of the icon.
    * This means, icon codes will be transformed in an internal icon name
    * and will be replaced by the real icon name that must be used by the
    * presentation layer.
    * The real icon name is defined within an internal list, the index
    * is the icon code.
    */
   protected String parseIconName(String iconName)
   {
      if ((iconName != null) && !(iconName.trim().equals("")))
      {

        // A two-character name ending in a blank yields no icon.
        if(iconName.length() == 2 && iconName.endsWith(" ")){
            return null;
            
        }

        String retVal =iconName;

        // Names without a leading '@' pass through unchanged.
        if (retVal.charAt(0) == '@')
        {
            retVal = GuiStringConverter.toLowerCaseTechEnc(iconName);
            // "@()@" and codes starting with "@()\q" map to the placeholder icon.
            if (retVal.equals("@()@") || retVal.startsWith("@()\\q"))
            {
                retVal = "b_dumy";
            }
            else if (retVal.length() > 3 && (retVal.charAt(3) == '@' || retVal.charAt(3) == '\\'))
            {
                // Get the number, noted as 2 char base-36 number
                int ord = codeToNumber(retVal);
                // A code such as "@23@" gives index 75 and is replaced by the table entry at that
                // position; malformed or out-of-range codes give no icon.
                if (ord < 0)
                {
                    T.raceError("GuiBitmapMgr.getIcon(): Illegal icon code " + retVal );
                    return null;
                }
                if (mIconNames != null) {
                   retVal = mIconNames[ord];
                }
            }
            else if (iconName.startsWith("@"))
            {
                // "@name@" yields "name"; without a closing '@' the rest of the string is taken.
                // Case is kept because the unconverted name is used.
                int endPos = iconName.indexOf('@', 1);
                if (endPos < 0) endPos = iconName.length();
                retVal = iconName.substring(1, endPos);
            }

         }

         return retVal;

      }
      else
      {
         return null;
      }
   }

   /**
    * Public methode to calc the compressed icon code.
    */
   public static String numberToCode(int value)
   {
      String  retVal = null;
      char[]  c      = new char[2];

      // Only 0 to 1295 (36*36-1) are encoded; other values return null. Example: 75 gives high 2,
      // low 3, so "23"; 1295 gives "zz". Digits above 9 are lowercase letters.
      if ((value >= 0) && (value <= 1295))
      {
         int high = 0;
         int low  = 0;
         high = value/36;
         low  = value%36;

         c[0] = (high < 10) ? (char)((int)'0' + high) :
                (char)((int)'a'+ (high-10));
         c[1] = (low < 10)  ? (char)((int)'0' + low):
                (char)((int)'a'+ (low-10));

         retVal = new String(c);
      }

      return retVal;
   }

   /**
    * Calculates a given icon code to a real number.
    * This is used to get back the index inside the icon redirection table.
    * The icon code is a 2 char base-36 number in the range from 0 to 1295.
    */
   private int codeToNumber(String code)
   {
       // use uppercase for code identifier
       code = GuiStringConverter.toUpperCaseTechEnc(code);

       int          retval = 0;
       // Characters 1 and 2 hold the code, skipping the leading '@'; the uppercase step lets "zz"
       // and "ZZ" both decode to 1295.
       char c1 = code.charAt(1);
       char c2 = code.charAt(2);
       final char diffc = (char)('A' - 10);

       if (c1 >= '0' && c1 <= '9') {
           c1 -= '0';
       } else if (c1 >= 'A' && c1 <= 'Z') {
           c1 -= diffc;
       } else {
           T.raceError("GuiBitmapMgr.getIcon(): Illegal icon code : c1="+c1 );
           return -1;
       }
       if (c2 >= '0' && c2 <= '9') {
           c2 -= '0';
       } else if (c2 >= 'A' && c2 <= 'Z') {
           c2 -= diffc;
       } else {
           T.raceError("GuiBitmapMgr.getIcon(): Illegal icon code : c2="+c2 );
           return -1;
       }

       // "@2B@" gives 2*36 + 11 = 83.
       retval = c1*(int)36 + c2;

       // Indexes at or beyond the table size return -1, which keeps mIconNames[ord] in range.
       if (retval >= BITMAP_MAX) {
          T.raceError("GuiBitmapMgr.getIcon(): Illegal icon code : code="+retval );
          T.raceError("GuiBitmapMgr: c1=" + (int) c1 + "   c2= " + (int) c2);
          return -1;
       }
       return retval;
   }
}
