/*
 * Maps a global URL string to a GuiGlobalURLDataI describing that URL's content.
 */
package com.sap.guiservices.misc;

public interface GuiGlobalServiceI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/guiservices/misc/GuiGlobalServiceI.java#1 $";

  public GuiGlobalURLDataI getDataForGlobalURL(String aGlobalURL);

}
