/*
 * Checks that the Nova root pane UI builds a title pane for a decorated root pane and lays it out
 * above the content pane, whichever is set first: the decoration style or the UI. The look and
 * feel is installed once on the event dispatch thread before both tests, and the cross-platform
 * one is restored after them.
 */
package com.sap.plaf.synth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NovaRootPaneUITest {

	@BeforeAll
	static void install() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				// The design key goes in before the look and feel is installed, the same order the
				// theme test class keeps.
				UIManager.put("lookAndFeel", "Blue Crystal");
				UIManager.setLookAndFeel(new TradeshowPlusLookAndFeel());
			} catch (Exception e) {
				// A Runnable cannot throw checked exceptions, so the failure is wrapped;
				// invokeAndWait then reports it as an InvocationTargetException and the setup
				// fails.
				throw new IllegalStateException(e);
			}
		});
	}

	@AfterAll
	static void reset() throws Exception {
		UIManager.put("lookAndFeel", null);
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}

	@Test
	void aDecorationStyleSetAfterTheUIGetsATitlePane() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// a frame sets the style after its root pane got its UI
			JFrame frame = new JFrame("Title");
			frame.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
			// The cast only holds while the installed look and feel gives root panes a
			// NovaRootPaneUI; the title pane has to exist here without the UI being installed
			// again.
			assertNotNull(((NovaRootPaneUI) frame.getRootPane().getUI()).getTitlePane());
			frame.dispose();
		});
	}

	@Test
	void theTitlePaneLiesAboveTheContentPane() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame("Title");
			JRootPane root = frame.getRootPane();
			// a root pane that is decorated when its UI is installed
			root.setWindowDecorationStyle(JRootPane.FRAME);
			// Installing the UI after the style is set covers the other order from the first test.
			root.setUI(new NovaRootPaneUI());
			root.setSize(300, 200);
			root.doLayout();
			JComponent title = ((NovaRootPaneUI) root.getUI()).getTitlePane();
			int h = title.getPreferredSize().height;
			assertTrue(h > 0);
			assertEquals(300, title.getWidth());
			assertEquals(h, title.getHeight());
			// With a root pane 200 high and a title pane h high, the content pane starts at y = h
			// and gets the rest, 200 - h; h = 25, for example, gives y 25 and height 175.
			assertEquals(h, root.getContentPane().getY());
			assertEquals(200 - h, root.getContentPane().getHeight());
			frame.dispose();
		});
	}
}
