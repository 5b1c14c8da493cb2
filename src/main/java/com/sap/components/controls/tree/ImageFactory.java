package com.sap.components.controls.tree;

import com.sap.components.util.IconUtil;
import com.sap.guiservices.GuiServiceI;

import javax.swing.Icon;

/**
 * Helper methods for obtaining icons and parsing image descriptions.
 */
public class ImageFactory {
  /**
   * Source file version string
   */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/ImageFactory.java#1 $";

  protected static final int kImageName = 0;
  protected static final int kQuickInfoText = 1;
  protected static final int kText = 2;
  private static final String kDelimiter = "@";
  private static final String kBSDelilimiter = "\\";
  private static final String kREGEXBSDelilimiter = "\\\\";
  private static final String kQI = "Q";
  private static final String kBadQI = "/Q";

  /**
   * Constructor.
   */
  public ImageFactory() {
    super();
  }

  /**
   * Obtains the actual icon for the image description passed in parameter.
   * @param key a String containing the image's keyname in the engine's domain
   * @param guiService the gui service object we obtain the icon from
   * @return the icon indicated by the key argument , or null if the key string
   *          was invalid.
   */
  public static Icon getIcon(String key, GuiServiceI guiService){
    if (key == null)
      return null;

    if ("".equals(key))
      return null;

    Icon ret = null;
    // Any failure during lookup is treated like a missing key and gives null.
    try {
      ret = IconUtil.getIcon(guiService, key);
    }
    catch(Exception err_Ex){
      return null;
    }

    return ret;
  }

  /**
   * Parses an image description inside the String passed in argument
   * and retrieves the values associated to the image, the quick info
   * text and the label text
   * @param t_image_str a String describing an image followed by an optional quick
   *                  info text + the optional label text, e.g.
   *                  - <code>@image\Qquickinfo text@label text</code>
   *                  - <code>@image\Qquickinfo text@</code>
   *                  - <code>@image@label text</code>
   *                  - <code>@image@</code>
   *                  - <code>label text</code>
   * @return a String[] array containing
   *         a String[0] field containing the image key
   *         a String[1] field containing the quick info text
   *         a String[2] field containing the label text
   */
  public static String[] getIconImageData(String t_image_str) {
    String  image = null;
    String  quickInfo = null;
    String  text = null;
    
    // if the string is containing an icon is defnitly starting by the @ character.
    if ((t_image_str != null) && t_image_str.startsWith(ImageFactory.kDelimiter)) {
      // The leading "@" makes atParts[0] empty, and split drops trailing empty parts. "@img@label"
      // gives ["", "img", "label"]; "@img@" gives ["", "img"], so text stays null.
      String[] atParts = t_image_str.split(ImageFactory.kDelimiter);
      String[] imgParts = null;
      
      // there is an image in the field
      if (atParts.length>1) {
        if ((atParts[1] != null) && atParts[1].length() > 0) {
          // The regex matches a backslash followed by Q, separating the image key from the quick
          // info.
          imgParts = atParts[1].split(ImageFactory.kREGEXBSDelilimiter+ImageFactory.kQI);
          // there is a filename
          if (imgParts.length >= 1) {
            // there is a guidata specified 
            if (imgParts[0].length() > 2) {
              // A "/Q" suffix is cut off only when it is not at position 0 of a key longer than 2
              // characters.
              int idx = imgParts[0].indexOf(ImageFactory.kBadQI);
              if (idx > 0)
                imgParts[0] = imgParts[0].substring(0, idx);
            }
            // The key is returned wrapped in "@" again, e.g. "@img@".
            image = ImageFactory.kDelimiter+imgParts[0]+ImageFactory.kDelimiter;
          }
          // there is quickinfo available
          if (imgParts.length >= 2) {
            quickInfo = imgParts[1];
            // Further "\Q" pieces are joined back, so quick info may itself contain "\Q".
            for (int i=2; i<imgParts.length; i++)
              quickInfo += ImageFactory.kBSDelilimiter+ImageFactory.kQI+imgParts[i];
          }
        }
      }
      // check whether a textual value was provided
      if (atParts.length >= 3) {
        text = atParts[2];
        // Text containing "@" is joined back. Trailing "@" are lost by split: "@i@a@" gives text
        // "a".
        for (int i=3; i<atParts.length; i++)
          text += ImageFactory.kDelimiter+atParts[i];
      }
    }
    else
      text = t_image_str;

    String[] imageData = new String[3];
    imageData[ImageFactory.kImageName]     = image;
    imageData[ImageFactory.kQuickInfoText] = quickInfo;
    imageData[ImageFactory.kText]          = text;

    return imageData;
  }

  /**
   * Returns only the quick info part of an image description, or null if it has none.
   */
  public static String getIconQuickInfo(String image){
    String[] iconData = ImageFactory.getIconImageData(image);
    return iconData[ImageFactory.kQuickInfoText];
  }
}
