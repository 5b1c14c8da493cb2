package com.sap.platin.base.logon.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Element of a connection tree of the former logon (a folder node or a connection item).
 */
public class SystemListElement {

  /** The kinds of elements; the name is written as the type of a link item. */
  public enum ElementType { Node, Item, Link }

  private UUID mUUID;
  private String mName;
  private String mMemo;
  private boolean mExpanded;
  private ElementType mType;
  private SystemListElement mParent;
  private final List<SystemListElement> mChildren = new ArrayList<SystemListElement>();

  /**
   * Creates a connection item.
   */
  public SystemListElement(UUID uuid, String name) {
    this(uuid, name, ElementType.Item);
  }

  SystemListElement(UUID uuid, String name, ElementType type) {
    mUUID = uuid;
    mName = name;
    mType = type;
  }

  /**
   * @return a new folder node whose parent is this element
   */
  public SystemListElement createChildNode(String name) {
    SystemListElement node = new SystemListElement(UUID.randomUUID(), name, ElementType.Node);
    node.setParent(this);
    return node;
  }

  public void setParent(SystemListElement parent) {
    mParent = parent;
  }

  public SystemListElement getParent() {
    return mParent;
  }

  void addChild(SystemListElement child) {
    if (!mChildren.contains(child)) {
      mChildren.add(child);
    }
  }

  public List<SystemListElement> getChildren() {
    return mChildren;
  }

  public UUID getUUID() {
    return mUUID;
  }

  public void setUUID(UUID uuid) {
    mUUID = uuid;
  }

  public String getName() {
    return mName;
  }

  public String getMemo() {
    return mMemo;
  }

  public void setMemo(String memo) {
    mMemo = memo;
  }

  public boolean isExpanded() {
    return mExpanded;
  }

  public void setExpanded(boolean expanded) {
    mExpanded = expanded;
  }

  public ElementType getType() {
    return mType;
  }
}
