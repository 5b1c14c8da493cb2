package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.LinkDesign;
import com.sap.platin.wdp.api.Standard.LinkSize;
import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;
import com.sap.platin.wdp.awt.WdpAbstractLink;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * Common delegate of the links. A link has no background and no border; its text is underlined
 * (isUnderline) and its font follows the design and size of the link. Subclasses give the text
 * colour (getTextColor).
 */
public abstract class WdpAbstractLinkUI extends WdpAbstractHTMLJButtonUI {

  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    b.setBorderPainted(false);
    b.setOpaque(false);
    updateFont(b);
  }

  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
    String name = e.getPropertyName();
    if ("design".equals(name) || WdpAbstractLink.SIZE_CHANGED_PROPERTY.equals(name) || "fontchange".equals(name)) {
      updateFont((JComponent) e.getSource());
    }
  }

  /**
   * Ur.Link.emphasizedFont for the emphasized design, Ur.Link.smallFont for the small size,
   * Ur.Link.font otherwise.
   */
  private void updateFont(JComponent c) {
    String key = "Ur.Link.font";
    if (c instanceof WdpAbstractLink) {
      WdpAbstractLink link = (WdpAbstractLink) c;
      if (link.getDesign() == LinkDesign.EMPHASIZED) {
        key = "Ur.Link.emphasizedFont";
      }
      else if (link.getAWTSize() == LinkSize.SMALL) {
        key = "Ur.Link.smallFont";
      }
    }
    Font f = ResManager.getFont(c, key);
    if (f != null && !f.equals(c.getFont())) {
      c.setFont(f);
    }
  }

  protected boolean isLink(JComponent c) {
    return (c instanceof WdpAbstractHTMLJButton) && ((WdpAbstractHTMLJButton) c).isLink();
  }

  protected boolean isUnderline(JComponent c) {
    return isLink(c);
  }

  /** A link paints no background. */
  protected void paintBackground(Graphics g, JComponent c, Insets insets) {
  }

  public String configureText(JComponent c) {
    WdpAbstractHTMLJButton b = (WdpAbstractHTMLJButton) c;
    String text = b.getWdpText();
    if (text == null || !(b.isWrapping() || isUnderline(c))) {
      return text;
    }
    return toHTML(text, isUnderline(c));
  }
}
