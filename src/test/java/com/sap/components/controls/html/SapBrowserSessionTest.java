/*
 * Runs the browser control inside a ControlSession against a local HttpServer on a free loopback
 * port, and checks what the back end sees. That covers the navigate-complete event and its URL,
 * the page after a script has run, a PDF shown page by page, and the document-complete flag. Each
 * test installs the policy and creates the session and shell on the event thread, then polls with
 * ControlSession.waitFor. In finally it closes the session on the event thread, sets back the
 * default uncaught-exception handler it saved, and stops the server. The private helpers walk the
 * component tree to find the PDF panel's labels and buttons.
 */
package com.sap.components.controls.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.components.controls.pdfViewer.SAPPDFBoxPanel;
import com.sap.guiservices.ControlSession;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.r3.cet.GuiShell;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;

class SapBrowserSessionTest {

	@Test
	void pageOfTheBackEndShowsInTheWebViewAndItsScriptRuns() throws Exception {
		// Port 0 lets the system choose a free port, and the URL below reads that port back from
		// getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Every path gets the same small page, so both page.htm and page.htm?next load.
			byte[] body = "<html><body><h1>Web view</h1></body></html>".getBytes();
			ex.getResponseHeaders().set("Content-Type", "text/html");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// The handler is saved here so that finally can set it back whatever the session does to
		// it.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// One-element arrays carry the session and shell out of the lambdas that run on the event
		// thread.
		ControlSession[] ses = new ControlSession[1];
		GuiShell[] shell = new GuiShell[1];
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.htm";
			SwingUtilities.invokeAndWait(() -> {
				try {
					// the program's start installs its policy; the web view asks it for its permissions
					SAPGUIPolicy.installPolicy();
					ses[0] = new ControlSession();
					// NAVIGATE_COMPLETE (2)
					shell[0] = ses[0].createShell(1, SapBrowser.class.getName(), 600, 400, 2);
					SapBrowser browser = (SapBrowser) shell[0].getBean();
					// InitControl runs before the first ShowURL.
					browser.InitControl();
					browser.ShowURL(url, "");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			// sent holds one entry once navigation has completed, and the event's parameter 0 is
			// the URL that was shown.
			assertTrue(ControlSession.waitFor(() -> ses[0].sent.size() == 1), "navigated");
			assertEquals("%_GC 1 2", ses[0].sent.get(0));
			assertEquals(url, shell[0].getEventParam(0));
			// The script runs only after isBusy has turned false, so that it acts on the loaded
			// page.
			assertTrue(ControlSession.waitFor(() -> !((SapBrowser) shell[0].getBean()).isBusy()), "page loaded");
			// the back-end's script runs in the page: here it goes on to a second page
			SwingUtilities.invokeAndWait(() -> {
				SapBrowser browser = (SapBrowser) shell[0].getBean();
				// The script sets the location to url?next. That yields a second sent entry, with
				// the new URL as parameter 0.
				browser.setScriptText("location.href = '" + url + "?next'");
				browser.ExecuteScript();
			});
			assertTrue(ControlSession.waitFor(() -> ses[0].sent.size() == 2), "script ran");
			assertEquals(url + "?next", shell[0].getEventParam(0));
		} finally {
			// The session is closed on the event thread, where it was created. The null check
			// covers a failure before it existed.
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			Thread.setDefaultUncaughtExceptionHandler(handler);
			server.stop(0);
		}
	}

	@Test
	void pdfUrlShowsItsPagesInThePdfPanel() throws Exception {
		// Two blank pages are saved to bytes, so the panel can show "Page 1 / 2" and then "Page 2
		// / 2".
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		try (PDDocument d = new PDDocument()) {
			d.addPage(new PDPage());
			d.addPage(new PDPage());
			d.save(pdf);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// "/bad.pdf" is no PDF
			byte[] body = ex.getRequestURI().getPath().startsWith("/bad") ? "no PDF".getBytes() : pdf.toByteArray();
			ex.getResponseHeaders().set("Content-Type", "application/pdf");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		ControlSession[] ses = new ControlSession[1];
		SapBrowser[] browser = new SapBrowser[1];
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf";
			SwingUtilities.invokeAndWait(() -> {
				try {
					// the program's start installs its policy; the web view asks it for its permissions
					SAPGUIPolicy.installPolicy();
					ses[0] = new ControlSession();
					// This shell is created without the event argument, because the test reads the
					// PDF panel and not the sent list.
					GuiShell shell = ses[0].createShell(1, SapBrowser.class.getName(), 600, 400);
					browser[0] = (SapBrowser) shell.getBean();
					browser[0].InitControl();
					// a document that cannot be read leaves the panel ready for the next one
					browser[0].ShowURL(url.replace("/doc.pdf", "/bad.pdf"), "");
					browser[0].ShowURL(url, "");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			// Polls until the showing Page label reads "Page 1 / 2". The failure message shows the
			// last label, or null if none is showing.
			assertTrue(ControlSession.waitFor(() -> "Page 1 / 2".equals(label(browser[0], "Page"))), "pages shown: " + label(browser[0], "Page"));
			SwingUtilities.invokeAndWait(() -> {
				// NEXTPAGE and ZOOMIN are action commands of the panel's buttons. The zoom label
				// is found by its "%" and must change after a zoom-in.
				button(browser[0], "NEXTPAGE").doClick();
				assertEquals("Page 2 / 2", label(browser[0], "Page"));
				String zoom = label(browser[0], "%");
				button(browser[0], "ZOOMIN").doClick();
				assertTrue(!zoom.equals(label(browser[0], "%")), zoom);
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			Thread.setDefaultUncaughtExceptionHandler(handler);
			server.stop(0);
		}
	}

	@Test
	void documentIsCompleteOnceItsPageHasLoaded() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = "<html><body><h1>Loaded</h1></body></html>".getBytes();
			ex.getResponseHeaders().set("Content-Type", "text/html");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		ControlSession[] ses = new ControlSession[1];
		SapBrowser[] browser = new SapBrowser[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					SAPGUIPolicy.installPolicy();
					ses[0] = new ControlSession();
					// NAVIGATE_COMPLETE (2)
					browser[0] = (SapBrowser) ses[0].createShell(1, SapBrowser.class.getName(), 600, 400, 2).getBean();
					browser[0].InitControl();
					browser[0].ShowURL("http://127.0.0.1:" + server.getAddress().getPort() + "/page.htm", "");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			// The first wait makes sure the navigation was reported. The second needs isBusy false
			// and getDocumentComplete true in the same poll.
			assertTrue(ControlSession.waitFor(() -> ses[0].sent.size() == 1), "navigated");
			// the back-end asks whether the document is complete once the page has loaded
			assertTrue(ControlSession.waitFor(() -> !browser[0].isBusy() && browser[0].getDocumentComplete()), "document complete");
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			Thread.setDefaultUncaughtExceptionHandler(handler);
			server.stop(0);
		}
	}

	/**
	 * Returns the text of the first showing JLabel inside the PDF box panel whose text contains
	 * part, or null so that a poll can go on.
	 */
	private static String label(Container browser, String part) {
		for (Component c : all(browser, new ArrayList<>())) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getText().contains(part)
					&& SwingUtilities.getAncestorOfClass(SAPPDFBoxPanel.class, c) != null && c.isShowing()) {
				return ((JLabel) c).getText();
			}
		}
		return null;
	}

	/**
	 * Finds the first button with the given action command anywhere under browser. If there is
	 * none, an AssertionError names the command.
	 */
	private static AbstractButton button(Container browser, String command) {
		for (Component c : all(browser, new ArrayList<>())) {
			if (c instanceof AbstractButton && command.equals(((AbstractButton) c).getActionCommand())) {
				return (AbstractButton) c;
			}
		}
		throw new AssertionError("no button " + command);
	}

	/**
	 * Gathers the tree depth-first, each parent before its children, into the one list that is
	 * passed down.
	 */
	private static List<Component> all(Container c, List<Component> found) {
		for (Component child : c.getComponents()) {
			found.add(child);
			if (child instanceof Container) {
				all((Container) child, found);
			}
		}
		return found;
	}
}
