package com.sap.platin.base.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.ApplicationHandlerManager;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.macosx.MacGuiInit;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptEventHandler;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.ComponentOrientationSetter;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.base.util.MimeMagic;
import com.sap.platin.micro.GuiArgumentValue;
import com.sap.platin.micro.GuiOptions;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemAccess;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * This class does all the work to be done <br>
 * before the application is initialized.
 *
 *
 */
public class GuiImpl
{
  /** __PerforceId for view tracing */
  public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/logon/GuiImpl.java#29 $"; 

  /**
   * Constructor for the GuiImpl object.
   */
  private GuiImpl() {

    // Initialize a few things ...
    this.init() ;
    
    // register some application listeners ...
    if (GuiSystem.isStandalone()) {    
      ApplicationHandlerManager.get().addApplicationListener();
    }
    
    // Initialize MacOSX's features
    MacGuiInit.guiInit(!GuiOptions.RFCID.isValueSet());

    // Parse the options
    this.evalCommandLine() ;
    
    // start the application ...
    final Runnable r = new Runnable() {
      // Shows the logon frame unless the NOLOGON option is set or the manager was told to force no
      // logon.
      public void run() {
        if (!GuiOptions.NOLOGON.isValueSet() && !GuiLogonManager.get().isForceNoLogon()) {
          if (T.race("APPSTART")) {
            T.race("APPSTART", "GuiImpl.main(): create GuiLogonFrame");
          }
          GuiLogonManager.get().setVisibleLogonFrame(true);
        }
        // The notification mode is changed only after the logon frame has been requested.
        Notify.setMode(12);
        // The installation lists are cleared as the last startup step.
        InstallationInfo.clearLists() ;
      }
    };
    // When not on the event thread, this task is queued after the look-and-feel task from init()
    // and after the connection and script tasks from evalCommandLine(). Those therefore run first,
    // and the logon frame is created with the design look and feel already set. On the event
    // thread, the same order holds because everything runs inline.
    if (EventQueue.isDispatchThread()) {
      r.run();
    } else {
      EventQueue.invokeLater(r);
    }
  }


  /**
   * Initialize a few things ...
   */
  private void init() {
    // Install the SAPGUI-Policy
    SAPGUIPolicy.installPolicy() ;

    // Enable component orientation RTL
    String bidi = "com.sap.platin.bidi" ;
    // Only a case-insensitive "true" activates right-to-left orientation. An absent property or
    // any other value leaves orientation unchanged.
    if ("true".equalsIgnoreCase(System.getProperty(bidi))){
      ComponentOrientationSetter.activateComponentOrientationSetter() ;
    }
    
    // check version and installation
    Version ver = Version.getCurrent() ;
    Installation installation = InstallationInfo.getRunningInstallation() ;
    Installation.Validation iv = installation.isValid(false) ;
    // A damaged installation is reported only when it is installed. Startup continues after the
    // error is shown.
    if (installation.isInstalled() && iv == Installation.Validation.DAMAGED) {
      Notify.error("Error starting " + ver.getFullProductName(),
          null, "Installation is damaged.\n\nThere are files missing in your installation.",
          null, iv.getReason()) ;
    }
    
    // Install new focus manager
    KeyboardFocusManager cKfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    // The manager is replaced only once, so building GuiImpl again keeps the installed one.
    // Property change listeners are moved over so existing registrations keep firing.
    if ( ! (cKfm instanceof GuiKeyboardFocusManager) ) {
      KeyboardFocusManager kfm = GuiKeyboardFocusManager.KeyboardFocusManagerFactory.createKeyboardFocusManager();
      PropertyChangeListener[] pcl = cKfm.getPropertyChangeListeners();
      for (PropertyChangeListener listener : pcl) {
        kfm.addPropertyChangeListener(listener);
        cKfm.removePropertyChangeListener(listener);
      }
      KeyboardFocusManager.setCurrentKeyboardFocusManager(kfm);
    }
    
    // Use the DesignLookAndFeel
    final Runnable r = new Runnable() {
      @Override
      public void run() {
        // lafName is assigned before setLookAndFeel, so a failure there is logged with the name.
        String lafName = null;
        try {
          if (T.race("LAF")) {
            T.race("LAF","GuiImpl: Start to set DesignLookAndFeel") ;
          }
          LookAndFeel laf = new DesignLookAndFeel();
          lafName = laf.getName();
          UIManager.setLookAndFeel(laf);
          if (T.race("LAF")) {
            T.race("LAF","GuiImpl: Finished to set DesignLookAndFeel") ;
          }
        } catch (UnsupportedLookAndFeelException e) {
          T.raceError("GuiImpl(): Look an Feel "
                      + lafName, e);
        }
      }
    };
    // This is queued before any task from evalCommandLine(), so the look and feel is set before
    // connection or script windows are built.
    if (SwingUtilities.isEventDispatchThread()) {
      r.run ();
    } else {
      SwingUtilities.invokeLater(r);
    }
  }


