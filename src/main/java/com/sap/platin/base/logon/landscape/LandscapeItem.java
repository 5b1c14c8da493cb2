package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An entry of a workspace. The item refers to a service by its uuid; a property that is not
 * set at the item is taken from the services on its path (the service and, for links, the
 * services linked to).
 */
public class LandscapeItem extends LandscapeWorkspaceTreeNode {

  public static final String kNODE_Item = "Item";
  public static final String kATTR_ServiceId = "serviceid";
  public static final String kATTR_Name = "name";

  public LandscapeItem(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeItem() {
    super();
  }

  public String getNodeName() {
    return kNODE_Item;
  }

  public boolean getAllowsChildren() {
    return false;
  }

  public LandscapeItem cloneItem() {
    LandscapeItem item = LandscapeFactory.getFactory().getItemInstance((XMLNode) getXMLNode().cloneAll());
    return item;
  }

  /**
   * Creates a copy with a new uuid and a copy of the service.
   */
  public LandscapeItem createDuplicate(Landscape land) {
    return createDuplicate(land, true);
  }

  /**
   * Creates a copy with a new uuid. A deep copy also gets a copy of the service (added to the
   * landscape), otherwise it refers to the same service.
   */
  public LandscapeItem createDuplicate(Landscape land, boolean deep) {
    LandscapeItem dup = cloneItem();
    LandscapeUtil.resetUUID(dup, kATTR_UUID);
    dup.setTimestamp(0);
    if (deep) {
      LandscapeService service = getService(land);
      if (service != null) {
        LandscapeService serviceDup = LandscapeService.createService((XMLNode) service.getXMLNode().cloneAll());
        LandscapeUtil.resetUUID(serviceDup, LandscapeService.kATTR_UUID);
        serviceDup.setTimestamp(0);
        land.add(serviceDup);
        dup.setServiceId(serviceDup.getID());
      }
    }
    return dup;
  }

  /**
   * Gives this item a name that is unique among the children of <code>parent</code>.
   */
  public void setNextName(Landscape land, LandscapeWorkspaceTreeNode parent) {
    String name = LandscapeUtil.getNextName(land, parent.children(), this, getName(land));
    if (name != null && !name.equals(getName(land))) {
      setProperty(kATTR_Name, name);
    }
  }

  // --- service -------------------------------------------------------------------------

  public String getServiceId() {
    return getProperty(kATTR_ServiceId);
  }

  public void setServiceId(String id) {
    setProperty(kATTR_ServiceId, id);
  }

  public void setService(LandscapeService service) {
    setServiceId(service.getID());
  }

  /**
   * @return true if the service of the item is in the landscape
   */
  public boolean isServiceAvailable(Landscape land) {
    return getService(land) != null;
  }

  public LandscapeService getService(Landscape land) {
    String id = getServiceId();
    if (id == null) {
      return null;
    }
    LandscapeService service = land.getService(id);
    if (service == null) {
      service = land.getTMPService(id);
    }
    return service;
  }

  /**
   * @return the service of this item followed by the services it links to
   */
  public ArrayList<LandscapeService> getServicePath(Landscape land) {
    ArrayList<LandscapeService> path = new ArrayList<LandscapeService>();
    LandscapeService service = getService(land);
    while (service != null && !path.contains(service)) {
      path.add(service);
      if (service instanceof LandscapeServiceLink) {
        LandscapeServiceLink link = (LandscapeServiceLink) service;
        link.setLandscape(land);
        service = link.getLinkService();
      } else {
        service = null;
      }
    }
    return path;
  }

  /**
   * @return the last service of the path (the one that is no link)
   */
  public LandscapeService getTargetService(Landscape land) {
    ArrayList<LandscapeService> path = getServicePath(land);
    return path.isEmpty() ? null : path.get(path.size() - 1);
  }

  public LandscapeService.ServiceType getServiceType(Landscape land) {
    LandscapeService service = getService(land);
    return service == null ? null : service.getServiceType();
  }

  public LandscapeService.ServiceType getTargetServiceType(Landscape land) {
    LandscapeService service = getTargetService(land);
    return service == null ? null : service.getServiceType();
  }

  /**
   * Creates a service (not added to any landscape) that holds the properties of the target
   * service overridden by the links on the path and by this item.
   */
  public LandscapeService createServiceClone(Landscape land) {
    ArrayList<LandscapeService> path = getServicePath(land);
    if (path.isEmpty()) {
      return null;
    }
    LandscapeService target = path.get(path.size() - 1);
    LandscapeService clone = LandscapeService.createService((XMLNode) target.getXMLNode().cloneAll());
    if (clone == null) {
      return null;
    }
    for (int i = path.size() - 2; i >= 0; i--) {
      copyAttributes(path.get(i).getXMLNode(), clone);
      String memo = path.get(i).getMemo();
      if (memo != null) {
        clone.setMemo(memo);
      }
    }
    copyAttributes(getXMLNode(), clone);
    return clone;
  }

  private static void copyAttributes(XMLNode from, LandscapeService to) {
    Enumeration<String> keys = from.getAttributes();
    while (keys.hasMoreElements()) {
      String key = keys.nextElement();
      if (!isStructural(key)) {
        to.setPropertyDirect(key, from.getAttribute(key));
      }
    }
  }

  private static boolean isStructural(String key) {
    return kATTR_UUID.equals(key) || LandscapeService.kATTR_TYPE.equals(key) || kATTR_ServiceId.equals(key) ||
      kATTR_Timestamp.equals(key) || kATTR_Expanded.equals(key) || kATTR_Hidden.equals(key) ||
      LandscapeServiceLink.kATTR_Link.equals(key);
  }

  /**
   * Writes the properties of the given service to this item's path.
   */
  public void setProperties(Landscape land, LandscapeService service) {
    Enumeration<String> keys = service.getXMLNode().getAttributes();
    while (keys.hasMoreElements()) {
      String key = keys.nextElement();
      if (!isStructural(key)) {
        setProperty(land, key, service.getProperty(key));
      }
    }
    LandscapeService target = getTargetService(land);
    if (target != null && target.isEditable()) {
      target.setMemo(service.getMemo());
    }
  }

  // --- properties along the path -------------------------------------------------------

  private LandscapeData getHolder(Landscape land, String key) {
    if (hasProperty(key)) {
      return this;
    }
    for (LandscapeService service : getServicePath(land)) {
      if (service.hasProperty(key)) {
        return service;
      }
    }
    return null;
  }

  public String getProperty(Landscape land, String key) {
    LandscapeData holder = getHolder(land, key);
    return holder == null ? null : holder.getProperty(key);
  }

  public boolean getPropertyAsBoolean(Landscape land, String key) {
    return Boolean.parseBoolean(getProperty(land, key));
  }

  public int getPropertyAsInt(Landscape land, String key) {
    LandscapeData holder = getHolder(land, key);
    return holder == null ? 0 : holder.getPropertyAsInt(key);
  }

  public boolean isMandatory(Landscape land, String key) {
    LandscapeService target = getTargetService(land);
    return target != null && target.isMandatory(key);
  }

  /**
   * Sets the value at the element of the path that holds the key; a key held nowhere is set
   * at the first editable service of the path.
   */
  public void setProperty(Landscape land, String key, String value) {
    LandscapeData holder = getHolder(land, key);
    if (holder == null || !holder.isEditable()) {
      holder = this;
      for (LandscapeService service : getServicePath(land)) {
        if (service.isEditable()) {
          holder = service;
          break;
        }
      }
    }
    if (value == null) {
      holder.removeProperty(key);
    } else {
      holder.setProperty(key, value);
    }
  }

  public void setProperty(Landscape land, String key, boolean value) {
    setProperty(land, key, Boolean.toString(value));
  }

  public void setProperty(Landscape land, String key, int value) {
    setProperty(land, key, Integer.toString(value));
  }

  public void setProperty(Landscape land, String key, long value) {
    setProperty(land, key, Long.toString(value));
  }

  public String getName(Landscape land) {
    String name = getProperty(kATTR_Name);
    if (name == null) {
      for (LandscapeService service : getServicePath(land)) {
        name = service.getName();
        if (name != null && name.length() > 0) {
          break;
        }
      }
    }
    return name;
  }

  public String getDescription(Landscape land) {
    String desc = getProperty(kATTR_Description);
    if (desc == null) {
      for (LandscapeService service : getServicePath(land)) {
        desc = service.getDescription();
        if (desc != null && desc.length() > 0) {
          break;
        }
      }
    }
    return desc;
  }

  public String getMemo(Landscape land) {
    for (LandscapeService service : getServicePath(land)) {
      String memo = service.getMemo();
      if (memo != null) {
        return memo;
      }
    }
    return null;
  }

  /**
   * @return the keys of this item and of all services on its path
   */
  public Enumeration<String> getPropertiesAll(Landscape land) {
    Vector<String> all = new Vector<String>();
    Enumeration<String> en = getPropertiesAll();
    while (en.hasMoreElements()) {
      all.add(en.nextElement());
    }
    for (LandscapeService service : getServicePath(land)) {
      en = service.getPropertiesAll();
      while (en.hasMoreElements()) {
        String key = en.nextElement();
        if (!all.contains(key)) {
          all.add(key);
        }
      }
    }
    return all.elements();
  }

  public String toString() {
    String name = getProperty(kATTR_Name);
    return name != null ? name : getID();
  }
}
