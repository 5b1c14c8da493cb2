package com.sap.platin.base.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.XDGInfo;
import com.sap.platin.trace.T;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Integration with the desktop: the commands of the program (Browser, DownloadDirectory,
 * UploadDirectory, taken from the settings or the defaults of the desktop), opening documents
 * and streams with the application registered for their mime type, and the screens.
 * <p>
 * The model of the running desktop is created on first use; on Windows it is the
 * SapguiWindowsIntegration (if its library can be loaded), elsewhere this class, which uses
 * the desktop opener command (xdg-open, open).
 */
public class GuiDesktopModel {

  private static final String TRACE_KEY = "DESKTOP";

  private static GuiDesktopModel mModel;

  public static synchronized GuiDesktopModel getDesktopModel() {
    if (mModel == null) {
      if (SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS) {
        try {
          mModel = (GuiDesktopModel) Class.forName("com.sap.platin.base.util.SapguiWindowsIntegration").getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
          T.raceError("GuiDesktopModel.getDesktopModel(): no Windows integration", e);
        }
      }
      if (mModel == null) {
        mModel = new GuiDesktopModel();
        mModel.init();
      }
    }
    return mModel;
  }

  protected GuiDesktopModel() {
  }

  /**
   * Prepares the model after construction.
   */
  protected void init() {
  }

  public void setupSchemeChange() {
  }

  public void checkSchemeChange() {
  }

  public boolean isAutoSchemeChangeSupported() {
    return false;
  }

  // --- commands -------------------------------------------------------------------------

  /**
   * @return the commands the desktop offers by default
   */
  public GuiApplicationInfo[] getDefaultCommands() {
    File home = new File(System.getProperty("user.home"));
    File downloads = XDGInfo.getUserDirectory(XDGInfo.UserDirs.Downloads);
    if (downloads == null || !downloads.exists()) {
      downloads = home;
    }
    return new GuiApplicationInfo[] {
      new GuiApplicationInfo("Browser", getOpenerCommand(), "Browser", "Application to show web pages", GuiApplicationInfo.APPTYPE_EXECUTABLE),
      new GuiApplicationInfo("DownloadDirectory", downloads, "Download Directory", "Path to download directory", GuiApplicationInfo.APPTYPE_DIRECTORY),
      new GuiApplicationInfo("UploadDirectory", home, "Upload Directory", "Path to upload directory", GuiApplicationInfo.APPTYPE_DIRECTORY)};
  }

  /**
   * @return the command that opens a document or URL with its registered application
   */
  protected String getOpenerCommand() {
    return SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX ? "open" : "xdg-open";
  }

  /**
   * @return the value of the command: the setting of that name, else the desktop default
   */
  protected String getCommand(String name) {
    String value = GuiConfiguration.getStringValue(name);
    if (value == null || value.length() == 0) {
      for (GuiApplicationInfo info : getDefaultCommands()) {
        if (info.getKey().equals(name)) {
          value = info.getApplication();
        }
      }
    }
    return value;
  }

  /**
   * @return the file of a command (a directory for the directory commands, the executable for
   *         applications) or null
   */
  public static File getCommandPath(String name) {
    GuiDesktopModel model = getDesktopModel();
    String value = model.getCommand(name);
    if (value == null || value.length() == 0) {
      return null;
    }
    File f = new File(value);
    if (f.isDirectory() || name.endsWith("Directory")) {
      return f;
    }
    String[] cmd = model.parseCommandImpl(value);
    return cmd.length == 0 ? null : model.locateCommandImpl(cmd[0]);
  }

  /**
   * Starts the command with the arguments.
   *
   * @return the started process or null if it could not be started
   */
  public static Process openCommand(String name, String[] args) throws IOException {
    return openCommand(name, args, false);
  }

  /**
   * @param wait true to wait for the end of the process
   * @return the process or null if no command of that name is set
   */
  public static Process openCommand(String name, String[] args, boolean wait) throws IOException {
    GuiDesktopModel model = getDesktopModel();
    String command = model.getCommand(name);
    if (command == null || command.length() == 0) {
      return null;
    }
    List<String> cmd = new ArrayList<String>();
    for (String part : model.parseCommandImpl(model.expandCommand(command, null))) {
      cmd.add(part);
    }
    if (args != null) {
      for (String arg : args) {
        cmd.add(arg);
      }
    }
    Process p = new ProcessBuilder(cmd).start();
    if (wait) {
      try {
        p.waitFor();
      } catch (InterruptedException e) {
        T.raceError("GuiDesktopModel.openCommand(): interrupted waiting for " + cmd, e);
        Thread.currentThread().interrupt();
      }
    }
    return p;
  }

