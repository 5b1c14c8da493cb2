/*
 * Hosts the ABAP editor bean in a session through ControlHost and drives it as the back end and a
 * user would. Source and tables go in through the data manager, calls go to the bean and the
 * shell, key and mouse events go to the text pane, and each round trip the editor asks for comes
 * back as an OK code that the host records. open shows the control, loads the source, registers
 * the wanted events and unlocks the shell, and each test ends with close. Most steps are followed
 * by settle, which lets queued and timed Swing work finish before anything is asserted.
 */
package com.sap.components.controls.abapeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.components.controls.ControlHost;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDialog;
import com.sap.components.controls.abapeditor.style.StyleE;
import com.sap.components.controls.abapeditor.template.ui.TemplatesDialog;
import com.sap.platin.base.util.ExpFeature;
import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;

/** The editor hosted by the back end: its source from the data manager, script calls and events. */
class SapAbapEditorHostTest {

	/**
	 * Holds the keys this class put into UIManager, so restore removes only those and leaves the
	 * colours the look and feel already had.
	 */
	static final List<String> COLOURS = new java.util.ArrayList<>();

	/** The look and feel's editor colours, which the running program has. */
	@BeforeAll
	static void colours() {
		for (StyleE style : StyleE.values())
			for (String key : new String[] { style.foregroundKey, style.backgroundKey })
				if (key != null && UIManager.getColor(key) == null) {
					// The red component grows with each added key (1, 2, ...), so no two style
					// keys share a colour and an assertion can tell, for example, the keyword
					// colour from the comment colour.
					UIManager.put(key, new Color(COLOURS.size() + 1, 64, 64)); // each its own
					COLOURS.add(key);
				}
	}

	@AfterAll
	static void restore() {
		for (String key : COLOURS)
			UIManager.put(key, null);
		COLOURS.clear();
	}

	/**
	 * Five rounds of a 60 ms sleep and an empty invokeAndWait, about 300 ms in all, let timers
	 * fire and drain the events they post before a test reads the result.
	 */
	static void settle() throws Exception {
		for (int i = 0; i < 5; i++) {
			Thread.sleep(60);
			SwingUtilities.invokeAndWait(() -> { });
		}
	}

	static final String SOURCE = "DATA lv TYPE i.\nIF lv = 1.\n  lv = 2.\nENDIF.";

	/** The editor in a session, its source loaded from the data manager, the events registered. */
	static ControlHost open(String source, int... events) throws Exception {
		// Creates the session, the control manager, shell 1 and the editor bean, with no calls on
		// the bean yet.
		ControlHost host = new ControlHost("com.sap.components.controls.abapeditor.SapAbapEditor");
		host.show();
		// The source is sent as UTF-16LE bytes; the getText assertions below show that it comes
		// back as the same text.
		host.sendData("sapr3://source", "text", "plain", source.getBytes(StandardCharsets.UTF_16LE));
		// loadDocFromDP reads the URL through a data provider created in the session, and
		// endComponentUpdate closes the bean's update as the back end does after its batch of
		// calls.
		host.call(new Object[] { "loadDocFromDP", "MAIN", provider(host, "", "", "sapr3://source") }, new Object[] { "endComponentUpdate" });
		for (int id : events)
			host.shellCall(new Object[] { "registerCtlEvent", id });
		// The shell is unlocked only after the source and the events are in place, as at the end
		// of a back-end round trip.
		host.shellCall(new Object[] { "unlockShell" });
		settle();
		return host;
	}

	/** A data provider on the URL, as the back end hands it to the control. */
	static Object provider(ControlHost host, String type, String subType, String url) throws Exception {
		// The provider is an internal-mode object of the session, and the host returns the object
		// itself; SetDataFromUrl binds it to the URL so the bean reads the data manager's entry
		// there.
		Object dp = host.callOn(host.session, new Object[] { "createIModeObject", "java:com.sap.platin.r3.dataprovider.GuiDataProvider" })[0];
		host.callOn(dp, new Object[] { "SetDataFromUrl", type, subType, url });
		return dp;
	}

