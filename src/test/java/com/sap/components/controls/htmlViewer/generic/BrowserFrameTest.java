/*
 * Checks both routes of Browser.showDocument. A plain http URL goes to the desktop browser named
 * by the "Browser" setting, here a shell script that writes its first argument to a file. A URL
 * registered to a control's service user instead opens in the program's own frame, showing that
 * control's data. The setting is removed, and the frame and session are disposed, in finally
 * blocks.
 */
package com.sap.components.controls.htmlViewer.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.componentServices.browser.Browser;
import com.sap.components.controls.htmlViewer.SapHtmlViewer;
import com.sap.guiservices.ControlSession;
import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.platin.base.config.GuiConfiguration;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrowserFrameTest {

	@TempDir
	File dir;

	@Test
	void showDocumentOpensSapLinksInTheBrowserFrameAndOthersInTheDesktopBrowser() throws Exception {
		// the "Browser" setting names the desktop browser; here a script that notes its argument
		File opened = new File(dir, "opened.txt");
		File script = new File(dir, "browser.sh");
		Files.writeString(script.toPath(), "#!/bin/sh\necho \"$1\" > " + opened.getPath() + "\n");
		// The script must be executable to be run as the browser, and it relies on /bin/sh.
		script.setExecutable(true);
		GuiConfiguration.put("Browser", script.getPath());
		try {
			Browser.showDocument("http://127.0.0.1:1/page.htm");
			// The file appears later, so it is polled every 50 ms for up to 10 seconds before its
			// content is checked.
			long end = System.currentTimeMillis() + 10000;
			while (!(opened.exists() && opened.length() > 0) && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			assertEquals("http://127.0.0.1:1/page.htm", Files.readString(opened.toPath()).trim());
		} finally {
			GuiConfiguration.removeValue("Browser");
		}

		// a link to a control's data opens in the program's own browser frame
		ControlSession[] ses = new ControlSession[1];
		Frame[] shown = new Frame[1];
		String url = "saphtml://STANDIN/doc.htm";
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					ses[0] = new ControlSession();
					GuiServiceUserI viewer = (GuiServiceUserI) ses[0].createShell(1, SapHtmlViewer.class.getName(), 200, 100).getBean();
					ses[0].putData(url, "text/html", "<h1>Document of the back-end</h1>".getBytes(StandardCharsets.UTF_8));
					// The viewer is registered as the service user for this URL before
					// showDocument is called.
					GuiServiceFactory.registerServiceUser(url, viewer);
					Browser.showDocument(url);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			// Scans all frames for a showing one whose editor panes hold the page text; the last
			// such frame is kept for disposal.
			assertTrue(ControlSession.waitFor(() -> {
				for (Frame f : Frame.getFrames()) {
					if (f.isShowing() && text(f).contains("Document of the back-end")) {
						shown[0] = f;
					}
				}
				return shown[0] != null;
			}), "browser frame");
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				try {
					if (shown[0] != null) {
						shown[0].dispose();
					}
					if (ses[0] != null) {
						ses[0].close();
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	/**
	 * Joins the text of every editor pane under the container, depth-first; a pane that cannot be
	 * read adds nothing.
	 */
	private static String text(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component child : c.getComponents()) {
			if (child instanceof JEditorPane) {
				try {
					JEditorPane pane = (JEditorPane) child;
					b.append(pane.getDocument().getText(0, pane.getDocument().getLength()));
				} catch (Exception e) {
					// not readable now
				}
			} else if (child instanceof Container) {
				b.append(text((Container) child));
			}
		}
		return b.toString();
	}
}
