/*
 * Styles the buttons inside a view switch. One shared instance serves every button, so the static
 * background insets hold a value only for the button being handled at that moment. A change
 * listener, registered in installDefaults, re-runs updatePaddings whenever a button's model
 * changes, so selected and unselected buttons get different margins. Painting fills the background
 * and a themed image inside insets derived from those paddings. Text is drawn in a colour that
 * depends on the enabled and selected state.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class WdpViewSwitchComponentUI extends WdpAbstractHTMLJButtonUI implements ChangeListener {

  /**
   * createUI hands this same instance to every button, so no field may hold state that belongs to
   * a single button.
   */
  private final static WdpViewSwitchComponentUI mWdpViewSwitchUI = new WdpViewSwitchComponentUI();
  private final static String mButtonResourceFont = "Ur.Button.font";
  /**
   * Recomputed in updatePaddings and read in paintBackground, which first recomputes it for the
   * button it paints.
   */
  private final static Insets mBackgroundInsets = new Insets(0, 0, 0, 0);
  
  public static ComponentUI createUI(JComponent c) {
    return mWdpViewSwitchUI;
  }

  public void installDefaults(AbstractButton c) {
    super.installDefaults(c);
    // The listener is added after the superclass defaults are in place. It re-applies the paddings
    // whenever the button's model fires a change, such as a change in selection.
    c.addChangeListener(this);
    // The border has to be set before updatePaddings runs, because the background insets are
    // computed from c.getInsets(), which reflects this border.
    c.setBorder(new CompoundBorder(UIManager.getBorder("Ur.focusBorder"), ResManager.getBorder(c, "Ur.ViewSwitch.border")));
    updatePaddings(c);
    c.setOpaque(false);
    c.setHorizontalAlignment(AbstractButton.LEFT);
    c.setFont(ResManager.getFont(c, "Ur.ViewSwitch.font"));
  }

  public void uninstallDefaults(AbstractButton c) {
    // Removing the listener stops the shared instance from handling events from a button whose UI
    // has been uninstalled.
    c.removeChangeListener(this);
    super.uninstallDefaults(c);
  }

  public Dimension getMinimumSize(JComponent c) {
    int urHeight = ResManager.getInt(c, "Ur.ViewSwitch.minHeight");
    Dimension minSize = super.getMinimumSize(c);
    // The superclass width is kept and the height is raised to at least the themed minimum. For
    // example, a computed height of 18 with a minHeight of 22 gives 22.
    return new Dimension(minSize.width, minSize.height > urHeight ? minSize.height : urHeight);
  }

  public Dimension getPreferredSize(JComponent c) {
    int urHeight = ResManager.getInt(c, "Ur.ViewSwitch.minHeight");
    Dimension prefSize = super.getPreferredSize(c);
    // The same height floor as getMinimumSize, applied to the preferred size.
    return new Dimension(prefSize.width, prefSize.height > urHeight ? prefSize.height : urHeight);
  }
  
  public void stateChanged(ChangeEvent e) {
    AbstractButton b = (AbstractButton)e.getSource();
    // The event source is always the button, because this listener is added only to buttons in
    // installDefaults.
    updatePaddings(b);
  }
  
  private void updatePaddings(AbstractButton c) { 
    // The margin values are looked up with a null component, and the subtracted values are looked
    // up with the button itself.
    if (c.isSelected()) {
      c.setMargin(new Insets(ResManager.getInt(null, "Ur.ViewSwitch.selectedPaddingTop"), ResManager.getInt(null, "Ur.ViewSwitch.selectedPaddingLeft"), 
                             ResManager.getInt(null, "Ur.ViewSwitch.selectedPaddingBottom"), ResManager.getInt(null, "Ur.ViewSwitch.selectedPaddingRight")));
      // Each background inset is the button's inset on that side minus the padding for its state.
      // For example, a top inset of 8 and a padding of 3 start the background fill 5 pixels from
      // the top.
      mBackgroundInsets.top = c.getInsets().top - ResManager.getInt(c, "Ur.ViewSwitch.selectedPaddingTop");
      mBackgroundInsets.left = c.getInsets().left - ResManager.getInt(c, "Ur.ViewSwitch.selectedPaddingLeft");
      mBackgroundInsets.bottom = c.getInsets().bottom - ResManager.getInt(c, "Ur.ViewSwitch.selectedPaddingBottom");
      mBackgroundInsets.right = c.getInsets().right - ResManager.getInt(c, "Ur.ViewSwitch.selectedPaddingRight");
    }
    else {
      c.setMargin(new Insets(ResManager.getInt(null, "Ur.ViewSwitch.unselectedPaddingTop"), ResManager.getInt(null, "Ur.ViewSwitch.unselectedPaddingLeft"), 
                             ResManager.getInt(null, "Ur.ViewSwitch.unselectedPaddingBottom"), ResManager.getInt(null, "Ur.ViewSwitch.unselectedPaddingRight")));
      mBackgroundInsets.top = c.getInsets().top - ResManager.getInt(c, "Ur.ViewSwitch.unselectedPaddingTop");
      mBackgroundInsets.left = c.getInsets().left - ResManager.getInt(c, "Ur.ViewSwitch.unselectedPaddingLeft");
      mBackgroundInsets.bottom = c.getInsets().bottom - ResManager.getInt(c, "Ur.ViewSwitch.unselectedPaddingBottom");
      mBackgroundInsets.right = c.getInsets().right - ResManager.getInt(c, "Ur.ViewSwitch.unselectedPaddingRight");
    }
  }
  
  protected void paintBackground(Graphics g, JComponent c, Insets insets) {
    AbstractButton button = (AbstractButton)c;
    // Recomputing here matters because other buttons share the static insets and may have
    // overwritten them since this button was last updated.
    updatePaddings(button);
    if (button.isSelected()) {
      g.setColor(ResManager.getColor(c, "Ur.ViewSwitch.selectedBackground"));
      // The fill covers the component minus the background insets. For example, a width of 100
      // with left and right insets of 4 fills 92 pixels, starting at x = 4.
      g.fillRect(mBackgroundInsets.left, mBackgroundInsets.top, c.getWidth() - mBackgroundInsets.left - mBackgroundInsets.right, 
                 c.getHeight() - mBackgroundInsets.top - mBackgroundInsets.bottom);
  
      Icon backgroundImage = ResManager.getIcon(c, "Ur.ViewSwitch.selectedImage");
      // The image is drawn over the fill, inside the same insets, with its position and repetition
      // taken from the theme resources.
      UrUtilities.paintImageIcon(g, backgroundImage, c, ResManager.getResource(c, "Ur.ViewSwitch.selectedImagePos"), 
                                 ResManager.getResource(c, "Ur.ViewSwitch.selectedImageRep"), mBackgroundInsets);
    }
    else {
      g.setColor(ResManager.getColor(c, "Ur.ViewSwitch.unSelectedBackground"));
      g.fillRect(mBackgroundInsets.left, mBackgroundInsets.top, c.getWidth() - mBackgroundInsets.left - mBackgroundInsets.right,
                 c.getHeight() - mBackgroundInsets.top - mBackgroundInsets.bottom);
  
      Icon backgroundImage = ResManager.getIcon(c, "Ur.ViewSwitch.unSelectedImage");
      UrUtilities.paintImageIcon(g, backgroundImage, c, ResManager.getResource(c, "Ur.ViewSwitch.unSelectedImagePos"), 
                                 ResManager.getResource(c, "Ur.ViewSwitch.unSelectedImageRep"), mBackgroundInsets);
    }
  }


  protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
    AbstractButton b = (AbstractButton)c;
    ButtonModel model = b.getModel();
    FontMetrics fm = g.getFontMetrics();
    int mnemIndex = b.getDisplayedMnemonicIndex();
    // The enabled state decides first. A disabled button uses the disabled text colour whether or
    // not it is selected.
    if(model.isEnabled()) {
      if (b.isSelected()) {
        g.setColor(ResManager.getColor(c, "Ur.ViewSwitch.selectedForeground"));
      }
      else {
        g.setColor(ResManager.getColor(c, "Ur.ViewSwitch.unSelectedForeground"));
      }
      // The baseline is the top of the text rectangle plus the font ascent. The mnemonic index
      // chooses which character is underlined, and a negative index draws no underline.
      BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
                                                   textRect.x, textRect.y + fm.getAscent());
    }
    else {
      g.setColor(getDisabledTextColor());
      BasicGraphicsUtils.drawStringUnderlineCharAt(g,text, mnemIndex,
                                                   textRect.x, textRect.y + fm.getAscent());
    }
  }

  protected Color getTextColor(JComponent c) {
    return null;
  }

}
