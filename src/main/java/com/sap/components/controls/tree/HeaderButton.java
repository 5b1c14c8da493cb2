package com.sap.components.controls.tree;

import com.sap.platin.base.awt.swing.BasicJToggleButton;

/**
 * Toggle button used as a column header in the tree.
 */
public class HeaderButton extends BasicJToggleButton {
  /**
   * Source file version string
   */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/HeaderButton.java#2 $";

  private String mQuickInfo;
  /**
   * Constructor.
   */
  public HeaderButton() {
    super();
    putClientProperty("flavour", "HeaderButton");
    setFocusable(false);
  }

  /**
   * Gets the tool tip string for this button. The tool tip string will contain 
   * the quick info text if quick info text is set, and the remaining tool tip
   * text.
   * @return the tool tip string for this button
   */
  public String getToolTipText() {
    String text = super.getToolTipText();
    if (getQuickInfo() != null) {
      // Quick info always comes first, separated by a single space; "Sort" plus "Column A" gives
      // "Sort Column A".
      text = getQuickInfo() + " " + text;
    }
    return text;
  }    

  /**
   * Set the quick info text for this button. If this quickinfo text
   * is non-null, this text, followed by the remainder of the tool tip text,
   * will be returned when the tool tip text is requested.
   * @param quickInfo a <code>String</code> containing the quick info for 
   *                  this button. 
   */
  public void setQuickInfo(String quickInfo) {
    mQuickInfo = quickInfo;
    // Swing's tool tip manager only asks a component for tips once non-null tip text has been set.
    // An empty tip registers the button, so quick info shows even with no other tip text.
    if (super.getToolTipText() == null && quickInfo != null) {
      setToolTipText("");
    }
  }

  /**
   * Get the quickinfo text for this button.
   * @return a String representing the quick info, if set in this button,
   *          and <code>null</code> otherwise.
   */
  public String getQuickInfo() {
    return mQuickInfo;
  }
}
