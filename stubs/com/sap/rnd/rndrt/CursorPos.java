/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt;

/** A line/column position in the source; -1/-1 stands for the end. */
public class CursorPos {
	public final int m_line;
	public final int m_column;
	public final Object m_context;

	public CursorPos(int line, int column, Object context) {
		m_line = line;
		m_column = column;
		m_context = context;
	}
}
