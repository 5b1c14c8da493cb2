/*
 * Styles toolbar buttons through one delegate instance shared by all of them. installDefaults
 * wraps "Ur.ToolBarButton.border" inside "Ur.focusBorder". propertyChange answers a "design"
 * change by setting the button's margin to a padding chosen from the design's integer value.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.ToolBarButtonDesign;
import com.sap.platin.wdp.awt.WdpToolBarButton;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

public class WdpToolBarButtonUI extends WdpAbstractButtonUI {
  
  public WdpToolBarButtonUI() {
    super();
  }
  
  
  private final static WdpToolBarButtonUI kToolBarButtonUI = new WdpToolBarButtonUI();
  
  public static ComponentUI createUI(JComponent c) {
    return kToolBarButtonUI;
  }
  
  
  public void installDefaults(AbstractButton c) {
    super.installDefaults(c);
    Border buttonBorder = UIManager.getBorder("Ur.ToolBarButton.border");
    c.setBorder(new CompoundBorder(UIManager.getBorder("Ur.focusBorder"), buttonBorder));
    
  }
  
  
  public void propertyChange(PropertyChangeEvent e) {
    String propertyName = e.getPropertyName();
    // The cast runs before any check, so every event source must be a JComponent; for "design"
    // events it must also be a WdpToolBarButton.
    JComponent comp = (JComponent)e.getSource();
    
    super.propertyChange(e);
    
    if (propertyName.equals("design")) {
      ToolBarButtonDesign design = ((WdpToolBarButton) comp).getDesign();
      Insets padding = null;
      if (design != null) {
        // Value 0 selects the standard padding, 2 the previous-step padding and 3 the next-step
        // padding; 1, any other value or a null design leaves padding null and the margin
        // unchanged.
        switch (design.intValue()) {
          case 0:
            padding = ResManager.getInsets(comp, "Ur.Button.standardPadding");
            break;
          case 2:
            padding = ResManager.getInsets(comp, "Ur.Button.prevStepPadding");
            break;
          case 3:
            padding = ResManager.getInsets(comp, "Ur.Button.nextStepPadding");
            break;
          default:
            break;
        }
      }
      if (padding != null) {
        ((AbstractButton)comp).setMargin(padding);
      }
    }
  }  
  
}
