package com.sap.platin.base.logon.util;

/**
 * A table model of the logon pad whose columns can be added and removed.
 */
public interface WorkspaceMutableModelI {

  void addColumn(Object columnIdentifier);

  void removeColumn(Object columnIdentifier);
}
