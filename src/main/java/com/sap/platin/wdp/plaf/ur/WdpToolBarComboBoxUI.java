/*
 * Lays out toolbar dropdowns with a text label to the left of the combo box. The layout manager
 * passes to layoutComboBox, which puts the label at x 0 and gives the arrow button the width left
 * after the label and a spacing gap. getMinimumSize adds that label width and gap to the combo
 * size and caches the result. A "labeltext" event clears the cache and revalidates. The combo box
 * must be a WdpAbstractToolBarDropDownRender, because several methods cast it.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpAbstractToolBarDropDownRender;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class WdpToolBarComboBoxUI extends WdpComboBoxUI {

  /**
   * Pixel gap between the label and the combo, applied only when the label's minimum width is
   * above zero; it is public, static and not final, so a change affects all instances.
   */
  public static int LABELCOMBOBOXSPACE = 2;

  public static ComponentUI createUI(JComponent aComponent) {
    return new WdpToolBarComboBoxUI();
  }

  protected LayoutManager createLayoutManager() {
    return new WdpToolBarComboBoxLayoutManager();
  }

  public Dimension getMinimumSize(JComponent c) {
    // The cache is returned as a copy, so callers cannot change cachedMinimumSize.
    if (!isMinimumSizeDirty)
      return (new Dimension(cachedMinimumSize));

    Dimension size = null;

    // For display 100x16, combo insets of 1, button insets of 2 and a 9-pixel icon: width
    // 100+2+4+2+9 = 117, because the button's right inset is counted twice, and height 16+2+4 =
    // 22.
    if (!comboBox.isEditable() && arrowButton != null && arrowButton instanceof WdpComboBoxButton) {
      WdpComboBoxButton button = (WdpComboBoxButton) arrowButton;
      Insets buttonInsets = button.getInsets();
      Insets insets =       comboBox.getInsets();

      size = getDisplaySize();
      size.width  += insets.left + insets.right;
      size.width  += buttonInsets.left + buttonInsets.right;

      size.width  += buttonInsets.right + button.getComboIcon().getIconWidth();
      size.height += insets.top + insets.bottom;
      size.height += buttonInsets.top + buttonInsets.bottom;
    }
    else {
      // The button is taken as square with the display height; for display 100x16 and insets of 1,
      // height is 18, buttonSize 16 and width 100+2+16 = 118.
      size = getDisplaySize();
      Insets insets = getInsets();
      size.height += insets.top + insets.bottom;
      int buttonSize = size.height - (insets.top + insets.bottom);

      size.width += insets.left + insets.right + buttonSize;
    }

    int labelWidth = (int)
      ((WdpAbstractToolBarDropDownRender)comboBox).getTextLabel().getMinimumSize().getWidth();

    // With a 40-pixel label the 117 width above becomes 117+40+2 = 159; an empty label adds
    // neither width nor gap.
    size.width = size.width + labelWidth + getLabelComboboxSpace();

    cachedMinimumSize.setSize(size.width, size.height);
    isMinimumSizeDirty = false;

    return (new Dimension(cachedMinimumSize));
  }

  protected JButton createArrowButton() {
    JButton button = new WdpToolBarComboBoxButton(comboBox, new WdpComboBoxIcon(true),
                                     comboBox.isEditable(),
                                     currentValuePane, listBox);
    return button;
  }

  protected ComboPopup createPopup() {
    WdpComboPopup popup = new WdpToolBarComboBoxPopup(comboBox);
    popup.getAccessibleContext().setAccessibleParent(comboBox);
    return popup;
  }

  public class WdpToolBarComboBoxLayoutManager extends BasicComboBoxUI.ComboBoxLayoutManager {

    public void layoutContainer(Container parent) {
      layoutComboBox(parent, this);
    }
  }

  public void layoutComboBox(Container parent, WdpToolBarComboBoxLayoutManager manager) {
    if (arrowButton != null) {
      Insets insets = comboBox.getInsets();

      JLabel textLabel = ((WdpAbstractToolBarDropDownRender) comboBox).getTextLabel();
      Dimension labelDimension = textLabel.getMinimumSize();
      int width = comboBox.getWidth();
      int height = comboBox.getHeight();

      // For width 200, insets of 1 and a 40-pixel label, the arrow button starts at x 43 and is
      // 156 wide, filling all of the area to the right of the label.
      arrowButton.setBounds(insets.left + labelDimension.width + getLabelComboboxSpace(),
                            insets.top, width - (insets.left + insets.right + labelDimension.width + getLabelComboboxSpace()),
                            height - (insets.top + insets.bottom));

      // The label ignores the left inset and is centered vertically; a 16-high label in a 24-high
      // combo goes to y 4.
      textLabel.setBounds(0,
                          (comboBox.getHeight() - labelDimension.height) / 2,
                          labelDimension.width, labelDimension.height);
    }
  }
  
  private int getLabelComboboxSpace() {
    int labelWidth = (int)
    ((WdpAbstractToolBarDropDownRender)comboBox).getTextLabel().getMinimumSize().getWidth();
    return labelWidth > 0 ? LABELCOMBOBOXSPACE : 0;
  }
  
  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
    String propertyName = e.getPropertyName();
    JComponent comp = (JComponent)e.getSource();

    // A label text change alters the label's minimum width that the cached minimum size includes,
    // so the cache is marked dirty before revalidating.
    if (propertyName.equals("labeltext")) {
      isMinimumSizeDirty = true;
      comp.revalidate();
    }
  }
}
