package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.HTMLConfiguratorI;
import com.sap.plaf.ur.UrLabelUI;
import com.sap.platin.wdp.awt.WdpAbstractLabelRenderer;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Common delegate of the label renderers (label, text view, explanation). The font follows the
 * design of the renderer (updateFont); a wrapping renderer shows its text as HTML so that it
 * breaks into lines.
 */
public abstract class WdpAbstractLabelRendererUI extends UrLabelUI implements HTMLConfiguratorI {

  /**
   * Sets the font of the renderer from its design.
   */
  protected abstract void updateFont(Object obj);

  protected void installDefaults(JLabel c) {
    super.installDefaults(c);
    updateFont(c);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    super.propertyChange(evt);
    if (evt.getSource() instanceof WdpAbstractLabelRenderer) {
      WdpAbstractLabelRenderer label = (WdpAbstractLabelRenderer) evt.getSource();
      String name = evt.getPropertyName();
      if ("labeldesign".equals(name) || "fontchange".equals(name)) {
        updateFont(label);
      }
      else if ("wrapping".equals(name)) {
        label.setText(label.getWdpText());
      }
    }
  }

  /**
   * The text to show: the renderer's text as it is, or as HTML with its special characters
   * escaped when the renderer wraps.
   */
  public String configureText(JComponent c) {
    WdpAbstractLabelRenderer label = (WdpAbstractLabelRenderer) c;
    String text = label.getWdpText();
    if (text == null || !label.isWrapping()) {
      return text;
    }
    StringBuilder sb = new StringBuilder("<html>");
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      switch (ch) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '\n': sb.append("<br>"); break;
        default: sb.append(ch);
      }
    }
    return sb.append("</html>").toString();
  }
}
