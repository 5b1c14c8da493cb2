package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrBorders;
import com.sap.platin.wdp.awt.swing.WdpJButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * This is the UR version of the WdpJButtonUI class
 *
 */
public class WdpJButtonUI extends WdpAbstractHTMLJButtonUI {
  //
  // Member variables
  //

  //
  // Constants
  //

  /**
   * the ui delegate for the components
   */
  private static final WdpJButtonUI mFrogButtonUI = new WdpJButtonUI();

  private final static String mButtonResourceFont = "Ur.Button.font";

  //
  // Public static methods
  //

  //
  // ComponentUI
  //
  public static ComponentUI createUI(JComponent c) {
    // One instance serves all buttons that use this factory, so no per-button state may be kept in
    // fields here.
    return mFrogButtonUI;
  }

  //
  // Protected Methods
  //

  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    getPropertyPrefix();

    // Not opaque, so the parent shows through; paintBackground decides whether a fill is drawn.
    b.setOpaque(false);

    // Buttons are encapsulated by whitespace padding in Ur-Design:
    b.setMargin(ResManager.getInsets(b, "Ur.Button.standardPadding"));
    // The same resource key is applied again on a fontchange event, so both places must stay in
    // step.
    b.setFont(ResManager.getFont(b, mButtonResourceFont));
  }

  /**
   * The pressed state is not painted.
   */
  protected void paintButtonPressed(Graphics g, AbstractButton b) {
  }

  /**
   * Paint the Ur focus border.
   */
  protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
    // Draws the focus border over the full button bounds, ignoring the view, text and icon
    // rectangles.
    UrBorders.UrFocusBorder.paintBorder2(b, g, 0, 0, b.getWidth(), b.getHeight());
  }

  /**
   * Get the text color for buttons in Ur design.
   *
   * @return Instance of Color in the current Context.
   */
  protected Color getTextColor(JComponent c) {
    return ResManager.getColor(c, "Ur.Button.foreground");
  }

  public void propertyChange(PropertyChangeEvent evt) {
    super.propertyChange(evt);
    String propertyName = evt.getPropertyName();
    Object obj = evt.getSource();
    // Only a JComponent source gets its font reloaded.
    if ("fontchange".equals(propertyName) && (obj instanceof JComponent)) {
      JComponent comp = (JComponent)obj;
      comp.setFont(ResManager.getFont(comp, mButtonResourceFont));
    }
  }

  /**
   * Don't paint the button background when the button is transparent.
   *
   * @param g the graphics context
   * @param c the component to be painted
   * @param insets the button's insets
   */
  protected void paintBackground(Graphics g, JComponent c, Insets insets) {
    // Transparent WdpJButtons skip the fill; any other component always gets the superclass
    // background.
    if(c instanceof WdpJButton) {
      if(!((WdpJButton)c).isTransparent()) {
        super.paintBackground(g, c, insets);
      }
    }
    else {
      super.paintBackground(g, c, insets);
    }
  }
}
