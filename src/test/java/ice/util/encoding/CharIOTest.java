/*
 * Checks that CharIO.createURLReader decodes a connection's stream with the charset named in its
 * Content-Type.
 */
package ice.util.encoding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CharIOTest {

	@Test
	void urlReaderDecodesWithTheCharsetOfTheContentType() throws Exception {
		// A connection with no network behind it: connect does nothing, and the content type names
		// UTF-16BE.
		URLConnection urlc = new URLConnection(new URL("http://localhost/page.txt")) {
			public void connect() {
			}

			public String getContentType() {
				return "text/plain; charset=UTF-16BE";
			}

			public InputStream getInputStream() {
				// Encoded as UTF-16BE, "hé" is four bytes, so a single-byte charset would read
				// four characters instead of two.
				return new ByteArrayInputStream("h\u00e9".getBytes(StandardCharsets.UTF_16BE));
			}
		};
		assertEquals("h\u00e9", new BufferedReader(CharIO.createURLReader(urlc)).readLine());
	}
}
