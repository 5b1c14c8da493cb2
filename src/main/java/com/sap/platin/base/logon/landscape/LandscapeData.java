package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 * Base class of all landscape elements. The data of an element is kept in the attributes of
 * its XML node; the dirty flag tells that a property was changed since the last reset.
 */
public abstract class LandscapeData implements LandscapePropertyI {

  public static final String kATTR_Timestamp = "timestamp";

  private XMLNode mXMLNode;
  private boolean mDirty = false;

  /**
   * Creates the element on the given XML node.
   */
  public LandscapeData(XMLNode xmlNode) {
    mXMLNode = xmlNode;
  }

  /**
   * Creates the element on a new, empty XML node.
   */
  public LandscapeData() {
    mXMLNode = new XMLNode(getNodeName());
  }

  /**
   * @return the name of the XML node of this element
   */
  public abstract String getNodeName();

  public XMLNode getXMLNode() {
    return mXMLNode;
  }

  protected void setXMLNode(XMLNode xmlNode) {
    mXMLNode = xmlNode;
  }

  protected Object clone() {
    throw new UnsupportedOperationException(getClass().getName() + ".clone()");
  }

  /**
   * @return the keys managed by this element
   */
  public Enumeration<String> getProperties() {
    return new Vector<String>().elements();
  }

  /**
   * @return the managed keys together with all keys set at the XML node
   */
  public Enumeration<String> getPropertiesAll() {
    Vector<String> all = new Vector<String>();
    Enumeration<String> props = getProperties();
    while (props.hasMoreElements()) {
      all.add(props.nextElement());
    }
    Enumeration<String> attrs = mXMLNode.getAttributes();
    while (attrs.hasMoreElements()) {
      String key = attrs.nextElement();
      if (!all.contains(key)) {
        all.add(key);
      }
    }
    return all.elements();
  }

  public boolean isMandatory(String key) {
    return false;
  }

  public boolean hasProperty(String key) {
    return mXMLNode.hasAttribute(key);
  }

  public String getProperty(String key) {
    return mXMLNode.hasAttribute(key) ? mXMLNode.getAttribute(key) : null;
  }

  public boolean getPropertyAsBoolean(String key) {
    return Boolean.parseBoolean(getProperty(key));
  }

  public int getPropertyAsInt(String key) {
    String value = getProperty(key);
    try {
      return (value == null || value.length() == 0) ? 0 : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public long getPropertyAsLong(String key) {
    String value = getProperty(key);
    try {
      return (value == null || value.length() == 0) ? 0L : Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  /**
   * Sets the value without marking the element dirty. A null value removes the key.
   */
  public void setPropertyDirect(String key, String value) {
    if (value == null) {
      if (mXMLNode.hasAttribute(key)) {
        mXMLNode.removeAttribute(key);
      }
    } else {
      mXMLNode.setAttribute(key, value);
    }
  }

  public void setProperty(String key, String value) {
    String old = getProperty(key);
    if (old == null ? value != null : !old.equals(value)) {
      setPropertyDirect(key, value);
      setDirty();
    }
  }

  public void setProperty(String key, Object value) {
    setProperty(key, value == null ? null : value.toString());
  }

  public void setProperty(String key, boolean value) {
    setProperty(key, Boolean.toString(value));
  }

  public void setProperty(String key, int value) {
    setProperty(key, Integer.toString(value));
  }

  public void setProperty(String key, long value) {
    setProperty(key, Long.toString(value));
  }

  public void removeProperty(String key) {
    if (mXMLNode.hasAttribute(key)) {
      mXMLNode.removeAttribute(key);
      setDirty();
    }
  }

  /**
   * Takes over all attributes of the given element; keys it lacks are removed here.
   */
  public void setup(LandscapeData data) {
    HashMap<String, String> modified = getModified(data);
    for (String key : modified.keySet()) {
      String value = modified.get(key);
      if (value == null) {
        removeProperty(key);
      } else {
        setProperty(key, value);
      }
    }
  }

  /**
   * @return the attributes of <code>other</code> that differ from this element; a key
   *         missing in <code>other</code> maps to null
   */
  public HashMap<String, String> getModified(LandscapeData other) {
    HashMap<String, String> modified = new HashMap<String, String>();
    XMLNode otherNode = other.getXMLNode();
    Enumeration<String> keys = otherNode.getAttributes();
    while (keys.hasMoreElements()) {
      String key = keys.nextElement();
      String value = otherNode.getAttribute(key);
      if (!value.equals(getProperty(key))) {
        modified.put(key, value);
      }
    }
    keys = mXMLNode.getAttributes();
    while (keys.hasMoreElements()) {
      String key = keys.nextElement();
      if (!otherNode.hasAttribute(key)) {
        modified.put(key, null);
      }
    }
    return modified;
  }

  public void setDirty() {
    mDirty = true;
  }

  public boolean isDirty() {
    return mDirty;
  }

  public void resetDirty() {
    mDirty = false;
  }

  /**
   * The timestamp (in seconds) is set on elements taken over from a server landscape.
   * A value of 0 removes it.
   */
  public void setTimestamp(long timestamp) {
    setPropertyDirect(kATTR_Timestamp, timestamp > 0 ? Long.toString(timestamp) : null);
  }

  public long getTimestamp() {
    return getPropertyAsLong(kATTR_Timestamp);
  }

  /**
   * @return true if this element was requested from a server
   */
  public boolean isFromServer() {
    return getTimestamp() > 0;
  }

  public boolean isEditable() {
    return !isFromServer();
  }

  public boolean isValid() {
    Enumeration<String> keys = getProperties();
    while (keys.hasMoreElements()) {
      String key = keys.nextElement();
      if (isMandatory(key) && getProperty(key) == null) {
        return false;
      }
    }
    return true;
  }
}
