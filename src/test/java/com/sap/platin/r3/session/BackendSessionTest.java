/*
 * Each test launches the program in a child Java process with a connection string aimed at a
 * loopback port where nothing listens, or with no host at all, and reads back what its dialogs
 * show. run builds the child's command line in this VM, waits for the child and returns its last
 * output line. main runs in the child: it picks a free port, starts a daemon thread that polls the
 * Swing windows through waitFor and onEdt, then starts the program on the main thread. The child
 * ends through Runtime.halt, with status 0 after printing its result and 1 after a failure, so the
 * program's own windows cannot keep it running.
 */
package com.sap.platin.r3.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dialog;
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

/**
 * Starts the program with a connection string (in a new VM on a fresh home folder) to a port
 * where no back-end answers and reads the messages that the program shows. (Sessions with the
 * back-end stand-in: SessionWindowTest, ConnectionStartTest.)
 */
class BackendSessionTest {

  /**
   * A fresh folder for each test; run uses it as user.home, as HOME, and as the parent of the sys
   * properties folder and of the JavaFX module path.
   */
  @TempDir
  File home;

  @Test
  void refusedConnectionShowsTheConnectionError() throws Exception {
    assertEquals("[Connection to tmp aborted]", run("refused"));
  }

  @Test
  void nativeProtocolWithoutItsLibraryEndsInTheProgramsMessage() throws Exception {
    // Here the program shows two dialogs; play sorts their titles, so the order of the windows
    // does not matter.
    assertEquals("[Connection to tmp aborted, E02: Fatal error]", run("ni"));
  }

  /** An entry of a logon group without its message server has no host: the program says so. */
  @Test
  void groupEntryWithoutMessageServerEndsInTheProgramsMessage() throws Exception {
    assertEquals("[Connection to tmp aborted: Error: No valid message server!]", run("group"));
  }

  private String run(String scenario) throws Exception {
    // The javafx.properties resource is copied into a folder that the child VM gets as
    // --module-path; REPLACE_EXISTING lets a second copy into the same folder succeed.
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    // The child's standard output goes to this file and its error output to a separate .err file,
    // so only what play prints, or its stack trace, is read back.
    File out = new File(home, scenario + ".txt");
    List<String> cmd = new ArrayList<String>();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    // the JDK-internal packages that the program opens (HTTP client, AWT) as this VM has them
    for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (a.startsWith("--add-exports")) {
        cmd.add(a);
      }
    }
    // The child runs this test class's main with the scenario as its one argument, on the same
    // class path as this VM.
    cmd.addAll(Arrays.asList("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), BackendSessionTest.class.getName(), scenario));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.environment().put("HOME", home.getPath());
    Process p = pb.redirectOutput(out).redirectError(new File(home, scenario + ".err")).start();
    // After 120 seconds the child is killed and waited for; whatever it printed by then is still
    // read, so the assertion shows it.
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    List<String> lines = Files.readAllLines(out.toPath());
    // A result from play is a List.toString text starting with "[", e.g. "[Connection to tmp
    // aborted]"; when the last line is not one, all lines are joined instead, so a stack trace
    // shows up in the failed assertion.
    return (!lines.isEmpty() && lines.get(lines.size() - 1).startsWith("[")) ? lines.get(lines.size() - 1) : String.join("\n", lines);
  }

  // ==================================================================
  // in the new VM

  private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true);