  /**
   * Opens the document with the application registered for its type.
   */
  public static Process openDocument(File document) throws IOException {
    return openDocument(document, null);
  }

  public static Process openDocument(File document, String mimeType) throws IOException {
    GuiDesktopModel model = getDesktopModel();
    String app = model.getApplicationForMimeTypeImpl(document, mimeType);
    if (app == null || app.length() == 0) {
      app = model.getOpenerCommand();
    }
    List<String> cmd = new ArrayList<String>();
    for (String part : model.parseCommandImpl(model.expandCommand(app, document.getAbsolutePath()))) {
      cmd.add(part);
    }
    if (!app.contains("%")) {
      cmd.add(document.getAbsolutePath());
    }
    return new ProcessBuilder(cmd).start();
  }

  /**
   * Writes the stream to a file in the download directory and opens it.
   */
  public static Process openStream(BufferedInputStream in, String mimeType) throws IOException {
    File dir = getCommandPath("DownloadDirectory");
    File f = File.createTempFile("gui", getExtension(mimeType), dir != null && dir.isDirectory() ? dir : null);
    OutputStream out = new FileOutputStream(f);
    try {
      byte[] buffer = new byte[8192];
      int len;
      while ((len = in.read(buffer)) > 0) {
        out.write(buffer, 0, len);
      }
    } finally {
      out.close();
      in.close();
    }
    return openDocument(f, mimeType);
  }


  private static String getExtension(String mimeType) {
    if (mimeType == null) {
      return ".tmp";
    }
    String type = mimeType.toLowerCase();
    if (type.startsWith("text/html")) {
      return ".html";
    } else if (type.startsWith("text/plain")) {
      return ".txt";
    } else if (type.startsWith("application/pdf")) {
      return ".pdf";
    } else if (type.startsWith("image/")) {
      return "." + type.substring(6).replaceAll("[^a-z0-9].*", "");
    }
    return ".tmp";
  }

  /**
   * @return the command of the application for the mime type (or document) or null
   */
  public static String getApplicationForMimeType(File document, String mimeType) {
    return getDesktopModel().getApplicationForMimeTypeImpl(document, mimeType);
  }

  protected String getApplicationForMimeTypeImpl(File document, String mimeType) {
    if (mimeType == null || SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX) {
      return null;
    }
    return XDGInfo.getApplicationForMimeType(mimeType);
  }

  /**
   * @return the path of the executable of an application command line or null
   */
  public static String getExecutable(String application) {
    if (application == null) {
      return null;
    }
    GuiDesktopModel model = getDesktopModel();
    String[] cmd = model.parseCommandImpl(application);
    File f = cmd.length == 0 ? null : model.locateCommandImpl(cmd[0]);
    return f == null ? null : f.getAbsolutePath();
  }

  public static File locateCommand(String command) {
    return getDesktopModel().locateCommandImpl(command);
  }

  /**
   * @return the file of the command (as path or found in PATH) or null
   */
  protected File locateCommandImpl(String command) {
    if (command == null || command.length() == 0) {
      return null;
    }
    File f = new File(command);
    if (f.isAbsolute() || command.contains(File.separator)) {
      return f.exists() ? f : null;
    }
    String path = System.getenv("PATH");
    if (path != null) {
      for (String dir : path.split(File.pathSeparator)) {
        File candidate = new File(dir, command);
        if (candidate.isFile() && candidate.canExecute()) {
          return candidate;
        }
      }
    }
    return null;
  }

  /**
   * Replaces %f (or %u) in the command by the document.
   */
  public String expandCommand(String cmd, String document) {
    return expandCommand(cmd, document, null);
  }

