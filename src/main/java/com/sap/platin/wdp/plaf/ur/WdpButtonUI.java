package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.ButtonDesign;
import com.sap.platin.wdp.awt.WdpButtonRenderer;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * ButtonUI delegate for Platin Ur look and feel.
 * Extends the general WdpAbstractButtonUI with specific behavior for JButton in Platin WebDynpro
 * LAF.
 * 
 */
public class WdpButtonUI extends WdpAbstractButtonUI {

  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpButtonUI.java#1 $";

  /**
   * One instance is shared by all buttons, so no per-button state may be kept in this class.
   */
  private static final WdpButtonUI kFrogButtonUI = new WdpButtonUI();
  
  /**
   * Factory for this LAF.
   * 
   */
  public static ComponentUI createUI (JComponent c) {
    return kFrogButtonUI;
  }
 
  /**
   * Customized propertyChange method setting the padding for the button design.
   * 
   */
  public void propertyChange (PropertyChangeEvent e) {
    String propertyName = e.getPropertyName();
    JComponent comp = (JComponent)e.getSource();
    // Runs before the design handling, so the margin set below is the last one applied for this
    // event.
    super.propertyChange(e);
    
    if (propertyName.equals("design")) {

      ButtonDesign design = ((WdpButtonRenderer)comp).getDesign();
      Insets padding = null;
      if (design != null) {
        // Designs 0 to 3 each map to a padding key. A null design, another value or a missing
        // resource leaves the current margin unchanged.
        switch (design.intValue()) {
        
        case 0:
          padding = ResManager.getInsets(comp, "Ur.Button.standardPadding");
          break;

        case 1:
          padding = ResManager.getInsets(comp, "Ur.Button.emphasizedPadding");
          break;

        case 2:
          padding = ResManager.getInsets(comp, "Ur.Button.prevStepPadding");
          break;
        case 3:
          padding = ResManager.getInsets(comp, "Ur.Button.nextStepPadding");
          break;
          
        }
      }
      if (padding != null) {
        ((WdpButtonRenderer)comp).setMargin(padding);
      }
    }
  }

}
