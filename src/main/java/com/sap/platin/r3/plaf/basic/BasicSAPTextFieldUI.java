package com.sap.platin.r3.plaf.basic;

import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.control.sapawt.util.SetupSAPComponentStyle;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * L&amp;F Delegate for the session text fields. In a list (context 1) a field has no border and is
 * transparent; an empty required field shows the required mark.
 */
public class BasicSAPTextFieldUI extends BasicTextFieldUI implements SAPTextFieldUII {

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPTextFieldUI();
  }

  public void setupComponent(int context, JComponent c) {
    if (context == 1) {
      SetupSAPComponentStyle.setBorder(c, null);
      SetupSAPComponentStyle.setOpaque(c, false);
    }
  }

  public void paintSafely(Graphics g) {
    super.paintSafely(g);
    JTextComponent c = getComponent();
    if (c instanceof SAPTextFieldI && ((SAPTextFieldI)c).isRequired() && c.getDocument().getLength() == 0) {
      paintRequiredIcon(g, c);
    }
  }

  /**
   * Paints the mark of a required entry: a small square at the start of the field.
   */
  protected void paintRequiredIcon(Graphics g, JComponent textfield) {
    g.setColor(textfield.getForeground());
    g.drawRect(3, 5, 6, 6);
  }
}
