package com.briviVex.graphics;

import java.util.ListResourceBundle;

/**
 * ICFontText is the Resource Bundle that shows the font style names in the application.
 *
 */
public class ICFontText extends ListResourceBundle {

  /**
   * Keys are the style codes. As the base bundle, this is the fallback when no locale-specific
   * bundle matches.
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
