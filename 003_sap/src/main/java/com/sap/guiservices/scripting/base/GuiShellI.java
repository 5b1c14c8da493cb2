package com.sap.guiservices.scripting.base;

/**
 * GuiShellI is the interface for scripting shell classes.
 *
 */

public interface GuiShellI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/guiservices/scripting/base/GuiShellI.java#1 $";

  /**
   * The bean is returned as a plain Object; callers cast it to the type they expect.
   */
  public Object getBean(); 
}
