/*
 * Describes a mobile ABAP service through its server, mode, language and the uuid of a message
 * server. getProperties builds the key list once from the superclass list and caches it in a
 * static field shared by all instances. getMsgServerDesc resolves msid against the landscape's
 * message servers to give readable text.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Service of a system for mobile ABAP applications, reached directly (mode 1: server) or
 * through a message server (msid).
 */
public class LandscapeServiceAbapMobile extends LandscapeService {

  public static final String kATTR_MsgId = "msid";
  public static final String kATTR_Server = "server";
  public static final String kATTR_Mode = "mode";
  public static final String kATTR_Language = "language";

  /**
   * Filled on the first getProperties call and shared by every instance, so later changes to the
   * superclass key list are not picked up.
   */
  private static Vector<String> mProperties;

  public LandscapeServiceAbapMobile(XMLNode serviceNode) {
    super(serviceNode);
  }

  public LandscapeServiceAbapMobile() {
    super(LandscapeService.ServiceType.ABAPMOBILE);
  }

  public LandscapeServiceAbapMobile(String uuid) {
    super(LandscapeService.ServiceType.ABAPMOBILE, uuid);
  }

  public Enumeration<String> getProperties() {
    if (mProperties == null) {
      Vector<String> props = new Vector<String>();
      Enumeration<String> sprops = super.getProperties();
      while (sprops.hasMoreElements()) {
        props.add(sprops.nextElement());
      }
      props.add(kATTR_MsgId);
      props.add(kATTR_Server);
      props.add(kATTR_Mode);
      props.add(kATTR_Language);
      mProperties = props;
    }
    return mProperties.elements();
  }

  public String getServer() {
    return getProperty(kATTR_Server);
  }

  public String getLanguage() {
    return getProperty(kATTR_Language);
  }

  /**
   * @return the description (or else the name) of the message server or null
   */
  public String getMsgServerDesc(Landscape land) {
    String id = getProperty(kATTR_MsgId);
    // A missing msid and an id not found in getMS() both lead to null.
    LandscapeMessageServer ms = id == null ? null : land.getMS().get(id);
    if (ms == null) {
      return null;
    }
    String desc = ms.getDescription();
    // An empty description falls back to the name, e.g. description "" and name "PRD" gives "PRD".
    return desc != null && desc.length() > 0 ? desc : ms.getName();
  }
}
