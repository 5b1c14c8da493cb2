/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt;

/** Lexical category of a token. */
public enum Category {
	CAT_UNDEF,
	CAT_IDENTIFIER,
	CAT_OPERATOR,
	CAT_TOKEN_OPERATOR,
	CAT_WS,
	CAT_COMMENT,
	CAT_LITERAL,
	CAT_MAYBE_KEYWORD,
	CAT_KEYWORD,
	CAT_STRICT_KEYWORD,
	CAT_NUMERICAL_LITERAL
}
