/*
 * Adds a name and a description to a uuid-identified landscape element, keeping both in the
 * inherited property store. getProperties extends the superclass key list with these two keys.
 * replace redirects every service reference to this element's id so it points at another element.
 * toString shows the name.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Landscape element with a name and a description (message servers, routers, LDAP servers).
 */
public abstract class LandscapeDataNameDesc extends LandscapeDataUUID {

  public static final String kATTR_Name = "name";
  public static final String kATTR_Description = "description";

  public LandscapeDataNameDesc(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeDataNameDesc(String name) {
    // The cast picks the String constructor, because a bare null would be ambiguous with the
    // XMLNode one; passing null leaves the uuid to LandscapeUtil.initUUID, and the name is then
    // stored with setPropertyDirect.
    super((String) null);
    setPropertyDirect(kATTR_Name, name);
  }

  public String getName() {
    return getProperty(kATTR_Name);
  }

  public void setName(String name) {
    setProperty(kATTR_Name, name);
  }

  public String getDescription() {
    return getProperty(kATTR_Description);
  }

  public void setDescription(String description) {
    setProperty(kATTR_Description, description);
  }

  public Enumeration<String> getProperties() {
    Vector<String> props = new Vector<String>();
    // Superclass keys come first, so the list reads uuid, name, description when the superclass is
    // LandscapeDataUUID.
    Enumeration<String> sprops = super.getProperties();
    while (sprops.hasMoreElements()) {
      props.add(sprops.nextElement());
    }
    props.add(kATTR_Name);
    props.add(kATTR_Description);
    return props.elements();
  }

  /**
   * Points all services of the landscape that refer to this element through the attribute
   * <code>refAttr</code> to <code>newData</code>.
   */
  protected void replace(Landscape land, LandscapeDataNameDesc newData, String refAttr) {
    String id = getID();
    Enumeration<LandscapeService> services = land.getServices();
    while (services.hasMoreElements()) {
      LandscapeService service = services.nextElement();
      // Only services whose attribute equals this id exactly are rewritten, e.g. a router with id
      // "A" replaced by one with id "B" turns every routerid "A" into "B"; services lacking the
      // attribute never match.
      if (id.equals(service.getProperty(refAttr))) {
        service.setProperty(refAttr, newData.getID());
      }
    }
  }

  public String toString() {
    return getName();
  }
}
