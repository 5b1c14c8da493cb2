package com.sap.platin.r3.control.sapawt;

import javax.swing.JOptionPane;

/**
 * Option pane that shows a status bar message in a dialog. The status bar message type
 * ("E" error, "W" warning, "A" abort, others information) selects the icon.
 */
public class SAPStatusMessageDialog extends JOptionPane {

  private static final long serialVersionUID = 1L;

  public SAPStatusMessageDialog(String text, String messageType) {
    super(text, toOptionPaneType(messageType));
  }

  private static int toOptionPaneType(String messageType) {
    if ("E".equals(messageType) || "A".equals(messageType))
      return ERROR_MESSAGE;
    if ("W".equals(messageType))
      return WARNING_MESSAGE;
    return INFORMATION_MESSAGE;
  }
}
