package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.HTMLConfiguratorI;
import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrButtonUI;
import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Common delegate of the buttons built on WdpAbstractHTMLJButton. It paints the background inside
 * the insets (paintBackground), draws the text in the colour of getTextColor and builds the HTML
 * text of wrapping and link buttons.
 */
public abstract class WdpAbstractHTMLJButtonUI extends UrButtonUI implements HTMLConfiguratorI {

  public void paint(Graphics g, JComponent c) {
    paintBackground(g, c, c.getInsets());
    super.paint(g, c);
  }

  /**
   * Fills the area inside the insets with the background colour.
   */
  protected void paintBackground(Graphics g, JComponent c, Insets insets) {
    Color bg = c.getBackground();
    if (bg != null) {
      g.setColor(bg);
      g.fillRect(insets.left, insets.top, c.getWidth() - insets.left - insets.right,
                 c.getHeight() - insets.top - insets.bottom);
    }
  }

  /**
   * The colour of the text of an enabled button.
   */
  protected Color getTextColor(JComponent c) {
    return c.getForeground();
  }

  /**
   * The colour of the text of a disabled button (Ur.Button.disabledForeground).
   */
  protected Color getDisabledTextColor() {
    return ResManager.getColor(null, "Ur.Button.disabledForeground");
  }

  protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
    AbstractButton b = (AbstractButton) c;
    if (b.getModel().isEnabled()) {
      g.setColor(getTextColor(c));
      BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, b.getDisplayedMnemonicIndex(),
          textRect.x + getTextShiftOffset(), textRect.y + g.getFontMetrics().getAscent() + getTextShiftOffset());
    }
    else {
      super.paintText(g, c, textRect, text);
    }
  }

  /**
   * The text of the button; a wrapping or link button gets HTML (escaped text, underlined for a
   * link).
   */
  public String configureText(JComponent c) {
    WdpAbstractHTMLJButton b = (WdpAbstractHTMLJButton) c;
    String text = b.getWdpText();
    if (text == null || !(b.isWrapping() || b.isLink())) {
      return text;
    }
    return toHTML(text, b.isLink());
  }

  /**
   * The text as HTML with its special characters escaped, underlined if asked.
   */
  protected static String toHTML(String text, boolean underline) {
    StringBuilder sb = new StringBuilder("<html>");
    if (underline) sb.append("<u>");
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      switch (ch) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        default: sb.append(ch);
      }
    }
    if (underline) sb.append("</u>");
    return sb.append("</html>").toString();
  }
}
