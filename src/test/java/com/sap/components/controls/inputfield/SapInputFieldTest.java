/*
 * Builds a labelled SapInputField with a find button, history and auto-submit, and registers the
 * submit event. It then checks that the script wrapper reads back the setup, that typing submits
 * the text after a pause, and that the wrapper can submit again.
 */
package com.sap.components.controls.inputfield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;

class SapInputFieldTest {

	/**
	 * Depth-first search for the first JTextField; a container that holds one is searched a second
	 * time to return it.
	 */
	static JTextField field(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof JTextField)
				return (JTextField) k;
			if (k instanceof Container && field((Container) k) != null)
				return field((Container) k);
		}
		return null;
	}

	@Test
	void labelledFieldWithFindButtonSubmitsItsValueToTheBackEnd() throws Exception {
		ControlHost host = new ControlHost("com.sap.components.controls.inputfield.SapInputField",
				new Object[] { "setLabelText", "Find" }, new Object[] { "setText", "typed" },
				new Object[] { "activateFindButton" }, new Object[] { "activateHistory" },
				new Object[] { "activateAutoSubmit" });
		try {
			host.shellCall(new Object[] { "registerCtlEvent", SapInputFieldListener.kHANDLE_SUBMIT_ID },
					new Object[] { "unlockShell" });
			SapInputFieldWrapper script = (SapInputFieldWrapper) host.wrapper();
			assertEquals("typed", script.getText());
			assertEquals("Find", script.getLabelText());
			assertTrue(script.isFindButtonActivated());

			JTextField text = field((SapInputField) host.bean);
			SwingUtilities.invokeAndWait(() -> text.setText("abc")); // typing: auto-submit after a pause
			// Auto-submit comes after a pause, so the ok codes are polled up to 60 times 50 ms,
			// three seconds in all.
			for (int i = 0; i < 60 && host.okCodes.isEmpty(); i++)
				Thread.sleep(50);
			assertEquals(List.of("%_GC 1 -600"), host.okCodes);
			// Event parameter 1 carries the typed text.
			assertEquals(List.of("abc"), host.eventParams(1));

			script.submit();
			// The scripted submit is checked right away, with no polling.
			assertEquals(List.of("%_GC 1 -600", "%_GC 1 -600"), host.okCodes);
		} finally {
			host.close();
		}
	}
}
