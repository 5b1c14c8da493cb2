package com.sap.platin.r3.guiserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the HTTP gateway (GuiServer main, in a new VM) on a free port, asks for its status page
 * and creates a connection: the gateway forwards to the native protocol, whose library this build
 * does not have, so the create request is answered with the program's message of the missing library.
 */
class GuiServerTest {

  @TempDir
  File home;

  @Test
  void statusPageAndCreateRequestAnswer() throws Exception {
    int port;
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Djava.awt.headless=true", "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"),
        GuiServer.class.getName(), "-s", Integer.toString(port));
    Process p = pb.redirectOutput(new File(home, "out.txt")).redirectError(new File(home, "err.txt")).start();
    try {
      String page = null;
      int code = 0;
      for (int i = 0; i < 300 && page == null; i++) {
        try {
          HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
          code = c.getResponseCode();
          try (InputStream in = c.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
          }
        } catch (java.net.ConnectException e) {
          Thread.sleep(100);
        }
      }
      assertEquals(200, code);
      assertTrue(page.startsWith("GuiServerConnectionPool"), page);

      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/create").openConnection();
      c.setRequestMethod("POST");
      c.setRequestProperty("X-SAPGUI-TransportProtocol", "http/1.0");
      c.setRequestProperty("X-SAPGUI-ContentProtocol", "R3xml/1.0");
      c.setDoOutput(true);
      c.getOutputStream().close();
      assertEquals(200, c.getResponseCode());
      assertEquals("R3xml/1.0", c.getHeaderField("X-SAPGUI-ContentProtocol"));
      try (InputStream in = c.getInputStream()) {
        String reply = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        // the loader's own message, as a session shows it for the native protocol
        assertTrue(reply.startsWith("Attempt to load shared library ") && reply.contains(" failed.\nThe library file could not be found.\n"), reply);
      }
      String log = new String(java.nio.file.Files.readAllBytes(new File(home, "err.txt").toPath()));
      assertTrue(log.contains("The library file could not be found."), log);
    } finally {
      p.destroyForcibly().waitFor(30, TimeUnit.SECONDS);
    }
  }
}
