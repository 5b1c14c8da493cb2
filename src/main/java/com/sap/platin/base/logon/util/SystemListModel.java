package com.sap.platin.base.logon.util;

import java.util.UUID;

/**
 * Connection tree of the former logon: the root element "Connections" holds the folders and
 * items.
 */
public class SystemListModel {

  private final int mVersion;
  private final SystemListElement mConnectionRoot;

  /**
   * @param version version of the tree format
   */
  public SystemListModel(int version) {
    mVersion = version;
    mConnectionRoot = new SystemListElement(UUID.randomUUID(), "Connections", SystemListElement.ElementType.Node);
  }

  public int getVersion() {
    return mVersion;
  }

  public SystemListElement getConnectionRoot() {
    return mConnectionRoot;
  }

  /**
   * Adds the element to the children of its parent.
   */
  public void addElement(SystemListElement element) {
    SystemListElement parent = element.getParent() != null ? element.getParent() : mConnectionRoot;
    element.setParent(parent);
    parent.addChild(element);
  }
}
