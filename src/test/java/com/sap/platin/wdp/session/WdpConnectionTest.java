package com.sap.platin.wdp.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.PadProcess;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.util.GuiConnectionDialogLS;
import com.sap.platin.base.notification.NotificationDialog;
import com.sap.platin.wdp.awt.WdpButtonRenderer;
import com.sap.platin.wdp.awt.WdpInputFieldRenderer;
import com.sap.platin.wdp.awt.WdpLabelRenderer;
import com.sap.platin.wdp.awt.WdpTextViewRenderer;
import com.sap.platin.wdp.awt.table.WdpInternalTable;
import com.sap.platin.wdp.logon.GuiURLPanel;
import com.sap.platin.wdp.logon.WdpConnectionDocument;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wdpbackend.WdpBackend;

/**
 * Connects the program to the web-UI stand-in (in a new VM on a fresh home folder): an entry made
 * in the URL panel of the logon pad and saved opens the window with the page, drawn by the web-UI
 * delegates; the typed value and the button's action reach the stand-in and the next page shows; the
 * server opens and closes a modal window; closing the window logs off; the table's cells show the
 * values of the rows their cell editor is bound to; a later, wider page grows the window; a refused
 * connection is shown to the user.
 */
class WdpConnectionTest {

  @TempDir
  File home;

  @Test
  void windowShowsThePageAndTheActionReachesTheServer() throws Exception {
    assertEquals("[Stand-in Name input WdpButtonUI Send [], [I1 ValueChange {value=Ann}, B1 Send {}] You typed: Ann, window fits]",
        run("type").toString());
  }

  @Test
  void serverOpensAndClosesAModalWindowAndClosingLogsOff() throws Exception {
    assertEquals("[[Details, Stand-in] [B2 Details {}], [Stand-in] [B2 Details {}, PB Close {}], [] logoff]",
        run("modal").toString());
  }

  @Test
  void scrollingTheTableAsksForTheRowsThatAreNotHereOnceAndCellsShowTheirBoundValues() throws Exception {
    assertEquals("[12 rows Row 1 [], [ROWS RequestElements {count=5, index=7}] Row 8, [ROWS RequestElements {count=5, index=7}]]",
        run("page").toString());
  }

  @Test
  void aRefusedConnectionIsShownToTheUser() throws Exception {
    PadProcess p = PadProcess.run(home, WdpConnectionTest.class, "refused");
    assertEquals("Connection to Refused aborted: Connection refused", p.result(), p.err);
  }

