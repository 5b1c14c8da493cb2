package com.briviVex.graphics;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Stroke;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.Hashtable;

/**
 * Class ICFontExt - Encapsulation of java.awt.Font using font attribute maps
 */
public class ICFontExt extends ICFont {

  // --- Member

  protected AffineTransform transform;

  // --- Constructor

  protected ICFontExt(ICGfxEnvironment gfx) {
    super(gfx);
    family = "arial";
  }

  protected ICFontExt(ICGfxEnvironment gfx, Font awtFont) {
    super(gfx, awtFont);
  }

  protected ICFontExt(ICFont font) {
    super(font);
  }

  // --- class methods

  /**
   * This method performs the validation and creation of the font.<br>
   * Nothing is done if the font was already created.
   */
  public void revalidate() {
    // Fonts are built once; only a null awtFont triggers a rebuild.
    if (awtFont != null)
      return;

    Hashtable fontAttributes = new Hashtable();

    // Weight 700 or more counts as bold, so 600 still renders regular.
    int boldFont = weight >= 700 ? 1 : 0;

    // setting the text attributes
    fontAttributes.put(TextAttribute.FAMILY, family);
    if (boldFont != 0)
      fontAttributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
    if (italic)
      fontAttributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);

    // constructing the cached fonts
    fontAttributes.put(TextAttribute.SIZE, new Float(getSizeInternal()));
    // The same map is reused for both fonts, so awtFont must be built before SIZE is overwritten
    // with the zoomed size.
    awtFont = new Font(fontAttributes);
    fontAttributes.put(TextAttribute.SIZE, new Float(getSizeZoomedInternal()));
    awtFontZoomed = new Font(fontAttributes);

    // Metrics are taken only after both fonts exist.
    fontMetrics = getFontMetrics(awtFont);
    fontMetricsZoomed = getFontMetrics(awtFontZoomed);
  }

  // --- Internal methods

  /**
   * Draws a string, underlined or struck through if these styles are set.<br>
   */
  void drawString(ICGraphics gfx, String str, int x, int y) {
    revalidate();
    // The graphics object must be an ICGraphicsExt; any other ICGraphics fails this cast.
    ICGraphicsExt gfxExt = (ICGraphicsExt) gfx;

    AffineTransform backupTransform = gfxExt.awtGfx2D.getTransform();
    AffineTransform.getTranslateInstance(backupTransform.getTranslateX(), backupTransform.getTranslateY());

    gfxExt.awtGfx2D.setColor(stroke.getColorInstance());
    gfxExt.awtGfx2D.setFont(awtFontZoomed);
    gfxExt.awtGfx2D.drawString(str, x, y);

    Stroke backupStroke = gfxExt.awtGfx2D.getStroke();
    // The zoomed width is converted with toLog so the decoration lines span the drawn text.
    int strWidthLog = gfx.toLog(stringWidthZoomed(str));

    // The line width is 1/12 of the zoomed size, so 24 gives 2.0.
    gfxExt.awtGfx2D.setStroke(new BasicStroke(getSizeZoomedInternal() / 12.f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

    // underline and strike
    if (underline)
      gfxExt.awtGfx2D.drawLine(x, y + 1, x + strWidthLog, y + 1);
    if (strikethrough) {
      int ascent = getAscentZoomed();
      // Integer division puts the strike line ascent/2 - ascent/10 above the baseline: ascent 20
      // gives 8. Math.max keeps it from dropping below the baseline.
      int strikeY = Math.max(0, (ascent / 2) - (ascent / 10));
      gfxExt.awtGfx2D.drawLine(x, y - strikeY, x + strWidthLog, y - strikeY);
    }

    // Only the stroke is restored; the color and font set above stay on the graphics object.
    gfxExt.awtGfx2D.setStroke(backupStroke);
  }

  /**
   * Draws a string, underlined or struck through if these styles are set.<br>
   * The angle is not used.
   */
  void drawString(ICGraphics gfx, String str, int x, int y, double angle) {
    revalidate();
    ICGraphicsExt gfxExt = (ICGraphicsExt) gfx;

    gfxExt.awtGfx2D.setColor(stroke.getColorInstance());
    gfxExt.awtGfx2D.setFont(awtFontZoomed);
    gfxExt.awtGfx2D.drawString(str, x, y);

    Stroke backupStroke = gfxExt.awtGfx2D.getStroke();
    int strWidth = stringWidthZoomed(str);

    gfxExt.awtGfx2D.setStroke(new BasicStroke(getSizeZoomedInternal() / 12.f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

    // underline and strike
    if (underline)
      gfxExt.awtGfx2D.drawLine(x, y + 1, x + strWidth, y + 1);
    if (strikethrough) {
      int ascent = getAscentZoomed();
      int strikeY = Math.max(0, (ascent / 2) - (ascent / 10));
      gfxExt.awtGfx2D.drawLine(x, y - strikeY, x + strWidth, y - strikeY);
    }

    gfxExt.awtGfx2D.setStroke(backupStroke);
  }

  // --- Font settings

  /**
   * Returns the names of all available font families.
   */
  public static String[] getFontNames() {
    // The result depends on the fonts installed where the program runs.
    return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
  }

}
