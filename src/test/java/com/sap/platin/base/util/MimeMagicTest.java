/*
 * Checks that MimeMagic falls back to application/octet-stream for a file without an extension
 * whose bytes match no known type.
 */
package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MimeMagicTest {

  @TempDir
  File dir;

  @Test
  void binaryFileThatMatchesNothingIsAnOctetStream() throws Exception {
    File f = new File(dir, "payload");
    Files.write(f.toPath(), new byte[] {0, 1, 2, (byte) 0xFE, (byte) 0x80, 0x7F, 0, 3, 9, 0x11});
    assertEquals("application/octet-stream", MimeMagic.getMimeType(f));
  }

}
