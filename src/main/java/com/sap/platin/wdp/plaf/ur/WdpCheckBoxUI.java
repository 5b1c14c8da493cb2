package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.awt.WdpAbstractCheckBoxUI;
import com.sap.platin.wdp.awt.WdpCheckBoxRenderer;
import com.sap.platin.wdp.control.WdpComponentInvalidI;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.text.View;

/**
 * CheckBoxUI delegate for Platin Ur look and feel.
 */
public class WdpCheckBoxUI extends WdpAbstractCheckBoxUI {

  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpCheckBoxUI.java#1 $";
  
  /**
   * One instance is shared by all check boxes.
   */
  private static final WdpCheckBoxUI mCheckBoxUI = new WdpCheckBoxUI();

  /**
   * Factory method for the UI.
   * 
   */
  public static ComponentUI createUI (JComponent c) {
    return mCheckBoxUI;
  }

  /**
   * Installs UI defaults.
   * 
   * @param c the button which was set up.
   */
  public void installDefaults(AbstractButton c) {
    super.installDefaults(c);
  }
  
  
  /**
   * Returns the check box icon matching the selected, enabled and read-only
   * state of the button.
   * 
   * @param b the check box
   * @return the icon to be used.
   */
  protected Icon getIcon(AbstractButton b) {
    Icon retIcon = null;
    
    WdpCheckBoxRenderer comp = (WdpCheckBoxRenderer)b;

    boolean selected = comp.isSelected();

    // Read-only boxes use the disabled icons, while the selected state stays visible.
    if (comp.isEnabled() && !comp.isReadOnly()) {

      if (selected) {
        retIcon = ResManager.getIcon(comp, "Ur.CheckBox.selectedIcon");
      } else {
        retIcon = ResManager.getIcon(comp, "Ur.CheckBox.icon");
      }
    } else {
      // disabled or readonly

      if (selected) {
        retIcon = ResManager.getIcon(comp, "Ur.CheckBox.disabledSelectedIcon");
      } else {
        retIcon = ResManager.getIcon(comp, "Ur.CheckBox.disabledIcon");
      } 
    }
    return retIcon;
  }


  /**
   * Paints the text, using the invalid look if the component is invalid,
   * and the focus if the button has it.
   * 
   * @param g	Graphics instance
   * @param c component to be painted
   * @param text text to be painted
   * @param textRect bounding rectangle
   * @param iconRect icon bounding rectangle
   * @param size bounding rectangle
   * @param fm FontMetrics instance
   */
  protected void paintText(
    Graphics g,
    JComponent c,
    String text,
    Rectangle textRect,
    Rectangle iconRect,
    Dimension size,
    FontMetrics fm) {
    
    AbstractButton b = (AbstractButton)c;
    ButtonModel model = b.getModel();
    
    if (text != null) {
      // HTML text is painted by its view, which skips the invalid look, the mnemonic and the focus
      // painting.
      View v = (View) c.getClientProperty("html");
      if (v != null) {
        v.paint(g, textRect);
        
      } else {

        // A value of -1 means no mnemonic, and then no character is underlined.
        int mnemIndex = b.getDisplayedMnemonicIndex();

        // The invalid look takes precedence over both the enabled and the disabled colors.
        if (c instanceof WdpComponentInvalidI && ((WdpComponentInvalidI)c).isInvalid()) {
          paintInvalidate(g, text, mnemIndex, textRect, b, iconRect, size, fm);
        } else if (model.isEnabled()) {
          g.setColor(b.getForeground());
          // The y passed is the baseline, so the ascent is added to the top of textRect.
          BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        } else {
          g.setColor(getDisabledTextColor());
          BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        }
        // Focus is painted after the text, also on invalid boxes whose border is already drawn.
        if (b.hasFocus() && b.isFocusPainted())
          paintFocus(g, textRect, b, iconRect, size);
      }
    }
  }

  /**
   * Paints the text in the invalid color and the invalid border around it.
   * @param g graphics
   * @param text the labelText
   * @param mnemIndex index of the hotkey
   * @param textRect rectangle for the text
   * @param b the button
   * @param iconRect rectangle for the icon
   * @param size of the button
   * @param fm Font metrics for computing
   */
  protected void paintInvalidate(
    Graphics g,
    String text,
    int mnemIndex,
    Rectangle textRect,
    AbstractButton b,
    Rectangle iconRect,
    Dimension size,
    FontMetrics fm) {
      // Text is drawn in the same color as the invalid input field border.
      g.setColor(ResManager.getColor(b, "Ur.InputField.invalidBorderColor"));
      BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());
      
      Rectangle focusRect = getFocusRect(g, textRect, b, iconRect, size);
      // The border sits 1 pixel inside the focus rectangle on each side, e.g. 60x16 at (10,2)
      // becomes 58x14 at (11,3).
      WdpBorders.WdpInvalidBorder.paintInvalidBorder(b, g, focusRect.x + 1, focusRect.y + 1, focusRect.width - 2, focusRect.height
        - 2);
  }

}
