package com.briviVex.graphics;

import java.awt.Color;

/**
 * This class contains all indexed colors cached by the application.<br>
 */
public class ICFactoryColor {

  // Colors usually used

  protected final static Color colorCacheDefault[] =
  {
    new Color(0xFF, 0xFF, 0xFF), // 0, White
    new Color(0x00, 0x00, 0x00), // 1, Black
    new Color(0xFF, 0x00, 0x00), // 2, Red
    new Color(0xFF, 0xFF, 0x00), // 3, Yellow
    new Color(0x00, 0xFF, 0x00), // 4, Green
    new Color(0x00, 0xFF, 0xFF), // 5, Cyan
    new Color(0x00, 0x00, 0xFF), // 6, Blue
    new Color(0xFF, 0x00, 0xFF), // 7, Magenta
    new Color(0x00, 0x80, 0x00), // 8,
    new Color(0x80, 0x00, 0x00), // 9,
    new Color(0x00, 0x00, 0x80), // 10,
    new Color(0x80, 0x80, 0x00), // 11,
    new Color(0x80, 0x00, 0x80), // 12,
    new Color(0x00, 0x80, 0x80), // 13,

    new Color(0xC0, 0xC0, 0xC0), // 14, Silver
    new Color(0x80, 0x80, 0x80), // 15, Gray

    new Color(0xE3, 0xE3, 0xE3), // 16,
    new Color(0xEC, 0xA4, 0x8C), // 17,
    new Color(0xFF, 0xFF, 0xC0), // 18,
    new Color(0xBC, 0xEC, 0x8C), // 19,
    new Color(0x8C, 0xEC, 0xBC), // 20,
    new Color(0x8C, 0xD4, 0xEC), // 21,
    new Color(0x80, 0x80, 0xFF), // 22,
    new Color(0xEC, 0x8C, 0xEC), // 23,

    new Color(0xA0, 0xA0, 0xA0), // 24,
    new Color(0xE4, 0x78, 0x54), // 25,
    new Color(0xE8, 0xE8, 0x8C), // 26,
    new Color(0x9C, 0xE4, 0x54), // 27,
    new Color(0x54, 0xE4, 0x9C), // 28,
    new Color(0x54, 0xC0, 0xE4), // 29,
    new Color(0x33, 0x66, 0xFF), // 30,
    new Color(0xE4, 0x54, 0xE4), // 31,

    new Color(0x96, 0x96, 0x96), // 32,
    new Color(0xFF, 0x6C, 0x3C), // 33,
    new Color(0xFF, 0xCC, 0x3C), // 34,
    new Color(0x9C, 0xFF, 0x3C), // 35,
    new Color(0x3C, 0xFF, 0x9C), // 36,
    new Color(0x3C, 0xCC, 0xFF), // 37,
    new Color(0x3C, 0x3C, 0xFF), // 38,
    new Color(0xFF, 0x3C, 0xFF), // 39,

    new Color(0x80, 0x80, 0x80), // 40,
    new Color(0xFF, 0x40, 0x00), // 41,
    new Color(0xFF, 0xBC, 0x00), // 42,
    new Color(0xA0, 0xFF, 0x00), // 43,
    new Color(0x00, 0xFF, 0x80), // 44,
    new Color(0x00, 0xCC, 0xFF), // 45,
    new Color(0x33, 0x33, 0xCC), // 46,
    new Color(0xFF, 0x00, 0xFF), // 47,

    new Color(0x60, 0x60, 0x60), // 48,
    new Color(0xBC, 0x30, 0x00), // 49,
    new Color(0xBC, 0x8C, 0x00), // 50,
    new Color(0x80, 0xBC, 0x00), // 51,
    new Color(0x00, 0xBC, 0x60), // 52,
    new Color(0x00, 0x8C, 0xBC), // 53,
    new Color(0x00, 0x00, 0xBC), // 54,
    new Color(0xBC, 0x00, 0xBC), // 55,

    new Color(0x00, 0x00, 0x00), // 56,
    new Color(0x80, 0x20, 0x00), // 57,
    new Color(0x80, 0x54, 0x00), // 58,
    new Color(0x60, 0x80, 0x00), // 59,
    new Color(0x00, 0x80, 0x60), // 60,
    new Color(0x00, 0x54, 0x80), // 61,
    new Color(0x00, 0x00, 0x80), // 62,
    new Color(0xA4, 0x00, 0x80) // 63
  };

