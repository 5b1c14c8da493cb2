package com.sap.platin.r3.control.sapawt;

import javax.swing.JComponent;
import javax.swing.JRootPane;

/**
 * Root pane of the session windows. It keeps its window title pane, so that the UI delegate
 * creates the title pane only once.
 */
public class SAPRootPane extends JRootPane {

  private static final long serialVersionUID = 1L;

  private static final String uiClassID = "SAPRootPaneUI";

  private JComponent mTitlePane;

  public String getUIClassID() {
    return uiClassID;
  }

  public JComponent getTitlePane() {
    return mTitlePane;
  }

  public void setTitlePane(JComponent titlePane) {
    mTitlePane = titlePane;
  }
}
