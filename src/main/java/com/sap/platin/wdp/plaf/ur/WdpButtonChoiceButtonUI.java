package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.control.usability.AccessKeyManager;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * WdpButtonChoice button UI delegate. The only difference with the regular
 * WdpJButtonUI is that the access key component is the access key container
 * looked up by the AccessKeyManager.
 */
public class WdpButtonChoiceButtonUI extends WdpJButtonUI {

  /**
   * Factory for this LAF.
   * 
   */
  public static ComponentUI createUI(JComponent c) {
    return new WdpButtonChoiceButtonUI();
  }

  /* (non-Javadoc)
   * @see com.sap.platin.wdp.plaf.ur.WdpJButtonUI#getAccessKeyComponent
   */
  protected Component getAccessKeyComponent(Component c) {
    // Access keys are resolved against the enclosing access key container, not against the button
    // itself.
    return AccessKeyManager.getAccessKeyContainer(c);
  }
}
