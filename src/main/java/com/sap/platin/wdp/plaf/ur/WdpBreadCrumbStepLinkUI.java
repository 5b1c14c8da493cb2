package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.control.accessibility.AccessibleFocusListener;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.awt.WdpBreadCrumbStepLink;
import com.sap.platin.wdp.awt.WdpBreadCrumbStepRenderer;
import com.sap.platin.wdp.awt.swing.WdpJButton;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

/**
 * The UI-Delegate for the links of the "BreadCrumb" control. It extends WdpJButtonUI.
 * 
 */
public class WdpBreadCrumbStepLinkUI extends WdpJButtonUI {

   WdpBreadCrumbStepLink mBreadCrumbStepLink;

   private CompoundBorder mFocusBorder;

   private AccessibleFocusListener mFocusListener;

   /**
    * Static and shared by all links. Each createUI call replaces them with colors bound to the
    * component just created.
    */
   protected static WdpDynamicColor mTextColor;
   protected static WdpDynamicColor mDisabledTextColor;
   protected static WdpDynamicColor mRollOverTextColor;

   /**
    * @param c
    *           the component
    * 
    * Creates an object of WdpBreadCrumbStepLinkUI for the given parameter
    */
   public static ComponentUI createUI(JComponent c) {

      mTextColor = new WdpDynamicColor(c, "Ur.BreadCrumb.text");
      mDisabledTextColor = new WdpDynamicColor(c, "Ur.BreadCrumb.disabledText");
      mRollOverTextColor = new WdpDynamicColor(c, "Ur.BreadCrumb.rollOverText");

      return new WdpBreadCrumbStepLinkUI();
   }

   /**
    * Initialise LnF defaults.
    */
   public void installDefaults(AbstractButton c) {
      super.installDefaults(c);
      // The cast requires a WdpBreadCrumbStepLink; any other button throws ClassCastException.
      mBreadCrumbStepLink = (WdpBreadCrumbStepLink) c;

      if (c instanceof WdpJButton) {
         ((WdpJButton) c).setTransparent(true);
      }

      // keep the current button border as the inner border
      Border innerBorder = c.getBorder();

      // The focus border is placed outside, so the focus indicator surrounds the original border.
      mFocusBorder = new CompoundBorder(UIManager.getBorder("Ur.focusBorder"), innerBorder);
      c.setBorder(mFocusBorder);

      // Accessibility: add focus listener to support swing accessibility !
      mFocusListener = new AccessibleFocusListener();
      c.addFocusListener(mFocusListener);
   }

   /**
    * Releases the resources it has allocated.
    */
   public void uninstallDefaults(AbstractButton b) {
      if (mFocusBorder != null && b.getBorder() == mFocusBorder) {
         b.setBorder(mFocusBorder.getInsideBorder());
      }
      mFocusBorder = null;
      if (mFocusListener != null) {
         b.removeFocusListener(mFocusListener);
         mFocusListener = null;
      }
      super.uninstallDefaults(b);

      // Dropped so that the delegate keeps no reference to the uninstalled link.
      mBreadCrumbStepLink = null;
   }

   /**
    * Moves this listener from a replaced component value to the new one and
    * updates the text color on relevant property changes.
    * 
    * @param e
    *           the event
    * @see javax.swing.JComponent#addPropertyChangeListener(java.beans.PropertyChangeListener)
    */
   public void propertyChange(PropertyChangeEvent e) {
      // --- super listener handles design changed
      super.propertyChange(e);

      Object oldValue = e.getOldValue();
      Object newValue = e.getNewValue();
      String propertyName = e.getPropertyName();
      String instance = GuiObjectInfo.getClassId(this);

      // When a property value is a component, the listener moves from the old value to the new
      // one.
      if (oldValue instanceof JComponent) {
         ((JComponent) oldValue).removePropertyChangeListener(this);
         if (T.race("WBCSL"))
            T.race("WBCSL", "<<< WdpBreadCrumbStepLinkUI.propertyChange(): removed propertyChangListener ("
                  + instance + ") from " + GuiObjectInfo.getClassId(oldValue));
      }

      if (newValue instanceof JComponent) {
         ((JComponent) newValue).addPropertyChangeListener(this);
         if (T.race("WBCSL"))
            T.race("WBCSL", ">>> WdpBreadCrumbStepLinkUI.propertyChange(): added propertyChangListener ("
                  + instance + ") to " + GuiObjectInfo.getClassId(newValue));

         // The colors are refreshed as soon as a new component value is attached.
         updateSkin();
      }

      // update "textColor" if some property has changed that influences the
      // textColor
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
      // The parent must be a WdpBreadCrumbStepRenderer for this cast; before the link is added it
      // is null, and nothing changes.
      WdpBreadCrumbStepRenderer stepRenderer = (WdpBreadCrumbStepRenderer) mBreadCrumbStepLink.getParent();

      if (stepRenderer == null)
         return;

      // Disabled takes priority over roll-over; multilink does not affect the link color.
      if (!stepRenderer.isEnabled()) // step renderer disabled
         mBreadCrumbStepLink.setForeground(mDisabledTextColor);
      else
         // step renderer enabled

      if (stepRenderer.isRollOver()) { // roll-over
         // always rollovercolor
         mBreadCrumbStepLink.setForeground(mRollOverTextColor);
      } else { // no roll-over
         // always normal color - regardless of multilink property
         mBreadCrumbStepLink.setForeground(mTextColor);
      }

   }

}
