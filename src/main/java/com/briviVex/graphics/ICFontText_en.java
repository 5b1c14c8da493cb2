package com.briviVex.graphics;

import java.util.ListResourceBundle;

/**
 * ICFontText_en is the Resource Bundle that shows the font style names in the application.
 *
 */
public class ICFontText_en extends ListResourceBundle {

  /**
   * Holds the same entries as the base bundle and is chosen for English locales.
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
