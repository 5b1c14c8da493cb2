package com.briviVex.graphics;

import java.util.ListResourceBundle;

/**
 * ICFontText_en_US is the Resource Bundle that shows the font style names in the application.
 *
 */
public class ICFontText_en_US extends ListResourceBundle {

  /**
   * Chosen for en_US before ICFontText_en; its entries match both of the other bundles.
   */
  static final Object[][] contents =
  {
    {"Std", "Regular"},
    {"Ita", "Italics"},
    {"Bld", "Bold"},
    {"ItaBld", "Bold Italics"},
  };

  public Object[][] getContents() {
    return contents;
  }

}
