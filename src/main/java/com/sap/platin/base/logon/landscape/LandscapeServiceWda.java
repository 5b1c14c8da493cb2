/*
 * Describes a service of type WDA, built from an XML node or from the type with an optional uuid,
 * and adds user and language to the keys of the URL-based base service; both values are read
 * through getProperty.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Service of a web-UI application, reached by its URL.
 */
public class LandscapeServiceWda extends LandscapeServiceBaseURL {

  public static final String kATTR_USER = "user";
  public static final String kATTR_LANGUAGE = "language";

  /**
   * Shared by all instances and filled on the first getProperties call with the base keys followed
   * by url, user and language.
   */
  private static Vector<String> mProperties;

  public LandscapeServiceWda(XMLNode serviceNode) {
    super(serviceNode);
  }

  public LandscapeServiceWda() {
    super(LandscapeService.ServiceType.WDA);
  }

  public LandscapeServiceWda(String uuid) {
    super(LandscapeService.ServiceType.WDA, uuid);
  }

  public Enumeration<String> getProperties() {
    if (mProperties == null) {
      Vector<String> props = new Vector<String>();
      Enumeration<String> sprops = super.getProperties();
      while (sprops.hasMoreElements()) {
        props.add(sprops.nextElement());
      }
      props.add(kATTR_URL);
      props.add(kATTR_USER);
      props.add(kATTR_LANGUAGE);
      mProperties = props;
    }
    return mProperties.elements();
  }

  public String getUser() {
    return getProperty(kATTR_USER);
  }

  public String getLanguage() {
    return getProperty(kATTR_LANGUAGE);
  }
}
