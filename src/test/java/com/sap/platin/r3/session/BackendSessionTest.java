package com.sap.platin.r3.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.r3.cet.GuiCustomControl;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.control.GuiBox;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.GuiLabel;
import com.sap.platin.r3.control.GuiOKCodeField;
import com.sap.platin.r3.control.GuiStatusBar;
import com.sap.platin.r3.control.GuiTextField;
import com.sap.platin.r3.control.sapawt.SAPGroupBox;

import java.awt.Dialog;
import java.awt.Image;
import java.awt.Window;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import backend.BackendStandIn;

/**
 * Starts the program with a connection string (in a new VM on a fresh home folder) against the
 * back-end stand-in and drives the session through its own objects: the screens that the
 * stand-in sends are read from the session's object tree, typed values and keys go out as the
 * session's event lists.
 */
class BackendSessionTest {

  @TempDir
  File home;

  @Test
  void connectionStringOpensTheSessionWithTheFirstScreen() throws Exception {
    assertEquals("[Stand-in system - session 0 | S Welcome to the stand-in system (session 0) | fields [USER, TEXT]]", run("first"));
  }

  @Test
  void typedValueTravelsAndEmptyRequiredFieldGivesAnError() throws Exception {
    assertEquals("[E Fill in all required entry fields, S You entered: USER=Ann | Last USER: Ann]", run("values"));
  }

  @Test
  void logonPadEntryOpensTheSession() throws Exception {
    assertEquals("[Stand-in system - session 0 | S Welcome to the stand-in system (session 0)]", run("pad"));
  }

  @Test
  void secondSessionOpensAndSessionsAndConnectionClose() throws Exception {
    assertEquals("[sessions 2: Stand-in system - session 1, sessions 1: Stand-in system - session 0, connections 0]", run("sessions"));
  }

  @Test
  void refusedConnectionShowsTheConnectionError() throws Exception {
    assertEquals("[Connection to tmp aborted]", run("refused"));
  }

  @Test
  void nativeProtocolWithoutItsLibraryEndsInTheProgramsMessage() throws Exception {
    assertEquals("[Connection to tmp aborted, E02: Fatal error]", run("ni"));
  }

  @Test
  void controlScreenHostsTheControlAndItsEventComesBack() throws Exception {
    assertEquals("[GuiCustomControl CONTAINER hosts SapInputField typed, Control event %_GC 1 -600 received]", run("control"));
  }

