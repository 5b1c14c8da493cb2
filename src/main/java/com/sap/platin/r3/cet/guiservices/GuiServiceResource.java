package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.trace.T;

import javax.swing.UIManager;

/**
 * Description: Creates the resource object representing color and font handles and colors. <br>
 * This is used as data service
 * 
 */
public class GuiServiceResource extends GuiService {
  /**
   * Both are public and become null after destroy, and then getColors and getFonts return null.
   */
  public GuiColors mColors;
  public GuiFonts mFonts;

  public GuiServiceResource() {
    if (T.race("SRV")) {
      T.race("SRV", "new GuiServiceResource()");
    }

    mColors = new GuiColors(null);
    mFonts = new GuiFonts();
  }


  /**
   * Releases the color and font objects.
   */
   
   public void destroy() {
    mColors = null;
    mFonts = null;
  }
   
  public Object getColors() {
    return mColors;
  }

  public Object getFonts() {
    return mFonts;
  }

  /**
   * This function will return the name of the theme
   * 
   * @return String name of thml
   */
  public String getThemeName() {
    // The "lookAndFeel" entry must be set, or equals throws NullPointerException; only "Signature
    // Design" is shortened, other names pass through.
    String themeName = UIManager.getString("lookAndFeel");
    // remap theme name
    if (themeName.equals("Signature Design")) {
      themeName = "Signature";
    }
    return themeName;
  }
}
