package com.sap.components.controls.contextMenu;

/**
 * Thrown by a menu element asked for a property that has no meaning for it; the message is the
 * property's name.
 */
@SuppressWarnings("serial")
public class NoValidPropertyException extends Exception {

  public NoValidPropertyException(String property) {
    super(property);
  }
}
