package com.sap.plaf.frog;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
  * The UI for the system specific checkbox.
 * @see SystemCheckBox
 */

public class FrogSystemCheckBoxUI extends FrogCheckBoxUI {

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  /// REVISIT: Variables.                                                                         ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/FrogSystemCheckBoxUI.java#1 $";

  /**
    * shared instance of this ui-delegate
    */
  private final static FrogSystemCheckBoxUI checkboxUI = new FrogSystemCheckBoxUI();

  /**
    * flag to ensure that hue shift initializing occurs once
    */
  private boolean mHueShiftInitialized = false;

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  /// Instance methods of superclass overwritten.                                                 ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////

  /**
    * The UI's characteristics are installed from the L&F. This includes the font, colors, opacity and text gap.
    */
  public void installDefaults(AbstractButton button) {

    // The instance is shared, so the gap of 8 is set only during the first checkbox's install. The
    // flag is never reset.
    super.installDefaults(button);
    if (!mHueShiftInitialized) {
      defaultTextIconGap = 8;
    }
    mHueShiftInitialized = true;
  }

  //////
  ////// Class methods.
  //////

  /**
    * Useful for creating an instance of this ui-delegate.
    * @param   c  component to create UI instance of.
    * @return  an instance of <code>FrogSystemCheckBoxUI</code>.
    */
  public static ComponentUI createUI(JComponent c) {

    // The same instance serves every checkbox, so no per-component state may be kept in its
    // fields.
    return checkboxUI;
  }

  /**
    * Paints the text in the specified rectangle.
    * @param  g         graphics context to paint in.
    * @param  c         component whose text is to be painted.
    * @param  textRect  rectangle in which text is to be painted.
    * @param  text      text to paint.
    */
  protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {

    // c must be a SystemCheckBox.
    g.setColor(((SystemCheckBox)c).getTextAreaBackground());

      /* -1 instead of textRect.width to fit right side of table cell
       * x-2 for left side of table cell
       */
    g.fillRect(textRect.x - 1, textRect.y + 2, c.getWidth() - defaultTextIconGap - (textRect.x - 2), textRect.height - 4);

    super.paintText(g, c, textRect, text);
  }
}
