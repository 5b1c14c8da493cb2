package com.sap.guiservices.scripting.base;

/**
 * <code>GuiScriptWrapperUserI</code> is the interface which has to be implemented by an object in order to store and access
 * a <code>GuiScriptWrapper</code> with the object.
 *
 */

public interface GuiScriptWrapperUserI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/guiservices/scripting/base/GuiScriptWrapperUserI.java#1 $";
  
  /**
   * These three methods set, clear and read the wrapper stored with the implementing object.
   */
  public void setScriptWrapper(GuiScriptWrapper pScriptWrapper);
  
  public void removeScriptWrapper();
  
  public GuiScriptWrapper getScriptWrapper();  
   
  /**
   * Gives the class name used for scripting this object.
   */
  public String getScriptingClassName(); 
}
