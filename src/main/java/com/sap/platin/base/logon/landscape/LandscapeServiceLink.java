package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A service that refers to another service (by its uuid in the attribute "link"). Its own
 * properties override the ones of the service linked to.
 */
public class LandscapeServiceLink extends LandscapeService {

  public static final String kATTR_Link = "link";

  private static Vector<String> mProperties;
  private Landscape mLandscape;

  public LandscapeServiceLink(XMLNode serviceNode) {
    super(serviceNode);
  }

  public LandscapeServiceLink() {
    super(LandscapeService.ServiceType.Link);
  }

  public LandscapeServiceLink(String uuid) {
    super(LandscapeService.ServiceType.Link, uuid);
  }

  public Enumeration<String> getProperties() {
    if (mProperties == null) {
      Vector<String> props = new Vector<String>();
      Enumeration<String> sprops = super.getProperties();
      while (sprops.hasMoreElements()) {
        props.add(sprops.nextElement());
      }
      props.add(kATTR_Link);
      mProperties = props;
    }
    return mProperties.elements();
  }

  public boolean isMandatory(String key) {
    return kATTR_UUID.equals(key) || kATTR_TYPE.equals(key) || kATTR_Link.equals(key);
  }

  /**
   * Sets the landscape in which the link target is looked up.
   */
  public void setLandscape(Landscape land) {
    mLandscape = land;
  }

  public String getLink() {
    return getProperty(kATTR_Link);
  }

  public void setLink(String serviceId) {
    setProperty(kATTR_Link, serviceId);
  }

  public void setLink(LandscapeService service) {
    setLink(service.getID());
  }

  /**
   * @return the service linked to, or null if it is not in the landscape
   */
  public LandscapeService getLinkService() {
    String id = getLink();
    if (mLandscape == null || id == null) {
      return null;
    }
    LandscapeService service = mLandscape.getService(id);
    if (service == null) {
      service = mLandscape.getTMPService(id);
    }
    return service;
  }
}