  /** Scenario: a web-UI connection to a port that nothing listens on; returns the title and text of the message shown. */
  static String refused() throws Exception {
    int port;
    try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    String conn = "conn=http://127.0.0.1:" + port + "/app&prot=WDPhttp&enc=WDPxml";
    SwingUtilities.invokeAndWait(() -> GuiApplication.currentApplication().createConnection(BasicConnectionDocument.createConnectionDocument(conn, "Refused")));
    PadProcess.waitFor(() -> PadProcess.window(NotificationDialog.class) != null);
    String[] shown = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      NotificationDialog message = PadProcess.window(NotificationDialog.class);
      shown[0] = message.getTitle() + ": " + PadProcess.component(message, JTextArea.class).getText();
    });
    return shown[0];
  }

  @Test
  void anEntryWithAFileUrlOpensThePageOfTheFile() throws Exception {
    assertEquals("[From file Name WdpButtonUI]", run("file").toString());
  }

  @Test
  void aWebUiEntryMadeInTheLogonPadIsSavedAndConnected() throws Exception {
    PadProcess p = PadProcess.run(home, WdpConnectionTest.class, "padEntry");
    assertEquals("Stand-in Name", p.result(), p.err);
  }

  /** Scenario: a new web-UI entry through the pad's connection dialog, saved, then connected; returns the page shown. */
  static String padEntry() throws Exception {
    WdpBackend backend = new WdpBackend(0);
    PadProcess.menu("File", "New Connection");
    PadProcess.waitFor(() -> PadProcess.window(GuiConnectionDialogLS.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      Window d = PadProcess.window(GuiConnectionDialogLS.class);
      PadProcess.component(d, JComboBox.class).setSelectedItem(LandscapeService.ServiceType.WDA);
    });
    SwingUtilities.invokeAndWait(() -> {
      Window d = PadProcess.window(GuiConnectionDialogLS.class);
      TableModel m = PadProcess.component(d, JTable.class).getModel();
      for (int r = 0; r < m.getRowCount(); r++) {
        if ("name".equals(m.getValueAt(r, 0))) {
          m.setValueAt("WEBUI", r, 2);
        }
        if ("url".equals(m.getValueAt(r, 0))) {
          m.setValueAt(backend.getUrl(), r, 2);
        }
      }
      PadProcess.button(d, "Save").doClick(0);
    });
    LandscapeItem entry = waitFor(() -> {
      javax.swing.JTree tree = PadProcess.component(PadProcess.pad(), javax.swing.JTree.class);
      for (int r = 0; r < tree.getRowCount(); r++) {
        Object item = tree.getPathForRow(r).getLastPathComponent();
        if (item instanceof LandscapeItem && "WEBUI".equals(((LandscapeItem) item).getName(GuiConfiguration.getCurrent().getLandscape()))) {
          return (LandscapeItem) item;
        }
      }
      return null;
    });
    SwingUtilities.invokeAndWait(() -> ((GuiLogonLS) GuiLogonManager.get().getLogonFrame()).doConnect(entry, false));
    Container page = waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof JFrame && find(w, WdpButtonRenderer.class) != null) {
          return w;
        }
      }
      return null;
    });
    String[] shown = new String[1];
    SwingUtilities.invokeAndWait(() -> shown[0] = page == null ? "no page" : ((JFrame) page).getTitle() + " " + find(page, WdpLabelRenderer.class).getWdpText());
    return shown[0];
  }

  /** Runs main in a new VM with the mode and returns the lines it printed. */
  private List<String> run(String mode) throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "out.txt");
    // the new VM runs like the program's start: with the exports of this VM
    List<String> command = new ArrayList<String>();
    command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (arg.startsWith("--add-exports")) {
        command.add(arg);
      }
    }
    command.addAll(List.of("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), WdpConnectionTest.class.getName(), mode));
    ProcessBuilder pb = new ProcessBuilder(command);
    Process p = pb.redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    return Files.readAllLines(out.toPath());
  }

  /**
   * Runs in the new VM. "type": makes the entry in the URL panel, saves and connects it, prints the
   * page shown, types, presses the button, prints what the stand-in got and shows. "modal": presses
   * the button that opens the modal window, closes it with its button, then closes the main window;
   * prints the titles of the windows shown and what the stand-in got after each step. "file": the entry
   * names a page file by its "file:" URL; prints the page shown.
   */
  public static void main(String[] args) throws Exception {
    WdpBackend backend = new WdpBackend(0);
    SwingUtilities.invokeAndWait(() -> {
      GuiURLPanel panel = new GuiURLPanel();
      String url = backend.getUrl();
      if ("file".equals(args[0])) {
        File file = new File(System.getProperty("user.home"), "page.xml");
        try {
          Files.writeString(file.toPath(), "<XBCML xmlns:SAP=\"SAP\" version=\"2\"><Views><View id=\"MAIN\" name=\"MAIN\">"
              + "<TransparentContainer id=\"ROOT\"><Label id=\"L1\" text=\"Name\"/><Button id=\"B1\" text=\"Send\"/>"
              + "</TransparentContainer></View></Views><Windows><Window id=\"W0\" viewId=\"MAIN\" title=\"From file\"/></Windows></XBCML>");
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        url = file.toURI().toString();
      }

      find(panel, JTextArea.class).setText(url);
      WdpConnectionDocument entry = new WdpConnectionDocument();
      panel.updateState(entry, null);
      try {
        GuiApplication.currentApplication().createConnection(new WdpConnectionDocument("tmp", entry.serialize(false)));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    });
    Container page = waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof JFrame && find(w, WdpButtonRenderer.class) != null) {
          return w;
        }
      }
      return null;
    });
    if ("file".equals(args[0])) {
      SwingUtilities.invokeAndWait(() -> System.out.println(((JFrame) page).getTitle() + " " + find(page, WdpLabelRenderer.class).getWdpText()
          + " " + find(page, WdpButtonRenderer.class).getUI().getClass().getSimpleName()));
    }
    else if ("type".equals(args[0])) {
      SwingUtilities.invokeAndWait(() -> {
        WdpButtonRenderer button = find(page, WdpButtonRenderer.class);
        System.out.println(((JFrame) page).getTitle() + " " + find(page, WdpLabelRenderer.class).getWdpText() + " "
            + (find(page, WdpInputFieldRenderer.class) != null ? "input " : "") + button.getUI().getClass().getSimpleName()
            + " " + button.getText() + " " + backend.received);
        find(page, WdpInputFieldRenderer.class).getTextField().setText("Ann");
        button.doClick();
      });
      waitFor(() -> "You typed: Ann".equals(find(page, WdpTextViewRenderer.class).getText()) ? page : null);
      // the page that shows the value is wider than the first: the window grows to it
      SwingUtilities.invokeAndWait(() -> System.out.println(backend.received + " " + find(page, WdpTextViewRenderer.class).getText()
          + (page.getWidth() >= page.getPreferredSize().width ? ", window fits" : ", window cut off")));
    }
    else if ("page".equals(args[0])) {
      WdpInternalTable table = waitFor(() -> find(page, WdpInternalTable.class));
      SwingUtilities.invokeAndWait(() -> System.out.println(table.getRowCount() + " rows " + cell(table, 0) + " " + backend.received));
      scrollTo(table, 7);
      waitFor(() -> backend.received.isEmpty() ? null : page);
      waitFor(() -> page.isEnabled() ? page : null);
      String cell = waitFor(() -> cell(table, 7));
      System.out.println(backend.received + " " + cell);
      // the rows came with the reply: scrolling to them again asks for nothing
      scrollTo(table, 0);
      scrollTo(table, 7);
      Thread.sleep(500);
      System.out.println(backend.received);
    }
    else {
      SwingUtilities.invokeAndWait(() -> button(page, "Details").doClick());
      Container popup = waitFor(() -> {
        for (Window w : Window.getWindows()) {
          if (w.isShowing() && button(w, "Close") != null) {
            return w;
          }
        }
        return null;
      });
      System.out.println(titles() + " " + backend.received);
      SwingUtilities.invokeAndWait(() -> button(popup, "Close").doClick());
      waitFor(() -> popup.isShowing() ? null : popup);
      System.out.println(titles() + " " + backend.received);
      SwingUtilities.invokeAndWait(() -> page.dispatchEvent(new WindowEvent((Window) page, WindowEvent.WINDOW_CLOSING)));
      waitFor(() -> backend.received.contains("logoff") && !page.isShowing() ? page : null);
      System.out.println(titles() + " " + backend.received.get(backend.received.size() - 1));
    }
    System.out.flush();
    Runtime.getRuntime().halt(0);
  }

  /** Polls the condition on the event thread until it gives a value, for at most 30 seconds. */
  private static <T> T waitFor(Supplier<T> condition) throws Exception {
    List<T> found = new ArrayList<T>();
    for (int i = 0; i < 300 && found.isEmpty(); i++) {
      Thread.sleep(100);
      SwingUtilities.invokeAndWait(() -> {
        try {
          T value = condition.get();
          if (value != null) {
            found.add(value);
          }
        }
        catch (RuntimeException e) {
          // the page is being rebuilt: look again
        }
      });
    }
    return found.isEmpty() ? null : found.get(0);
  }

  /** The text the table cell of the row shows (its cell editor's value bound to the row), null for none. */
  private static String cell(WdpInternalTable table, int row) {
    Component c = table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
    WdpTextViewRenderer text = find(c, WdpTextViewRenderer.class);
    return (text != null && text.getText() != null && !text.getText().isEmpty()) ? text.getText() : null;
  }

  private static void scrollTo(WdpInternalTable table, int row) throws Exception {
    SwingUtilities.invokeAndWait(() -> ((JViewport) table.getParent()).setViewPosition(new Point(0, table.getRowHeight() * row)));
  }

  /** The titles of the windows shown, sorted. */
  private static List<String> titles() throws Exception {
    List<String> titles = new ArrayList<String>();
    SwingUtilities.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && (w instanceof JFrame || w instanceof JDialog)) {
          titles.add(w instanceof JFrame ? ((JFrame) w).getTitle() : ((JDialog) w).getTitle());
        }
      }
    });
    Collections.sort(titles);
    return titles;
  }

  private static WdpButtonRenderer button(Component c, String text) {
    if (c instanceof WdpButtonRenderer && text.equals(((WdpButtonRenderer) c).getText())) {
      return (WdpButtonRenderer) c;
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        WdpButtonRenderer found = button(k, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static <T> T find(Component c, Class<T> type) {
    if (type.isInstance(c)) {
      return type.cast(c);
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        T found = find(k, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
