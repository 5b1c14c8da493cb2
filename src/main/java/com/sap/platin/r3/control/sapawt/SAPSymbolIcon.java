package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.plaf.common.InverseFilter;
import com.sap.plaf.common.ThemeType;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.InputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The class SAPSymbolIcon is used to show symbols (e.g. arrow or attention icons).
 * A symbol is represtented as a String or a Character.
 * The Icon Font is defined in "sapdn.ttf".
 */
public class SAPSymbolIcon implements Icon {
  /** unique id for Perforce */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPSymbolIcon.java#8 $";

  /**
   * loc. Symbol Font
   */
  public static final String mFontFileName  = "/com/sap/platin/base/fonts/sapdn.ttf";

  String    mIconString = "";
  ImageIcon[] mSymbolBitmaps = null;
  int       mWidth = 0;
  public static Font mSymbolFont;

  /**
   * RGBImageFilter to invert colors for high contrast.
   */
  static InverseFilter mInverseFilter;

  /**
   * Creates a SAPSymbolIcon.
   * If the Icon Font is used, the character values of the string will be checked
   * and replaced with the corresponding Unicode value.
   * If an illegel character is used, a trace message containing the illegal char
   * will be shown and this char ist replaced by a space.
   * @param symbol symbol as a string
   */
  public SAPSymbolIcon(String symbol) {
    if( T.race("SSF") ) T.race("SSF", "new SAPSymbolIcon");
    mIconString = "";
    for(int i=0; i< symbol.length(); i++) {
        char c = symbol.charAt(i);
        // Characters start at space, so space maps to table index 0. Anything below space or past
        // the end of the table becomes a space.
        int j = c - 32;
        if((j <0) || (j >= mSymbolWidth.length)) {
          mIconString += " ";
          T.raceError("SAPSymbolIcon.<init>: illegal character in symbol string: \"" + symbol +"\" character #"+i+" \""+c+"\" ("+j+") is out of range.");
        } else {
          if( UIManager.getBoolean("useFontIcons") ) {
            // Shifts the character into the icon font's private code range. For example, '!'
            // (0x21) becomes 0xF021 and 'A' (0x41) becomes 0xF041.
            int pos = 0xf021 + c - 0x21; // map to the icon font's code range
            c = (char)pos;
          }
          mIconString += c;
          // A double-width symbol already covers the following cell, so a single space right after
          // it is dropped rather than added as an extra cell.
          if((mSymbolWidth[j] == 2) &&
           (i+1<symbol.length()) &&
           (symbol.charAt(i+1) == ' '))
            i++;
        }
    }
    // Measured from the stored string, at 8 px per cell. In font mode every character was remapped
    // to 0xF0xx, which lies past the width table, so each one counts as one cell.
    mWidth = getSymbolWidth(mIconString);
  }

  /**
   * Gets the current font.
   * @return Current font.
   */
  private Font getCurrentFont() {
    int fSize = FontInfo.getDefaultFont().getSize();
    // Bitmap mode uses a font 3 points larger than the default font.
    if( !UIManager.getBoolean("useFontIcons") ) fSize += 3;
    return mSymbolFont.deriveFont((float)fSize);
  }

  /**
   * Calculates the current font's height.
   * <p>
   * @return The current font's height
   */
  private int calcCurrentFontHeight(){
    return getFontMetrics(getCurrentFont()).getHeight();
  }

  /**
   * Calculates the metrics of the current font using a label.
   * <p>
   * @param font The font to be calculated
   * @return The current font's metrics
   */
  private FontMetrics getFontMetrics(Font font){
    Font f = getCurrentFont();
    // A throwaway label supplies FontMetrics without needing a displayed component.
    JLabel label = new JLabel();
    label.setFont(f);
    return label.getFontMetrics(f);
  }

  /**
   * @see javax.swing.Icon#paintIcon
   */
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    if( T.race("SSF") ) T.race("SSF", this.getClass().getName() + ".paintIcon()");

    int symbolWidth = 0;
    Dimension cellDim = GuiMetric.getGlobalMetric().getCellDimension(1); //for size calculation

