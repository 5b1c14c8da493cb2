package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrButtonUI;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;

/**
 * Common delegate of the web-UI push buttons. It listens to the property changes of its buttons;
 * subclasses react to the "design" property, a change of the font design ("fontchange") sets the
 * button font again.
 */
public abstract class WdpAbstractButtonUI extends UrButtonUI {
  private static final String BUTTON_FONT = "Ur.Button.font";

  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
    if ("fontchange".equals(e.getPropertyName()) && e.getSource() instanceof JComponent) {
      JComponent comp = (JComponent) e.getSource();
      if (ResManager.getFont(comp, BUTTON_FONT) != null) {
        comp.setFont(ResManager.getFont(comp, BUTTON_FONT));
      }
    }
  }
}
