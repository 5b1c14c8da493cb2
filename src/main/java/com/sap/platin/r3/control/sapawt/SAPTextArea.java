package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.awt.swing.BasicJTextArea;

import java.awt.Font;

import javax.swing.UIManager;

//==========================================================================
// The SAPTextArea class is a multi-line text area to (mainly) display
// text fields.
//--------------------------------------------------------------------------
public class SAPTextArea extends BasicJTextArea {

  /**
   * Index 0 selects the default font until setFontIndex is called.
   */
  private int mFontIndex= 0;


  public Font getFont() {
    // The font always comes from UIManager for the current index, so a font set directly is never
    // returned.
    return UIManager.getFont(FontInfo.getFontString(mFontIndex));
  }

  public void setFontIndex(int fn) {
    mFontIndex = fn;
  }


  //------------------------------------------------------------------------
  // Does nothing; the font is taken from the font index.
  //------------------------------------------------------------------------
  public void setFont() {
  }

}