	/** The back end's lexer byte code (the stand-in's: the client's own fallback file), which colours keywords. */
	static void lexer(ControlHost host) throws Exception {
		byte[] lexer;
		// The lexer bytes come from a test resource and reach the editor through the data manager,
		// the same way as the source; keyword and comment colours are checked only after this
		// step.
		try (java.io.InputStream in = SapAbapEditorHostTest.class.getResourceAsStream("resources/abap.info")) {
			lexer = in.readAllBytes();
		}
		host.sendData("sapr3://lexer", "", "", lexer);
		host.call(new Object[] { "loadLexerDataFromUrl", "ABAP", "", 0, "sapr3://lexer" }, new Object[] { "endComponentUpdate" });
		// A second end of update, run on the event thread, plays the session's end of update for
		// the shell before the colours are read.
		SwingUtilities.invokeAndWait(host.shell::endComponentUpdate);
		settle();
	}

	/**
	 * Returns the first component of the requested type in depth-first order, starting with the
	 * component itself, or null when there is none.
	 */
	static <C> C find(Component c, Class<C> type) {
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				C found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	void loadsTheBackEndSourceAndReportsBreakpointsAndCompletionRequests() throws Exception {
		// Only these two events are registered, so only border clicks and completion requests are
		// expected to produce OK codes.
		ControlHost host = open(SOURCE, SapAbapEditorEncEventAdaptor.EVENTID_BORDER_CLICK,
				SapAbapEditorEncEventAdaptor.EVENTID_COMPLETION_REQUEST);
		try {
			String source = SOURCE;

			lexer(host);
			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			// Offset 1 lies inside "DATA", so its foreground must be the keyword colour that
			// colours installed.
			assertEquals(UIManager.getColor(StyleE.Keywords.foregroundKey),
					StyleConstants.getForeground(((StyledDocument) pane.getDocument()).getCharacterElement(1).getAttributes()));

			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			assertEquals(source, script.getText());
			assertEquals(4, script.GetLineCount());
			script.SelectRange(3, 1, 3, 1);
			script.CommentSelectedLines();
			settle();
			assertEquals("DATA lv TYPE i.\nIF lv = 1.\n*  lv = 2.\nENDIF.", script.getText());

			// Setting a breakpoint from script gives a border-click round trip, and the event's
			// first parameter read back from the shell is the line, 2.
			script.SetBreakpoint(2);
			settle();
			assertEquals(List.of("%_GC 1 18"), host.okCodes); // a border click at the line
			assertEquals(2, ((Number) host.eventParams(1).get(0)).intValue());

			script.SelectRange(2, 4, 2, 4);
			script.AutoComplete(); // asks the back end for the completions at the caret
			settle();
			assertEquals(List.of("%_GC 1 18", "%_GC 1 11"), host.okCodes);
		} finally {
			host.close();
		}
	}

	/** Commenting lines that end in empty lines comments each of them and keeps every line. */
	@Test
	void commentsTrailingEmptyLinesAndKeepsThem() throws Exception {
		ControlHost host = open("DATA lv TYPE i.\n\n\nENDIF.");
		try {
			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			script.SelectRange(1, 1, 4, 1);
			script.CommentSelectedLines();
			settle();
			assertEquals("*DATA lv TYPE i.\n*\n*\nENDIF.", script.getText());
		} finally {
			host.close();
		}
	}

	/** A back-end insert past the line's end inserts nothing and leaves the protected lines protected. */
	@Test
	void keepsLinesProtectedAfterAnInsertOutsideTheText() throws Exception {
		ControlHost host = open(SOURCE);
		try {
			host.call(new Object[] { "setProtectedLines", "4" }, new Object[] { "endComponentUpdate" });
			host.sendData("sapr3://insert", "text", "plain", "x".getBytes(StandardCharsets.UTF_16LE));
			host.call(new Object[] { "insertTextFromDP", 4, 99, provider(host, "", "", "sapr3://insert") },
					new Object[] { "endComponentUpdate" });
			settle();
			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			script.SelectRange(4, 1, 4, 1);
			// Typing on the protected line must be refused, so the unchanged source shows both
			// that the insert added nothing and that the protection held.
			type(pane, 'x');
			assertEquals(SOURCE, script.getText());
		} finally {
			host.close();
		}
	}

	/** The back end's completion list (kind INT1, text) shows at the caret; Enter picks an entry. */
	@Test
	void showsTheBackEndsCompletionListAndReportsTheChosenEntry() throws Exception {
		ControlHost host = open(SOURCE, SapAbapEditorEncEventAdaptor.EVENTID_INSERT_PATTERN_REQUEST);
		try {
			String url = "sapr3://completion";
			// Each row takes 21 bytes: one INT1 byte for the kind, then 20 blank-padded CHAR
			// bytes, which matches the column metadata below (offset 0, length 1 and offset 1,
			// length 20).
			byte[] rows = new byte[2 * 21];
			java.util.Arrays.fill(rows, (byte) ' ');
			String[] words = { "lv", "lv_other" };
			for (int r = 0; r < 2; r++) {
				rows[r * 21] = 3;
				byte[] v = words[r].getBytes(StandardCharsets.UTF_8);
				System.arraycopy(v, 0, rows, r * 21 + 1, v.length);
			}
			// The table is built by hand because sendTable makes only 20-byte CHAR columns and
			// cannot hold an INT1 column.
			host.callOn(host.dataMgr, new Object[] { "createGuiApiRowSet", url },
					new Object[] { "setAttributes", url, "APPLICATION", "X-R3TABLE", "", "", "4110", "", rows.length, true, false, "", "", "", 0 },
					new Object[] { "setMetaData", url, 2, 2, "TABLE" },
					new Object[] { "setMetaDataColumn", url, 0, ENUM_RS_FIELDTYPE._RS_TYPE_INT1, "KIND", 0, 1, 0, "KIND", 0 },
					new Object[] { "setMetaDataColumn", url, 1, ENUM_RS_FIELDTYPE._RS_TYPE_CHAR, "TEXT", 1, 20, 0, "TEXT", 0 },
					new Object[] { "setInternalTable", url, 0, rows },
					new Object[] { "putClientTable", url });
			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			script.SelectRange(3, 5, 3, 5); // after "  lv"
			host.call(new Object[] { "sendCompletionCommand", 1, 3, 5, provider(host, "APPLICATION", "X-R3TABLE", url) });
			settle();

			AutocompleteDialog dialog = null;
			// The completion list opens in its own window, so it is searched for among the visible
			// windows.
			for (Window w : Window.getWindows())
				if (w instanceof AutocompleteDialog && w.isVisible())
					dialog = (AutocompleteDialog) w;
			assertNotNull(dialog);
			JList<?> list = find(dialog.getContentPane(), JList.class);
			assertEquals(2, list.getModel().getSize());
			assertEquals("lv_other", list.getModel().getElementAt(1).toString().trim()); // CHAR fields come blank-padded

			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			// Enter is sent to the text pane, not to the list, and the test expects it to pick the
			// list's selected entry and close the dialog.
			SwingUtilities.invokeAndWait(() -> {
				list.setSelectedIndex(1);
				pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			});
			settle();
			assertFalse(dialog.isVisible());
			assertEquals(List.of("%_GC 1 13"), host.okCodes);
			List<Object> params = host.eventParams(3);
			// The three parameters are the chosen text, trimmed because it is blank-padded, then
			// the line and the column.
			assertEquals("lv_other 3 5", params.get(0).toString().trim() + " " + params.get(1) + " " + params.get(2));
		} finally {
			host.close();
		}
	}

	/**
	 * The event is dispatched on the event thread and waited for, so the pane's handlers have
	 * already run when key returns.
	 */
	static void key(JTextComponent pane, int id, int modifiers, int code, char c) throws Exception {
		SwingUtilities.invokeAndWait(() -> pane.dispatchEvent(new KeyEvent(pane, id, 0, modifiers, code, c)));
	}

	static void type(JTextComponent pane, char c) throws Exception {
		key(pane, KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, c);
	}

	/**
	 * Uses the platform's menu shortcut modifier (Ctrl, or Command on macOS), the same mask the
	 * undo, redo and upper-case keys are tested with.
	 */
	static void shortcut(JTextComponent pane, int code) throws Exception {
		key(pane, KeyEvent.KEY_PRESSED, java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), code, KeyEvent.CHAR_UNDEFINED);
	}

