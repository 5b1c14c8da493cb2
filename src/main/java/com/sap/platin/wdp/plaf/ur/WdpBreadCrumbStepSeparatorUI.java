package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrLabelUI;
import com.sap.platin.wdp.awt.WdpBreadCrumbStepRenderer;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * The UI-Delegate for the new "BreadCrumbStepSeparator" control. It uses
 * UrLabel.
 * 
 */
public class WdpBreadCrumbStepSeparatorUI extends UrLabelUI {

   WdpBreadCrumbStepRenderer.WdpBreadCrumbStepSeparator mBreadCrumbStepSeparator;

   /**
    * @param c
    *           the SAPBreadCrumbStepSeparator component
    * 
    * Creates an object of WdpBreadCrumbStepSeparatorUI for the given parameter
    */
   public static ComponentUI createUI(JComponent c) {
      return new WdpBreadCrumbStepSeparatorUI();
   }

   /**
    * Initialise LnF defaults.
    */
   protected void installDefaults(JLabel b) {
      super.installDefaults(b);
      // Set only for separators. updateSkin dereferences this field, so the delegate relies on
      // being installed on one.
      if (b instanceof WdpBreadCrumbStepRenderer.WdpBreadCrumbStepSeparator)
         mBreadCrumbStepSeparator = (WdpBreadCrumbStepRenderer.WdpBreadCrumbStepSeparator) b;
   }

   /**
    * Releases the resources it has allocated.
    */
   protected void uninstallDefaults(JLabel c) {
      super.uninstallDefaults(c);
      mBreadCrumbStepSeparator = null;
   }

   /**
    * Updates the text color on relevant property changes.
    * 
    * @param e
    *           the event
    * @see javax.swing.JComponent#addPropertyChangeListener(java.beans.PropertyChangeListener)
    */
   public void propertyChange(PropertyChangeEvent e) {
      // --- super listener handles design changed
      if (e.getSource() instanceof WdpBreadCrumbStepSeparatorUI)
         // --- only for events fired by this kind of UI delegate
         super.propertyChange(e);

      // update "textColor" if some property has changed
      String propertyName = e.getPropertyName();
      // super.propertyChange runs only when the source is this UI type; these three names always
      // trigger a recolor.
      if ("rollover".equals(propertyName)
            || "multilink".equals(propertyName)
            || "enabled".equals(propertyName))
         updateSkin();
   }

   /**
    * Updates the "textColor" depending on properties that can be changed catched
    * in the propertyChange method. Only "rollover", "multilink", and "enabled" properties
    * are taken into account.
    */
   protected void updateSkin() {
      // The parent must be a WdpBreadCrumbStepRenderer; before the separator is added it is null,
      // and nothing changes.
      WdpBreadCrumbStepRenderer stepRenderer = (WdpBreadCrumbStepRenderer) mBreadCrumbStepSeparator
            .getParent();
      if (stepRenderer == null)
         return;
      // Priority is disabled, then roll-over without multilink, then multilink, then normal. A
      // multilink separator uses the disabled text color even when enabled.
      if (!stepRenderer.isEnabled()) // step renderer disabled
         mBreadCrumbStepSeparator.setForeground(UIManager.getColor("Ur.BreadCrumb.disabledText"));
      else
         // step renderer enabled
         if (stepRenderer.isRollOver() && !stepRenderer.isMultiLink()) // roll-over only when no multilink
            mBreadCrumbStepSeparator.setForeground(ResManager.getColor(mBreadCrumbStepSeparator,
                  "Ur.BreadCrumb.rollOverText"));
         else if (stepRenderer.isMultiLink()) // multilink
            mBreadCrumbStepSeparator.setForeground(ResManager.getColor(mBreadCrumbStepSeparator,
                  "Ur.BreadCrumb.disabledText"));
         else
            // always normal color
            mBreadCrumbStepSeparator.setForeground(ResManager.getColor(mBreadCrumbStepSeparator,
                  "Ur.BreadCrumb.text"));
   }

}