  // The real colorcache, that starts with the default colors

  protected Color colorCache[];
  /**
   * Custom colors are kept apart from colorCache and only appear after it in getColorRGBs.
   */
  protected Color colorCacheCustom[];

  // --- Constructor

  /**
   * Creates a new color factory.<br>
   */
  protected ICFactoryColor() {

    // A fresh array keeps writes through cacheColor away from the shared static defaults.
    colorCache = new Color[colorCacheDefault.length];
    for (int index = 0; index < colorCacheDefault.length; index++)
      colorCache[index] = new Color(colorCacheDefault[index].getRGB());

    // Starts empty, so getColorRGBs at first returns exactly the 64 default colors.
    colorCacheCustom = new Color[0];
  }

  protected ICFactoryColor(ICFactoryColor factory) {
    // The arrays are shared, not copied. Overwriting an existing slot shows in both factories, but
    // growing the cache replaces the array in one factory only.
    colorCache = factory.colorCache;
    colorCacheCustom = factory.colorCacheCustom;
  }

  // --- Public methods

  // Method to cache colors

  /**
   * Cacheing a new color for later use.<br>
   * All application colors should be cached before using them.
   */
  public int cacheColor(Color color) {
    // Appends at the current length, so the cache grows by one. The returned position is 0-based;
    // for example, 64 entries store at and return 64.
    cacheColor(color, colorCache.length);
    return colorCache.length - 1;
  }

  /**
   * Cacheing the specified color.<br>
   * All application colors should be cached before using them.
   * The index will increment the cache if necessary.
   */
  public void cacheColor(Color color, int index) {

    // The cache grows to exactly index + 1 slots. Skipped slots stay null: length 64 with index 70
    // leaves slots 64 to 69 null.
    if (index >= colorCache.length) {

      Color newColorCache[] = colorCache;
      colorCache = new Color[index + 1];
      System.arraycopy(newColorCache, 0, colorCache, 0, newColorCache.length);

    }

    colorCache[index] = color;
  }

  /**
   * Cacheing a new color for later use.<br>
   * All application colors should be cached before using them.
   */
  public int cacheColor(int rgb) {

    // Searches from the end, so the most recently cached match wins. OR-ing in full alpha ignores
    // the alpha byte on both sides, so 0x80FF0000 matches opaque red.
    for (int i = colorCache.length - 1; i >= 0; i--) {

      if ((colorCache[i].getRGB() | 0xFF000000) == (rgb | 0xFF000000))
        return i;
    }

    // On a miss the color is stored opaque at the end, growing the cache by one.
    cacheColor(rgb | 0xFF000000, colorCache.length);
    return colorCache.length - 1;
  }

  /**
   * Cacheing the specified color.<br>
   * All application colors should be cached before using them.
   * The index will increment the cache if necessary.
   */
  public void cacheColor(int rgb, int index) {

    if (index >= colorCache.length) {

      Color newColorCache[] = colorCache;
      colorCache = new Color[index + 1];
      System.arraycopy(newColorCache, 0, colorCache, 0, newColorCache.length);

    }

    // new Color(int) ignores the alpha byte, so entries cached through this method are always
    // opaque.
    colorCache[index] = new Color(rgb);
  }

  // --- Getter and Setter methods

  /**
   * Returns an array with all cached colors.
   *
   * @return all cached colors in a Color array.
   */
  public Color[] getColorCache() {
    // Returns the live array; writes into it change this factory's cache.
    return colorCache;
  }

  /**
   * Defines all colors that are temporarily cached. It is necessary to cache
   * colors prior to using them in any diagram.
   */
  public void setColorCache(Color colorCache[]) {
    this.colorCache = colorCache;
  }

  /**
   * Returns an array with all cached custom colors.
   *
   * @return all cached custom colors in a Color array.
   */
  public Color[] getColorCacheCustom() {
    return colorCacheCustom;
  }

  /**
   * Defines all custom colors that are temporarily cached. It is necessary to cache
   * colors prior to using them in any diagram.
   */
  public void setColorCacheCustom(Color colorCacheCustom[]) {
    this.colorCacheCustom = colorCacheCustom;
  }

