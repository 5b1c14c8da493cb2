/*
 * Nova UI for a breadcrumb step link that keeps a reference to the installed link, paints it with
 * updated rendering hints and reports focus to the focus paint manager. It recolours the link's
 * foreground from BreadCrumb UIManager keys whenever the parent step renderer changes its
 * rollover, multilink or enabled state. To receive those changes, the UI re-registers itself as a
 * listener on the link's ancestor each time that ancestor changes, so the renderer's events reach
 * propertyChange and trigger updateSkin.
 */
package com.sap.platin.wdp.plaf.nova;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.awt.WdpBreadCrumbStepLink;
import com.sap.platin.wdp.awt.WdpBreadCrumbStepRenderer;
import com.sap.platin.wdp.awt.swing.WdpJButton;

import java.awt.Color;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class WdpNovaBreadCrumbStepLinkUI extends WdpNovaAbstractLinkUI {

  WdpBreadCrumbStepLink mBreadCrumbStepLink;
  public static javax.swing.plaf.ComponentUI createUI(JComponent c) {
    return new WdpNovaBreadCrumbStepLinkUI();
  }

  public void installDefaults(javax.swing.AbstractButton c) {
    super.installDefaults(c);
    // updateSkin needs this reference to reach the parent renderer; it stays set until
    // uninstallDefaults clears it.
    mBreadCrumbStepLink = (WdpBreadCrumbStepLink) c;
    if (c instanceof WdpJButton) {
      ((WdpJButton) c).setTransparent(true);
    }//end if
    
  }
  
    @Override
  public void uninstallDefaults(javax.swing.AbstractButton b) {
    super.uninstallDefaults(b);	
    mBreadCrumbStepLink = null;
  }

  /**
   * Returns no type; the getTextColor below does not consult it and chooses colours only by
   * enabled and rollover state.
   */
  protected LinkType getType(JComponent c) {
    return null;
  }

  @Override
  public void paint(Graphics g, JComponent c) {
    // New rendering hints...
    UIUtils.updateRenderingHints(g);
    super.paint(g, c);
    // Focus is reported only after the link has been painted, and only while the component holds
    // focus.
    paintFocus(c);
  }
  
  private void paintFocus(JComponent comp) {
    if (comp.hasFocus()) {
      NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(comp);
    }    
  }
  
  @Override
  public void update(Graphics g, JComponent c) {
    super.update(g, c);
    
  }


  protected Color getTextColor(JComponent c) {
    Color foreground = null;
    if (c.isEnabled()) {
      if ( ( ( javax.swing.AbstractButton) c).getModel().isRollover() &&
            ( ( javax.swing.AbstractButton) c).isRolloverEnabled() ) {
        foreground = javax.swing.UIManager.getColor("Link.rolloverForeground");
      } else {
        foreground = javax.swing.UIManager.getColor("Link.navigationForeground");
      }
    } // end isEnable
    else {
      foreground = javax.swing.UIManager.getColor("Link.disabledForeground");
    }
    return foreground;
  }

  @Override
  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
    String propertyName = e.getPropertyName();
    // Moves the listener from the old ancestor to the new one, so rollover, multilink and enabled
    // changes fired by the surrounding step renderer arrive here. The setForeground calls in
    // updateSkin fire a property that this method does not handle, so they do not cause a loop.
    if ("ancestor".equals(propertyName)) {
      if (e.getOldValue() instanceof JComponent) {
        ((JComponent) e.getOldValue()).removePropertyChangeListener(this);
      }
      if (e.getNewValue() instanceof JComponent) {
        ((JComponent) e.getNewValue()).addPropertyChangeListener(this);
      }
      updateSkin();
    } else if ( ("rollover".equals(propertyName)) 
                  || "multilink".equals(propertyName) 
                  || "enabled".equals(propertyName)) {
      updateSkin();
    }

  }
  /**
   * Update UI according to user actions with the BreadCrumb (e.g. multilink was opened
   * rollover on step or enabled property was set)
   *
   */
  protected void updateSkin() {

    WdpBreadCrumbStepRenderer stepRenderer = (WdpBreadCrumbStepRenderer) 
                                             mBreadCrumbStepLink.getParent();
    // A link without a parent keeps its current colour. Disabled takes precedence over rollover:
    // for example, a disabled renderer under the mouse still gets BreadCrumb.disabledForeground.
    if (stepRenderer != null) {
      // Disabled Step
      if (!stepRenderer.isEnabled()) {
        mBreadCrumbStepLink.setForeground(javax.swing.UIManager.getColor(
            "BreadCrumb.disabledForeground"));
      // RollEnabled > Hover Foreground
      } else if (stepRenderer.isRollOver()) {
        mBreadCrumbStepLink.setForeground(javax.swing.UIManager.getColor(
            "BreadCrumb.hoverForeground"));
      // Normal(Enabled)-Foreground
      } else {
        mBreadCrumbStepLink.setForeground(javax.swing.UIManager.getColor(
            "BreadCrumb.foreground"));
     }//end if
    }//end if
    
  }
}
