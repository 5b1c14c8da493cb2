/*
 * Drives LexBase with a recording callback over a reader to check two tokenizer edge cases. The
 * first is whitespace before the closing '>' of a start tag. The second is a CDATA section whose
 * content holds a ']' while the input arrives one character per read.
 */
package ice.dombase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LexBaseTest {

	@Test
	void whitespaceBeforeTheEndOfAStartTagAddsNoAttribute() throws Exception {
		List<String> names = new ArrayList<>();
		// The space after the href value must not yield a second, empty attribute name.
		parse(new StringReader("<p><a href=\"x.html\" >link</a></p>"), names, new ArrayList<>());
		assertEquals(List.of("href"), names);
	}

	@Test
	void cdataSectionEndsAtItsTerminatorWhenTheReaderGivesOneCharAtATime() throws Exception {
		List<String> cdata = new ArrayList<>();
		// Each read returns at most one char, so "]]>" is split over several reads, and the lone
		// ']' in "a]b" must not end the section early.
		parse(new FilterReader(new StringReader("<p><![CDATA[a]b]]></p>")) {
			public int read(char[] buf, int off, int len) throws IOException {
				return super.read(buf, off, Math.min(len, 1));
			}
		}, new ArrayList<>(), cdata);
		assertEquals(List.of("a]b"), cdata);
	}

	/**
	 * Builds a LexBase whose callback collects attribute names and CDATA bodies into the given
	 * lists. It then feeds in the reader and parses to the end.
	 */
	private static void parse(Reader reader, List<String> names, List<String> cdata) throws IOException {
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
				cdata.add(new String(buf, offset, length));
			}
		}) {
			{
				// The instance initializer puts a 64-char char_buf in place before any parsing.
				char_buf = new char[64];
			}

			public int read() {
				return -1;
			}
		};
		lex.setReader(reader);
		lex.parse();
	}
}
