/*
 * Lays out and paints a check box from its box icon and its text, with the subclass choosing the
 * icon for the current state in getIcon. Preferred size and painting both go through the same
 * layout step, SwingUtilities.layoutCompoundLabel, fed with the button's text, alignments and text
 * positions. Paint first fills the background when the button is opaque, then draws the icon, then
 * hands the text to paintText. paintText draws the text and, when the button has focus, a dashed
 * focus rectangle around the text only.
 */
package com.sap.platin.wdp.awt;

import com.sap.plaf.ResManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * Common delegate of the web-UI check boxes. The subclass chooses the box icon for the current
 * state (getIcon); this class lays out icon and text, paints them and the focus around the text.
 */
public abstract class WdpAbstractCheckBoxUI extends BasicRadioButtonUI implements PropertyChangeListener {

  /**
   * The box icon for the state of the button.
   */
  protected abstract Icon getIcon(AbstractButton b);

  public void installListeners(AbstractButton b) {
    super.installListeners(b);
  }

  /**
   * Any property change whose source is a JComponent repaints it, whatever the property name;
   * other sources are ignored.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if (evt.getSource() instanceof JComponent) {
      ((JComponent) evt.getSource()).repaint();
    }
  }

  protected Color getDisabledTextColor() {
    return ResManager.getColor(null, "Ur.CheckBox.disabledForeground");
  }

  public Dimension getPreferredSize(JComponent c) {
    AbstractButton b = (AbstractButton) c;
    Rectangle iconRect = new Rectangle();
    Rectangle textRect = new Rectangle();
    // A view of Short.MAX_VALUE on each side keeps layoutCompoundLabel from clipping the text, so
    // the rectangles get their natural size.
    Rectangle viewRect = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);
    layout(b, b.getFontMetrics(b.getFont()), viewRect, iconRect, textRect);
    // The union covers icon and text wherever the text position puts them: icon 13x13 at (0,0) and
    // text 40x16 at (17,0) give 57x16, and insets of 2 on each side make it 61x20.
    Rectangle r = iconRect.union(textRect);
    Insets in = b.getInsets();
    return new Dimension(r.width + in.left + in.right, r.height + in.top + in.bottom);
  }

  private String layout(AbstractButton b, FontMetrics fm, Rectangle viewRect, Rectangle iconRect, Rectangle textRect) {
    // With null text the icon-text gap is 0, so a lone icon gets no extra space beside it.
    return SwingUtilities.layoutCompoundLabel(b, fm, b.getText(), getIcon(b),
        b.getVerticalAlignment(), b.getHorizontalAlignment(),
        b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
        viewRect, iconRect, textRect, b.getText() == null ? 0 : b.getIconTextGap());
  }

  public void paint(Graphics g, JComponent c) {
    AbstractButton b = (AbstractButton) c;
    Font f = c.getFont();
    g.setFont(f);
    FontMetrics fm = c.getFontMetrics(f);
    Insets in = c.getInsets();
    Dimension size = b.getSize();
    // The view is the area inside the insets: a 100x20 button with insets of 2 gives (2,2,96,16).
    Rectangle viewRect = new Rectangle(in.left, in.top, size.width - in.left - in.right, size.height - in.top - in.bottom);
    Rectangle iconRect = new Rectangle();
    Rectangle textRect = new Rectangle();
    // The returned text can be shortened with an ellipsis when the view is too narrow; that
    // shortened text is what gets drawn.
    String text = layout(b, fm, viewRect, iconRect, textRect);
    if (c.isOpaque()) {
      g.setColor(b.getBackground());
      g.fillRect(0, 0, size.width, size.height);
    }
    // getIcon is asked again here, so it must return an icon of the same size as during layout, or
    // it is drawn at a position computed for another size.
    Icon icon = getIcon(b);
    if (icon != null) {
      icon.paintIcon(c, g, iconRect.x, iconRect.y);
    }
    paintText(g, c, text, textRect, iconRect, size, fm);
  }

  /**
   * Paints the text in the foreground colour (disabled colour when disabled) and the focus.
   */
  protected void paintText(Graphics g, JComponent c, String text, Rectangle textRect,
                           Rectangle iconRect, Dimension size, FontMetrics fm) {
    AbstractButton b = (AbstractButton) c;
    // Empty or null text draws nothing, not even the focus, since the focus is only drawn around
    // the text.
    if (text == null || text.length() == 0) {
      return;
    }
    g.setColor(b.getModel().isEnabled() ? b.getForeground() : getDisabledTextColor());
    // drawStringUnderlineCharAt takes the baseline, hence textRect.y plus the ascent; the mnemonic
    // index underlines that character.
    BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, b.getDisplayedMnemonicIndex(), textRect.x, textRect.y + fm.getAscent());
    if (b.hasFocus() && b.isFocusPainted()) {
      paintFocus(g, textRect, b, iconRect, size);
    }
  }

  protected void paintFocus(Graphics g, Rectangle textRect, AbstractButton b, Rectangle iconRect, Dimension size) {
    Rectangle r = getFocusRect(g, textRect, b, iconRect, size);
    g.setColor(b.getForeground());
    BasicGraphicsUtils.drawDashedRect(g, r.x, r.y, r.width, r.height);
  }

  /**
   * The rectangle around the text, one pixel larger on each side, kept inside the button.
   */
  protected Rectangle getFocusRect(Graphics g, Rectangle textRect, AbstractButton b, Rectangle iconRect, Dimension size) {
    // Text at (17,2,40,16) gives (16,1,42,18); the intersection cuts it back to the button's
    // bounds when the text touches an edge.
    Rectangle r = new Rectangle(textRect.x - 1, textRect.y - 1, textRect.width + 2, textRect.height + 2);
    return r.intersection(new Rectangle(0, 0, size.width, size.height));
  }
}
