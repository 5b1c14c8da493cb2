/*
 * Runs the PulldownButton demo and checks that hovering shows a button's arrow only where its
 * listener provides menu entries, and that pressing the arrow opens a popup with those entries.
 * Everything runs in one invokeAndWait on the event thread, and the demo frame is disposed at the
 * end.
 */
package com.sap.components.controls.htmlViewer.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PulldownButtonTest {

	@Test
	void demoShowsTheArrowAndMenuOnlyWhereTheListenerGivesEntries() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PulldownButton.Test.main(new String[0]);
			List<PulldownButton> buttons = new ArrayList<>();
			for (Frame f : Frame.getFrames()) {
				if (f.isVisible()) {
					collect(f, PulldownButton.class, buttons);
				}
			}
			// The demo frames hold three pulldown buttons; in collect order the one with two
			// entries comes last.
			assertEquals(3, buttons.size());
			PulldownButton one = buttons.get(1), two = buttons.get(2);
			assertEquals("Two Entries", two.getText());

			// hovering shows the arrow only where the listener says so
			one.dispatchEvent(new MouseEvent(one, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
			two.dispatchEvent(new MouseEvent(two, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
			JButton arrowOne = arrow(one), arrowTwo = arrow(two);
			assertFalse(arrowOne.isVisible());
			assertTrue(arrowTwo.isVisible());

			// pressing the arrow opens the menu with the two collected entries
			arrowTwo.dispatchEvent(new MouseEvent(arrowTwo, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
			JPopupMenu menu = null;
			// The popup may live in any window, so every window is searched, and the last visible
			// menu found is kept.
			for (Window w : Window.getWindows()) {
				List<JPopupMenu> menus = new ArrayList<>();
				collect(w, JPopupMenu.class, menus);
				for (JPopupMenu m : menus) {
					if (m.isVisible()) {
						menu = m;
					}
				}
			}
			assertNotNull(menu);
			// Two components, one for each entry the listener gave.
			assertEquals(2, menu.getComponentCount());
			menu.setVisible(false);
			SwingUtilities.getWindowAncestor(two).dispose();
		});
	}

	/**
	 * Returns the first JButton child, which is the arrow, and fails the test if there is none.
	 */
	private static JButton arrow(PulldownButton b) {
		for (Component c : b.getComponents()) {
			if (c instanceof JButton) {
				return (JButton) c;
			}
		}
		throw new AssertionError("no arrow button");
	}

	/**
	 * Adds every component of the type, depth-first, and also searches inside each match.
	 */
	private static <T> void collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				collect((Container) child, type, found);
			}
		}
	}
}
