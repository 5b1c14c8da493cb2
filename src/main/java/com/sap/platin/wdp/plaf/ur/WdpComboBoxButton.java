package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrUtilities;
import com.sap.platin.wdp.awt.WdpDropDownBoxRenderer;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * Custom component to replace the "Button" portion of a Combo Box. This class
 * draws the button portion of the combo box, not the list-item version.
 * <br>
 * The button is painted in enabled, disabled and read-only states.
 */
public class WdpComboBoxButton extends MetalComboBoxButton {
  /**
   * UIManager looks up this button's delegate under this id, not under the Metal combo button id.
   */
  private static final String uiClassID = "WdpJButtonUI"; // for the UIManager
  
  WdpDropDownBoxRenderer mWdpDropDownBoxRenderer = null;
  Icon currentIcon = null;
  
  // Color values used in rendering
  private Color mComboBoxDisabledBackground;
  private Color mComboBoxBackground; 
  private Color mButtonBackground;
  private Color mButtonDisabledBackground;
  private Color mComboBoxDisabledForeground;
  private Color mComboBoxForeground;    
  
  /**
   * Creates the button.
   * 
   * @param cb		the combo box to which this icon belongs
   * @param i			the icon to be used
   * @param onlyIcon	if true, just an icon is to be displayed
   * @param pane		used by the renderer to paint the JComboBox
   * @param list		needed to obtain list cell renderer (just as in Swing)
   */
  public WdpComboBoxButton(JComboBox cb, Icon i, boolean onlyIcon, CellRendererPane pane, JList list) {
    super(cb, i, onlyIcon, pane, list);
    // Some colors resolve against the combo box and others against this button.
    mComboBoxDisabledBackground = new WdpDynamicColor(comboBox, "Ur.ComboBox.disabledBackground");
    mComboBoxBackground         = new WdpDynamicColor(comboBox, "Ur.ComboBox.background");
    mButtonBackground           = new WdpDynamicColor(comboBox, "Ur.ComboBoxButton.background");
    mButtonDisabledBackground   = new WdpDynamicColor(this, "Ur.ComboBoxButton.disabledBackground");
    mComboBoxDisabledForeground = new WdpDynamicColor(this, "Ur.ComboBox.disabledForeground");
    mComboBoxForeground         = new WdpDynamicColor(comboBox, "Ur.ComboBox.foreground"); 
    // The cast requires a WdpDropDownBoxRenderer; the read-only checks in paintComponent use it.
    mWdpDropDownBoxRenderer = (WdpDropDownBoxRenderer)cb;
    // Marks this button as the combo box button
    putClientProperty("WdpComboBoxButton", Boolean.TRUE);
  }

  /* (non-Javadoc)
   * @see javax.swing.JComponent#getUIClassID()
   */
  public String getUIClassID() {
    return uiClassID;
  }

