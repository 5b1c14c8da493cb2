package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogPanelUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Frog Look & Feel of a SAPSplitPane.<br>
 *
 */
public class FrogSAPSplitPaneUI extends FrogPanelUI {

  /** Perforce Id */
  final public static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPSplitPaneUI.java#1 $";

  
  /**
   * Shared UI instance.
   */
  protected static FrogPanelUI frogSAPSplitPaneUI = new FrogSAPSplitPaneUI();

  /**
   * Constructor
   */
  public FrogSAPSplitPaneUI() {
    super();
  }

  /**
   * Returns the shared UI instance
   *
   * @param c  The component to view
   * @return The ui for this component
   */
  public static ComponentUI createUI(JComponent c) {
    // Adds nothing to FrogPanelUI, so one shared instance can serve every split pane; the class
    // holds no per-component fields.
    return frogSAPSplitPaneUI;
  }
}
