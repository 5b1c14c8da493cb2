package com.sap.platin.r3.personas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.components.controls.advancedGrid.SapGrid;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.control.GuiStatusBar;
import com.sap.platin.r3.control.sapawt.SAPPicturePanel;
import com.sap.platin.r3.control.sapawt.SAPUserArea;
import com.sap.platin.r3.session.GuiSession;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.plaf.UIResource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import backend.BackendStandIn;

/**
 * Starts the program (in a new VM on a fresh home folder) against the back-end stand-in and picks
 * its flavor (stubs/backend/Flavors) as the flavor bar does: the session hands the flavor to its
 * PersonasManager, which applies it to the screen objects that the dispatcher created from the
 * stand-in's screen, creates the flavor's picture and runs the flavor's scripts on their events.
 */
class PersonasFlavorSessionTest {

	@TempDir
	File home;

	@Test
	void flavorHidesMovesRestylesAndCreatesAPictureWithItsImage() throws Exception {
		assertEquals("[TEXT hidden, USER moved, background image 64x32, background ffe4b5, btnCONT Fill and send, picLOGO shows image 64x32]",
			run("flavor"));
	}

	@Test
	void flavorSwitchedOffLeavesTheNextScreenAsTheBackEndSendsIt() throws Exception {
		assertEquals("[TEXT shown, USER at its place, design background, no picLOGO]", run("off"));
	}

	@Test
	void buttonClickRunsTheFlavorScriptThatSendsTheScreen() throws Exception {
		assertEquals("[S You entered: USER=Scripted TEXT=Clicked]", run("click"));
	}

	@Test
	void flavoredButtonIsPaintedInItsStyleColourAndAnotherButtonKeepsItsOwn() throws Exception {
		assertEquals("[btnCONT painted 008000, btn[8] painted ffffff]", run("style"));
	}

	@Test
	void userAreaPaintsTheFlavorImageAtItsPosition() throws Exception {
		assertEquals("[lower right corner ffc800, left of the image ffe4b5, upper left corner ffe4b5]", run("image"));
	}

	@Test
	void flavorBarOpensAgainAfterAScreenChange() throws Exception {
		assertEquals("[bar on the window, bar on the new window]", run("reopen"));
	}

	@Test
	void flavorBarShownAndClosedIsLetGo() throws Exception {
		assertEquals("[bar on the window, closed bar let go]", run("close"));
	}

	@Test
	void focusOfTheCheckBoxRunsTheFlavorScript() throws Exception {
		assertEquals("[USER Focused]", run("focus"));
	}

	@Test
	void enterInTheGridRunsTheFlavorScriptInPlaceOfTheControlEvent() throws Exception {
		assertEquals("[S Function SAVE chosen]", run("enter"));
	}

	@Test
	void imageTheBackEndDoesNotDeliverFailsOnceAndF4RunsTheScriptOfAFieldWithValueHelp() throws Exception {
		assertEquals("[image failed, failed again at once, ctxtCITY Scripted, S City: ]", run("f4"));
	}

