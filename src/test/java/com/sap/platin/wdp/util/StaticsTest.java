/*
 * Checks how Statics.getURLType classifies a URL whose server answers with a 302 redirect to that
 * same path; the expected type is the plain kANYURL.
 */
package com.sap.platin.wdp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;

/**
 * How a URL is classified by the server's reply.
 */
class StaticsTest {

	@Test
	void aServerThatRedirectsToItselfGivesAPlainUrl() throws Exception {
		// Port 0 lets the system pick a free port, which the URL reads back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app", exchange -> {
			exchange.getResponseHeaders().set("Location", "/app");
			// A length of -1 sends the 302 with no response body.
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.start();
		try {
			assertEquals(Statics.kANYURL, Statics.getURLType("http://127.0.0.1:" + server.getAddress().getPort() + "/app", null, null, null));
		} finally {
			server.stop(0);
		}
	}
}