  /** Runs in the new VM: starts the stand-in and the program, plays the scenario, prints what it saw. */
  public static void main(String[] args) throws Exception {
    String scenario = args[0];
    int port;
    // Port 0 binds any free loopback port; the socket closes at the end of the try, so the port
    // number is known, nothing listens on it, and a connection attempt is refused.
    try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
      port = s.getLocalPort();
    }
    // "ni" uses a /H/.../S/... route to the port, "group" gives no host at all, and "refused"
    // gives an http URL to the port; the last two use the R3http protocol with R3xml encoding.
    String conn = scenario.equals("ni") ? "conn=/H/127.0.0.1/S/" + port
        : scenario.equals("group") ? "conn=&prot=R3http&enc=R3xml"
        : "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml";
    Thread play = new Thread(() -> {
      try {
        OUT.println(play(scenario));
        // halt ends the VM right after the result is printed, without waiting for the program's
        // windows or threads; reaching halt(1) below means play threw and its stack trace was
        // printed.
        Runtime.getRuntime().halt(0);
      } catch (Throwable t) {
        t.printStackTrace(OUT);
      }
      Runtime.getRuntime().halt(1);
    });
    // As a daemon, this thread does not by itself keep the VM alive.
    play.setDaemon(true);
    play.start();
    // The program starts on the main thread while the play thread watches its windows.
    com.sap.platin.Gui.main(new String[] { "-n", "-b", "-o", conn });
  }

  private static String play(String scenario) throws Exception {
    List<String> seen = new ArrayList<String>();
    switch (scenario) {
      case "refused":
      case "ni": {
        // waitFor goes on until the number of showing dialogs equals this count exactly: two for
        // "ni", one for "refused".
        int dialogs = scenario.equals("ni") ? 2 : 1;
        waitFor(() -> dialogs().size() == dialogs ? Boolean.TRUE : null);
        onEdt(() -> seen.addAll(dialogs()));
        // Natural order puts "Connection to tmp aborted" before "E02: Fatal error".
        seen.sort(null);
        break;
      }
      case "group": {
        // Any showing dialog ends the wait; shownDialog takes the first showing one in
        // Window.getWindows order.
        Dialog d = waitFor(() -> dialogs().isEmpty() ? null : shownDialog());
        // The title, a colon and the collected texts, each text led by a space, e.g. "Connection
        // to tmp aborted: Error: No valid message server!".
        onEdt(() -> seen.add(d.getTitle() + ":" + texts(d)));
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

  /**
   * invokeAndWait runs the action on the event thread and blocks until it is done; a checked
   * exception is kept in the array and rethrown on the calling thread, while other throwables
   * reach the caller wrapped by invokeAndWait.
   */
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
    // 600 polls with 100 ms sleeps between them; a null from the callable means "not yet", so
    // callers return null, not false, to keep waiting.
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
    // Thrown on the play thread, this lands in its catch: the stack trace is printed and the VM
    // exits with status 1.
    throw new AssertionError("timed out");
  }

  private static Dialog shownDialog() {
    for (Window w : Window.getWindows()) {
      if (w instanceof Dialog && w.isShowing()) {
        return (Dialog) w;
      }
    }
    return null;
  }

  /** The texts that the window shows. */
  private static String texts(java.awt.Container c) {
    StringBuilder b = new StringBuilder();
    // Depth-first over all nested components; a JLabel is a Container too, so its children are
    // walked as well. Null or empty texts add nothing; the others are trimmed.
    for (java.awt.Component k : c.getComponents()) {
      if (k instanceof javax.swing.text.JTextComponent || k instanceof javax.swing.JLabel) {
        String t = (k instanceof javax.swing.JLabel) ? ((javax.swing.JLabel) k).getText() : ((javax.swing.text.JTextComponent) k).getText();
        b.append(t == null || t.isEmpty() ? "" : " " + t.trim());
      }
      if (k instanceof java.awt.Container) {
        b.append(texts((java.awt.Container) k));
      }
    }
    return b.toString();
  }

  /**
   * Titles of all showing dialogs, in Window.getWindows order; play only calls this on the event
   * thread, through onEdt and waitFor.
   */
  private static List<String> dialogs() {
    List<String> l = new ArrayList<String>();
    for (Window w : Window.getWindows()) {
      if (w instanceof Dialog && w.isShowing()) {
        l.add(((Dialog) w).getTitle());
      }
    }
    return l;
  }
}
