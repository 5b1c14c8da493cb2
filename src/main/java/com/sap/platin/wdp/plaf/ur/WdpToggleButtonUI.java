/*
 * Styles toggle buttons with one delegate instance shared by every button, which createUI returns.
 * Button listener creation and property events go first to WdpJToggleButtonUIImpl, and WdpButtonUI
 * serves as fallback or follow-up. installDefaults makes the button non-opaque with a painted
 * compound border and the "Ur.ToggleButton.font".
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.plaf.common.WdpJToggleButtonUIImpl;

import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;

public class WdpToggleButtonUI extends WdpButtonUI
{
  public WdpToggleButtonUI() {
    super();
  }

  private final static WdpToggleButtonUI kFrogButtonUI = new WdpToggleButtonUI();

  public static ComponentUI createUI(JComponent c) {
    return kFrogButtonUI;
  }


  protected BasicButtonListener createButtonListener(AbstractButton b) {
    BasicButtonListener retVal = WdpJToggleButtonUIImpl.createButtonListener(b);
    // When the helper returns null, the superclass listener is used instead.
    return retVal != null ? retVal : super.createButtonListener(b);
  }


  public void propertyChange(PropertyChangeEvent e) {
    // The helper sees each event before the superclass handling runs.
    WdpJToggleButtonUIImpl.propertyChange(e);
    super.propertyChange(e);
  }


  public void installDefaults(AbstractButton c) {
    super.installDefaults(c);
    c.setOpaque(false);
    
    c.setBorderPainted(true);
    // "Ur.focusBorder" is the outer border around the "Ur.ToggleButtonRenderer.border" inner
    // border.
    c.setBorder(new CompoundBorder(UIManager.getBorder("Ur.focusBorder"),UIManager.getBorder("Ur.ToggleButtonRenderer.border")));
    
    c.setFont(ResManager.getFont(c, "Ur.ToggleButton.font"));
    
  }

}
