/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt.rtapi;

/** Outcome of an error recovery hook. */
public enum HookResult {
	DONE,
	STOP
}
