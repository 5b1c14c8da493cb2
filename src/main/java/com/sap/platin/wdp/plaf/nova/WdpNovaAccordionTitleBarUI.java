package com.sap.platin.wdp.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.platin.wdp.awt.WdpAccordionItem;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;

/**
 * Nova panel UI for the panel "title bar only".
 */
public class WdpNovaAccordionTitleBarUI extends NovaPanelUI {
  
  /**
   * Panel to be updated.
   */
  private JPanel mPanel = null;
  
  /**
   * Create UI delegate.
   * @param c  component for which the UI delegate should be created
   * @return   UI delegate
   */
  public static ComponentUI createUI(JComponent c) {
    return new WdpNovaAccordionTitleBarUI();
  }
  
  /**
   * Install UI component.
   * @param c  component to be installed as UI
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    // Kept for getComponentState and propertyChange, which both read the panel's parent.
    mPanel = (JPanel)c;
  }
  
  /**
   * {@inheritDoc}
   * @param c  panel to determine the state for
   * @return   the component's state
   */
  protected int getComponentState(JComponent c) {
    // Bits are added only while the panel's parent is a WdpAccordionItem: 2 for mouse over and 8
    // for disabled. Both may be set together.
    int retVal = super.getComponentState(c);
    if (mPanel.getParent() instanceof WdpAccordionItem) {
      WdpAccordionItem accordionItem = (WdpAccordionItem)mPanel.getParent();
      if (accordionItem.isMouseOver()) {
        // mouse over state
        retVal |= 2;
      }
      if (!accordionItem.isEnabled()) {
        // disabled state
        retVal |= 8;  
      }
    } 
    
    return retVal;
  }

  public void propertyChange(PropertyChangeEvent pce) {
    super.propertyChange(pce);
    String propName = pce.getPropertyName();
    // On "ancestor" this UI starts listening to the new parent so that its "mouseover" changes
    // arrive here, stops listening to the old parent, and restyles. installUI must have run first.
    if ("ancestor".equals(propName)) {
      if (pce.getNewValue() != null) {
        mPanel.getParent().addPropertyChangeListener(this);
      }
      if (pce.getOldValue() != null) {
        ((JComponent)pce.getOldValue()).removePropertyChangeListener(this );
      }
      updateStyle(mPanel);
    }
    else if ("mouseover".equals(propName)){
        updateStyle(mPanel);
    }
  }
}