  protected String expandCommand(String cmd, String document, Map<Character, String> macros) {
    if (cmd == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < cmd.length(); i++) {
      char c = cmd.charAt(i);
      if (c == '%' && i + 1 < cmd.length()) {
        char m = cmd.charAt(++i);
        if (macros != null && macros.containsKey(m)) {
          sb.append(macros.get(m));
        } else if (m == 'f' || m == 'F' || m == 'u' || m == 'U') {
          if (document != null) {
            sb.append(quoteFilePath(document));
          }
        } else if (m == '%') {
          sb.append('%');
        }
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  public static String[] parseCommand(String cmd) {
    return getDesktopModel().parseCommandImpl(cmd);
  }

  /**
   * Splits a command line at blanks outside of double quotes.
   */
  protected String[] parseCommandImpl(String cmd) {
    List<String> parts = new ArrayList<String>();
    if (cmd != null) {
      StringBuilder sb = new StringBuilder();
      boolean quoted = false;
      boolean hasPart = false;
      for (int i = 0; i < cmd.length(); i++) {
        char c = cmd.charAt(i);
        if (c == '"') {
          quoted = !quoted;
          hasPart = true;
        } else if (Character.isWhitespace(c) && !quoted) {
          if (hasPart) {
            parts.add(sb.toString());
            sb.setLength(0);
            hasPart = false;
          }
        } else {
          sb.append(c);
          hasPart = true;
        }
      }
      if (hasPart) {
        parts.add(sb.toString());
      }
    }
    return parts.toArray(new String[parts.size()]);
  }

  /**
   * @return the path in double quotes if it contains blanks
   */
  public static String quoteFilePath(String path) {
    if (path != null && path.indexOf(' ') >= 0 && !path.startsWith("\"")) {
      return "\"" + path + "\"";
    }
    return path;
  }

  public static String getEnvironmentVariable(String name) {
    return System.getenv(name);
  }

  /**
   * @return the folders that hold fonts on this system
   */
  public static List<File> getFontPath() {
    List<File> dirs = new ArrayList<File>();
    String home = System.getProperty("user.home");
    switch (SystemInfo.getOSClass()) {
      case SystemInfo.CLASS_WINDOWS:
        String windir = System.getenv("WINDIR");
        dirs.add(new File(windir != null ? windir : "C:\\Windows", "Fonts"));
        break;
      case SystemInfo.CLASS_MACOSX:
        dirs.add(new File(home, "Library/Fonts"));
        dirs.add(new File("/Library/Fonts"));
        dirs.add(new File("/System/Library/Fonts"));
        break;
      default:
        dirs.add(new File(home, ".fonts"));
        dirs.add(new File(home, ".local/share/fonts"));
        dirs.add(new File("/usr/share/fonts"));
        dirs.add(new File("/usr/local/share/fonts"));
        break;
    }
    List<File> existing = new ArrayList<File>();
    for (File dir : dirs) {
      if (dir.isDirectory()) {
        existing.add(dir);
      }
    }
    return existing;
  }

  // --- screens --------------------------------------------------------------------------

  public static GraphicsConfiguration getGraphicsConfigurationForPoint(Point p) {
    if (GraphicsEnvironment.isHeadless()) {
      return null;
    }
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    for (GraphicsDevice gd : ge.getScreenDevices()) {
      if (gd.getDefaultConfiguration().getBounds().contains(p)) {
        return gd.getDefaultConfiguration();
      }
    }
    return ge.getDefaultScreenDevice().getDefaultConfiguration();
  }

  /**
   * @return the screen that shows the largest part of the rectangle
   */
  public static GraphicsConfiguration getGraphicsConfigurationForBounds(Rectangle bounds) {
    if (GraphicsEnvironment.isHeadless()) {
      return null;
    }
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsConfiguration best = ge.getDefaultScreenDevice().getDefaultConfiguration();
    int bestArea = -1;
    for (GraphicsDevice gd : ge.getScreenDevices()) {
      Rectangle cut = gd.getDefaultConfiguration().getBounds().intersection(bounds);
      int area = cut.isEmpty() ? 0 : cut.width * cut.height;
      if (area > bestArea) {
        bestArea = area;
        best = gd.getDefaultConfiguration();
      }
    }
    return best;
  }

  /**
   * @return the usable area (without task bars) of the screen
   */
  public static Rectangle getDesktopWorkArea(GraphicsConfiguration gc) {
    if (gc == null) {
      if (GraphicsEnvironment.isHeadless()) {
        return new Rectangle(0, 0, 1024, 768);
      }
      gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
    }
    Rectangle bounds = gc.getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
    return new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
      bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
  }

  public static Rectangle getWorkAreaForBounds(Rectangle bounds) {
    return getDesktopWorkArea(getGraphicsConfigurationForBounds(bounds));
  }

  public String toString() {
    return "Desktop integration (" + getOpenerCommand() + ", " + PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR) + ")\n";
  }
}
