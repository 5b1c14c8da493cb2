/*
 * Tests the text edit control in two ways. The first test hosts it through a ControlHost that
 * replays the back end's setup calls, edits its document directly, and checks the control event
 * sent, the modified flag and the text as read through the host and the scripting wrapper. The
 * second test starts TextEditApp on a temporary file and checks the frames it opens, the loaded
 * text, the initial focus and the editor's width. Afterwards it restores the look and feel, focus
 * manager, tab policy and TextEditPane.TEST_MODE that the app changes.
 */
package com.sap.components.controls.textEdit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.components.controls.ControlHost;

class SapTextEditTest {

	@Test
	void hostedByTheBackEndShowsItsTextAndSendsTheModifiedStatus() throws Exception {
		ControlHost host = new ControlHost("com.sap.components.controls.textEdit.SapTextEdit",
				new Object[] { "setScriptText", "line one\nline two" },
				new Object[] { "protectLines", 1, 1 },
				new Object[] { "setWordWrapMode", 1 });
		try {
			SapTextEdit edit = (SapTextEdit) host.bean;
			// Event 7 is registered before the edits, so a change of the modified status goes up
			// as "%_GC 1 7".
			host.shellCall(new Object[] { "registerCtlEvent", 7 }, new Object[] { "unlockShell" });
			edit.getEditorPane().getDocument().insertString(0, "X", null); // protected line
			// Offset 9 is just past "line one\n" (nine characters), the start of the unprotected
			// second line, so the text becomes "line one\n!line two".
			edit.getEditorPane().getDocument().insertString(9, "!", null);
			// There are two insert calls but only one expected code; the text checks below show
			// that the protected insert left no X.
			assertEquals(List.of("%_GC 1 7"), host.okCodes);
			// Parameter 1 of that event carries the modified status, TRUE after the accepted
			// insert.
			assertEquals(List.of(Boolean.TRUE), host.eventParams(1));
			assertEquals("line one\n!line two", host.call(new Object[] { "getScriptText" })[0]);
			SapTextEditWrapper script = (SapTextEditWrapper) host.wrapper();
			assertEquals("line one\n!line two", script.getText());
		} finally {
			host.close();
		}
	}

	@Test
	void textEditAppOpensEditorAndControllerOnAFile(@TempDir File dir) throws Exception {
		File file = new File(dir, "app.txt");
		Files.writeString(file.toPath(), "* first\nsecond");
		javax.swing.LookAndFeel laf = javax.swing.UIManager.getLookAndFeel();
		// the app installs the client's focus manager and tab policy; later tests get the old ones back
		java.awt.KeyboardFocusManager kfm = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager();
		java.awt.FocusTraversalPolicy policy = kfm.getDefaultFocusTraversalPolicy();
		List<java.awt.Frame> before = List.of(java.awt.Frame.getFrames());
		try {
			// The app runs through invokeAndWait, so its frames already exist when the loop below
			// reads them.
			javax.swing.SwingUtilities.invokeAndWait(() -> TextEditApp.main(new String[] { file.getPath() }));
			List<String> titles = new ArrayList<>();
			SapTextEdit editor = null;
			for (java.awt.Frame f : java.awt.Frame.getFrames()) {
				if (before.contains(f) || !f.isVisible())
					continue;
				// The title is shortened in two steps, for example "app.txt TextEdit 2" becomes
				// "app.txt TextEdit" and then "TextEdit".
				titles.add(f.getTitle().replaceAll(" \\d+$", "").replaceAll(".* (TextEdit)$", "$1"));
				// The editor is expected as the second component (index 1) of the frame's content
				// pane.
				if (f.getTitle().contains("TextEdit"))
					editor = (SapTextEdit) ((javax.swing.JFrame) f).getContentPane().getComponent(1);
			}
			// Sorting makes the check independent of the order in which getFrames returns the
			// windows.
			titles.sort(null);
			assertEquals(List.of("Controller", "TextEdit"), titles);
			assertEquals("* first\nsecond", editor.getScriptText());
			// the app's tab policy finds where the focus goes when its window opens
			java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(editor);
			org.junit.jupiter.api.Assertions.assertNotNull(window.getFocusTraversalPolicy().getInitialComponent(window));
			// lines narrower than the window: the text fills it, so a click anywhere reaches it
			javax.swing.SwingUtilities.invokeAndWait(() -> { });
			javax.swing.JEditorPane pane = editor.getEditorPane();
			assertEquals(pane.getParent().getWidth(), pane.getWidth());
		} finally {
			// Only frames opened during this test are disposed.
			for (java.awt.Frame f : java.awt.Frame.getFrames())
				if (!before.contains(f))
					f.dispose();
			javax.swing.UIManager.setLookAndFeel(laf);
			java.awt.KeyboardFocusManager.setCurrentKeyboardFocusManager(kfm);
			kfm.setDefaultFocusTraversalPolicy(policy);
			TextEditPane.TEST_MODE = false;
		}
	}
}
