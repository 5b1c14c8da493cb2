/*
 * Panel for a titled group that stores title text, a text gap, margin insets and its own
 * foreground color. Its delegate comes from the UIManager under "GroupBoxUI", or is a basic panel
 * UI when no such key is registered.
 */
package com.sap.plaf.frog;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicPanelUI;

public class GroupBox extends JPanel {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/GroupBox.java#1 $";

  private static final String uiClassID = "GroupBoxUI";

  private String mText = null;
  private int mTextGap = 0;
  private Color mColor = Color.black;
  private Insets mMargin;

  public GroupBox() {
    updateUI();
  }

  public String getUIClassID() {
    return uiClassID;
  }

  public void updateUI() {
    if ( UIManager.getString(getUIClassID()) != null )
      setUI(UIManager.getUI(this));
    else
      setUI(new BasicPanelUI());
  }

  public void setMargin(Insets m) {
    mMargin = m;
  }

  public Insets getMargin() {
    return mMargin;
  }

  /**
   * Only this setter repaints; the others just store their value.
   */
  public void setText(String t) {
    mText = t;
    repaint();
  }

  public String getText() {
    return mText;
  }

  public int getTextGap() {
    return mTextGap;
  }

  public void setTextGap(int tg) {
    mTextGap = tg;
  }

  public Color getForeground() {
    return mColor;
  }

  /**
   * Kept in a field of its own rather than the component's foreground property, so getForeground
   * returns it (black by default) and no property change fires.
   */
  public void setForeground(Color c) {
    mColor = c;
  }

}
