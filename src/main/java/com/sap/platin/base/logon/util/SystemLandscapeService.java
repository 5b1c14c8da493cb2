package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;

import com.sap.xml.XMLNode;

/**
 * The application-server service of the logon landscapes; registered for its service type by
 * SystemMergeLandscape.setupSLFactory.
 */
public class SystemLandscapeService extends LandscapeServiceSAPGUI {

  public SystemLandscapeService(XMLNode serviceNode) {
    super(serviceNode);
  }

  public SystemLandscapeService(String uuid) {
    super(uuid);
  }
}