	private String run(String scenario) throws Exception {
		File jfx = new File(home, "javafx");
		jfx.mkdirs();
		try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
			Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		File out = new File(home, scenario + ".txt");
		List<String> cmd = new ArrayList<String>();
		cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
			if (a.startsWith("--add-exports")) {
				cmd.add(a);
			}
		}
		cmd.addAll(Arrays.asList("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
			"-cp", System.getProperty("java.class.path"), PersonasFlavorSessionTest.class.getName(), scenario));
		ProcessBuilder pb = new ProcessBuilder(cmd);
		pb.environment().put("HOME", home.getPath());
		Process p = pb.redirectOutput(out).redirectError(new File(home, scenario + ".err")).start();
		if (!p.waitFor(120, TimeUnit.SECONDS)) {
			p.destroyForcibly().waitFor();
		}
		List<String> lines = Files.readAllLines(out.toPath());
		return (!lines.isEmpty() && lines.get(lines.size() - 1).startsWith("[")) ? lines.get(lines.size() - 1) : String.join("\n", lines);
	}

	// ==================================================================
	// in the new VM

	private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true);

	/** Runs in the new VM: starts the stand-in and the program, plays the scenario, prints what it saw. */
	public static void main(String[] args) throws Exception {
		// the user has classified the stand-in's system before (a new system makes its first screen ask for a trust level)
		GuiConfiguration.assignTrustLevel("SIN", TrustLevel.getDefaultLevel());
		int port = new BackendStandIn().start(0).getAddress().getPort();
		String conn = "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml";
		Thread play = new Thread(() -> {
			try {
				OUT.println(play(args[0]));
				Runtime.getRuntime().halt(0);
			} catch (Throwable t) {
				t.printStackTrace(OUT);
			}
			Runtime.getRuntime().halt(1);
		});
		play.setDaemon(true);
		play.start();
		com.sap.platin.Gui.main(new String[] { "-n", "-b", "-o", conn });
	}

	private static String play(String scenario) throws Exception {
		List<String> seen = new ArrayList<String>();
		GuiSession ses = waitFor(() -> session("Welcome"));
		Point[] before = new Point[1];
		onEdt(() -> before[0] = awt(ses, "wnd[0]/usr/txtUSER").getLocation());
		// the user picks the flavor in the flavor bar
		selectFlavor("F1");
		waitFor(() -> session("Flavor on"));
		if (scenario.equals("flavor")) {
			// the picture that the flavor created shows the flavor's image once it is loaded
			Image picture = waitFor(() -> ses.findById("wnd[0]/usr/picLOGO") == null ? null
				: ((SAPPicturePanel) awt(ses, "wnd[0]/usr/picLOGO")).getImage());
			onEdt(() -> {
				seen.add("TEXT " + (awt(ses, "wnd[0]/usr/txtTEXT").isVisible() ? "shown" : "hidden"));
				seen.add("USER " + (awt(ses, "wnd[0]/usr/txtUSER").getLocation().equals(before[0]) ? "not moved" : "moved"));
				Image image = ((SAPUserArea) awt(ses, "wnd[0]/usr")).getBackgroundImage();
				seen.add(image == null ? "no background image" : "background image " + size(image));
				// the flavor's background colour of the user area and text of the button
				seen.add("background " + Integer.toHexString(awt(ses, "wnd[0]/usr").getBackground().getRGB() & 0xFFFFFF));
				seen.add("btnCONT " + ((AbstractButton) awt(ses, "wnd[0]/usr/btnCONT")).getText());
			});
			seen.add("picLOGO shows image " + size(picture));
		} else if (scenario.equals("off")) {
			// (a screen that comes while a script runs keeps the flavor) the manager drops the
			// flavor's changes and the objects it created
			scriptDone(ses);
			selectFlavor("");
			waitFor(() -> session("Flavor off"));
			onEdt(() -> {
				seen.add("TEXT " + (awt(ses, "wnd[0]/usr/txtTEXT").isVisible() ? "shown" : "hidden"));
				seen.add("USER " + (awt(ses, "wnd[0]/usr/txtUSER").getLocation().equals(before[0]) ? "at its place" : "moved"));
				seen.add(awt(ses, "wnd[0]/usr").getBackground() instanceof UIResource ? "design background" : "flavor background");
				seen.add(ses.findById("wnd[0]/usr/picLOGO") == null ? "no picLOGO" : "picLOGO");
			});
		} else if (scenario.equals("style")) {
			// the button with the flavor's style and a button without one, as they are painted
			waitFor(() -> ((PersonasDataI) awt(ses, "wnd[0]/usr/btnCONT")).getPersonasData());
			onEdt(() -> {
				seen.add("btnCONT painted " + painted(awt(ses, "wnd[0]/usr/btnCONT")));
				seen.add("btn[8] painted " + painted(execute(ses)));
			});
		} else if (scenario.equals("image")) {
			// the flavor puts its image in the lower right corner of the user area, once
			SAPUserArea area = (SAPUserArea) waitFor(() -> ((SAPUserArea) awt(ses, "wnd[0]/usr")).getBackgroundImage() == null ? null
				: awt(ses, "wnd[0]/usr"));
			onEdt(() -> {
				BufferedImage img = new BufferedImage(area.getWidth(), area.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics g = img.getGraphics();
				area.paint(g);
				g.dispose();
				seen.add("lower right corner " + hex(img.getRGB(img.getWidth() - 3, img.getHeight() - 3)));
				seen.add("left of the image " + hex(img.getRGB(img.getWidth() - 70, img.getHeight() - 3)));
				seen.add("upper left corner " + hex(img.getRGB(img.getWidth() / 2, 2)));
			});
		} else if (scenario.equals("reopen")) {
			// the menu bar's entry opens the flavor bar; after the next screen it opens again, on
			// the window of that screen
			scriptDone(ses);
			seen.add(openBar(ses));
			onEdt(() -> ((AbstractButton) execute(ses)).doClick());
			waitFor(() -> session("Function key 8"));
			// the new screen's window becomes the active one, as with the user's click into it
			waitFor(() -> {
				SwingUtilities.getWindowAncestor(awt(ses, "wnd[0]/usr")).toFront();
				return GuiWindowManager.getWindowManager().getActiveMainWindow() == ses.findById("wnd[0]") ? Boolean.TRUE : null;
			});
			seen.add(openBar(ses).replace("window", "new window"));
		} else if (scenario.equals("close")) {
			// the bar's close button hides it; once hidden, nothing of the session keeps it
			scriptDone(ses);
			seen.add(openBar(ses));
			WeakReference<PersonasSelector> bar = new WeakReference<PersonasSelector>(PersonasSelector.getSingleton());
			onEdt(() -> PersonasSelector.togglePersonasBar());
			waitFor(() -> bar.get().getParent() == null ? Boolean.TRUE : null);
			for (int i = 0; i < 50 && bar.get() != null; i++) {
				System.gc();
				Thread.sleep(100);
			}
			seen.add(bar.get() == null ? "closed bar let go" : "closed bar kept");
		} else if (scenario.equals("focus")) {
			// the focus of the check box runs its flavor script: it fills USER
			scriptDone(ses);
			waitFor(() -> {
				java.awt.Component box = awt(ses, "wnd[0]/usr/chkREMEMBER");
				if (!box.isFocusOwner()) {
					SwingUtilities.getWindowAncestor(box).toFront();
					box.requestFocusInWindow();
				}
				return "Focused".equals(((GuiVComponent) ses.findById("wnd[0]/usr/txtUSER")).getText()) ? Boolean.TRUE : null;
			});
			seen.add("USER Focused");
		} else if (scenario.equals("f4")) {
			// an image that the back-end does not deliver (asked for with the next round trip) fails
			// once; asked for again, it fails at once
			scriptDone(ses);
			String url = "SAPR3://SAPLSTANDIN/none.png";
			List<String> told = new Vector<String>();
			onEdt(() -> ses.getPersonasManager().loadImage(url, (u, image, cookie) -> told.add(image == null ? "image failed" : "image loaded"), null));
			onEdt(() -> {
				((GuiVComponent) ses.findById("wnd[0]/tbar[0]/okcd")).setText("F4");
				((GuiMainWindow) ses.findById("wnd[0]")).sendVKey(0);
			});
			waitFor(() -> session("City") != null && !told.isEmpty() ? Boolean.TRUE : null);
			onEdt(() -> ses.getPersonasManager().loadImage(url, (u, image, cookie) -> told.add(image == null ? "failed again at once" : "loaded"), null));
			seen.addAll(told);
			// F4 in the field with value help runs the flavor's script, which fills the field
			onEdt(() -> {
				java.awt.Component city = awt(ses, "wnd[0]/usr/ctxtCITY");
				city.dispatchEvent(new KeyEvent(city, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED));
			});
			waitFor(() -> "Scripted".equals(((GuiVComponent) ses.findById("wnd[0]/usr/ctxtCITY")).getText()) ? Boolean.TRUE : null);
			seen.add("ctxtCITY Scripted");
			onEdt(() -> {
				GuiStatusBar sbar = (GuiStatusBar) ses.findById("wnd[0]/sbar");
				seen.add(sbar.getMessageType() + " " + sbar.getText());
			});
		} else if (scenario.equals("enter")) {
			// on the grid's screen, Enter in a cell runs the grid's flavor script, which chooses SAVE
			scriptDone(ses);
			onEdt(() -> {
				((GuiVComponent) ses.findById("wnd[0]/tbar[0]/okcd")).setText("GRID");
				((GuiMainWindow) ses.findById("wnd[0]")).sendVKey(0);
			});
			waitFor(() -> session("Screen with control GRID"));
			onEdt(() -> {
				GuiShell shell = (GuiShell) ses.findById("wnd[0]/usr/cntlCONTAINER/shell");
				for (java.awt.Component c : ((SapGrid) shell.getObject()).getComponents()) {
					if (c instanceof Grid) {
						JComponent table = (JComponent) c;
						table.getActionMap().get(table.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)))
							.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
					}
				}
			});
			waitFor(() -> session("Function SAVE") != null || session("Control event") != null ? Boolean.TRUE : null);
			onEdt(() -> {
				GuiStatusBar sbar = (GuiStatusBar) ses.findById("wnd[0]/sbar");
				seen.add(sbar.getMessageType() + " " + sbar.getText());
			});
		} else {
			// the click runs the button's flavor script: it fills TEXT and sends the screen
			scriptDone(ses);
			onEdt(() -> ((AbstractButton) awt(ses, "wnd[0]/usr/btnCONT")).doClick());
			waitFor(() -> session("You entered"));
			onEdt(() -> {
				GuiStatusBar sbar = (GuiStatusBar) ses.findById("wnd[0]/sbar");
				seen.add(sbar.getMessageType() + " " + sbar.getText());
			});
		}
		return seen.toString();
	}

	/** What a flavor button of the flavor bar does: the flavor becomes the active one. */
	private static void selectFlavor(String id) throws Exception {
		onEdt(() -> PersonasSelector.getSingleton().flavorChanged(id, "FLAVOR_SETACTIVE"));
	}

	/** Waits until the flavor's load script has filled USER and the session is out of its script mode. */
	private static void scriptDone(GuiSession ses) throws Exception {
		waitFor(() -> "Scripted".equals(((GuiVComponent) ses.findById("wnd[0]/usr/txtUSER")).getText())
			&& !ses.isPersonasScriptingActive() ? Boolean.TRUE : null);
	}

	/** Clicks the menu bar's entry of the flavor bar and tells where the bar stands once it is shown. */
	private static String openBar(GuiSession ses) throws Exception {
		JRootPane root = SwingUtilities.getRootPane(awt(ses, "wnd[0]/usr"));
		onEdt(() -> {
			JMenuBar bar = (JMenuBar) awt(ses, "wnd[0]/mbar");
			for (int i = 0; i < bar.getMenuCount(); i++) {
				if (bar.getMenu(i) != null && "PersonasBar".equals(bar.getMenu(i).getActionCommand())) {
					bar.getMenu(i).doClick();
				}
			}
		});
		waitFor(() -> PersonasSelector.getSingleton().isShowing() && PersonasSelector.getSingleton().getHeight() > 0 ? Boolean.TRUE : null);
		String where = PersonasSelector.getSingleton().getParent() == root.getLayeredPane() ? "bar on the window" : "bar elsewhere";
		onEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
		return where;
	}

	/** The Execute button of the application toolbar (F8). */
	private static java.awt.Component execute(GuiSession ses) {
		return ((GuiVComponent) ((BasicContainerI) ses.findById("wnd[0]/tbar[1]")).getComponents()[0]).getAWTComponent();
	}

	/** The colour in which the component paints its background (a point left of its text). */
	private static String painted(java.awt.Component c) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		c.paint(g);
		g.dispose();
		return hex(img.getRGB(4, c.getHeight() / 2));
	}

	private static String hex(int rgb) {
		return String.format("%06x", rgb & 0xFFFFFF);
	}

	private static String size(Image image) {
		return image.getWidth(null) + "x" + image.getHeight(null);
	}

	private interface EdtAction {
		void run() throws Exception;
	}

	private static void onEdt(EdtAction action) throws Exception {
		Exception[] failed = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				failed[0] = e;
			}
		});
		if (failed[0] != null) {
			throw failed[0];
		}
	}

	/** Polls on the event thread until the value is there (60 s at most). */
	private static <T> T waitFor(Callable<T> value) throws Exception {
		for (int i = 0; i < 600; i++) {
			Object[] v = new Object[1];
			onEdt(() -> v[0] = value.call());
			if (v[0] != null) {
				@SuppressWarnings("unchecked")
				T t = (T) v[0];
				return t;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private static java.awt.Component awt(GuiSession ses, String id) {
		return ((GuiVComponent) ses.findById(id)).getAWTComponent();
	}

	/** The first session once its status bar shows a text starting with the prefix and its update is over. */
	private static GuiSession session(String statusPrefix) {
		BasicComponentI[] cons = GuiApplication.currentApplication().getComponents();
		if (cons.length == 0) {
			return null;
		}
		for (BasicComponentI c : ((BasicContainerI) cons[0]).getComponents()) {
			if (c instanceof GuiSession && !((GuiSession) c).isBeginUpdateInProcess()) {
				BasicComponentI sbar = ((GuiSession) c).findById("wnd[0]/sbar");
				if (sbar instanceof GuiStatusBar && ((GuiStatusBar) sbar).getText() != null
					&& ((GuiStatusBar) sbar).getText().startsWith(statusPrefix)) {
					return (GuiSession) c;
				}
			}
		}
		return null;
	}
}
