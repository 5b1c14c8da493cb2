/*
 * Nova label UI for a breadcrumb step separator that recolours the separator from BreadCrumb
 * UIManager keys according to the enabled, rollover and multilink state of its parent step
 * renderer. It re-skins whenever its ancestor changes or that renderer reports one of those
 * properties.
 */
package com.sap.platin.wdp.plaf.nova;

import com.sap.plaf.synth.NovaLabelUI;
import com.sap.platin.wdp.awt.WdpBreadCrumbStepRenderer;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class WdpNovaBreadCrumbStepSeparatorUI extends NovaLabelUI {
    WdpBreadCrumbStepRenderer.WdpBreadCrumbStepSeparator mBreadCrumbStepSeparator;
    
     public static javax.swing.plaf.ComponentUI createUI(JComponent c) {
       return new WdpNovaBreadCrumbStepSeparatorUI();
     }
     
      @Override
      protected void installDefaults(JLabel b) {
        super.installDefaults(b);
        // The reference is kept only for separator labels; updateSkin relies on it being set and
        // on its parent being a WdpBreadCrumbStepRenderer.
        if (b instanceof WdpBreadCrumbStepRenderer.WdpBreadCrumbStepSeparator) {
          mBreadCrumbStepSeparator = (WdpBreadCrumbStepRenderer.WdpBreadCrumbStepSeparator) b;
        }
      }

      @Override
      protected void uninstallDefaults(JLabel c) {
        super.uninstallDefaults(c);
        mBreadCrumbStepSeparator = null;
      }
      
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        String propertyName = e.getPropertyName();
        // This is the same listener move as for the step link: registering on the new ancestor
        // lets the renderer's rollover, multilink and enabled events reach this UI.
        if ("ancestor".equals(propertyName)) {
          if(e.getOldValue() instanceof JComponent){
            ((JComponent) e.getOldValue()).removePropertyChangeListener(this);  
          }
          if(e.getNewValue() instanceof JComponent){
            ((JComponent) e.getNewValue()).addPropertyChangeListener(this);  
          }
          updateSkin();
        } else if ( ("rollover".equals(propertyName)) 
                      || ("multilink".equals(propertyName) ) 
                      || ("enabled".equals(propertyName))) {
          updateSkin();
        } 
        
      }
      
    /**
     * Update UI according to user actions with the BreadCrumb (e.g. multilink was opened
     * rollover on step or enabled property was set)
     *
     */
    protected void updateSkin() {
    
      // The branches are checked in this order: disabled, then rollover without multilink, then
      // multilink, then normal. For example, an enabled renderer that is both rolled over and
      // multilink falls to the third branch and gets BreadCrumb.disabledForeground, the same
      // colour as a disabled step.
      WdpBreadCrumbStepRenderer stepRenderer = (WdpBreadCrumbStepRenderer)
                                              mBreadCrumbStepSeparator.getParent();
      // disabled
      if (!stepRenderer.isEnabled()) {
        mBreadCrumbStepSeparator.setForeground(javax.swing.UIManager.getColor(
            "BreadCrumb.disabledForeground"));
      // rollover and not multilink
      } else if (stepRenderer.isRollOver() 
                            && (!stepRenderer.isMultiLink()) ){
        mBreadCrumbStepSeparator.setForeground(javax.swing.UIManager.getColor(
            "BreadCrumb.hoverForeground"));
      // multilink
      }  else if (stepRenderer.isMultiLink() ) {
        mBreadCrumbStepSeparator.setForeground(javax.swing.UIManager.getColor(
            "BreadCrumb.disabledForeground"));
       // any other special cases  
      } else {
        mBreadCrumbStepSeparator.setForeground(javax.swing.UIManager.getColor(
                "BreadCrumb.foreground"));
      }//end if

    }
}
