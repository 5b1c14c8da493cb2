/*
 * Paints SAP check boxes and radio buttons in the Nova look, with a default or user icon, an
 * optional second SAP icon and the label text. paint stores the button insets in mInsets and then
 * calls layoutSapCompoundLabel, which reads them. The layout places both icons itself only for
 * left alignment and otherwise hands off to Swing's single-icon layout. paint then chooses the
 * icon variant from the button model state. propertyChange makes renderer-selected buttons opaque
 * and switches table buttons to a table flavour.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.plaf.synth.NovaRadioButtonUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.platin.r3.control.sapawt.SAPCheckBox;
import com.sap.platin.r3.control.sapawt.SAPRadioButton;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class SAPNovaToggleButtonUI extends NovaRadioButtonUI {

  /**
   * Set on every paint and read by layoutSapCompoundLabel for left-aligned layouts, so that layout
   * requires a paint call to have run first.
   */
  private Insets mInsets;

  public static ComponentUI createUI(JComponent b) {
    return new SAPNovaToggleButtonUI();
  }

  public void installUI(JComponent c) {
    super.installUI(c);
    // The flavour is set after the inherited install. The icon-text gap comes from the
    // "SAPToggleButton.textIconGap" key.
    c.putClientProperty("flavour", "SAPToggleButton");
    ((AbstractButton)c).setIconTextGap(UIManager.getInt("SAPToggleButton.textIconGap"));
  }

  public String layoutSapCompoundLabel(Component comp,
      FontMetrics fm,
      String text,
      Icon icon1,
      Icon icon2,
      int verticalAlignment,
      int horizontalAlignment,
      int verticalTextPosition,
      int horizontalTextPosition,
      Rectangle viewR,
      Rectangle icon1R,
      Rectangle icon2R,
      Rectangle textR,
      int textIconGap) {
    boolean orientationIsLeftToRight = true;
    int hAlign = horizontalAlignment;

    if (comp != null) {
      if (!(comp.getComponentOrientation().isLeftToRight())) {
        orientationIsLeftToRight = false;
      }
    }

    // LEADING and TRAILING are resolved to LEFT or RIGHT from the component orientation; other
    // alignments pass through unchanged.
    switch (horizontalAlignment) {
      case SwingConstants.LEADING:
        hAlign = (orientationIsLeftToRight) ? SwingConstants.LEFT : SwingConstants.RIGHT;
        break;
      case SwingConstants.TRAILING:
        hAlign = (orientationIsLeftToRight) ? SwingConstants.RIGHT : SwingConstants.LEFT;
        break;
    }

    if (hAlign != SwingConstants.LEFT) {
      // Swing's layout knows only one icon, so icon2R stays empty here. paint then skips the SAP
      // icon through its isEmpty check.
      return SwingUtilities.layoutCompoundLabel((JComponent)comp, fm, text, icon1,
          verticalAlignment, horizontalAlignment,
          verticalTextPosition, horizontalTextPosition,
          viewR, icon1R, textR, textIconGap);
    }

    // Vertical centering uses the view height minus the top and bottom insets.
    int availableHeight = viewR.height - mInsets.top - mInsets.bottom;

    int gap1 = textIconGap;
    // The second gap counts only when a second icon exists, so a missing SAP icon leaves no extra
    // space before the text.
    int gap2 = icon2 == null ? 0 : textIconGap;

    /* Initialize the text and icon bounds rectangles.
     */
    textR.height = fm.getHeight();
    textR.width = SwingUtilities.computeStringWidth(fm, text);

    icon1R.height = icon1 == null ? 0 : icon1.getIconHeight();
    icon1R.width = icon1 == null ? 0 : icon1.getIconWidth();

    icon2R.height = icon2 == null ? 0 : icon2.getIconHeight();
    icon2R.width = icon2 == null ? 0 : icon2.getIconWidth();

    /* center vertically */
    textR.y = viewR.y + mInsets.top + (availableHeight - textR.height) / 2;
    // Example: view y 0, insets top 2 and bottom 2, height 24 give 20 available; a 14-pixel text
    // height yields y = 2 + (20 - 14) / 2 = 5.
    icon1R.y = viewR.y + mInsets.top + (availableHeight - icon1R.height) / 2;
    icon2R.y = viewR.y + mInsets.top + (availableHeight - icon2R.height) / 2;

    int icon1Width = icon1 == null ? 0 : icon1.getIconWidth();
    int icon2Width = icon2 == null ? 0 : icon2.getIconWidth();

    /* layout the text and icons */
    if (SwingConstants.LEFT == horizontalTextPosition) {
      // With text on the left, the icons are right-aligned from viewR.width: icon1 is outermost
      // and icon2 sits gap1 to its left. The text starts at the left inset.
      icon1R.x = viewR.width - icon1Width - mInsets.right;
      icon2R.x = viewR.width - icon1Width - gap1 - icon2Width - mInsets.right;
      textR.x = viewR.x + mInsets.left;
    } else { // text & icons are left aligned
      icon1R.x = viewR.x + mInsets.left;
      icon2R.x = viewR.x + mInsets.left + icon1Width + gap1;
      // Example: left inset 2, icon1 13 wide, gap 4, icon2 16 wide puts icon2 at 19 and the text
      // at 39. Without icon2 the text starts at 19.
      textR.x = viewR.x + mInsets.left + icon1Width + gap1 + icon2Width + gap2;
    }

    // The text is returned whole, without the clipping Swing's layout may apply.
    return text;
  }

  public void paint(SynthContext context, Graphics g) {
    UIUtils.updateRenderingHints(g);

    AbstractButton b = (AbstractButton)context.getComponent();
    ButtonModel model = b.getModel();

    Dimension size = b.getSize();
    // The insets must be stored before the layout call below reads them.
    mInsets = b.getInsets();

    Font f = b.getFont();
    g.setFont(f);
    FontMetrics fm = g.getFontMetrics();

    Rectangle viewRect = new Rectangle(size);
    Rectangle icon1Rect = new Rectangle();
    Rectangle icon2Rect = new Rectangle();
    Rectangle textRect = new Rectangle();

    Icon altIcon = b.getIcon();
    Icon sapIcon = null;
    if (b instanceof SAPRadioButton) {
      sapIcon = ((SAPRadioButton)b).getSapIcon();
    } else if (b instanceof SAPCheckBox) {
      sapIcon = ((SAPCheckBox)b).getSapIcon();
    }

    String text = layoutSapCompoundLabel(
        b, fm, b.getText(),
        altIcon != null ? altIcon : getIcon(b),
        sapIcon,
        b.getVerticalAlignment(),
        b.getHorizontalAlignment(),
        b.getVerticalTextPosition(),
        b.getHorizontalTextPosition(),
        viewRect,
        icon1Rect,
        icon2Rect,
        textRect,
        b.getIconTextGap());

    if (T.race("TBUI")) {
      T.race("TBUI", "Paint toggle button icon at (" + icon1Rect.x + "," + icon1Rect.y + ")");
    }

    // Icon variant precedence: disabled, then pressed and armed (falling back to the selected
    // icon), then selected, then rollover. A null result falls back to the plain icon.
    if (altIcon != null) { // User has set an icon                    
      if (!model.isEnabled()) {
        altIcon =b.getDisabledIcon();
      } else if (model.isPressed() && model.isArmed()) {
        altIcon = b.getPressedIcon();
        if (altIcon == null) {
          // Use selected icon
          altIcon = b.getSelectedIcon();
        }
      } else if (model.isSelected()) {
        altIcon = b.getSelectedIcon();
      } else if (b.isRolloverEnabled() && model.isRollover()) {
          altIcon = b.getRolloverIcon();
      }

      if (altIcon == null) {
        altIcon = b.getIcon();
      }

      altIcon.paintIcon(b, g, icon1Rect.x, icon1Rect.y);
    } else { // No icon has been set, using default icon
      Icon defIcon = getIcon(b); 
      if (defIcon != null) {
        // With no user icon, the look-and-feel default icon is painted at the first icon slot.
        getIcon(b).paintIcon(b, g, icon1Rect.x, icon1Rect.y);
      }
    }

    // The SAP icon is painted only when the layout gave it a non-empty rectangle, which happens
    // only on the left-aligned path with a sized icon.
    if (sapIcon != null && !icon2Rect.isEmpty()) {
      sapIcon.paintIcon(b, g, icon2Rect.x, icon2Rect.y);
      if (T.race("TBUI")) {
        T.race("TBUI", "Paint sap icon at (" + icon2Rect.x + "," + icon2Rect.y + ")");
      }
    }

    if (T.race("TBUI")) {
      T.race("TBUI", "Paint text at (" + textRect.x + "," + textRect.y + ")");
    }
    if (text != null) {
      g.setColor(context.getStyle().getColor(context, ColorType.TEXT_FOREGROUND));
      // textRect.y is the top of the text, so the ascent is added to get the baseline. drawString
      // also underlines the mnemonic character.
      BasicGraphicsUtils.drawString(g, text, model.getMnemonic(), textRect.x, textRect.y + fm.getAscent());
    }

    // Focus feedback is passed to the current NovaFocusPaintManager, and paintFocus below draws
    // nothing.
    if (b.hasFocus() && b.isFocusPainted()) {
      NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(b);
    }
  }

  protected void paintFocus(Graphics g, Rectangle t, Dimension d) {

  }

  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
    // Opacity follows the renderer-selected flag, so a selected renderer paints its background.
    if ("rendererSelected".equals(e.getPropertyName())) {
      ((JToggleButton)e.getSource()).setOpaque((Boolean)e.getNewValue());
    } else if ("context".equals(e.getPropertyName())) {
      // Sources other than SAPCheckBox or SAPRadioButton keep context 0. Only context 2 changes
      // the flavour; other values leave it as it was.
      int context = 0;
      if (e.getSource() instanceof SAPCheckBox) {
        context = ((SAPCheckBox)e.getSource()).getContext();
      } else if (e.getSource() instanceof SAPRadioButton) {
        context = ((SAPRadioButton)e.getSource()).getContext();
      }
      // context 2 is a table
      if (context == 2) {
        ((JComponent)e.getSource()).putClientProperty("flavour",
            "SAPToggleButtonTable");
      }
    }
  }
}
