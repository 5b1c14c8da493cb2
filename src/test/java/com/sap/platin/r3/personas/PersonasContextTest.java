package com.sap.platin.r3.personas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/**
 * The manager applies a Personas update as a new screen only when its parsed context differs
 * from the current one; overwrite rules are part of the context.
 */
class PersonasContextTest {

	private static String xml(String screen, String alias) {
		return "<PERSONAS><CONTEXT><USER>DEMO</USER><TCODE>VA01</TCODE><PROGRAM>SAPMV45A</PROGRAM>"
			+ "<SCREEN>" + screen + "</SCREEN><OVERWRITE_RULES><RULE><MATCH>SAPMV45A*</MATCH>"
			+ "<ALIAS>" + alias + "</ALIAS></RULE></OVERWRITE_RULES></CONTEXT></PERSONAS>";
	}

	@Test
	void sameScreenAndRulesGiveEqualContexts() {
		assertEquals(PersonasParser.parse(xml("0101", "ORDER")).personasContext,
			PersonasParser.parse(xml("101", "ORDER")).personasContext);
	}

	@Test
	void otherScreenOrAliasGivesNewContext() {
		PersonasContext base = PersonasParser.parse(xml("0101", "ORDER")).personasContext;
		assertNotEquals(base, PersonasParser.parse(xml("0102", "ORDER")).personasContext);
		assertNotEquals(base, PersonasParser.parse(xml("0101", "QUOTE")).personasContext);
	}
}
