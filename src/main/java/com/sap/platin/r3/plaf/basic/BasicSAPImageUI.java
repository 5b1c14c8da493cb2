/*
 * UI delegate for images. createUI hands every component one shared static instance. installUI
 * registers that instance as a focus listener on the component, each focus gain or loss repaints
 * the source component, and uninstallUI removes the listener again.
 */
package com.sap.platin.r3.plaf.basic;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * BasicUI delegate for SAPImage.
 * 
 */
public class BasicSAPImageUI  extends BasicPanelUI implements FocusListener {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/basic/BasicSAPImageUI.java#1 $";

  /**
   * This single instance serves all components, so it must not keep any per-component state.
   */
  protected static BasicPanelUI basicSAPImageUI = new BasicSAPImageUI();
 
  public static ComponentUI createUI( JComponent c ) {
    return basicSAPImageUI;
  }

  /**
   * Installation only adds the focus listener; super.installUI is not called here.
   */
  public void installUI(JComponent c) {
    c.addFocusListener(this);
  }


  public void uninstallUI(JComponent c) {
    super.uninstallUI(c);
    c.removeFocusListener(this);
  }



  /**
   * The source is cast to JComponent; the repaint refreshes the component's look whenever its
   * focus state changes.
   */
  public void focusGained(FocusEvent e) {
    JComponent comp=(JComponent)e.getSource();
    comp.repaint();
  }

  
  public void focusLost(FocusEvent e) {
    JComponent comp=(JComponent)e.getSource();
    comp.repaint();
  }
}
