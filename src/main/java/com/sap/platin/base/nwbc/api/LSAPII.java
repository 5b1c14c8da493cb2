/*
 * Declares how to open an application window for a URL, as WebDynpro or browser, and how to get a
 * root pane's message bar.
 */
package com.sap.platin.base.nwbc.api;

import com.sap.platin.base.awt.swing.MessageBarPanel;

import javax.swing.JRootPane;

/**
 * Java interface of SAP LSAP.
 */
public interface LSAPII {
  public void NWBC_openAppWindow_WebDynpro(String targetURL);
  public void NWBC_openAppWindow_Browser(String targetURL);
  MessageBarPanel getMessageBar(JRootPane m_rootPane);
}
