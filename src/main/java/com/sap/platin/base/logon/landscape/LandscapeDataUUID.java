/*
 * Gives a landscape element a uuid property that serves as its identity: equals and hashCode both
 * derive from it, and it is the only key reported as mandatory. Both constructors hand the element
 * to LandscapeUtil.initUUID once any given id is stored.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Landscape element identified by a UUID.
 */
public abstract class LandscapeDataUUID extends LandscapeData {

  public static final String kATTR_UUID = "uuid";

  public LandscapeDataUUID(XMLNode xmlNode) {
    super(xmlNode);
    LandscapeUtil.initUUID(this, kATTR_UUID);
  }

  /**
   * @param id the uuid, or null for a new one
   */
  public LandscapeDataUUID(String id) {
    super();
    // A null or empty id is not stored, so the uuid attribute is left for initUUID to handle.
    if (id != null && id.length() > 0) {
      setPropertyDirect(kATTR_UUID, id);
    }
    LandscapeUtil.initUUID(this, kATTR_UUID);
  }

  public LandscapeDataUUID() {
    this((String) null);
  }

  public String getID() {
    return getProperty(kATTR_UUID);
  }

  /**
   * Builds a new list holding only the uuid key; subclasses copy it and append their own keys.
   */
  public Enumeration<String> getProperties() {
    Vector<String> props = new Vector<String>();
    props.add(kATTR_UUID);
    return props.elements();
  }

  public boolean isMandatory(String key) {
    return kATTR_UUID.equals(key);
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Classes must match exactly, so a link and a SAPGUI service with the same uuid are not equal.
    if (obj == null || obj.getClass() != getClass()) {
      return false;
    }
    String id = getID();
    // Two elements without a uuid are never equal, although both hash to 0.
    return id != null && id.equals(((LandscapeDataUUID) obj).getID());
  }

  public int hashCode() {
    String id = getID();
    return id == null ? 0 : id.hashCode();
  }
}
