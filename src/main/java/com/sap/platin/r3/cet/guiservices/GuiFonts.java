package com.sap.platin.r3.cet.guiservices;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.GuiSystem;

/**
 * Description: Creates the object for handle fonts.
 * This is used as data service
 * 
 */
public class GuiFonts {

  /**
   * Gets the font size 
   * @param  styleid  the style id 
   * 
   * @return fontsize or 0L
   *
   */
  public long getFontSize(int styleid) {

    // Unknown style ids return 0.
    long fontsize = 0L;

    double resolution = GuiSystem.getScreenResolution();
    
    switch (styleid) {
      case 0:
        // Converts the pixel size to points and scales by 10000: a 12 pixel font at 96 dpi is 9
        // points, giving 90000. Style 0 uses font 1, styles 1 and 2 font 0.
        fontsize = (long)(10000.0 * ((1.0/resolution * 72 * FontInfo.getFont(1).getSize())));
        break;
      
      case 1:
        fontsize = (long)(10000.0 * ((1.0/resolution * 72 * FontInfo.getFont(0).getSize())));
        break;
        
      case 2: 
        fontsize = (long)(10000.0 * ((1.0/resolution * 72 * FontInfo.getFont(0).getSize())));
        break;
    }

    return fontsize;
  }

  /**
   * Gets the font name
   * @param  styleid  style id 
   * @return String 
   *
   */
  public String getFontName(int styleid) {

    // Unknown style ids return this placeholder text.
    String fontname = new String("Fontname not available");
    
    switch (styleid) {
      case 0:
        fontname =  FontInfo.getFont(1).getName();
        break;
      
      case 1:
        fontname =  FontInfo.getFont(0).getName();
        break;
        
      case 2: 
        fontname =  FontInfo.getFont(0).getName();
        break;
    }

    return fontname;
  }


}
