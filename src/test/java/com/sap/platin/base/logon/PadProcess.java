package com.sap.platin.base.logon;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.security.TrustLevel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Starts the program (com.sap.platin.Gui) in a new VM with a display on a given home folder,
 * waits until the logon pad shows and then runs a scenario: a static method
 * <code>String name()</code> of a test class, whose result is printed as the last line.
 */
public final class PadProcess {

  public final int exitCode;
  public final String out;
  public final String err;

  private PadProcess(int exitCode, String out, String err) {
    this.exitCode = exitCode;
    this.out = out;
    this.err = err;
  }

  /** The last line that the scenario printed (its result). */
  public String result() {
    String[] lines = out.trim().split("\n");
    return lines[lines.length - 1];
  }

  public static PadProcess run(File home, Class<?> scenarioClass, String scenario, String... programArgs) throws Exception {
    List<String> args = new ArrayList<String>(Arrays.asList(scenarioClass.getName(), scenario));
    args.addAll(Arrays.asList(programArgs));
    return runMain(home, PadProcess.class.getName(), args.toArray(new String[0]));
  }

  /** Runs a main class in a new VM with a display, as start.sh runs the program, on the home folder. */
  public static PadProcess runMain(File home, String mainClass, String... args) throws Exception {
    File jfx = new File(home, "javafx");
    if (jfx.mkdirs()) {
      try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
        Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "--module-path", jfx.getPath(), "--add-modules", "ALL-MODULE-PATH",
        // as start.sh starts the program
        "--add-exports=java.desktop/sun.awt=ALL-UNNAMED", "--add-exports=java.desktop/sun.awt.image=ALL-UNNAMED",
        "--add-exports=java.desktop/sun.swing=ALL-UNNAMED", "--add-exports=java.base/sun.net.www=ALL-UNNAMED",
        "--add-exports=java.base/sun.net.www.protocol.http=ALL-UNNAMED", "--add-exports=java.base/sun.security.action=ALL-UNNAMED",
        "--add-exports=java.xml/com.sun.org.apache.xerces.internal.parsers=ALL-UNNAMED", "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), mainClass));
    cmd.addAll(Arrays.asList(args));
    File out = new File(home, "pad.txt");
    File err = new File(home, "err.txt");
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectOutput(out).redirectError(err);
    pb.environment().put("HOME", home.getPath());
    Process p = pb.start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    return new PadProcess(p.exitValue(), new String(Files.readAllBytes(out.toPath())), new String(Files.readAllBytes(err.toPath())));
  }

  /** Runs in the new VM: args are the scenario class and method, then the program's arguments. */
  public static void main(String[] args) throws Exception {
    final String[] programArgs = Arrays.copyOfRange(args, 2, args.length);
    // the user has classified the stand-in's system before (a new system makes its first screen ask for a trust level)
    GuiConfiguration.assignTrustLevel("SIN", TrustLevel.getDefaultLevel());
    Thread program = new Thread(() -> {
      try {
        com.sap.platin.Gui.main(programArgs);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    });
    program.setDaemon(true);
    program.start();
    int code = 1;
    try {
      waitFor(() -> GuiLogonManager.get().getLogonFrameInstance() != null && GuiLogonManager.get().getLogonFrameInstance().isShowing());
      java.lang.reflect.Method scenario = Class.forName(args[0]).getDeclaredMethod(args[1]);
      scenario.setAccessible(true);
      Object result = scenario.invoke(null);
      System.out.println(result);
      code = 0;
    }
    catch (Throwable e) {
      e.printStackTrace();
    }
    System.out.flush();
    Runtime.getRuntime().halt(code);
  }

  /** Waits (at most 60 s) until the condition, checked on the event thread, holds. */
  public static void waitFor(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 600; i++) {
      boolean[] ok = new boolean[1];
      SwingUtilities.invokeAndWait(() -> {
        try {
          ok[0] = condition.call();
        }
        catch (Exception e) {
          ok[0] = false;
        }
      });
      if (ok[0]) {
        return;
      }
      Thread.sleep(100);
    }
    throw new IllegalStateException("timed out");
  }

  /**
   * Chooses a menu item of the logon pad's menu bar by its texts or action commands, e.g. "File", "New Connection";
   * returns at once (the item may open a modal window).
   */
  public static void menu(String... path) throws Exception {
    JMenuItem[] item = new JMenuItem[1];
    SwingUtilities.invokeAndWait(() -> item[0] = find(GuiLogonManager.get().getLogonFrameInstance().getJMenuBar(), path, 0));
    if (item[0] == null) {
      throw new IllegalStateException("no menu item " + Arrays.toString(path));
    }
    SwingUtilities.invokeLater(() -> item[0].doClick(0));
  }

  private static JMenuItem find(MenuElement m, String[] path, int i) {
    for (MenuElement e : m.getSubElements()) {
      if (!(e instanceof JMenuItem)) {
        JMenuItem r = find(e, path, i);
        if (r != null) {
          return r;
        }
      }
      else if (path[i].equals(((JMenuItem) e).getText()) || path[i].equals(((JMenuItem) e).getActionCommand())) {
        return i == path.length - 1 ? (JMenuItem) e : find(e, path, i + 1);
      }
    }
    return null;
  }

  /** Returns the first showing window of the given class, or null. */
  public static <T extends Window> T window(Class<T> type) {
    for (Window w : Window.getWindows()) {
      if (type.isInstance(w) && w.isShowing()) {
        return type.cast(w);
      }
    }
    return null;
  }

  /** Returns the first showing component of the given class in the container, or null. */
  public static <T extends Component> T component(Container c, Class<T> type) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k) && k.isShowing()) {
        return type.cast(k);
      }
      if (k instanceof Container) {
        T found = component((Container) k, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Returns the first showing button with the text in the container, or null. */
  public static AbstractButton button(Container c, String text) {
    for (Component k : c.getComponents()) {
      if (k instanceof AbstractButton && k.isShowing() && text.equals(((AbstractButton) k).getText())) {
        return (AbstractButton) k;
      }
      if (k instanceof Container) {
        AbstractButton found = button((Container) k, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The logon pad's frame. */
  public static JFrame pad() {
    return GuiLogonManager.get().getLogonFrameInstance();
  }
}