  /**
   * Read script file and process JavaScript.
   *
   * @param   file  File to open
   * @param   sync  perform JavaScript commands synchronized
   */
  private String processScriptFile(final File file, final boolean sync) {
    // Returns null when the file cannot be read or holds zero bytes. No script is processed in
    // that case.
    String script = null;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    // Read script from file
    try (FileInputStream in = new FileInputStream(file)) {
      byte[] buffer = new byte[4096];

      // prepare reader such that script file is read as UTF-8
      int len;
      
      // read() returns -1 at end of stream, which ends the loop. The bytes are collected and
      // decoded as UTF-8 in one piece below, so no character is split between two chunks.
      while ((len = in.read(buffer)) > 0) {
        bytes.write(buffer, 0, len);
      }
    } catch (IOException e) {
      // If reading fails after some chunks, the part read so far is still processed below.
      T.raceError("GuiImpl.processScriptFile(): Error closing file input stream: " + e, e);
    } catch (Exception e) {
      T.raceError("GuiImpl.processScriptFile() can't open script file: " + file);
    }
    if (bytes.size() > 0) {
      script = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    // Process script now
    if (script != null) {
      // The script handler's result is returned as-is.
      if (sync) {
        return(GuiJavaScriptEventHandler.processGlobalScriptSync(script));
      } else {
        return(GuiJavaScriptEventHandler.processGlobalScript(script));
      }
    }

    // default is: error
    return(null);
  }


  /** A compiled pattern to match something like /H/hostname */
  private static final Pattern mHostStringPattern = Pattern.compile("^/[HRM]/");

  /**
   * Parse the options on the command line
   */
  private void evalCommandLine() {
    // The application is needed later to create the global script handler.
    GuiApplication app = GuiApplication.currentApplication();
    // force reading the modifier-flags from user-defined config-file
    GuiTraversalKeys.instance().setModifiersFromConfigFile();

    // proceed
    GuiArgumentValue<File> libraryPath = (GuiArgumentValue<File>) GuiOptions.LIBPATH.getValue();
    GuiArgumentValue<String> profileMode = (GuiArgumentValue<String>) GuiOptions.PROFILING.getValue();
    // The progress bar is used exactly when the NOSPLASH option is set.
    GuiApplication.useProgressBar(GuiOptions.NOSPLASH.isValueSet());
    // Without LIBPATH the current binary path stays unchanged.
    if (libraryPath != null) {
      PathInfo.getCurrent().setBinaryPath(libraryPath.getValue());
    }
    GuiApplication.setProfilingMode(profileMode != null ? profileMode.getValue() : null);

    // handle new connection requests
    for (GuiArgumentValue<?> c : GuiOptions.CONN.getValues()) {
      String cString = (String) c.getValue();
      // The pattern matches a leading "/H/", "/R/" or "/M/". For example, "/H/localhost/s/3210"
      // becomes "conn=/H/localhost/s/3210".
      Matcher m = mHostStringPattern.matcher(cString);
      if (m.find()) {
        // support host string '/H/localhost/s/3210' syntax here
        cString = "conn=" + cString;
      }
      // Any other string is logged and skipped; the remaining strings are still handled.
      if (cString.startsWith("conn=")) {
        this.startConnection(cString);
      } else {
        T.raceError("Ignoring connection string \"" + cString + "\" is not a valid connection string.");
      }
    }
    // handle connection documents
    for (GuiArgumentValue<?> c : GuiOptions.ARGUMENT.getValues()) {
      File cDoc = (File) c.getValue();
      String globType = MimeMagic.getMimeType(cDoc);
      String mimeType = MimeMagic.getMimeTypeByMagic(cDoc);
      // A file is accepted if its content identifies it as a connection, or its name-based type is
      // a shortcut.
      if ("application/x-vnd.sapgui-connection".equals(mimeType) || "application/x-vnd.sapgui-shortcut".equals(globType)) {
        this.startConnection(cDoc);
      } else {
        T.raceError("Ignoring file \"" + cDoc + "\" is not a valid connection document. Mime type is: " + mimeType);
      }
    }
    // handle scripting
    final List<GuiArgumentValue<String>> scriptStrings = GuiOptions.SCRIPT.getValues();
    final List<GuiArgumentValue<String>> scriptSyncStrings = GuiOptions.SCRIPT2.getValues();
    final List<GuiArgumentValue<File>> scriptFiles = GuiOptions.SCRIPTFILE.getValues();
    final List<GuiArgumentValue<File>> scriptSyncFiles = GuiOptions.SCRIPTFILE2.getValues();
    // The global handler is created only when scripting is not disabled by configuration and at
    // least one scripting option is given.
    if (!GuiConfiguration.getBooleanValue("scriptingDisabled") &&
        (GuiOptions.WNDSCRIPT.isValueSet() || 
         scriptStrings.size() > 0 || scriptFiles.size() > 0 || 
         scriptSyncStrings.size() > 0 || scriptSyncFiles.size() > 0)) {
      final GuiJavaScriptEventHandler jsScriptEventHandler = GuiJavaScriptEventHandler.createGlobalHandler(app);
      // handle script window creation
      if (GuiOptions.WNDSCRIPT.isValueSet()) {
        jsScriptEventHandler.openScriptWindow();
      }
      // read inline scripting commands
      this.startScripts(scriptStrings, scriptSyncStrings);
      // read inline scripting files
      this.startScriptFiles(scriptFiles, scriptSyncFiles);
    }
  }

  /**
   * Reads given scripts and starts them (later), called from evalCommandLine()
   * 
   * @param scripts
   * @param syncScripts
   */
  private void startScripts(final List<GuiArgumentValue<String>> scripts, final List<GuiArgumentValue<String>> syncScripts) {
    // read inline scripting commands
    final Runnable r = new Runnable() {
      @Override
      public void run() {
        // All asynchronous scripts start first, then the synchronous ones. Each list keeps its
        // command-line order.
        for (GuiArgumentValue<String> s : scripts) {
          GuiJavaScriptEventHandler.processGlobalScript(s.getValue());
        }
        for (GuiArgumentValue<String> s : syncScripts) {
          GuiJavaScriptEventHandler.processGlobalScriptSync(s.getValue());
        }
      }
    };
    if (!EventQueue.isDispatchThread()) {
      EventQueue.invokeLater(r);
    } else {
      r.run();
    }
  }

  /**
   * Reads given script files and starts them (later), called from evalCommandLine()
   * 
   * @param scripts
   * @param syncScripts
   */
  private void startScriptFiles(final List<GuiArgumentValue<File>> scripts, final List<GuiArgumentValue<File>> syncScripts) {
    // read inline scripting files
    final Runnable r = new Runnable() {
      @Override
      public void run() {
        // Files run in the same order as inline scripts: asynchronous first, then synchronous.
        for (GuiArgumentValue<File> s : scripts) {
          processScriptFile(s.getValue(), false);
        }
        for (GuiArgumentValue<File> s : syncScripts) {
          processScriptFile(s.getValue(), true);
        }
      }
    };
    if (!EventQueue.isDispatchThread()) {
      EventQueue.invokeLater(r);
    } else {
      r.run();
    }
  }

  /**
   * Start connection.
   *
   * @param   connectionData  A connect string typed in the command line
   */
  private void startConnection(final String connectionData) {
    final String c = connectionData;
    final Runnable r = new Runnable() {
      public void run() {
        final GuiApplication a = GuiApplication.currentApplication();
        StringBuilder msg = new StringBuilder();
        // On failure the document is null and msg holds the reason shown below.
        BasicConnectionDocument cDoc = BasicConnectionDocument.createConnectionDocument(msg, c, "tmp");
        if (cDoc != null) {
          // open the connection document
          a.createConnection(cDoc);
        } else {
          // report an error
          Notify.error("Could not create connection document", null, msg.toString(), null, null);
        }
      };
    };
    if (!EventQueue.isDispatchThread()) {
      EventQueue.invokeLater(r);
    } else {
      r.run();
    }
  }

  /**
   * @param connectionFile
   */
  private void startConnection(File connectionFile) {
    final File f = connectionFile;
    final Runnable r = new Runnable() {
      @Override
      public void run() {
        ConnectionDocumentReader.doOpenDocument(f);
      }
    };
    if (!EventQueue.isDispatchThread()) {
      EventQueue.invokeLater(r);
    } else {
      r.run();
    }
  }

  /**
   * Create the embedded application from the command line.
   *
   * @param   argv     array with command-line parameters
   */
  public static GuiApplication getEmbeddedApplication(String[] argv) {
    // Error messages are collected into a builder that is then discarded.
    return( getEmbeddedApplication(new StringBuilder(), argv) );
  }

  /**
   * Create the embedded application from the command line.
   *
   * @param   msg      String containing error messages
   * @param   argv     array with command-line parameters
   */
  public static GuiApplication getEmbeddedApplication(StringBuilder msg, String[] argv) {
    GuiApplication app = null;
    StringBuilder optMsg = new StringBuilder();
    int prc = 0;

    // parse() returns a negative code on error, which is passed to getUsage().
    if ((prc = GuiOptions.parse(optMsg, argv)) >= 0) {
      // evaluate trace options
      GuiArgumentValue<String> traceKeys = (GuiArgumentValue<String>) GuiOptions.TRACE.getValue();
      GuiArgumentValue<File> traceFile = (GuiArgumentValue<File>) GuiOptions.LOGFILE.getValue();
      // Tracing is set up first so that the rest of startup can be traced. A missing option passes
      // null.
      T.raceToFile(traceFile != null ? traceFile.getValue() : null);
      // Trace keys may be separated by comma, semicolon, colon, newline, carriage return, tab or
      // space.
      T.raceSetup(traceKeys != null ? traceKeys.getValue() : null, ",;:\n\r\t ");

      StringBuffer sb = new StringBuffer();
      boolean meetsReq = SystemAccess.meetsRequirement(4, sb);
      if (!meetsReq) {
        msg.append("The system reqirements are not met.\n").append(sb);
        Notify.setMode(12);
        Notify.error(Version.getCurrent().getFullProductName() + ": Error",
        null, msg.toString(),
        null, null);

      } else {
        // setup a few system properties
        GuiSystem.setStandalone(false);
        new GuiImpl();
        app = GuiApplication.currentApplication();
        app.addEmbeddedHostProxy();
      }
    } else {
      msg.append("Error parsing options:\n");
      msg.append(String.join(" ", argv)).append("\n");
      msg.append(GuiOptions.getUsage(prc, optMsg)).append("\n");
    }
    // Null when option parsing fails or the system requirements are not met; msg then describes
    // why.
    return app;
  }

  public static void start() {
    if (T.race("APPSTART")) {
      T.race("APPSTART", "GuiImpl.start(): create GuiImpl");
    }
    
    new GuiImpl();
  }

}
