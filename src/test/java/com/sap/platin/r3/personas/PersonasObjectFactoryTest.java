package com.sap.platin.r3.personas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiTextEdit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * The factory's own check (main) finds a gui object for every mapped Personas name, and a
 * delegate it creates takes its properties and passes over unknown ones.
 */
class PersonasObjectFactoryTest {

	@Test
	void mainReportsNoMissingGuiObject() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			PersonasObjectFactory.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertFalse(out.toString().contains("ERR:"), out.toString());
	}

	@Test
	void delegateTakesKnownAndSkipsUnknownProperties() {
		PersonasBasicComponentI d = PersonasObjectFactory.createPersonasDelegate("GuiTextEdit");
		assertTrue(d instanceof PersonasGuiTextEdit);
		d.initializeProperty("value", "A & B");
		d.initializeProperty("noSuchProperty", "x");
		assertEquals("A & B", ((PersonasGuiTextEdit) d).getValue());
	}
}
