package com.briviVex.graphics;

import java.awt.Color;

/**
 * Color factory that returns colors with transparency.<br>
 */
public class ICFactoryColorExt extends ICFactoryColor {

  // --- Constructor

  /**
   * Creates a new color factory.<br>
   */
  protected ICFactoryColorExt() {
  }

  /**
   * Shares the other factory's cache arrays, as the base copy constructor does.
   */
  protected ICFactoryColorExt(ICFactoryColorExt factory) {
    super(factory);
  }

  // --- methods to map color indices

  /**
   * Returns the color with the specified index.<br>
   *
   * @param index the custom index of the color, starting with one
   * @param transparency the transparency of the color in percent
   * @return the color specified by the index and transparency
   */
  public Color getColor(int index, int transparency) {

    // Alpha is (100 - transparency) * 2.55 truncated, so 25 percent gives 191. Values outside
    // 0..100 give an alpha outside 0..255, which Color rejects with IllegalArgumentException. A
    // new Color is built on every call.
    if (index - 1 < colorCache.length)
      return new Color(colorCache[index - 1].getRed(), colorCache[index - 1].getGreen(), colorCache[index - 1].getBlue(), (int) ((100.d - transparency) * 255.d / 100.d));
    else
      throw new IllegalArgumentException("ICColor.getColor : color index out of bounds : " + (index - 1) + ", " + colorCache.length);
  }

}
