/*
 * Tests SapPDFViewer and its SAPPDFBoxPanel. A two-page PDF built with PDFBox is sent through a
 * ControlSession and shown; the test then checks page layout, paging keys and Ctrl+wheel zoom. It
 * also follows a go-to link and a web link, the latter reaching a shell script set as the desktop
 * browser. Further tests check that main reports a file it cannot open in a dialog, and that a
 * save into a missing folder shows an error message. Dialogs are found by polling windows from the
 * test thread, and logging levels, settings and windows are restored or disposed in finally
 * blocks.
 */
package com.sap.components.controls.pdfViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.guiservices.ControlSession;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.r3.cet.GuiShell;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.icepdf.core.pobjects.fonts.FontManager;
import org.icepdf.core.views.DocumentView;
import org.icepdf.core.views.PageViewComponent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SapPDFViewerTest {

	@TempDir
	File dir;

	@Test
	void showsTheDocumentTheBackEndSendsZoomsAndFollowsALink() throws Exception {
		// two A4 pages; a link near the top of page 1 goes to page 2
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		try (PDDocument d = new PDDocument()) {
			PDPage p1 = new PDPage(PDRectangle.A4), p2 = new PDPage(PDRectangle.A4);
			d.addPage(p1);
			d.addPage(p2);
			// a line in the standard font Helvetica, which the document does not embed
			try (PDPageContentStream text = new PDPageContentStream(d, p1)) {
				text.beginText();
				text.setFont(PDType1Font.HELVETICA, 18);
				// PDF coordinates start at the bottom left, so y 760 is near the top of the page.
				text.newLineAtOffset(90, 760);
				text.showText("Stand-in document");
				text.endText();
			}
			PDAnnotationLink link = new PDAnnotationLink();
			// x 90, y 690, 300 wide and 30 high: the link covers PDF y 690 to 720.
			link.setRectangle(new PDRectangle(90, 690, 300, 30));
			PDPageFitDestination dest = new PDPageFitDestination();
			dest.setPage(p2);
			PDActionGoTo goTo = new PDActionGoTo();
			goTo.setDestination(dest);
			link.setAction(goTo);
			p1.getAnnotations().add(link);
			// a link below it opens a web page
			PDAnnotationLink web = new PDAnnotationLink();
			web.setRectangle(new PDRectangle(90, 600, 300, 30));
			PDActionURI uri = new PDActionURI();
			uri.setURI("http://127.0.0.1:1/page.htm");
			web.setAction(uri);
			p1.getAnnotations().add(web);
			d.save(pdf);
		}
		// the "Browser" setting names the desktop browser; here a script that notes its argument
		File opened = new File(dir, "opened.txt");
		File script = new File(dir, "browser.sh");
		// The script writes its first argument to opened.txt, which the test reads after the
		// event-thread block.
		Files.writeString(script.toPath(), "#!/bin/sh\necho \"$1\" > " + opened.getPath() + "\n");
		script.setExecutable(true);
		GuiConfiguration.put("Browser", script.getPath());
		ControlSession[] ses = new ControlSession[1];
		try {
			// All viewer calls and event dispatches run in one invokeAndWait on the event thread.
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					GuiShell shell = ses[0].createShell(1, SapPDFViewer.class.getName(), 600, 500);
					String url = "SAPR3://SAPLSTANDIN/doc.pdf";
					ses[0].putData(url, "application/pdf", pdf.toByteArray());
					SapPDFViewer viewer = (SapPDFViewer) shell.getBean();
					viewer.ShowURL(url);
					// validate lays the pages out so their sizes and positions can be checked.
					viewer.validate();

					List<Component> pages = new ArrayList<>();
					collectPages(viewer, pages);
					assertEquals(2, pages.size());
					Component page1 = pages.get(0);
					JViewport viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, page1);
					assertEquals(0, viewport.getViewPosition().y);
					// the page whole, at its size, in the middle of the view; Helvetica drawn with a sans serif font
					assertEquals(page1.getPreferredSize(), page1.getSize());
					// The page centre matches the parent's centre to within one pixel.
					assertEquals(page1.getParent().getWidth() / 2, page1.getX() + page1.getWidth() / 2, 1);
					// The document does not embed Helvetica, so the font used in its place must be
					// a sans serif one.
					assertTrue(FontManager.getInstance().getInstance("Helvetica", 0).getName().toLowerCase().contains("sans"));

					// the toolbar is hidden: the focused document view pages with Page Down and Page Up
					Component view = (Component) SwingUtilities.getAncestorOfClass(DocumentView.class, page1);
					// Focus is requested before the keys are sent to the document view.
					viewer.requestBeanFocus();
					view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_PAGE_DOWN, KeyEvent.CHAR_UNDEFINED));
					// Page Down moves the view down by one viewport height, within a pixel.
					assertEquals(viewport.getExtentSize().height, viewport.getViewPosition().y, 1);
					view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_PAGE_UP, KeyEvent.CHAR_UNDEFINED));
					assertEquals(0, viewport.getViewPosition().y);

					// Ctrl + wheel up zooms in by a quarter
					int width = page1.getPreferredSize().width;
					// Ctrl held, one unit upward (rotation -1).
					view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL, 0, InputEvent.CTRL_DOWN_MASK,
						10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
					// A quarter more: a page 600 wide becomes 750, with one pixel allowed for
					// rounding.
					assertEquals(Math.round(width * 1.25f), page1.getPreferredSize().width, 1);

					// back to 100 %; PDF y 690..720 on an 842 high page is y 122..152 in page 1
					view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL, 0, InputEvent.CTRL_DOWN_MASK,
						10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
					viewer.validate();
					// PDF y 600..630 is y 212..242 in page 1
					page1.dispatchEvent(new MouseEvent(page1, MouseEvent.MOUSE_CLICKED, 0, 0, 150, 225, 1, false));
					// y 135 lies inside the go-to link at 122..152, which scrolls to page 2.
					page1.dispatchEvent(new MouseEvent(page1, MouseEvent.MOUSE_CLICKED, 0, 0, 150, 135, 1, false));
					viewer.validate();
					// The view now starts at page 2's top, allowing one pixel.
					assertTrue(viewport.getViewPosition().y >= pages.get(1).getY() - 1);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			// The script runs after the click, so opened.txt is polled for up to 10 seconds.
			long end = System.currentTimeMillis() + 10000;
			while (!(opened.exists() && opened.length() > 0) && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			assertEquals("http://127.0.0.1:1/page.htm", Files.readString(opened.toPath()).trim());
		} finally {
			GuiConfiguration.removeValue("Browser");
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
	void mainShowsTheOpenErrorWhenItsFileIsAbsent() throws Exception {
		// main opens a fixed Windows path, which is not there
		Handler[] handlers = Logger.getLogger("").getHandlers();
		Level[] levels = new Level[handlers.length];
		for (int i = 0; i < handlers.length; i++) {
			levels[i] = handlers[i].getLevel();
		}
		String message = null;
		try {
			// invokeLater, so the test thread stays free to poll for the dialog that main brings
			// up.
			SwingUtilities.invokeLater(() -> SapPDFViewer.main(new String[0]));
			long end = System.currentTimeMillis() + 10000;
			while (message == null && System.currentTimeMillis() < end) {
				Thread.sleep(50);
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						List<Component> panes = new ArrayList<>();
						collect((Container) w, JOptionPane.class, panes);
						if (!panes.isEmpty()) {
							// The message and title are joined with " | " so both can be checked
							// together after cleanup.
							message = ((JOptionPane) panes.get(0)).getMessage() + " | " + ((JDialog) w).getTitle();
							SwingUtilities.invokeLater(w::dispose); // later: the window's input context may still be active
						}
					}
				}
			}
		} finally {
			// Any frame holding a SapPDFViewer is disposed, later on the event thread, as the
			// dialog above was.
			SwingUtilities.invokeAndWait(() -> {
				for (Frame f : Frame.getFrames()) {
					List<Component> viewers = new ArrayList<>();
					collect(f, SapPDFViewer.class, viewers);
					if (!viewers.isEmpty()) {
						SwingUtilities.invokeLater(f::dispose);
					}
				}
			});
			for (int i = 0; i < handlers.length; i++) {
				handlers[i].setLevel(levels[i]);
			}
			// Setting null makes this logger inherit its parent's level again.
			Logger.getLogger(org.icepdf.ri.common.SwingController.class.toString()).setLevel(null);
		}
		assertEquals("The file C:/htmLprfx4__smart.pdf could not be opened. | Open File", message);
	}

	@Test
	void aSaveThatCannotBeWrittenIsShownToTheUser() throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		try (PDDocument d = new PDDocument()) {
			d.addPage(new PDPage());
			d.save(pdf);
		}
		ControlSession[] ses = new ControlSession[1];
		SAPPDFBoxPanel[] panel = new SAPPDFBoxPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				ses[0] = new ControlSession();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// The panel is built directly on the session's control manager, without a shell.
			panel[0] = new SAPPDFBoxPanel(ses[0].ctlMgr);
			panel[0].showDATA(new ByteArrayInputStream(pdf.toByteArray()));
		});
		// invokeLater, so the test thread can find and drive the file chooser that the SAVE action
		// shows.
		SwingUtilities.invokeLater(() -> panel[0].actionPerformed(new ActionEvent(panel[0], 0, "SAVE")));
		// the file chosen lies in a folder that does not exist
		JFileChooser chooser = (JFileChooser) showing(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			// The parent folder missing/ does not exist, so the file cannot be written.
			chooser.setSelectedFile(new File(dir, "missing/doc.pdf"));
			chooser.approveSelection();
		});
		JOptionPane note = (JOptionPane) showing(JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> {
			// note is null if no message appeared; cleanup still runs, and the assertion below
			// then fails.
			if (note != null) {
				SwingUtilities.getWindowAncestor(note).dispose();
			}
			panel[0].destroy();
			try {
				ses[0].close();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The message must start with the chosen path in angle brackets.
		assertTrue(note != null && String.valueOf(note.getMessage()).startsWith("<" + new File(dir, "missing/doc.pdf").getPath() + ">"));
	}

	/**
	 * Polls every 50 ms, for up to 10 seconds, for a showing JDialog that holds a component of the
	 * type; returns the first one found, or null on timeout.
	 */
	private static Component showing(Class<?> type) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				List<Component> found = new ArrayList<>();
				if (w instanceof JDialog && w.isShowing()) {
					collect((Container) w, type, found);
				}
				if (!found.isEmpty()) {
					return found.get(0);
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Depth-first; a match is added but not searched inside.
	 */
	private static void collect(Container c, Class<?> type, List<Component> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(child);
			} else if (child instanceof Container) {
				collect((Container) child, type, found);
			}
		}
	}

	/**
	 * Collects page components in order, depth-first, without looking inside a page.
	 */
	private static void collectPages(Container c, List<Component> pages) {
		for (Component child : c.getComponents()) {
			if (child instanceof PageViewComponent) {
				pages.add(child);
			} else if (child instanceof Container) {
				collectPages((Container) child, pages);
			}
		}
	}
}