  /* (non-Javadoc)
   * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
   */
  public void paintComponent(Graphics g) {
    
    // This is always true, so iconLeft starts at the right edge until an icon is placed.
    boolean leftToRight = true;

    boolean renderPressed = getModel().isPressed();

    // Background and foreground are reset on every paint, so colors set from outside do not last.
    if (comboBox.isEnabled()) {           
     setBackground(mButtonBackground);
     setForeground(comboBox.getForeground());
    } else {
     setBackground(mButtonDisabledBackground);   
     setForeground(mComboBoxDisabledForeground); 
    }
    
    Insets insets = getInsets();
    
    // Label width and gap are 0 here; subclasses that reserve a label part narrow the area by
    // them. E.g. size 120 with insets 2+2 gives 116.
    int width  = getSize().width - (insets.left + insets.right) - getLabelWidth() -
                  getLabelComboBoxSpace();
    int height = (int)getSize().height - (insets.top + insets.bottom);

    // An empty or negative area paints nothing, not even the background.
    if (height <= 0 || width <= 0) {
        return;
    }
    
    int left   = insets.left;
    int top    = insets.top;
    int right  = (left + width - 1);
    int bottom = (top + height - 1);
    int artificialInsetTop = 1;                 // artificial drawing offset 
    int iconWidth  = 0;
    int iconLeft = leftToRight ? right : left;
    
    g.setColor (getBackground());
    g.fillRect (left, top, width, (getHeight() - insets.top - insets.bottom));

    if (isEnabled()) {
      g.setColor(ResManager.getColor(this, "Ur.ComboBoxButton.borderColor"));
    } else {
      g.setColor(ResManager.getColor(this, "Ur.ComboBoxButton.disabledBorderColor"));
    }

    // Draw three edges around combo supporting left-to-right render direction
    g.drawLine(insets.left,insets.top, right, insets.top);
    // The bottom and right lines are drawn on the computed bottom and right borders.
    g.drawLine(insets.left, bottom, right, bottom);
    g.drawLine(right, insets.top, right, bottom);

    // The icon follows the combo box's enabled state, while the border color above follows this
    // button's.
    if (comboBox.isEnabled()) {
        currentIcon = getComboIcon();
    } else {
        currentIcon = getDisabledIcon();
    }
    
    // Paint the platin combo's icon
    if (currentIcon != null) {
      iconWidth = currentIcon.getIconWidth();
      int iconTop = 0;

      // An icon-only button centers the icon, otherwise it is placed at the right edge
      if (this.iconOnly) {
        // Centered, e.g. width 40 and icon 16 give 40/2 - 8 = 12.
        iconLeft = (getSize().width - getLabelWidth() - getLabelComboBoxSpace())/2 - iconWidth/2; 
      } else {
        // Right-aligned, e.g. width 116 and icon 16 give 100.
        iconLeft = width -getLabelWidth() - getLabelComboBoxSpace()-iconWidth ; 
      } 
        
      UrUtilities.paintImageIcon(g, currentIcon, this, iconLeft, iconTop,
        ResManager.getResource(this, "Ur.ComboBoxButton.imagePos"),
        ResManager.getResource(this, "Ur.ComboBoxButton.imageRep"),
        getInsets());
    }
  
    if (!this.iconOnly && comboBox != null) {

      ListCellRenderer renderer = comboBox.getRenderer();

      // While pressed, the background is the editable one unless the box is disabled or read-only.
      // The foreground is the disabled one only when the box is disabled.
      if (this.model.isArmed() && this.model.isPressed()) {
        if (comboBox.isEnabled() && !mWdpDropDownBoxRenderer.isReadOnly()) {
          // draw editable combobox 
          listBox.setBackground(mComboBoxBackground);
        } else {
          // draw readonly/disabled combobox 
          listBox.setBackground(mComboBoxDisabledBackground);
        }
        if (!comboBox.isEnabled()) {
          // draw disabled combobox 
          listBox.setForeground(mComboBoxDisabledForeground);
        } else {
          // draw readonly or editable combobox 
          listBox.setForeground(mComboBoxForeground);
        }
      } else if (!comboBox.isEnabled()) {
        // draw disabled combobox 
        listBox.setBackground(mComboBoxDisabledBackground);    
        listBox.setForeground(mComboBoxDisabledForeground);    
      } else if (mWdpDropDownBoxRenderer.isReadOnly()) {
        // draw readonly combobox
        listBox.setBackground(mComboBoxDisabledBackground);    
        listBox.setForeground(mComboBoxForeground);
      } else {
        // draw editable combobox
        listBox.setBackground(mComboBoxBackground);
        listBox.setForeground(mComboBoxForeground);
      }

      // Index -1 requests the selected value shown outside the list; renderPressed is passed as
      // the isSelected flag.
      Component c = renderer.getListCellRendererComponent(
                          listBox, comboBox.getSelectedItem(),-1,renderPressed,false);
      c.setEnabled(comboBox.isEnabled());
      // The text area stops before the icon, e.g. width 116, right inset 2 and icon 16 give 98.
      int cWidth = width - (insets.right + iconWidth);
      rendererPane.paintComponent(g, c, this, left , top, cWidth, height);
    }
  }
  
  //
  // Space reserved for a label part of the box; none by default
  //
  protected int getLabelWidth() {
    // Subclasses with a label part override these two values; paintComponent subtracts both from
    // every width.
    return 0;
  }

  protected int getLabelComboBoxSpace() {
    return 0;
  }

  /**
   * Returns the combo box's tool tip, but only if a tool tip is set on this button.
   * @see javax.swing.JComponent#getToolTipText()
   */
  public String getToolTipText() {
    // A tool tip on the button acts as a switch: without one no tip is shown, with one the combo
    // box's tip text is shown instead.
    if (super.getToolTipText() == null) {
      return null;
    }
    return comboBox.getToolTipText();
  }
}
