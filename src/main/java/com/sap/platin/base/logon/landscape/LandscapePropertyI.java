/*
 * Lets callers read and write one key as a String, boolean, int or long, delete it with
 * removeProperty, and ask isEditable, which LandscapeItem.setProperty checks before choosing the
 * element to write to.
 */
package com.sap.platin.base.logon.landscape;

/**
 * Access to the properties of a landscape element.
 */
public interface LandscapePropertyI {

  String getProperty(String key);

  boolean getPropertyAsBoolean(String key);

  int getPropertyAsInt(String key);

  long getPropertyAsLong(String key);

  void setProperty(String key, String value);

  void setProperty(String key, boolean value);

  void setProperty(String key, int value);

  void setProperty(String key, long value);

  void removeProperty(String key);

  boolean isEditable();
}
