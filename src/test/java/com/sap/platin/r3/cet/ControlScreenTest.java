package com.sap.platin.r3.cet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briviVex.beans.chtchart.CHTChart;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDialog;
import com.sap.components.controls.abapeditor.style.StyleE;
import com.sap.components.controls.advancedGrid.SapGrid;
import com.sap.components.controls.calendar2.SapCalendar;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.control.GuiOKCodeField;
import com.sap.platin.r3.control.GuiStatusBar;
import com.sap.platin.r3.session.GuiSession;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import backend.BackendStandIn;

/**
 * The control screens of the back-end stand-in run in the program (in a new VM on a fresh home
 * folder, with a connection string): the session's control manager creates the shells and their
 * beans, feeds them the data the back-end put into the data manager, hosts shells in the cells of
 * a splitter and in a container shell, frees the controls of the screen before, and sends the
 * values and control events back.
 */
class ControlScreenTest {

  @TempDir
  File home;

  @Test
  void controlScreensHostTheControlsAndTheirEventsReachTheBackEnd() throws Exception {
    assertEquals("[splitter cells [SapTree, SapTree], SapGrid 2x2 Bob, splitter freed, row header fits, container hosts SapTree, Control event %_GC 6 4 received: N1, "
        + "code editor 13 lines REPORT keyword-coloured, completion [lv_count, lv_text], calendar shows 20240115, "
        + "chart type 20, point P2 sent]", run(home, ControlScreenTest.class));
  }

