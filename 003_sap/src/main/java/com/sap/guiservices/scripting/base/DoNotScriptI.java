package com.sap.guiservices.scripting.base;

/**
 * <code>DoNotScriptI</code> is the interface for all JavaGui classes which should not be scripted and for which, 
 * therefore, no GuiscriptWrapper class should be constructed.
 *
 */

public interface DoNotScriptI {
  /**
   * Marker interface: it declares no methods, and only whether a class implements it matters.
   */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/guiservices/scripting/base/DoNotScriptI.java#1 $";
}