	/** Each line shows its text once: its runs of text follow each other and draw. */
	static void assertLinesShowTheirText(JTextComponent pane) throws Exception {
		// Joining a line's child runs must give exactly the line's text, so a gap or an overlap
		// left by restyling fails here; painting into an offscreen image then checks that the
		// views draw without throwing.
		SwingUtilities.invokeAndWait(() -> {
			javax.swing.text.Element root = pane.getDocument().getDefaultRootElement();
			for (int i = 0; i < root.getElementCount(); i++) {
				javax.swing.text.Element line = root.getElement(i);
				StringBuilder runs = new StringBuilder();
				for (int j = 0; j < line.getElementCount(); j++)
					runs.append(text(line.getElement(j)));
				assertEquals(text(line), runs.toString(), "line " + (i + 1));
			}
			pane.paint(new java.awt.image.BufferedImage(pane.getWidth(), pane.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
		});
	}

	static String text(javax.swing.text.Element e) {
		try {
			return e.getDocument().getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset());
		} catch (javax.swing.text.BadLocationException x) {
			throw new AssertionError(x);
		}
	}

	/**
	 * Lines the back end protects take no typing; comment, upper case and indent, each
	 * recoloured, are undone and redone by their keys; go to line by its dialog.
	 */
	@Test
	void protectsLinesUndoesRedoesAndGoesToALine() throws Exception {
		ControlHost host = open(SOURCE);
		try {
			lexer(host);
			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			host.call(new Object[] { "setProtectedLines", "4" }, new Object[] { "endComponentUpdate" });
			settle();
			script.SelectRange(4, 1, 4, 1);
			type(pane, 'x');
			assertEquals(SOURCE, script.getText());
			script.SelectRange(3, 1, 3, 1);
			type(pane, 'x');
			String typed = "DATA lv TYPE i.\nIF lv = 1.\nx  lv = 2.\nENDIF.";
			assertEquals(typed, script.getText());

			// Undo and redo each take back or restore the single typed character.
			shortcut(pane, KeyEvent.VK_Z);
			settle();
			assertEquals(SOURCE, script.getText());
			shortcut(pane, KeyEvent.VK_Y);
			settle();
			assertEquals(typed, script.getText());

			script.SelectRange(1, 1, 2, 3);
			key(pane, KeyEvent.KEY_PRESSED, java.awt.event.InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_COMMA, KeyEvent.CHAR_UNDEFINED);
			settle();
			assertEquals(UIManager.getColor(StyleE.Comments.foregroundKey),
					StyleConstants.getForeground(((StyledDocument) pane.getDocument()).getCharacterElement(2).getAttributes()));
			// The menu-mask U key upper-cases the selected lines and Tab indents them by two
			// blanks, as the expected text shows.
			shortcut(pane, KeyEvent.VK_U);
			settle();
			key(pane, KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_TAB, '\t');
			settle();
			assertEquals("  *DATA LV TYPE I.\n  *IF LV = 1.\nx  lv = 2.\nENDIF.", script.getText());
			// Three undos take back indent, upper case and comment one step each, back to the
			// typed text; one redo then restores only the comment.
			for (int i = 0; i < 3; i++) {
				shortcut(pane, KeyEvent.VK_Z);
				settle();
			}
			assertEquals(typed, script.getText());
			shortcut(pane, KeyEvent.VK_Y);
			settle();
			assertEquals("*DATA lv TYPE i.\n*IF lv = 1.\nx  lv = 2.\nENDIF.", script.getText());
			assertLinesShowTheirText(pane);
			// once styled, moving the caret restyles nothing (each restyle is kept for undo)
			int[] restyled = { 0 };
			pane.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
				public void insertUpdate(javax.swing.event.DocumentEvent e) { }
				public void removeUpdate(javax.swing.event.DocumentEvent e) { }
				public void changedUpdate(javax.swing.event.DocumentEvent e) { restyled[0]++; }
			});
			for (int line = 1; line <= 4; line++) {
				script.SelectRange(line, 2, line, 2);
				settle();
			}
			assertEquals(0, restyled[0]);
			// ... but the line the caret leaves (4 to 3, as by the up key) is drawn again, without its highlight
			List<java.awt.Rectangle> dirty = new java.util.ArrayList<>();
			javax.swing.RepaintManager manager = javax.swing.RepaintManager.currentManager(pane);
			// Swaps in a RepaintManager that records the pane's dirty regions and still queues
			// them; the finally block restores the previous manager for later code.
			javax.swing.RepaintManager.setCurrentManager(new javax.swing.RepaintManager() {
				@Override
				public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
					if (c == pane)
						dirty.add(new java.awt.Rectangle(x, y, w, h));
					super.addDirtyRegion(c, x, y, w, h);
				}
			});
			try {
				SwingUtilities.invokeAndWait(() -> pane.setCaretPosition(pane.getDocument().getDefaultRootElement().getElement(2).getStartOffset() + 1));
				settle();
			} finally {
				javax.swing.RepaintManager.setCurrentManager(manager);
			}
			java.awt.Rectangle left = pane.modelToView2D(pane.getDocument().getDefaultRootElement().getElement(3).getStartOffset()).getBounds(); // line 4
			assertTrue(dirty.stream().anyMatch(r -> r.contains(pane.getWidth() - 1, left.y)), dirty.toString());

