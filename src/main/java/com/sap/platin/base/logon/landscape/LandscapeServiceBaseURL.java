/*
 * Base for services reached through a URL stored in the "url" attribute. The service type comes
 * from the caller, so one class can back several types, and the constructors simply forward to
 * LandscapeService.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

/**
 * Service reached by a URL.
 */
public class LandscapeServiceBaseURL extends LandscapeService {

  public static final String kATTR_URL = "url";

  public LandscapeServiceBaseURL(XMLNode serviceNode) {
    super(serviceNode);
  }

  public LandscapeServiceBaseURL(LandscapeService.ServiceType type) {
    super(type);
  }

  public LandscapeServiceBaseURL(LandscapeService.ServiceType type, String uuid) {
    super(type, uuid);
  }

  public String getURL() {
    return getProperty(kATTR_URL);
  }

  public void setURL(String url) {
    setProperty(kATTR_URL, url);
  }
}
