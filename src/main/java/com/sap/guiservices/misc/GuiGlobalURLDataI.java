/*
 * Data served for a URL: its bytes as a stream, content encoding, MIME type and a byte-to-string
 * conversion.
 */
package com.sap.guiservices.misc;

import java.io.InputStream;

public interface GuiGlobalURLDataI
{
  public final static String __PerforceId =
    "$Id: //javagui/740_REL/src/java_base/com/sap/guiservices/misc/GuiGlobalURLDataI.java#1 $";

  InputStream getDataAsStream();

  String getContentEncoding();

  String getMimeType();

  String byteArrayToString(byte[] bs);

}
