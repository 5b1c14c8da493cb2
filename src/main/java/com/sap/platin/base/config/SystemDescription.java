package com.sap.platin.base.config;

/**
 * The description of a system of the system description table.
 */
public class SystemDescription {

  private final String mSystemName;
  private final String mDescription;

  public SystemDescription(String systemName, String description) {
    mSystemName = systemName;
    mDescription = description;
  }

  public String getSystemName() {
    return mSystemName;
  }

  public String getDescription() {
    return mDescription;
  }

  public String toString() {
    return mDescription;
  }
}
