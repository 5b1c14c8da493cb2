/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt;

/** A scanned token. */
public class Token {
	/** Token number: {@link #NUM_EOF} for the end of input, {@link #NUM_PERIOD} for ".". */
	public int m_num;
	public String m_lexem;
	public Category m_category;
	public int m_offset;
	public ErrorState m_err_state = ErrorState.Correct;

	public static final int NUM_OTHER = 0;
	public static final int NUM_EOF = 2;
	public static final int NUM_PERIOD = 6;

	public Token(int num, String lexem, Category category, int offset) {
		m_num = num;
		m_lexem = lexem;
		m_category = category;
		m_offset = offset;
	}

	public Category getCategory() {
		return m_category;
	}

	public int getLength() {
		return m_lexem.length();
	}

	public int getOffset() {
		return m_offset;
	}

	@Override
	public String toString() {
		return m_lexem;
	}
}