    if( UIManager.getBoolean("useFontIcons") ) {
      // In font mode the component must be a JComponent. An "ICONCOLOR" client property overrides
      // the text-field foreground color.
      Object tmpObj = ((JComponent)c).getClientProperty("ICONCOLOR");
      if( tmpObj instanceof Color) g.setColor((Color)tmpObj);
      else
        g.setColor( UIManager.getColor("TextField.foreground"));

      g.setFont(getCurrentFont());
      // drawString positions text by its baseline, so the baseline is put at 73% of the icon
      // height. For example, a height of 20 gives y + 14.
      g.drawString(String.valueOf(mIconString),x,y+(int)(0.73 * getIconHeight()));
    } else { // UseBitMaps
      for(int i=0; i< mIconString.length(); i++) {
        char sym = mIconString.charAt(i);
        ImageIcon icon = getBitmapForSymbol(c, sym);
        // Symbols with width 0 have no bitmap and advance nothing.
        if (icon != null) {
          int width = 1;
          int index = sym - 32;
          // Characters outside the table are drawn one cell wide.
          if ((index >= 0) && (index <= SYM_MAX))
            width = mSymbolWidth[index];
          // The bitmap is stretched to the global cell width, not its own 8 px width.
          width *= cellDim.width;    // using GUI metric of a single cell

          g.drawImage(icon.getImage(), symbolWidth + x, y,
                      symbolWidth + x + width,     // right corner of the dest. rect.
                      y + icon.getIconHeight(),    // bottom corner of the dest. rect.
                      0, 0, icon.getIconWidth(), icon.getIconHeight(),
                      null);     // ImageObserver
          // Running x offset, so symbols are laid out left to right.
          symbolWidth += width;
        }
      }
    }
  }

  protected ImageIcon getBitmapForSymbol(Component c, char ch) {
    // An index out of range falls back to slot 0, the space symbol.
    int index = ch-32;
    double resBright = -1;
    // Range Check
    if((index < 0) || (index >= mBitmaps.length)) index = 0;
    // Outside the high-contrast themes the plain bitmaps are always returned.
    if( !ThemeType.isHighContrast( UIManager.get("lookAndFeel")) &&
        !ThemeType.isBelizeHCB(UIManager.get("lookAndFeel")) ) return mBitmaps[index];
    // High Contrast Support:
    Object clientProp = null;
    if (c instanceof JComponent) {
      clientProp = ((JComponent)c).getClientProperty("backgroundColor");
    }
    if (clientProp != null) {
      Color col = (Color) clientProp;
      // Perceived brightness on a 0-255 scale using 0.299/0.587/0.114 weights. White gives 255 and
      // black gives 0.
      resBright = 0.299 * col.getRed() + 0.587 * col.getGreen() + 0.114 * col.getBlue();
    }
    // With no backgroundColor property the brightness stays -1, so the background is treated as
    // dark. The inverted set is used only if it was built.
    if (resBright < 127.5 && mBitmapsHC != null) { // dark background: use inverted bitmaps
      return mBitmapsHC[index];
    }
    return mBitmaps[index];
  }

  protected static ImageIcon[] mBitmaps = null;
  static protected ImageIcon[] mBitmapsHC = null;


  /**
   * @see javax.swing.Icon#getIconHeight
   */
  @Override
  public int getIconHeight() {
    if( T.race("SSF") ) T.race("SSF", this.getClass().getName() + ".getIconHeight()");
    if( UIManager.getBoolean("useFontIcons") ) return calcCurrentFontHeight();
    // Matches the 15 px height of the bitmap strip.
    return 15;
  }

  /**
   * @see javax.swing.Icon#getIconWidth
   */
  @Override
  public int getIconWidth(){
    if( T.race("SSF") ) T.race("SSF", this.getClass().getName() + ".getIconWidth() = "+mWidth);
    return mWidth;
  }

  /**
   * Number of 8 px cells per symbol in the strip, indexed by character minus 32. An entry of 0
   * means the strip has no image for that symbol.
   */
  protected static final int mSymbolWidth[] = {
    1,1,1,1,1,1,1,1,1,1,1,1,1,0,1,
    2,1,1,2,2,2,2,2,1,1,2,2,1,1,1,
    1,2,0,1,1,1,1,1,1,2,1,1,2,2,2,
    1,2,2,2,2,1,2,2,2,1,2,1
  };

  private static final int SYM_MAX = mSymbolWidth.length -1;

  static {
    if( ThemeType.isHighContrast( UIManager.get("lookAndFeel"))) {
      mInverseFilter = new InverseFilter();
    }
    loadBitmaps();
    getSAPIconFont();
  }

  /**
   * @param symbol the symbol string
   * @return the width of the symbol
   */
  protected int getSymbolWidth(String symbol) {
    if( T.race("SSF") ) T.race("SSF", this.getClass().getName() + ".getSymbolWidth()");
    int sum = 0;
    for(int i=0; i < symbol.length(); i++) {
        int j = symbol.charAt(i) - 32;
        if (j < mSymbolWidth.length) {
            sum += mSymbolWidth[j];
        } else {
            sum += 1;       // illegal character in symbol string
        }
    }
    // Example: one width-2 symbol plus one width-1 symbol gives 3 cells, which is 24 px.
    return sum*8;
  }


  protected static void loadBitmaps() {
    if( T.race("SSF") ) T.race("SSF", "SAPSymbolIcon.loadBitmaps()");
    Toolkit tk = Toolkit.getDefaultToolkit();
    ImageIcon[] bitmaps = new ImageIcon[mSymbolWidth.length];
    Image sourceBitmap = null;
    Image sourceBitmapHC = null;
    // One strip holds every symbol side by side, 8 px per cell and 15 px high.
    Icon icon = GuiBitmapMgr.getIcon("r3sym-8x15");

    if (icon instanceof ImageIcon) {
      sourceBitmap = ((ImageIcon)icon).getImage();
    }

    for (int i=0; i<mSymbolWidth.length; i++) {
      if (mSymbolWidth[i]>0) {
        // Crops symbol i from its strip offset, at its cell count times 8 px wide.
        CropImageFilter cropper = new CropImageFilter(getSymbolPos(i), 0, mSymbolWidth[i]*8, 15);
        FilteredImageSource is = new FilteredImageSource(sourceBitmap.getSource(), cropper);
        bitmaps[i] = new ImageIcon(tk.createImage(is));
      } else {
        bitmaps[i] = null;
      }
    }
    // The array is published only after it has been filled.
    mBitmaps = bitmaps;
    ImageIcon[] bitmapsHC = new ImageIcon[mSymbolWidth.length];
    // For high-contrast themes the whole strip is inverted once and then cut with the same offsets
    // as the plain set.
    if (ThemeType.isHighContrast( UIManager.get("lookAndFeel")) ||
        ThemeType.isBelizeHCB(UIManager.get("lookAndFeel")) ) {
      mInverseFilter = new InverseFilter();
      if(icon instanceof ImageIcon) {
        FilteredImageSource filteredSrc = new FilteredImageSource((
          (ImageIcon)icon).getImage().getSource(),
          mInverseFilter);
        sourceBitmapHC = Toolkit.getDefaultToolkit().createImage(filteredSrc);
      }

      for (int i=0; i<mSymbolWidth.length; i++) {
        if (mSymbolWidth[i]>0) {
          CropImageFilter cropper = new CropImageFilter(getSymbolPos(i), 0, mSymbolWidth[i]*8, 15);
          FilteredImageSource is = new FilteredImageSource(sourceBitmapHC.getSource(), cropper);
          bitmapsHC[i] = new ImageIcon(tk.createImage(is));
        } else {
          bitmapsHC[i] = null;
        }
      }
      mBitmapsHC = bitmapsHC;
    }
  }

  /**
   * Calculates the position of the symbol with index sym in the symbols gif.
   * @param sym index of the symbol
   * @return position of symbol
   */
  protected static int getSymbolPos(int sym) {
    if( T.race("SSF") ) T.race("SSF", "SAPSymbolIcon.getSymbolPos()");
    int pos = 0;
    for(int i=0; i < sym; i++)
       if (i < mSymbolWidth.length)
          pos += mSymbolWidth[i];
    // Offset equals the preceding widths times 8. For example, symbol 16 follows cells summing to
    // 16, so it starts at 128 px.
    return pos*8;
  }

  /**
   * Returns the SAP Icon Font.
   * @return Icon Font
   */
  public static Font getSAPIconFont() {
    // Loaded once and cached. If loading fails the field stays null and the next call tries again.
    if( mSymbolFont==null ) {
      // Load the font
      try (InputStream is = com.sap.plaf.common.FontInfo.class.getResourceAsStream(mFontFileName)){
        if(is != null) mSymbolFont=Font.createFont(Font.TRUETYPE_FONT,is);
      }catch(Exception e){
        T.raceError("FontInfo.getSAPIconFont() Font not created <"+mFontFileName+">",e);
        }
      }
    return mSymbolFont;
  }
}