  // issue 19: the flavor that the back-end hands to the session restyles the screen, its script
  // runs on the screen's load event and its image loads from the session's data
  @Test
  void flavorFromTheBackEndIsAppliedToTheScreen() throws Exception {
    assertEquals("[Logon data shown as Logon data, flavor F1 active, Logon data shown as Simple logon, USER Scripted, image 64x32]",
        run("flavor"));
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
    // the JDK-internal packages that the program opens (HTTP client, AWT) as this VM has them
    for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (a.startsWith("--add-exports")) {
        cmd.add(a);
      }
    }
    cmd.addAll(Arrays.asList("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), BackendSessionTest.class.getName(), scenario));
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

  /** The id of the logon pad entry's service (scenario "pad"). */
  private static String padServiceId;

  /** Runs in the new VM: starts the stand-in and the program, plays the scenario, prints what it saw. */
  public static void main(String[] args) throws Exception {
    String scenario = args[0];
    String conn;
    if (scenario.equals("refused") || scenario.equals("ni")) {
      int port;
      try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
        port = s.getLocalPort();
      }
      conn = scenario.equals("ni") ? "conn=/H/127.0.0.1/S/" + port
          : "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml";
    } else {
      int port = new BackendStandIn().start(0).getAddress().getPort();
      conn = "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml";
    }
    boolean pad = scenario.equals("pad");
    if (pad) {
      // a logon pad entry for the stand-in: an application server given by its URL, R3http with R3xml
      File file = new File(System.getProperty("user.home"), ".SAPGUI/landscape.xml");
      file.getParentFile().mkdirs();
      try (InputStream in = BackendSessionTest.class.getResourceAsStream("/com/sap/platin/base/config/landscape.xml.template")) {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      LandscapeFactory.setupFactoryDefaults();
      Landscape land = new Landscape(file.toURI());
      LandscapeServiceSAPGUI service = (LandscapeServiceSAPGUI) LandscapeService.createService(LandscapeService.ServiceType.SAPGUI);
      service.setName("STANDIN");
      service.setApplicationServer(null, conn.substring(5, conn.indexOf('&')), null);
      service.setProperty("protocol", "R3http");
      service.setContentEncoding("R3xml");
      land.add(service);
      LandscapeItem item = LandscapeFactory.getFactory().getItemInstance();
      item.setService(service);
      land.getDefaultWorkspace().add(item);
      land.persistDOM();
      padServiceId = service.getID();
    }
    Thread play = new Thread(() -> {
      try {
        OUT.println(play(scenario));
        Runtime.getRuntime().halt(0);
      } catch (Throwable t) {
        t.printStackTrace(OUT);
      }
      Runtime.getRuntime().halt(1);
    });
    play.setDaemon(true);
    play.start();
    com.sap.platin.Gui.main(pad ? new String[] { "-b" } : new String[] { "-n", "-b", "-o", conn });
  }

  private static String play(String scenario) throws Exception {
    List<String> seen = new ArrayList<String>();
    switch (scenario) {
      case "pad": {
        // the pad's connect (what a double click or Log On does) on its entry
        waitFor(() -> GuiLogonManager.get().getLogonFrameInstance() != null && GuiLogonManager.get().getLogonFrameInstance().isShowing() ? Boolean.TRUE : null);
        onEdt(() -> {
          GuiLogonLS logon = (GuiLogonLS) GuiLogonManager.get().getLogonFrame();
          logon.doConnect(logon.getLandscape().getDefaultWorkspace().getItem(padServiceId), false);
        });
        GuiSession ses = waitFor(() -> session(0, "Welcome"));
        onEdt(() -> seen.add(window(ses).getText() + " | " + statusBar(ses).getMessageType() + " " + statusBar(ses).getText()));
        break;
      }
      case "first": {
        GuiSession ses = waitFor(() -> session(0, "Welcome"));
        onEdt(() -> seen.add(window(ses).getText() + " | " + statusBar(ses).getMessageType() + " " + statusBar(ses).getText()
            + " | fields " + names(ses, GuiTextField.class)));
        break;
      }
      case "values": {
        GuiSession ses = waitFor(() -> session(0, "Welcome"));
        onEdt(() -> window(ses).sendVKey(0));
        waitFor(() -> session(0, "Fill in"));
        onEdt(() -> seen.add(statusBar(ses).getMessageType() + " " + statusBar(ses).getText()));
        onEdt(() -> {
          field(ses, "USER").setText("Ann");
          window(ses).sendVKey(0);
        });
        waitFor(() -> session(0, "You entered"));
        onEdt(() -> seen.add(statusBar(ses).getMessageType() + " " + statusBar(ses).getText() + " | " + names(ses, GuiLabel.class).get(2)));
        break;
      }
      case "sessions": {
        GuiSession first = waitFor(() -> session(0, "Welcome"));
        okCode(first, "/o");
        GuiSession second = waitFor(() -> session(1, "Welcome"));
        onEdt(() -> seen.add("sessions " + sessions().size() + ": " + window(second).getText()));
        okCode(second, "/i");
        waitFor(() -> sessions().size() == 1 ? Boolean.TRUE : null);
        onEdt(() -> seen.add("sessions " + sessions().size() + ": " + window(sessions().get(0)).getText()));
        okCode(first, "/nex");
        waitFor(() -> GuiApplication.currentApplication().getConnections().getLength() == 0 ? Boolean.TRUE : null);
        seen.add("connections 0");
        break;
      }
      case "refused":
      case "ni": {
        int dialogs = scenario.equals("ni") ? 2 : 1;
        waitFor(() -> dialogs().size() == dialogs ? Boolean.TRUE : null);
        onEdt(() -> seen.addAll(dialogs()));
        seen.sort(null);
        break;
      }
      case "control": {
        GuiSession ses = waitFor(() -> session(0, "Welcome"));
        okCode(ses, "INPUT");
        waitFor(() -> session(0, "Screen with control INPUT"));
        GuiShell shell = waitFor(() -> find(ses, GuiShell.class));
        onEdt(() -> seen.add(shell.getParentContainer().getClass().getSimpleName() + " " + ((GuiCustomControl)shell.getParentContainer()).getName()
            + " hosts " + shell.getObject().getClass().getSimpleName() + " "
            + shell.getObject().getClass().getMethod("getText").invoke(shell.getObject())));
        Object bean = shell.getObject();
        onEdt(() -> bean.getClass().getMethod("submit").invoke(bean));
        waitFor(() -> session(0, "Control event"));
        onEdt(() -> seen.add(statusBar(ses).getText()));
        break;
      }
      case "flavor": {
        GuiSession ses = waitFor(() -> session(0, "Welcome"));
        onEdt(() -> seen.add(boxText(ses)));
        okCode(ses, "FLAVOR");
        waitFor(() -> session(0, "Flavor on"));
        onEdt(() -> seen.add("flavor " + ses.getPersonasManager().getFlavorId() + (ses.getPersonasManager().isPersonasActive() ? " active" : "")));
        onEdt(() -> seen.add(boxText(ses)));
        // the flavor's script ran when the screen loaded (the window's onLoad event)
        seen.add("USER " + waitFor(() -> "Scripted".equals(field(ses, "USER").getText()) ? field(ses, "USER").getText() : null));
        // the flavor's picture, which the back-end put into the data manager with the flavor, loads
        // through the image manager and loader from the session's data
        Image[] image = new Image[1];
        onEdt(() -> ses.getPersonasManager().loadImage("SAPR3://SAPLSTANDIN/flavor_logo.png", (url, img, cookie) -> image[0] = img, null));
        seen.add(image[0] == null ? "image not loaded" : "image " + image[0].getWidth(null) + "x" + image[0].getHeight(null));
        break;
      }
      default:
        throw new IllegalArgumentException(scenario);
    }
    return seen.toString();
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

  private static List<GuiSession> sessions() {
    List<GuiSession> l = new ArrayList<GuiSession>();
    BasicComponentI[] cons = GuiApplication.currentApplication().getComponents();
    if (cons.length > 0) {
      for (BasicComponentI c : ((BasicContainerI) cons[0]).getComponents()) {
        if (c instanceof GuiSession) {
          l.add((GuiSession) c);
        }
      }
    }
    return l;
  }

  /** The session of the given modus once its status bar shows a text starting with the prefix. */
  private static GuiSession session(int modus, String statusPrefix) {
    for (GuiSession s : sessions()) {
      GuiStatusBar sbar = (s.getModusId() == modus) ? find(s, GuiStatusBar.class) : null;
      if (sbar != null && sbar.getText() != null && sbar.getText().startsWith(statusPrefix)) {
        return s;
      }
    }
    return null;
  }

  /** The group box's text as the session has it and as its Swing delegate shows it. */
  private static String boxText(GuiSession s) {
    GuiBox box = find(s, GuiBox.class);
    return box.getText() + " shown as " + ((SAPGroupBox) box.getAWTComponent()).getText();
  }

  private static GuiFrameWindow window(GuiSession s) {
    return find(s, com.sap.platin.r3.control.GuiMainWindow.class);
  }

  private static GuiStatusBar statusBar(GuiSession s) {
    return find(s, GuiStatusBar.class);
  }

  private static GuiTextField field(GuiSession s, String name) {
    for (GuiTextField f : findAll(s, GuiTextField.class)) {
      if (name.equals(f.getName())) {
        return f;
      }
    }
    return null;
  }

  private static void okCode(GuiSession s, String code) throws Exception {
    onEdt(() -> {
      find(s, GuiOKCodeField.class).setText(code);
      window(s).sendVKey(0);
    });
  }

  private static List<String> names(GuiSession s, Class<? extends BasicComponentI> type) {
    List<String> l = new ArrayList<String>();
    for (BasicComponentI c : findAll(s, type)) {
      l.add(c instanceof GuiLabel ? ((GuiLabel) c).getText() : c.getName());
    }
    return l;
  }

  private static List<String> dialogs() {
    List<String> l = new ArrayList<String>();
    for (Window w : Window.getWindows()) {
      if (w instanceof Dialog && w.isShowing()) {
        l.add(((Dialog) w).getTitle());
      }
    }
    return l;
  }

  private static <T> T find(Object c, Class<T> type) {
    List<T> l = findAll(c, type);
    return l.isEmpty() ? null : l.get(0);
  }

  /** The objects of exactly this class in the session's object tree, in order. */
  private static <T> List<T> findAll(Object c, Class<T> type) {
    List<T> l = new ArrayList<T>();
    if (c.getClass() == type) {
      l.add(type.cast(c));
    }
    if (c instanceof BasicContainerI) {
      for (BasicComponentI k : ((BasicContainerI) c).getComponents()) {
        l.addAll(findAll(k, type));
      }
    }
    return l;
  }
}
