package com.sap.platin.base.logon;

/**
 * A renderer of an entry in the tile view of the logon pad.
 */
public interface TileRendererI {

  String getSystemName();

  String getSystemDescription();

  boolean isReadOnly();
}