  /** Runs the main of the class in a new VM on the home folder; its last output line. */
  static String run(File home, Class<?> main) throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "out.txt");
    List<String> cmd = new ArrayList<String>();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (a.startsWith("--add-exports")) {
        cmd.add(a);
      }
    }
    cmd.addAll(Arrays.asList("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), main.getName()));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.environment().put("HOME", home.getPath());
    Process p = pb.redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    List<String> lines = Files.readAllLines(out.toPath());
    return (!lines.isEmpty() && lines.get(lines.size() - 1).startsWith("[")) ? lines.get(lines.size() - 1) : String.join("\n", lines);
  }

  // ==================================================================
  // in the new VM

  private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true);

  public static void main(String[] args) throws Exception {
    start(ControlScreenTest::play);
  }

  /** Starts the back-end stand-in and the program connected to it; prints what the play returns. */
  static void start(Callable<String> player) throws Exception {
    // the user has classified the stand-in's system before (a new system makes its first screen ask for a trust level)
    GuiConfiguration.assignTrustLevel("SIN", TrustLevel.getDefaultLevel());
    int port = new BackendStandIn().start(0).getAddress().getPort();
    Thread play = new Thread(() -> {
      try {
        OUT.println(player.call());
        Runtime.getRuntime().halt(0);
      } catch (Throwable t) {
        t.printStackTrace(OUT);
      }
      Runtime.getRuntime().halt(1);
    });
    play.setDaemon(true);
    play.start();
    com.sap.platin.Gui.main(new String[] { "-n", "-b", "-o", "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml" });
  }

  private static String play() throws Exception {
    List<String> seen = new ArrayList<String>();
    GuiSession ses = waitFor(() -> session("Welcome"));
    okCode(ses, "SPLITTER");
    waitFor(() -> session("Screen with control SPLITTER"));
    GuiCtlMgr mgr = waitFor(() -> find(ses, GuiCtlMgr.class));
    onEdt(() -> {
      List<String> cells = new ArrayList<String>();
      for (BasicComponentI cell : ((BasicContainerI) mgr.findCtlShell(1)).getComponents()) {
        cells.add(((GuiShell) ((BasicContainerI) cell).getComponents()[0]).getObject().getClass().getSimpleName());
      }
      seen.add("splitter cells " + cells);
      // the Nova splitter paints its focus frame through the look and feel's focus paint manager
      java.awt.Component splitter = mgr.findCtlShell(1).getAWTComponent();
      splitter.paint(new java.awt.image.BufferedImage(splitter.getWidth(), splitter.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
    });
    // the OK code typed on the splitter's screen goes out with the values of its cells' shells
    okCode(ses, "GRID");
    waitFor(() -> session("Screen with control GRID"));
    onEdt(() -> {
      SapGrid grid = (SapGrid) mgr.findCtlShell(4).getObject();
      Object w = GuiScriptWrapper.createWrapper(mgr.findCtlShell(4), null);
      seen.add("SapGrid " + grid.getRowCount() + "x" + grid.getColumnCount() + " "
          + w.getClass().getMethod("getCellValue", int.class, String.class).invoke(w, 1, "NAME").toString().trim());
      seen.add(mgr.findCtlShell(1) == null ? "splitter freed" : "splitter still there");
      // the row header is as wide as its column, so the cells get the rest of the grid
      Grid view = component(mgr.findCtlShell(4).getAWTComponent(), Grid.class);
      seen.add("row header " + (view.getRowHeader().getWidth() == view.getRowHeader().getView().getPreferredSize().width ? "fits" : "too wide"));
    });
    okCode(ses, "CONTAINER");
    waitFor(() -> session("Screen with control CONTAINER"));
    onEdt(() -> seen.add("container hosts " + mgr.findCtlShell(6).getObject().getClass().getSimpleName()));
    // a node selected (by scripting, off the event thread) in the container's tree goes to the
    // back-end as its control event
    Object tree = waitFor(() -> GuiScriptWrapper.createWrapper(mgr.findCtlShell(6), null));
    tree.getClass().getMethod("selectNode", String.class).invoke(tree, "N1");
    seen.add(statusBar(waitFor(() -> session("Control event"))).getText());
    // the code editor gets the back-end's lexer byte code and source, and its completion list
    okCode(ses, "CODE");
    waitFor(() -> session("Screen with control CODE"));
    GuiShell code = waitFor(() -> mgr.findCtlShell(7));
    Object script = GuiScriptWrapper.createWrapper(code, null);
    JTextComponent pane = waitFor(() -> component(code.getAWTComponent(), JTextComponent.class));
    waitFor(() -> pane.getText().startsWith("REPORT") ? pane : null);
    onEdt(() -> {
      StyledDocument doc = (StyledDocument) pane.getDocument();
      Object keyword = StyleConstants.getForeground(doc.getCharacterElement(1).getAttributes());
      boolean coloured = keyword.equals(UIManager.getColor(StyleE.Keywords.foregroundKey))
          && !keyword.equals(StyleConstants.getForeground(doc.getCharacterElement(8).getAttributes()));
      seen.add("code editor " + script.getClass().getMethod("GetLineCount").invoke(script) + " lines REPORT " + (coloured ? "keyword-coloured" : "not coloured"));
    });
    script.getClass().getMethod("SelectRange", int.class, int.class, int.class, int.class).invoke(script, 8, 5, 8, 5);
    script.getClass().getMethod("AutoComplete").invoke(script);
    waitFor(() -> session("Completion list sent"));
    JList<?> list = waitFor(() -> {
      for (java.awt.Window w : java.awt.Window.getWindows()) {
        if (w instanceof AutocompleteDialog && w.isVisible()) {
          return component(w, JList.class);
        }
      }
      return null;
    });
    onEdt(() -> {
      List<String> words = new ArrayList<String>();
      for (int i = 0; i < list.getModel().getSize(); i++) {
        words.add(list.getModel().getElementAt(i).toString().trim());
      }
      seen.add("completion " + words);
    });
    // the calendar shows the weeks around the focus date that the back-end sets
    okCode(ses, "CALENDAR");
    waitFor(() -> session("Screen with control CALENDAR"));
    SapCalendar cal = (SapCalendar) waitFor(() -> mgr.findCtlShell(8)).getObject();
    seen.add(waitFor(() -> cal.getFirstVisibleDate().compareTo(cal.getFocusDate()) < 0
        && cal.getLastVisibleDate().compareTo(cal.getFocusDate()) > 0 ? "calendar shows " + cal.getFocusDate() : null));
    // the chart takes its type from the back-end's bean settings; a click on a point sends the
    // select event with the point's object ID, which the back-end shows in the status bar
    okCode(ses, "CHART");
    waitFor(() -> session("Screen with control CHART"));
    CHTChart chart = (CHTChart) waitFor(() -> mgr.findCtlShell(9)).getObject();
    onEdt(() -> {
      seen.add("chart type " + chart.getChartType());
      chart.paint(new java.awt.image.BufferedImage(chart.getWidth(), chart.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
      for (int x = 0; x < chart.getWidth() && chart.getSelection() != 13; x += 2) {
        for (int y = 0; y < chart.getHeight() && chart.getSelection() != 13; y += 2) {
          if (chart.getNearestDataPoint(chart.toLog(x), chart.toLog(y)) == 1) {
            for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED })
              chart.dispatchEvent(new java.awt.event.MouseEvent(chart, id, 0, 0, x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
          }
        }
      }
    });
    waitFor(() -> session("P2"));
    seen.add("point P2 sent");
    return seen.toString();
  }

  interface EdtAction {
    void run() throws Exception;
  }

  static void onEdt(EdtAction action) throws Exception {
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
  static <T> T waitFor(Callable<T> value) throws Exception {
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

  /** The session once its status bar shows a text starting with the prefix and its update is over. */
  static GuiSession session(String statusPrefix) {
    BasicComponentI[] cons = GuiApplication.currentApplication().getComponents();
    if (cons.length > 0) {
      for (BasicComponentI c : ((BasicContainerI) cons[0]).getComponents()) {
        GuiStatusBar sbar = (c instanceof GuiSession && !((GuiSession) c).isBeginUpdateInProcess()) ? statusBar((GuiSession) c) : null;
        if (sbar != null && sbar.getText() != null && sbar.getText().startsWith(statusPrefix)) {
          return (GuiSession) c;
        }
      }
    }
    return null;
  }

  static GuiStatusBar statusBar(GuiSession s) {
    return find(s, GuiStatusBar.class);
  }

  static void okCode(GuiSession s, String code) throws Exception {
    onEdt(() -> {
      find(s, GuiOKCodeField.class).setText(code);
      find(s, GuiMainWindow.class).sendVKey(0);
    });
  }

  /** The first Swing component of the class in the component tree. */
  static <T> T component(java.awt.Component c, Class<T> type) {
    if (type.isInstance(c)) {
      return type.cast(c);
    }
    if (c instanceof java.awt.Container) {
      for (java.awt.Component k : ((java.awt.Container) c).getComponents()) {
        T t = component(k, type);
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }

  /** The first object of exactly this class in the session's object tree. */
  static <T> T find(Object c, Class<T> type) {
    if (c.getClass() == type) {
      return type.cast(c);
    }
    if (c instanceof BasicContainerI) {
      for (BasicComponentI k : ((BasicContainerI) c).getComponents()) {
        T t = find(k, type);
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }
}
