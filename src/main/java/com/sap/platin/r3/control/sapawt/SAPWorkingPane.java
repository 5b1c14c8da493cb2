package com.sap.platin.r3.control.sapawt;

/**
 * The working pane of a main window: it holds the user area and the docking shells, which are
 * placed by bounds (GuiWorkingPaneLayout, which the window's layout sets up).
 */
public class SAPWorkingPane extends SAPPanel {

  private static final long serialVersionUID = 1L;

  private static final String uiClassID = "SAPWorkingPaneUI";

  public SAPWorkingPane() {
    super();
    setLayout(null);
  }

  public String getUIClassID() {
    return uiClassID;
  }
}
