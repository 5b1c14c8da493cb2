/*
 * Starts each viewer's main method on the event thread and drives its frame as a user would. It
 * waits for a showing frame whose editor text holds the first page, clicks the link by dispatching
 * a mouse click at the link text, then goes back and forward. The generic browser gets its home
 * page from a system property that points at files in a temporary folder. The other viewer gets an
 * http URL from a local HttpServer as its argument. The finally blocks dispose the frame and undo
 * the property and the look and feel.
 */
package com.sap.components.controls.htmlViewer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.components.controls.htmlViewer.generic.Browser;
import com.sap.guiservices.ControlSession;
import com.sun.net.httpserver.HttpServer;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The two test programs of the older HTML viewer: their frames open a page, follow a link, go back and forward. */
class BrowserAppsTest {

	/**
	 * clickLink looks for the text "next". page2.html resolves against the first page's location,
	 * whether that is a file or an http URL.
	 */
	private static final String PAGE1 = "<html><body><h1>First page</h1><a href=\"page2.html\">next</a></body></html>";
	private static final String PAGE2 = "<html><body><h1>Second page</h1></body></html>";

	/**
	 * JUnit makes a fresh folder for each test, and the pages written there load through file:
	 * URIs.
	 */
	@TempDir
	File dir;

	@Test
	void genericBrowserOpensItsHomePageFromItsProperty() throws Exception {
		Files.writeString(new File(dir, "page1.html").toPath(), PAGE1);
		Files.writeString(new File(dir, "page2.html").toPath(), PAGE2);
		String property = "com.sap.components.controls.htmlViewer.homeUrl";
		// The look and feel is saved so that finally can set it back after the browser has
		// started.
		LookAndFeel laf = UIManager.getLookAndFeel();
		Frame[] frame = new Frame[1];
		// The property is set before main runs, because main takes its home page from it.
		System.setProperty(property, new File(dir, "page1.html").toURI().toString());
		try {
			SwingUtilities.invokeAndWait(() -> Browser.Application.main(new String[0]));
			// The assignment inside the condition keeps the frame that was found, and the later
			// steps all use that frame.
			assertTrue(ControlSession.waitFor(() -> (frame[0] = frameShowing("First page")) != null), "home page");
			clickLink(frame[0], "next");
			assertTrue(ControlSession.waitFor(() -> text(frame[0]).contains("Second page")), "link");
			// The generic browser's Swing buttons are found by their text. The other app uses AWT
			// Buttons, which press handles by label.
			SwingUtilities.invokeAndWait(() -> button(frame[0], "Back").doClick());
			assertTrue(ControlSession.waitFor(() -> text(frame[0]).contains("First page")), "back");
			SwingUtilities.invokeAndWait(() -> button(frame[0], "Forward").doClick());
			assertTrue(ControlSession.waitFor(() -> text(frame[0]).contains("Second page")), "forward");
		} finally {
			System.clearProperty(property);
			SwingUtilities.invokeAndWait(() -> {
				if (frame[0] != null) {
					frame[0].dispose();
				}
				try {
					UIManager.setLookAndFeel(laf);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	@Test
	void sapHtmlViewerAppOpensTheUrlGivenToIt() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Paths ending in page2.html get the second page, and any other path gets the first.
			byte[] body = (ex.getRequestURI().getPath().endsWith("page2.html") ? PAGE2 : PAGE1).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/html");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		Frame[] frame = new Frame[1];
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page1.html";
			SwingUtilities.invokeAndWait(() -> SapHtmlViewerApp.main(new String[] { url }));
			assertTrue(ControlSession.waitFor(() -> (frame[0] = frameShowing("First page")) != null), "page");
			clickLink(frame[0], "next");
			assertTrue(ControlSession.waitFor(() -> text(frame[0]).contains("Second page")), "link");
			// press sends an ActionEvent, because the AWT Button is not clicked through Swing.
			SwingUtilities.invokeAndWait(() -> press(frame[0], "back"));
			assertTrue(ControlSession.waitFor(() -> text(frame[0]).contains("First page")), "back");
			SwingUtilities.invokeAndWait(() -> press(frame[0], "forward"));
			assertTrue(ControlSession.waitFor(() -> text(frame[0]).contains("Second page")), "forward");
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				if (frame[0] != null) {
					frame[0].dispose();
				}
			});
			server.stop(0);
		}
	}

	/**
	 * Returns the first showing frame whose editor text contains text, or null so that waitFor
	 * keeps polling.
	 */
	private static Frame frameShowing(String text) {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && text(f).contains(text)) {
				return f;
			}
		}
		return null;
	}

	/**
	 * Joins the document text of every showing JEditorPane. A read that throws is skipped, and the
	 * next poll tries again.
	 */
	private static String text(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component child : all(c)) {
			if (child instanceof JEditorPane && child.isShowing()) {
				try {
					JEditorPane pane = (JEditorPane) child;
					b.append(pane.getDocument().getText(0, pane.getDocument().getLength()));
				} catch (Exception e) {
					// not readable now
				}
			}
		}
		return b.toString();
	}

	private static void clickLink(Container c, String link) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Component child : all(c)) {
				if (child instanceof JEditorPane && child.isShowing()) {
					JEditorPane pane = (JEditorPane) child;
					try {
						String text = pane.getDocument().getText(0, pane.getDocument().getLength());
						// modelToView at one past the start of the link text gives a rectangle
						// inside the link, and the click lands 1 right and 2 down from its corner.
						// If the link text is missing, indexOf gives -1 and offset 0 is used.
						Rectangle r = pane.modelToView(text.indexOf(link) + 1);
						pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 1, r.y + 2, 1, false, MouseEvent.BUTTON1));
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		});
	}

	private static AbstractButton button(Container c, String text) {
		for (Component child : all(c)) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * Dispatches ACTION_PERFORMED with the label as command directly to the first AWT Button with
	 * that label. If there is none, an AssertionError is thrown.
	 */
	private static void press(Container c, String label) {
		for (Component child : all(c)) {
			if (child instanceof Button && label.equals(((Button) child).getLabel())) {
				child.dispatchEvent(new ActionEvent(child, ActionEvent.ACTION_PERFORMED, label));
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	/**
	 * Builds a new depth-first list of all descendants, each child before its own children.
	 */
	private static List<Component> all(Container c) {
		List<Component> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			found.add(child);
			if (child instanceof Container) {
				found.addAll(all((Container) child));
			}
		}
		return found;
	}
}
