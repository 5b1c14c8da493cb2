/*
 * Builds single controls directly, without a page or a window, and drives them the way input
 * would. doClick(0) presses a button without holding it, key events go straight to
 * AccessKeyManager.dispatchKeyEvent, and gainFocus calls a component's focus listeners itself.
 * Results are read from the controls' own state, and in the last test from the shared
 * MenuSelectionManager after the event queue has been run through.
 */
package com.sap.platin.wdp.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.wdp.api.Standard.TriState;
import com.sap.platin.wdp.control.usability.AccessKeyComponentI;
import com.sap.platin.wdp.control.usability.AccessKeyManager;
import com.sap.platin.wdp.plaf.ur.WdpMenuBarUI;
import com.sap.platin.wdp.plaf.ur.WdpPhaseIndicatorUI;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A press on a tri-state check box or on a tray's toggle changes the state that the view shows; a
 * button made a link keeps its text; Alt and a letter perform the element with that access key,
 * other keys with Alt do not; focus on a menu bar without menus or a phase indicator without phases
 * selects nothing.
 */
class WdpControlEventsTest {

	@Test
	void triStateCyclesUnlessReadOnly() {
		// The first click gives TRUE, and two more clicks reach UNDECIDED.
		WdpTriStateCheckBoxRenderer cb = new WdpTriStateCheckBoxRenderer();
		cb.doClick(0);
		assertEquals(TriState.TRUE, cb.isChecked());
		cb.doClick(0);
		cb.doClick(0);
		assertEquals(TriState.UNDECIDED, cb.isChecked());
		// Once the box is read-only, a click leaves the state as it was.
		cb.setReadOnly(true);
		cb.doClick(0);
		assertEquals(TriState.UNDECIDED, cb.isChecked());
	}

	@Test
	void aReadOnlyRadioButtonOfAGroupKeepsTheGroupSelection() {
		WdpRadioButtonRenderer a = new WdpRadioButtonRenderer();
		WdpRadioButtonRenderer b = new WdpRadioButtonRenderer();
		// In a ButtonGroup, selecting b would clear a; the asserts show that the read-only click
		// selects nothing.
		javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
		group.add(a);
		group.add(b);
		a.setSelected(true);
		b.setReadOnly(true);
		b.doClick(0);
		assertTrue(a.isSelected());
		assertFalse(b.isSelected());
	}

	@Test
	void aButtonMadeALinkKeepsTheTextItWasBuiltWith() {
		// The empty body makes an anonymous subclass.
		WdpAbstractHTMLJButton b = new WdpAbstractHTMLJButton("Save") {
		};
		b.setLink(true);
		assertEquals("Save", b.getText());
	}

	@Test
	void aDisabledButtonGreysTheIconItWasLastGiven() {
		WdpAbstractHTMLJButton b = new WdpAbstractHTMLJButton(new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB))) {
		};
		// The disabled icon has the width of the 4-pixel icon, then of the 8-pixel one, so it
		// follows the icon that was set last.
		assertEquals(4, b.getDisabledIcon().getIconWidth());
		b.setIcon(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
		assertEquals(8, b.getDisabledIcon().getIconWidth());
	}

	@Test
	void trayToggleHidesContent() {
		WdpTray tray = new WdpTray();
		javax.swing.JLabel content = new javax.swing.JLabel("x");
		tray.add(content);
		((javax.swing.AbstractButton) tray.getComponent(0)).doClick(0);
		assertFalse(tray.isExpanded());
		// The content's parent container is hidden along with it.
		assertFalse(content.getParent().isVisible());
	}

	@Test
	void altPerformsAnAccessKeyOnlyWithItsLetter() {
		// Link counts how often its access key fires and reports each one as handled.
		class Link implements AccessKeyComponentI {
			int performed;

			public boolean accessKeyPerformed(int index) {
				performed++;
				return true;
			}

			public Component getAccessKeyComponent(int index) {
				return null;
			}
		}
		AccessKeyManager akm = new AccessKeyManager(InputEvent.ALT_DOWN_MASK);
		Link save = new Link();
		// The element registers the text "Save", and the checks below show that S is its key.
		akm.doRegistration(save, "Save", true);
		JLabel source = new JLabel();
		// F4 is not a registered letter, and Ctrl+Alt+S carries an extra modifier: neither is
		// consumed, and neither performs anything.
		assertFalse(akm.dispatchKeyEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED)));
		assertFalse(akm.dispatchKeyEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0,
				InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(0, save.performed);
		// Only Alt with S alone returns true, and it performs once.
		assertTrue(akm.dispatchKeyEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(1, save.performed);
	}

	/**
	 * The listeners are called directly, so no window has to show and the focus owner does not
	 * change.
	 */
	private static void gainFocus(JComponent c) {
		FocusEvent e = new FocusEvent(c, FocusEvent.FOCUS_GAINED);
		for (FocusListener l : c.getFocusListeners()) {
			l.focusGained(e);
		}
	}

	@Test
	void focusOnAnEmptyMenuBarOrPhaseIndicatorSelectsNothing() throws Exception {
		// The controls are built and focused on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WdpMenuBar bar = new WdpMenuBar();
				bar.setUI(new WdpMenuBarUI());
				gainFocus(bar);
				WdpPhaseIndicator pi = new WdpPhaseIndicator();
				pi.setUI(new WdpPhaseIndicatorUI());
				gainFocus(pi);
			}
		});
		// The empty task runs only after anything the focus listeners queued, so the check below
		// sees the outcome.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		// An empty selected path means neither control selected a menu or a phase.
		assertEquals(0, MenuSelectionManager.defaultManager().getSelectedPath().length);
	}
}
