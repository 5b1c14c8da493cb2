/*
 * Drives SapHtmlViewer through a ControlSession as the back-end would: create the shell, send a
 * page and show it. It then checks what goes back when a link is clicked, a form is posted, a
 * script runs or a script raises SAPEVENT, and that pages loaded one after another share one
 * tooltip window. Control calls run on the event thread through invokeAndWait, while the test
 * thread polls with ControlSession.waitFor for results that arrive later. Each test closes its
 * session in a finally block.
 */
package com.sap.components.controls.htmlViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.guiservices.ControlSession;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.r3.cet.GuiShell;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SapHtmlViewerSessionTest {

	/**
	 * One link and one posting form, both to sapevent URLs; the link's query holds a '+' that the
	 * event must decode to a space.
	 */
	private static final String PAGE = "<html><body><h1>Hello from the back-end</h1><a href=\"sapevent:GO?x=a+b\">go</a>"
		+ "<form action=\"sapevent:SUBMIT\" method=\"post\"><input name=\"f\" value=\"v 1\"><input type=\"submit\" value=\"Send\"></form>"
		+ "</body></html>";

	@Test
	void showsTheBackEndsPageAndSendsItsSapevents() throws Exception {
		// One-element arrays let the event-thread lambdas hand the session and shell back to the
		// test thread.
		ControlSession[] ses = new ControlSession[1];
		GuiShell[] shell = new GuiShell[1];
		String property = "htmlViewer.test.script";
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					// the back-end creates the control, registers SAPEVENT (1), initializes it, sends
					// the page and shows its URL
					shell[0] = ses[0].createShell(1, SapHtmlViewer.class.getName(), 500, 300, 1);
					((SapHtmlViewer) shell[0].getBean()).InitControl();
					// The page is stored under its URL before ShowURL asks for it.
					ses[0].putData("SAPR3://STANDIN/page.htm", "text/html", PAGE.getBytes(StandardCharsets.UTF_8));
					((SapHtmlViewer) shell[0].getBean()).ShowURL("SAPR3://STANDIN/page.htm", "");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			SapHtmlViewer viewer = (SapHtmlViewer) shell[0].getBean();
			assertTrue(ControlSession.waitFor(() -> text(viewer).contains("Hello from the back-end")), "page shown");

			// a sapevent link: SAPEVENT goes to the back-end with frame, post data length and the URL
			SwingUtilities.invokeAndWait(() -> {
				JEditorPane pane = find(viewer, JEditorPane.class);
				try {
					// The click goes one character into the link text and a couple of pixels
					// inside its box, so it lands on the link and not on its edge.
					Rectangle r = pane.modelToView(text(viewer).indexOf("go") + 1);
					pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 1, r.y + 2, 1, false, MouseEvent.BUTTON1));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			assertTrue(ControlSession.waitFor(() -> ses[0].sent.size() == 1), "link event sent");
			assertEquals("%_GC 1 1", ses[0].sent.get(0));
			// Parameter 1 is the post data length, zero for a plain link; parameter 2 is the URL
			// with '+' decoded but '?' and '=' kept.
			assertEquals(0L, shell[0].getEventParam(1));
			assertEquals("sapevent:GO?x=a b", shell[0].getEventParam(2));

			// a posted form: the event carries the length of the decoded form data
			SwingUtilities.invokeAndWait(() -> find(find(viewer, JEditorPane.class), JButton.class).doClick());
			assertTrue(ControlSession.waitFor(() -> ses[0].sent.size() == 2), "form event sent");
			assertEquals("sapevent:SUBMIT", shell[0].getEventParam(2));
			// The value "v 1" arrives decoded, so the length is that of "f=v 1", which is 5.
			assertEquals((long) "f=v 1".length(), shell[0].getEventParam(1));
			// the back-end then reads the posted data
			SwingUtilities.invokeAndWait(() -> {
				try {
					// After the event, the viewer hands out the posted data as a data provider,
					// read here as TEXT/HTML.
					GuiDataProviderI posted = (GuiDataProviderI) viewer.getPostData();
					assertEquals("f=v 1", new String(posted.GetDataAsStream("TEXT", "HTML").readAllBytes(), StandardCharsets.UTF_8));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});

			// the back-end's script runs
			SwingUtilities.invokeAndWait(() -> {
				// The script calls into Java and sets a system property; the finally block clears
				// it so the value cannot leak into other tests.
				viewer.setScriptText("java.lang.System.setProperty('" + property + "', 'ran')");
				viewer.ExecuteScript();
			});
			assertEquals("ran", System.getProperty(property));
		} finally {
			System.clearProperty(property);
			SwingUtilities.invokeAndWait(() -> {
				try {
					// ses[0] is null if creating the session threw, and then there is nothing to
					// close.
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	@Test
	void scriptedSapeventReportsItsPostDataLengthInBytes() throws Exception {
		ControlSession[] ses = new ControlSession[1];
		GuiShell[] shell = new GuiShell[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					shell[0] = ses[0].createShell(1, SapHtmlViewer.class.getName(), 500, 300, 1);
					((SapHtmlViewer) shell[0].getBean()).InitControl();
					// a script sends SAPEVENT with a form value that holds an umlaut
					((SapHtmlViewer) shell[0].getBean()).sapEvent("", "f=\u00e4", "sapevent:SUBMIT");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			assertTrue(ControlSession.waitFor(() -> ses[0].sent.size() == 1), "event sent");
			// the back-end reads as many bytes of the post data as the event gives: "f=" and two for the umlaut
			assertEquals(4L, shell[0].getEventParam(1));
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
		}
	}

	@Test
	void pagesLoadedInARowShareOneTooltip() throws Exception {
		ControlSession[] ses = new ControlSession[1];
		GuiShell[] shell = new GuiShell[1];
		int[] ends = new int[1];
		// Counts pilotLoading changes whose new value is "end", which gives one count per finished
		// page load.
		PropertyChangeListener counter = e -> {
			if ("pilotLoading".equals(e.getPropertyName()) && "end".equals(e.getNewValue())) {
				ends[0]++;
			}
		};
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					shell[0] = ses[0].createShell(1, SapHtmlViewer.class.getName(), 500, 300, 1);
					SapHtmlViewer viewer = (SapHtmlViewer) shell[0].getBean();
					viewer.InitControl();
					viewer.registerPropertyChangeListenerToStormBase(counter, null);
					ses[0].putData("SAPR3://STANDIN/one.htm", "text/html", "<html><body>one</body></html>".getBytes(StandardCharsets.UTF_8));
					ses[0].putData("SAPR3://STANDIN/two.htm", "text/html", "<html><body>two</body></html>".getBytes(StandardCharsets.UTF_8));
					viewer.ShowURL("SAPR3://STANDIN/one.htm", "");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			// The second page is requested only after the first has finished loading, so the two
			// loads follow each other.
			assertTrue(ControlSession.waitFor(() -> ends[0] == 1), "first page loaded");
			SwingUtilities.invokeAndWait(() -> ((SapHtmlViewer) shell[0].getBean()).ShowURL("SAPR3://STANDIN/two.htm", ""));
			assertTrue(ControlSession.waitFor(() -> ends[0] == 2), "second page loaded");
			// the second page is shown by the same pilot, which keeps the tooltip of the first
			int[] tooltips = new int[1];
			SwingUtilities.invokeAndWait(() -> {
				// Tooltips are found among the windows owned by the viewer's window, matched by
				// class name.
				for (Window w : SwingUtilities.getWindowAncestor((SapHtmlViewer) shell[0].getBean()).getOwnedWindows()) {
					if (w.getClass().getName().endsWith("PropListener$Tooltip")) {
						tooltips[0]++;
					}
				}
			});
			assertEquals(1, tooltips[0]);
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (ses[0] != null) {
						((SapHtmlViewer) shell[0].getBean()).unregisterPropertyChangeListenerToStormBase(counter, null);
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	/**
	 * Returns the viewer's document text, or an empty string while no editor pane exists or the
	 * document cannot be read, so waitFor keeps polling.
	 */
	private static String text(SapHtmlViewer viewer) {
		JEditorPane pane = find(viewer, JEditorPane.class);
		try {
			return pane == null ? "" : pane.getDocument().getText(0, pane.getDocument().getLength());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Depth-first search for the first component of the type; a match is returned without looking
	 * inside it, and null means none was found.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
