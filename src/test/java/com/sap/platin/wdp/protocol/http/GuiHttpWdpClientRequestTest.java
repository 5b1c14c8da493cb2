/*
 * Starts a local JDK HttpServer that compresses its reply with deflate when the request's
 * Accept-Encoding names deflate, and sends plain bytes otherwise. It then reads the reply through
 * GuiHttpWdpClientRequest and checks that the text equals the page.
 */
package com.sap.platin.wdp.protocol.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

import org.junit.jupiter.api.Test;

/**
 * The reply of the web-UI server as the client reads it.
 */
class GuiHttpWdpClientRequestTest {

  @Test
  void aReplyInTheAdvertisedDeflateEncodingIsReadAsText() throws Exception {
    String page = "<XBCML version=\"2\"><Views/></XBCML>";
    // Port 0 lets the system choose a free port, which is read back from getAddress for the URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/app", exchange -> {
      byte[] body = page.getBytes(StandardCharsets.UTF_8);
      String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
      if (accepted != null && accepted.contains("deflate")) {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the zlib stream, so the bytes taken next are
        // complete.
        try (DeflaterOutputStream out = new DeflaterOutputStream(packed)) {
          out.write(body);
        }
        body = packed.toByteArray();
        exchange.getResponseHeaders().set("Content-Encoding", "deflate");
      }
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
      // The declared length is that of the body actually written, compressed or not.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    try {
      GuiHttpWdpClientRequest request = new GuiHttpWdpClientRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/app", "GET", null, null, null, null);
      request.writeBlob(null);
      StringBuilder read = new StringBuilder();
      try (Reader reader = request.getReader()) {
        int c;
        // Reads one char at a time until read returns -1 at the end of the stream.
        while ((c = reader.read()) != -1) {
          read.append((char) c);
        }
      }
      assertEquals(page, read.toString());
    } finally {
      // Stops the server without delay, also when the assertion failed.
      server.stop(0);
    }
  }
}
