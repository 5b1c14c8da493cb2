package com.sap.platin.base.protocol;

import java.io.IOException;

/**
 * A reader of server content that knows the content type and can dump the content.
 */
public interface BaseReaderI {

  /**
   * @return the content type of the server reply
   */
  String getContentType();

  /**
   * Writes the content to the file with the given name.
   *
   * @return the content written
   */
  String dumpContent(String fileName) throws IOException;

  /**
   * Stops reading after an error.
   */
  void errorOccured() throws IOException;

  String getXMLFileName();

  int getFileCounter();

  int getFileListLength();
}
