package com.sap.guiservices.misc;

/**
 * Does the global Services have a data request for a certain URL
 * 
 */
public interface GuiGlobalServiceI
{
  /**
   * Fixed identifier string of this file; the methods do not depend on it.
   */
  public final static String __PerforceId =
    "$Id: //javagui/740_REL/src/java_base/com/sap/guiservices/misc/GuiGlobalServiceI.java#1 $";

  /**
   * A return code of null indicates that no data is available.
   */ 
  public GuiGlobalURLDataI getDataForGlobalURL(String url);

}