			// invokeLater is used because the go-to-line dialog is modal and would block a waiting
			// call; the loop below polls for up to 50 × 40 ms = 2 s.
			SwingUtilities.invokeLater(() -> pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0,
					java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), KeyEvent.VK_N, KeyEvent.CHAR_UNDEFINED)));
			javax.swing.JDialog dialog = null;
			for (int i = 0; i < 50 && dialog == null; i++) {
				Thread.sleep(40);
				for (Window w : Window.getWindows())
					if (w instanceof javax.swing.JDialog && w.isVisible())
						dialog = (javax.swing.JDialog) w;
			}
			assertNotNull(dialog);
			javax.swing.JTextField field = find(dialog.getContentPane(), javax.swing.JTextField.class);
			SwingUtilities.invokeAndWait(() -> {
				field.setText("4");
				field.postActionEvent();
			});
			settle();
			assertFalse(dialog.isVisible());
			assertEquals(4, ((Number) host.call(new Object[] { "getSelPosStartLine" })[0]).intValue());
		} finally {
			host.close();
		}
	}

	/** A left double click on a character gives its line and its column counted from 1. */
	@Test
	void aDoubleClickGivesTheClickedColumnCountedFromOne() throws Exception {
		ControlHost host = open(SOURCE);
		try {
			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			SwingUtilities.invokeAndWait(() -> {
				try {
					java.awt.Rectangle r = pane.modelToView2D(20).getBounds(); // the "v" of "IF lv", column 5
					pane.dispatchEvent(new java.awt.event.MouseEvent(pane, java.awt.event.MouseEvent.MOUSE_CLICKED, 0,
							java.awt.event.InputEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + r.height / 2, 2, false,
							java.awt.event.MouseEvent.BUTTON1));
				} catch (javax.swing.text.BadLocationException x) {
					throw new AssertionError(x);
				}
			});
			// The start and end columns are both 5, which is the clicked character's column and
			// not a selected word's bounds.
			assertEquals(2, ((Number) host.call(new Object[] { "getSelPosStartLine" })[0]).intValue());
			assertEquals(5, ((Number) host.call(new Object[] { "getSelPosStartCol" })[0]).intValue());
			assertEquals(5, ((Number) host.call(new Object[] { "getSelPosEndCol" })[0]).intValue());
		} finally {
			host.close();
		}
	}

	/**
	 * A right click asks the back end for its context menu, which opens with the editor's
	 * own entries; a chosen entry sends its function code, and the next unlock of the shell does
	 * not open the menu again.
	 */
	@Test
	void opensTheBackEndsContextMenuOnce() throws Exception {
		ControlHost host = open(SOURCE, SapAbapEditorEncEventAdaptor.EVENTID_CONTEXT_MENU,
				SapAbapEditorEncEventAdaptor.EVENTID_CONTEXT_MENU_SELECTED);
		try {
			// With this set, a right click becomes a back-end request, which is the first OK code,
			// instead of opening a local menu.
			host.call(new Object[] { "setContextMenuViaSapgui", true });
			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			SwingUtilities.invokeAndWait(() -> {
				// The press carries popupTrigger true and the release false, so the request is
				// made once whichever event a platform treats as the trigger.
				for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED })
					pane.dispatchEvent(new java.awt.event.MouseEvent(pane, id, 0, java.awt.event.InputEvent.BUTTON3_DOWN_MASK,
							20, 10, 1, id == java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.BUTTON3));
			});
			assertEquals(List.of("%_GC 1 5"), host.okCodes);

			// A one-row menu table: level 0, type 1, function code CHECK and text Check; sendTable
			// returns the data object that the bean takes.
			Object menu = host.sendTable("sapr3://menu", new String[] { "LEVEL", "TYPE", "FCODE", "TEXT", "CHECKED", "DISABLED" },
					new String[] { "0", "1", "CHECK", "Check", "", "" });
			// setContextMenu arrives between a lock and an unlock, as in a back-end round trip,
			// and the menu opens at the unlock.
			host.shellCall(new Object[] { "lockShell" });
			host.call(new Object[] { "setContextMenu", menu }, new Object[] { "endComponentUpdate" });
			host.shellCall(new Object[] { "unlockShell" });
			settle();
			// The open popup is found as the first element of the current menu selection path.
			javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
			assertTrue(popup.isVisible());
			javax.swing.JMenuItem check = (javax.swing.JMenuItem) popup.getComponent(popup.getComponentCount() - 1);
			assertEquals("Check", check.getText()); // after the editor's own entries
			// doClick runs the item's action, and clearing the selection path then closes the menu
			// as a real click would.
			SwingUtilities.invokeAndWait(() -> { // as a click on the entry: its action, then the menu closes
				check.doClick();
				javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
			});
			settle();
			assertFalse(popup.isVisible());
			assertEquals(List.of("%_GC 1 5", "%_GC 1 6"), host.okCodes);
			assertEquals("CHECK", host.eventParams(1).get(0).toString().trim());

			// Another lock and unlock with no new menu must not open the popup again.
			host.shellCall(new Object[] { "lockShell" }, new Object[] { "unlockShell" });
			settle();
			assertFalse(popup.isVisible());
		} finally {
			host.close();
		}
	}

	/**
	 * The templates the editor ships: with the editor's experimental feature on, the menu button of
	 * the status bar opens the templates dialog, which lists them and shows the code of the chosen one,
	 * keeping an edit of it.
	 */
	@Test
	void theStatusBarsMenuOpensTheTemplates() throws Exception {
		// The feature flag is set before open and cleared in finally, so later tests get the
		// editor without it.
		ExpFeature.ABAPEDITOR.set();
		ControlHost host = open(SOURCE);
		try {
			JComponent bar = find(host.shell.getAWTComponent(), javax.swing.Box.class);
			javax.swing.AbstractButton menu = find(bar, javax.swing.AbstractButton.class);
			// The modal dialog would block a waiting call, so the click is posted and the dialog
			// is polled for up to 2 s.
			SwingUtilities.invokeLater(menu::doClick); // the dialog is modal
			TemplatesDialog dialog = null;
			for (int i = 0; i < 50 && dialog == null; i++) {
				Thread.sleep(40);
				for (Window w : Window.getWindows())
					if (w instanceof TemplatesDialog && w.isVisible())
						dialog = (TemplatesDialog) w;
			}
			assertNotNull(dialog);
			javax.swing.JTable table = find(dialog.getContentPane(), javax.swing.JTable.class);
			javax.swing.JTextArea code = find(dialog.getContentPane(), javax.swing.JTextArea.class);
			// The editor ships two templates, and the first row is "if" with the description "IF
			// block".
			assertEquals("2 if: IF block", table.getRowCount() + " " + table.getValueAt(0, 0) + ": " + table.getValueAt(0, 1));
			SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
			assertEquals("IF .\nENDIF.", code.getText());
			// Choosing row 1 and then row 0 again must keep the edited code of row 0.
			SwingUtilities.invokeAndWait(() -> { // an edit is kept when another template is chosen
				code.setText("IF x.\nENDIF.");
				table.setRowSelectionInterval(1, 1);
				table.setRowSelectionInterval(0, 0);
			});
			assertEquals("IF x.\nENDIF.", code.getText());
			TemplatesDialog shown = dialog;
			SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
		} finally {
			ExpFeature.ABAPEDITOR.clear();
			host.close();
		}
	}

	/** The back end's coverage table colours its lines; the status bar follows the caret. */
	@Test
	void marksCoverageAndShowsTheCaretInTheStatusBar() throws Exception {
		ControlHost host = open(SOURCE);
		try {
			String url = "sapr3://coverage";
			host.sendTable(url, new String[] { "LINE", "RESULT" }, new String[] { "1", "X" }, new String[] { "3", "" });
			host.call(new Object[] { "sendLexerCommand", 1, 0, 0, provider(host, "APPLICATION", "X-R3TABLE", url) },
					new Object[] { "endComponentUpdate" });
			// The session's end of update is played on the event thread before the backgrounds are
			// read.
			SwingUtilities.invokeAndWait(host.shell::endComponentUpdate); // the session's end of update
			settle();
			JTextComponent pane = find(host.shell.getAWTComponent(), JTextComponent.class);
			StyledDocument doc = (StyledDocument) pane.getDocument();
			assertEquals(UIManager.getColor(StyleE.CoverageSuccess.backgroundKey),
					StyleConstants.getBackground(doc.getCharacterElement(5).getAttributes()));
			assertEquals(UIManager.getColor(StyleE.CoverageFail.backgroundKey),
					StyleConstants.getBackground(doc.getCharacterElement(30).getAttributes())); // line 3

			SapAbapEditorWrapper script = (SapAbapEditorWrapper) host.wrapper();
			script.SelectRange(3, 5, 3, 5);
			settle();
			JComponent bar = find(host.shell.getAWTComponent(), javax.swing.Box.class);
			// The status bar is the first Box in the tree, confirmed by its "type" client
			// property.
			assertEquals("SapAbapEditorStatusBar", bar.getClientProperty("type"));
			List<String> texts = new java.util.ArrayList<>();
			for (Component c : bar.getComponents())
				if (c instanceof JLabel)
					texts.add(((JLabel) c).getText());
			assertTrue(texts.contains("Ln 3, Col 5"), texts.toString());
		} finally {
			host.close();
		}
	}
}
