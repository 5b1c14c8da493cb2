/*
 * Checks that decodeData turns '+' and %XX escapes into text of the given encoding while encoded
 * separators stay encoded, and that a PostDataHandler holds one pending post, which is taken once
 * before another is accepted.
 */
package com.sap.components.controls.htmlViewer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PostDataHandlerTest {

	@Test
	void sapeventDataIsDecodedButKeepsItsSeparators() throws Exception {
		// '+' and %XX decode, in the content encoding; encoded '&', '=' and '?' stay encoded
		assertEquals("?a=x y%26z%3D%3F\u00e4", PostDataHandler.decodeData("?a=x+y%26z%3D%3F%C3%A4", "UTF-8"));

		// one pending post at a time, taken once
		PostDataHandler h = new PostDataHandler();
		h.setPostData("f=1%202".getBytes(StandardCharsets.ISO_8859_1), "sapevent:OK", "UTF-8");
		assertThrows(LockedException.class, () -> h.setPostData("x".getBytes(), "sapevent:X", "UTF-8"));
		assertEquals("sapevent:OK", h.getLocation());
		assertArrayEquals("f=1 2".getBytes(StandardCharsets.UTF_8), h.getPostDataAsStream().readAllBytes());
		// An empty second read shows the data was already taken, and the setPostData below then
		// succeeds where the earlier retry threw.
		assertEquals(0, h.getPostDataAsStream().readAllBytes().length);
		h.setPostData("y".getBytes(), "sapevent:Y", "UTF-8");
	}
}
