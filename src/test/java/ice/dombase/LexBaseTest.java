package ice.dombase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LexBaseTest {

	@Test
	void whitespaceBeforeTheEndOfAStartTagAddsNoAttribute() throws Exception {
		List<String> names = new ArrayList<>();
		LexBase lex = new LexBase(new LexCallbackBase() {
			public void startDocument() {
			}

			public void endDocument() {
			}

			public boolean isStopRequested() {
				return false;
			}

			public void startElement(LexBase l, char[] buf, int nameOffset, int nameLength, int prefixLength, boolean isEmpty) {
			}

			public void endElement(LexBase l, char[] buf, int nameOffset, int nameLength, int prefixLength) {
			}

			public void elementAttribute(char[] buf, int nameOffset, int nameLength, int prefixLength, int valueOffset, int valueLength) {
				names.add(new String(buf, nameOffset, nameLength));
			}

			public void textCharacters(char[] buf, int offset, int length) {
			}

			public void cdataBody(char[] buf, int offset, int length) {
			}
		}) {
			{
				char_buf = new char[64];
			}

			public int read() {
				return -1;
			}
		};
		lex.setReader(new StringReader("<p><a href=\"x.html\" >link</a></p>"));
		lex.parse();
		assertEquals(List.of("href"), names);
	}
}
