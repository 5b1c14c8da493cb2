/*
 * Describes content for a URL: a stream of its data, its encoding and MIME type, plus a conversion
 * from bytes to a string.
 */
package com.sap.guiservices.misc;

import java.io.InputStream;

public interface GuiGlobalURLDataI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/guiservices/misc/GuiGlobalURLDataI.java#1 $";

  public InputStream getDataAsStream();
  public String getContentEncoding();
  public String getMimeType();
  public String byteArrayToString(byte[] byteArray);

}
