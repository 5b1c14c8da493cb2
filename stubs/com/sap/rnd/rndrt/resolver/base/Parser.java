/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt.resolver.base;

/** Parser constants. */
public class Parser {
	/** Completion modes of a parser run. */
	public enum CompletionModes {
		COMPL_MODE_NONE(0);

		private final int mValue;

		CompletionModes(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}
}
