/*
 * A driver reports through isResponsible whether it handles a MIME type and subtype pair, and
 * setRowSet hands it the row set together with the GuiDataMgr that read it.
 */
package com.sap.platin.r3.dataprovider.driver;

import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataMgr;

/**
 * interface to implement a datadriver
 */
public interface GuiDriverListener {

  static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/driver/GuiDriverListener.java#1 $";

  public boolean isResponsible(String mimeType, String subType);
  public void setRowSet(GuiDataMgr mgr, GuiApiRowSet r);
}
