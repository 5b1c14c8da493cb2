/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads grammar data. The stand-in format is text: the header lines "Release" and "Patchlevel",
 * then the keywords, separated by blanks or line breaks.
 */
public class ByteCodeFactory {

	public static IByteCode readByteCode(InputStream stream, String release) throws IOException {
		final Set<String> keywords = new HashSet<>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null) {
			if (line.startsWith("Release\t") || line.startsWith("Patchlevel\t")) {
				continue;
			}
			for (String word : line.trim().split("\\s+")) {
				if (!word.isEmpty()) {
					keywords.add(word.toUpperCase());
				}
			}
		}
		if (keywords.isEmpty()) {
			return null;
		}
		final Set<String> result = Collections.unmodifiableSet(keywords);
		return new IByteCode() {
			public Set<String> getKeywords() {
				return result;
			}
		};
	}
}
