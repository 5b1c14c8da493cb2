/*
 * Saves one connection, parsed from a colon-separated line, to a connection file and reads it back
 * through a new table. It checks that the password is not in the file and that the description,
 * server URI, client and user survive.
 */
package com.sap.platin.base.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NWBCConnectionTest {

  @Test
  void savedConnectionIsReadBackWithoutItsPasswordInTheFile(@TempDir Path dir) throws Exception {
    File file = dir.resolve("connections").toFile();
    NWBCConnectionTable table = new NWBCConnectionTable("C", new URI[] {file.toURI()}, null, null, true, true);
    // The colons inside the URL are escaped with a backslash so they are not read as field
    // separators; getValue takes the parsed connection out of the result.
    table.put("DEV", NWBCConnection.parseLine("DEV:Development:HTTP:http\\://host\\:8000/app:100:USER1:Secret42").getValue());
    assertFalse(table.writeData());
    // The password text appears nowhere in the written file.
    assertFalse(Files.readString(file.toPath()).contains("Secret42"));

    // A second table over the same URI reads the file again instead of reusing the first table's
    // entries.
    NWBCConnection read = (NWBCConnection) new NWBCConnectionTable("C", new URI[] {file.toURI()}, null, null, true, true).get("DEV");
    assertEquals("Development http://host:8000/app 100 USER1", read.getDescription() + " " + read.getServerURI() + " " + read.getClient() + " " + read.getUserName());
  }
}