  /**
   * Returns the RGB values of all cached colors followed by the custom colors.
   *
   * @return the RGB values of all cached colors in an int array.
   */
  public int[] getColorRGBs() {

    int rgbs[] = new int[colorCache.length + colorCacheCustom.length];

    // Positions 0 to length - 1 hold the cache. Custom colors follow, so with 64 cached and 2
    // custom they land at 64 and 65.
    for (int i = colorCache.length - 1; i >= 0; i--)
      rgbs[i] = colorCache[i].getRGB();

    for (int i = colorCache.length + colorCacheCustom.length - 1; i >= colorCache.length; i--)
      rgbs[i] = colorCacheCustom[i - colorCache.length].getRGB();

    return rgbs;
  }

  // --- methods to map color indices

  /**
   * Returns the color with the specified index.<br>
   *
   * @param index the custom index of the color, starting with one
   * @return the color specified by the index
   */
  public Color getColor(int index) {

    // The index is 1-based, so 1 gives white at slot 0. Only the upper bound is checked; callers
    // must pass at least 1.
    if (index - 1 < colorCache.length)
      return colorCache[index - 1];
    else
      throw new IllegalArgumentException("ICColorFactory.getColor : color index out of bounds : " + (index - 1) + ", " + colorCache.length);
  }

  /**
   * Returns the color with the specified index.<br>
   *
   * @param index the custom index of the color, starting with one
   * @param transparency the transparency of the color
   * @return the color specified by the index
   */
  public Color getColor(int index, int transparency) {

    // Transparency is ignored here; ICFactoryColorExt overrides this method to apply it.
    if (index - 1 < colorCache.length)
      return colorCache[index - 1];
    else
      throw new IllegalArgumentException("ICColorFactory.getColor : color index out of bounds : " + (index - 1) + ", " + colorCache.length);
  }

  /**
   * Returns the color with the specified RGB values.<br>
   *
   * @param rgb the value of the color
   * @return the color specified by the values
   */
  public Color getColorByRGBs(int rgb) {
    // Only opaque entries can match, because the search value always has full alpha.
    int argb = rgb | 0xFF000000;

    int index;
    for (index = colorCache.length - 1; index >= 0; index--)
      if (colorCache[index].getRGB() == argb) break;

    if (index >= 0)
      return colorCache[index];
    else
      throw new IllegalArgumentException("ICColorFactory.getColorByRGB : color not found : " + (argb & 0x00FFFFFF));
  }

  /**
   * Returns the color with the specified RGB values.<br>
   *
   * @param rgb the value of the color
   * @param transparency the transparency of the color
   * @return the color specified by the values
   */
  public Color getColorByRGBs(int rgb, int transparency) {
    // Transparency is ignored and the lookup is the same as the one-argument form.
    return getColorByRGBs(rgb);
  }

  /**
   * Returns the RGB value of the color with the specified index.<br>
   *
   * @param index the custom index of the color
   * @return the RGB value of the color specified by the index
   */
  public int getRGBs(int index) {
    // The mask drops alpha, so index 1 (white) gives 0xFFFFFF.
    return getColor(index).getRGB() & 0xFFFFFF;
  }

  /**
   * Returns the ARGB value of the color with the specified index.<br>
   *
   * @param index the custom index of the color
   * @param transparency the transparency of the color in percent
   * @return the ARGB value of the color specified by the index and transparency
   */
  public int getRGBs(int index, int transparency) {
    // Transparency in percent becomes alpha: 0 gives 255, 50 gives 127 (127.5 truncated), 100
    // gives 0. The 0xFF mask wraps values outside 0..100, so 150 gives -127, which becomes 129.
    return (getColor(index).getRGB() & 0xFFFFFF) | (((int) ((100.d - transparency) * 255.d / 100.d)) & 0xFF) << 24;
  }

  /**
   * Returns the index, starting with one, of the color with the specified RGB values.<br>
   *
   * @param rgb the value of the color
   * @return the index of the color specified by the values
   */
  public int getIndexByRGBs(int rgb) {
    int argb = rgb | 0xFF000000;

    int index;
    for (index = colorCache.length - 1; index >= 0; index--)
      if (colorCache[index].getRGB() == argb) break;

    // The result is 1-based, matching the index expected by getColor.
    if (index >= 0)
      return index + 1;
    else
      throw new IllegalArgumentException("ICColorFactory.getColorByRGB : color not found : " + (argb & 0x00FFFFFF));
  }

}
