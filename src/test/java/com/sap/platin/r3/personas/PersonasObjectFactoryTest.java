package com.sap.platin.r3.personas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiTextEdit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * The factory's own check (main) finds a gui object for every mapped Personas name, and a
 * delegate it creates takes its properties and passes over unknown ones.
 */
class PersonasObjectFactoryTest {

	@Test
	void mainReportsNoMissingGuiObject() throws Exception {
		PrintStream old = System.out;
		LookAndFeel oldLaf = UIManager.getLookAndFeel();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// the gui objects are built under the program's look and feel, as its start installs it
		UIManager.setLookAndFeel(new DesignLookAndFeel());
		System.setOut(new PrintStream(out, true));
		try {
			PersonasObjectFactory.main(new String[0]);
		} finally {
			System.setOut(old);
			UIManager.setLookAndFeel(oldLaf);
		}
		// main ran through all names: no "ERR:" line, only its closing line
		assertEquals("\r\n" + System.lineSeparator(), out.toString());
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
