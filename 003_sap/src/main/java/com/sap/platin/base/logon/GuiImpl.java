package com.sap.platin.base.logon;

import com.sap.components.controls.htmlViewer.ice.RenderEngine;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.macosx.MacGuiInit;
import com.sap.platin.base.menu.GuiFileMenu;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptEventHandler;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.ComponentOrientationSetter;
import com.sap.platin.base.util.Getopt;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import sun.awt.AppContext;

/**
 * Base class to simplify wrapping GUI for different startup scenarios.
 * Scenarios are:
 * <ul>
 * <li>Standalone (incl. applet started as stand alone)
 * <li>embedded application
 * <li>applet
 * </ul>
 * <p/>
 */
public class GuiImpl { 

    public final static String __PerforceId =
        "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/logon/GuiImpl.java#39 $";

    private JApplet mApplet = null;
    private GuiConnection mConnection = null;
    private boolean mNoGuiLogonFrame = false; // don't open main menu frame

    /**
     * Constructor without parameters used to setup things which must always be
     * done in standalone, applet or other scenario.
     */
  public GuiImpl() {
      // Installs our own policy.
      SAPGUIPolicy.installPolicy();

        // Enable an overall support of BIDI for built-in UI components of SwingSet
        if ("true".equalsIgnoreCase(System.getProperty("com.sap.platin.bidi"))) {
            ComponentOrientationSetter.activateComponentOrientationSetter();
        }
        
        //check the installation - it should warn if something is wrong
        Version ver = Version.CURRENT;
        Installation installation = InstallationInfo.getRunningInstallation();
        Installation.Validation iv = installation.isValid();
        if (installation.isInstalled()) {
            if (iv == Installation.Validation.DAMAGED) {
                //detailed explanation of installation problem
                Notify.error("Error starting " + ver.getFullProductName(), null, "Installation is damaged.\n\nThere are files missing in your installation.", null, iv.getReason());
            }
        }

        // set the AWT application class name on the X11 toolkit
        if ( SystemInfo.getOperatingSystem() == 3 ) {
            try {
                Class cls = Class.forName( "sun.awt.X11.XToolkit" );
                if ( cls != null ) {
                    Dynamic.setPrivateProperty(cls, "awtAppClassName",
                                               ver.getLongName());
                }
            } catch (Throwable err) {}
        }

        // ensure reliable focus traversal
        Object focusMan = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if( !( focusMan instanceof GuiKeyboardFocusManager )) {
                KeyboardFocusManager kfm =
                    GuiKeyboardFocusManager.KeyboardFocusManagerFactory.createKeyboardFocusManager();
                KeyboardFocusManager.setCurrentKeyboardFocusManager(kfm);
        }

        // set look and feel
        Runnable r = new Runnable() {
                public void run() {
                    // DesignLookAndFeel .
                    String lafName = null;
                    try {
                        if (T.race("LAF")) {
                            T.race("LAF", "GuiImpl: Start to set DesignLookAndFeel");
                        }
                        LookAndFeel laf = new DesignLookAndFeel();
                        lafName = laf.getName();
                        UIManager.setLookAndFeel(laf);
                        if (T.race("LAF")) {
                            T.race("LAF", "GuiImpl: Finished to set DesignLookAndFeel");
                    }
                } catch (UnsupportedLookAndFeelException e) {
                        T.raceError("GuiImpl(): Look an Feel " + lafName, e);
                    }
                }
            };
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }

    /**
     * Applet constructor.
     */
    protected GuiImpl(JApplet applet) {
        this();
        mApplet = applet;
        mNoGuiLogonFrame = true;
        
        // Set trace file if parameter tracefile is given.
        String traceFile = mApplet.getParameter("tracefile");
        // Set tracekeys if trace parameter is not empty.
        String traceString = mApplet.getParameter("trace");
        if( traceFile != null ) {
            final String [] choices =  { "Yes", "No" };
            int option = JOptionPane.showOptionDialog(null, "The web page starting this applet wants to write trace output to the file\n" + traceFile.trim() + "\nDo you want to allow this?",
                                                      "Warning: Write trace file",
                                                      JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, choices, "No");
            if ( option == JOptionPane.YES_OPTION ) {
                T.raceToFile( traceFile.trim() );
            }
        }
        if ( traceString != null && traceString.length() > 0 ) {
            T.raceSetup( traceString, ",;:\n\r\t " );
        }
    }


    /**
     * Private constructor for standalone.
     */
    private GuiImpl(String[]argv) {
        this();
        evalCommandLine(argv);
        
        if ( Version.CURRENT.isOfType(5) ) {
            // If started as NWBC, start it
            @SuppressWarnings("unchecked")
            Class navManClass = Dynamic.createClass( "com.sap.platin.base.nwbc.mgr.StartupManager", this.getClass().getClassLoader() );
            Dynamic.callMethod( navManClass, "startWorkcenter", new Class[] {}, new Object[] {} );
            Notify.setMode( 12 );
        } else {
            // Start logon frame (if requested)
            Runnable r = new Runnable() {
                    public void run() {
                        if ( !mNoGuiLogonFrame ){
                            if (T.race("APPSTART")) {
                                T.race("APPSTART", "GuiImpl.main(): create GuiLogonFrame");
                            }
                            GuiLogonManager.get().setVisibleLogonFrame(true);
                        }
                        GuiFileMenu.updateConnectionList ();
                        Notify.setMode( 12 );
                    }
                };
            if ( EventQueue.isDispatchThread() ) 
                r.run();
            else
                EventQueue.invokeLater( r );
        }
    }

    /******************************************
     * Applet lifecycle (init - start - stop - destroy):
     */

    /**
     * Implements similar to Applet.init(). Sets up the application and
     * evaluates the applet parameters connectionData and platinScript.
     */
    public void init() {
        GuiApplication app;
        String connectionDataString;
        
        // Use current AppContext to reset 'SAP:ApplicationExitThread'
           AppContext appContext = AppContext.getAppContext();
           appContext.remove("SAP:ApplicationExitThread");
        if ( T.race("APPLET") ) {
            T.race("APPLET", "GuiImpl.init() ...");
        }

        Class gmuxClass = Dynamic.createClass("com.sap.platin.r3.gmux.GuiGmuxManager",
                                              this.getClass().getClassLoader());
        // Destroy a possibly left-over gmux manager.
        if ( T.race("APPLET") ) {
            T.race("APPLET", "GuiImpl.init(): check for zombies.");
        }
        if (gmuxClass != null) {
                Dynamic.callMethod(gmuxClass, "destroy" ,
                                   new Class[]{},
                                   new Object[]{});
        }

        GuiSystem.setStandalone( false );
        if ( T.race("APPLET") ) {
            T.race("APPLET", "GuiImpl.init(): create Application");
        }
        app = GuiApplication.currentApplication();

        if ( T.race("APPLET") ) {
            T.race("APPLET", "GuiImpl.init(): setup global managers");
        }
        app.initManagers();
        GuiConfiguration.getCurrent();

        mApplet.getContentPane().setLayout(null);    // change default layout for this applet

        /* Javascript can be switched off by the configuration flag "scriptingDisabled".
         */
        String pScript = null;
        boolean scriptingDisabled = GuiConfiguration.getBooleanValue("scriptingDisabled");
        if ( !scriptingDisabled ) {
          pScript = mApplet.getParameter("platinScript");
        }

        /* Ask for permission to execute a remote script. The script is dropped if the user rejected.
         */
        if ( pScript != null ) {
          final String [] choices =  { "Yes", "No" };
          int option = JOptionPane.showOptionDialog(null, "There was a script specified to run on the web page starting this applet.\nDo you want to run this script?", 
                                                    "Warning: Execute remote script",
                                                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, choices, "No");

          if ( option != JOptionPane.YES_OPTION ) {
              pScript = null;
          }
        }

        // local variable platinScript is accessed from within inner class; needs to be declared final
        final String platinScript = pScript;
        if ( platinScript != null && T.race("APPLET") ) {
          T.race("APPLET", "GuiImpl.init(): platinScript contains a script: \"" + platinScript + "\"");
        }

        // store parameter, for later use after GUI was given access for updates!
        connectionDataString = mApplet.getParameter("connectionData");

        if ( T.race("APPLET") ) {
            T.race("APPLET", "GuiImpl.init(): set connection data");
        }
        // script from platinScript value should be excuted in application thread
        Runnable r = new Runnable() {
                public void run() {
                    if ( connectionDataString != null ) {
                        setConnectionData(connectionDataString);
                    }
                    if ( platinScript != null && mConnection != null ) {
                      // Setup Global Script Handler (for JavaScript)
                      GuiJavaScriptEventHandler.createGlobalHandler( app );
                      // Initializes JavaScript based execution
                      processPlatinScript( platinScript );
                    }
                    if ( T.race("APPLET") ) {
                        T.race("APPLET", "GuiImpl.init() ... done");
                    }
                }
            };
        if ( SwingUtilities.isEventDispatchThread() ) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }

      /**
       * Applet start hook; only traces.
       */
      public void start() {
          if ( T.race("APPLET") ) {
              T.race("APPLET", "GuiImpl.start()");
          }
          if ( T.race("APPLET") ) {
              T.race("APPLET", "GuiImpl.start() ... done");
          }
      }

    public void destroy() {
         if ( T.race("APPLET") ) {
                                 T.race("APPLET", "GuiImpl.destroy() ...");
                         }
                 if ( mConnection != null ) {
                         Thread thr = mConnection.close();
                         try {
                                 thr.join();
                         } catch (InterruptedException e) {
                                 e.printStackTrace();
                         }
                 }

         //Clean up AWT Handler and Workers (should be AppContext-specific)
                 RenderEngine.disposeCurrentAppContextInstance();
                 mConnection = null;

                 if ( T.race("APPLET") ) {
                         T.race("APPLET", "GuiImpl.destroy() ... done");
                 }
    }

    /**
     * Applet stop hook; only traces. In contrast, destroy() is called if the
     * applet should really shut down.
     */
    public void stop() {
         if ( T.race("APPLET") ) {
                     T.race("APPLET", "GuiImpl.stop() ...");
                 }

                 if ( T.race("APPLET") ) {
                         T.race("APPLET", "GuiImpl.stop() ... done");
                 }
    }

    /**
     * Process the platin script on the current connection.
     */
    public void processPlatinScript(String platinScript) {
      mConnection.processScript(platinScript);
    }
    
    /**
     * Process per default an JavaScript file
     * @param file  File to read for the eventual JavaScript which should be executed
     * @return  A javascript (hopefully) return string, but at least the accompanying error text or null.
     */
    private String processScriptFile(File file) {
        String script = null;
        try (FileInputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte [] buffer = new byte[1024];
                int len;
                while( (len = in.read(buffer)) > 0 ) {
                   bytes.write(buffer, 0, len);
                }
                if( bytes.size() > 0 )
                   script = new String(bytes.toByteArray());
            } catch (Exception ex) {
                T.raceError("GuiImpl.processScriptFile() can't open script file: " + file);
            }
        if ( script != null )   // process by JavaScript
            return GuiJavaScriptEventHandler.processGlobalScript(script);
        else
            return null;
      }

    /**
     * Method to redirect an event of type
     * com.sap.portals.pcm.rdb.EventInterface to the connection
     */
    public void redirectPortalEvent(Object epcm) {
                 if ( T.race("EPEVENT") ) {
                         T.race("EPEVENT", "GuiImpl.redirectPortalEvent(): " + epcm);
                 }
                 if ( mConnection != null ) {
                         mConnection.redirectPortalEvent(epcm);
                 }
    }

    /**
     * Receives an com.sap.portals.pcm.EPCM object; not implemented, only traces.
     */
    public void setEPCMObject(Object epcm) {
        if ( T.race("APPLET") ) {
                T.race("APPLET", "GuiImpl.setEPCMObject not implemented" + epcm);
        }
    }

    /**
     * Sets connection data.
     * @param connectionData - the connection data to use
     *  NOTE: You have to call this method to get an Connection object
     */
    public void setConnectionData(String connectionData) {
         if ( T.race("APPLET") ) {
                 T.race("APPLET", "GuiImpl.setConnectionData(): " + connectionData);
         }
         try {
           mConnection = GuiApplication.currentApplication().createAppletConnection(mApplet, connectionData);
         } catch ( RuntimeException e ) { // catches runtime exception during  connection setup
           T.raceError("GuiImpl.setConnectionData(): runtime exception occured.");
           e.printStackTrace(); 
         }
    }

    public Object getScriptingRootObject() {
        return GuiApplication.getScriptingRootObject();
    }

    private void evalCommandLine(String[] argv) {
        String rfcId = null;
        String connectionData = null;
        List<File> scriptFiles = new ArrayList<File>();
        List<String> scriptStrings = new ArrayList<String>();
        boolean  hasScriptWindow = false;
        String  libraryPath = null, gmuxPath = null;
        String  traceString = null, traceFile = null;
        ArrayList<String> connectionFile = new ArrayList<String>();
        boolean useProgressBar = true; 
        String profileMode = null;

        if ( argv != null ) {
            if ( T.race("APPSTART") ) {
                T.race("APPSTART", "GuiImpl.evalCommandLine() parameters: ");
                for (int a=0; a<argv.length; a++)
                    T.race("APPSTART", "GuiImpl.evalCommandLine()     " + a + ".:" + argv[a]);
            }

            ArrayList<String> newArgs = new ArrayList<String>(argv.length);
            //Filter Rfc-Id from other arguments
            for (int a=0; a<argv.length; a++) {
                if ( argv[a].equals("/Rfc=") && a < argv.length - 1 ) {
                    a++;
                    rfcId = argv[a];
                } else if ( argv[a].startsWith("/Rfc=") ) {
                    rfcId = argv[a].substring(5);
                } else if ( argv[a].equals("/SplashScreenOff") ) {
                    newArgs.add("-b");
                } else if ( !( argv[a].startsWith("name=") || argv[a].startsWith("nr=") ) ) {
                    // skip Portal parameters name= and nr=
                    newArgs.add( argv[a] );
                }
            }

            if ( T.race("RFC") ) {
                T.race("RFC", "Rfc Id = "+ rfcId);
            }

            // available arguments: see usage method (help)
            argv = newArgs.toArray(new String[newArgs.size()]);

            // additional arguments from config file
            argv = processStartUpConfigFile(argv);

            Getopt getopt = new Getopt(argv, "bnl:o:f:s:p:P:g:wt:?");
            getopt.opterr(true);
            
            while ( getopt.hasMoreOptions() ) {
                switch ( getopt.nextOption() ) {
                case 'P': 
                    profileMode = getopt.optarg();
                    break;
                case 'b': // switch off progress bar
                    useProgressBar = false;
                    break;
                case 'f':
                    scriptFiles.add(new File(getopt.optarg()));
                    break;
                case 'g': 
                    gmuxPath = getopt.optarg();
                    break;
                case 'l':
                    traceFile = getopt.optarg();
                    break;
                case 'n':
                    mNoGuiLogonFrame = true;
                    break;
                case 'o':
                    connectionData = getopt.optarg();
                    break;
                case 'p':
                    libraryPath = getopt.optarg();
                    break;
                case 's': 
                    scriptStrings.add(getopt.optarg());
                    break;
                case 't':
                    traceString = getopt.optarg();
                    break;
                case 'w':
                    hasScriptWindow = true;
                    break;
                default:
                    usage();
                }
            }
            for ( int i = getopt.optind(); i < argv.length; ++i ) {
                // add it to the list of connection file list
                connectionFile.add( argv[i] );
            }
        }
        boolean showPantomFrame = true;
        if ( rfcId != null && !rfcId.equals("") && connectionData != null ) {
            showPantomFrame = false;
            connectionData += "&rfcid=" + rfcId;
        }

        if ( libraryPath != null ) {
            PathInfo.getCurrent().setBinaryPath( new File( libraryPath ));
        }

        if ( gmuxPath != null ) {
            PathInfo.getCurrent().setGmuxPath( new File( gmuxPath ));
        }
        
        // Set trace file if option -l was given.
        if ( traceFile != null && traceFile.length() > 0 ) {
            T.raceToFile( traceFile );
        }
        // Set tracekeys if option -t (traceString) is not empty.
        if ( traceString != null && traceString.length() > 0 ) {
            T.raceSetup( traceString, ",;:\n\r\t " );
        }
        

        GuiApplication app = GuiApplication.currentApplication();
        
        GuiApplication.setProfilingMode( profileMode ); 
        guiInit(showPantomFrame);

        // read traversal key modifiers from the configuration file
        GuiTraversalKeys.instance().setModifiersFromConfigFile();
        // switch off the progress bar for NWBC or if requested by option -b
        GuiApplication.useProgressBar( !Version.CURRENT.isOfType( 5 ) && useProgressBar );
        
        // Open connections given as remaining arguments (file names or "conn=" strings)
        if ( connectionFile.size() > 0 ) {
            for ( int i = 0 ; i < connectionFile.size() ; i++ ) {
                ConnectionDocumentReader scn = null;
                String str = (String) connectionFile.get(i);
                // If file name starts with "conn=" open connection in string
                if ( str.startsWith( "conn=" ) ) {
                    scn = new ConnectionDocumentReader( str );
                }
                else {
                    // Open connection in file from given file name.
                    try {
                        File f = new File( str );
                        if (f.exists() ) {
                            scn = new ConnectionDocumentReader( f ); 
                        }
                        else {
                            T.raceError("GuiImpl.evalArguments() file not found file <" + str + ">");
                        }
                    }
                    catch ( Exception ex ) {
                        T.raceError("GuiImpl.evalArguments() error in reading file <" + str + ">", ex);
                    }
                }
                // Let the application open this connection.
                if (scn != null && scn.isValidConnection()) {
                    startConnection( scn.getConnectionString() ); 
                }
            }
        }
        
        // Open connection among connection string specified by -o
        if ( connectionData != null ) {
                startConnection(connectionData);
        }
        
        // If : 
        // - configuration entry 'scriptingDisabled' not enabled
        // and
        // - commandline option -w, -s or -f set
        if ( !GuiConfiguration.getBooleanValue("scriptingDisabled") &&
             (hasScriptWindow || scriptStrings.size() > 0  || scriptFiles.size() > 0) )    {
        
         GuiJavaScriptEventHandler jsScriptEventHandler = 
           GuiJavaScriptEventHandler.createGlobalHandler( app );
         if( hasScriptWindow ) {
           jsScriptEventHandler.openScriptWindow();
         } 

         // Execute scripts specified by -s
         startScripts(scriptStrings);
         // Execute scripts in files specified by -f
         startScriptFiles(scriptFiles);
        }
    }


    public void startScripts(final List<String> scripts) {
        Runnable r = new Runnable() {
                public void run() {
                    for ( int i = 0 ; i < scripts.size() ; i++ ) {
                        GuiJavaScriptEventHandler.processGlobalScript(scripts.get(i));
                    }
                }
            };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater(r);
        } else {
            r.run();
        }
    }
    
    public void startScriptFiles(final List<File> scripts) {
        Runnable r = new Runnable() {
                public void run() {
                    for ( int i = 0 ; i < scripts.size() ; i++ ) {
                        processScriptFile(scripts.get(i));
                    }
                }
            };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater(r);
        } else {
            r.run();
        }
    }


    public void startConnection(String connectionData) {
        // local variable is accessed from within inner class; needs to be declared final    
        final String c = connectionData; 
        Runnable r = new Runnable() {
                public void run() {
                    GuiApplication a = GuiApplication.currentApplication();
                    // Create new ConnectionDocument
                    BasicConnectionDocument cDoc = 
                        BasicConnectionDocument.createConnectionDocument( c, "tmp" );
                    if ( cDoc != null ) {
                        a.createConnection(cDoc);
                    }
                }
            };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater(r);
        } else {
            r.run();
        }
    }

    /**
     * @param oldList Original list of arguments
     * @return New (extended) list of argumenst
     */
    private String[] processStartUpConfigFile(String [] oldList) {
                //if there are no arguments or not first argument starting with "@" -> do nothing
                if(oldList.length == 0)
                        return oldList;
                String firstParameter = oldList[0];
                if(firstParameter == null || firstParameter.length() == 0 || !firstParameter.startsWith("@"))
                        return oldList;

                //first parameter of oldList is removed, as we have to open this file
                if(oldList.length == 1)
                        oldList = new String[0];
                else {
                        String[] newList = new String[oldList.length-1];
                        for(int i=1;i<oldList.length;i++)
                        newList[i-1] = oldList[i];
                        oldList = newList;
                }

                //remove "@" from the filename
                firstParameter = firstParameter.substring(1);
                File file = new File(firstParameter);
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                        String line;
                        Vector<String> addList = new Vector<String>();
                        while((line = br.readLine())!= null) {
                                line = line.trim();
                                if(line.length() == 0 || line.startsWith("#"))         
                        continue;
                                else
                        addList.add(line);
                        }
                        //add new Arguments to oldList
                        int addCount = addList.size();
                        if(addCount > 0) {
                                String [] newList = new String[oldList.length+addCount];
                                addList.copyInto(newList);
                                //copy oldList to new List
                                for(int i=0;i<oldList.length;i++) 
                        newList[addCount+i] = oldList[i] ;
                                oldList = newList;
                        }
                } catch (FileNotFoundException fe) {
                        T.raceWarning("Could not find startup config file " + firstParameter);
                } catch (IOException e) {
                        T.raceWarning("Error occured while reading startup config file " +firstParameter);
                }
                //replace firstParameter with new List
                return oldList;
        }

    /**
     * Call operating sytem specific guiInit method
     */
    private static void guiInit(boolean showPantomFrame) {
        if ( SystemInfo.getOSClass() == 3 )
            MacGuiInit.guiInit(showPantomFrame);
    }

    /**
     * Start GUI as embedded application from native code, example:
     * #include "jni.h"
     * #include "gui.h"
     * int main(int argc, char* argv[]) {
     *   JavaVM *Jvm = NULL;
     *   JNIEnv *env = NULL;
     *   JavaVMInitArgs vm_args;
     *   JavaVMOption options[12]; 
     *   jclass guiMain;
     *   jmethodID getEmbeddedApplication;
     *   int cnt = 0;
     *
     *   options[cnt].optionString = "-Djava.class.path=./Gui.jar";   // java class path
     *   options[cnt++].optionString = "-Xmx256m";                    // maximum heap size
     *   options[cnt++].optionString = "-verbose:gc";                 // use verbose GC printouts
     *  
     *   vm_args.version = JNI_VERSION_1_2;
     *   vm_args.nOptions = cnt;
     *   vm_args.options = options;
     *   vm_args.ignoreUnrecognized = JNI_TRUE;
     *             
     *   JNI_CreateJavaVM(&Jvm, (void**)&env, &vm_args);
     *   guiMain = (*env)->FindClass(env, "com/sap/platin/base/logon/GuiImpl" );
     *   getEmbeddedApplication = (*env)->GetStaticMethodID(env, guiMain, "getEmbeddedApplication", "([Ljava/lang/String;)Lcom/sap/platin/base/application/GuiApplication;" );
     *   (*env)->CallStaticObjectMethod(env, guiMain, getEmbeddedApplication, NULL );
     *   while (1);
     *   return 0;
     * }
     */
    public static GuiApplication getEmbeddedApplication(String[] argv) {
        GuiSystem.setStandalone( false );
        new GuiImpl( argv );
        GuiApplication app = GuiApplication.currentApplication();
        app.addEmbeddedHostProxy();
        return app;
    }

        /**
         * standard main method
         */
    public static void main(String[] argv) {
                if ( T.race("APPSTART") ) {
                     T.race("APPSTART", "GuiImpl.main(): create GuiImpl");
                 }
                 boolean useRaven = Boolean.parseBoolean( System.getProperty( "javagui.useRavenClassloader" ));
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean guiFound = false;
        // From behind: We search for the special name, startet by Gui.java!
        for( int a = stack.length-1; a >= 0; a-- ){
            if( "com.sap.platin.Gui".equals( stack[ a ].getClassName())) {
                guiFound = true;
                break;
            }
        }
        if( !useRaven && !guiFound ){
              T.raceError( "Please don't start com.sap.platin.base.logon.GuiImpl "+
                           "but use com.sap.platin.Gui like:\n"+
                           "   java -cp GuiStartS.jar com.sap.platin.Gui" );
        } else
                new GuiImpl(argv);
    }

        private static void usage() {
                System.err.println( "com.sap.platin.base.logon.GuiImpl: start program for PlatinGui"+
		      "\n\nUsage: com.sap.platin.base.logon.GuiImpl [options]" +
                "\n\nAvailable options:" +
                "\n/Rfc=[0-9A-F][0-9A-F]* RFC id to send to backend during connect" +
                "\n-o <hostSpec>          opens a connection to <hostSpec> (e.g. /H/binmain/S/3253)" +
                "\n-f <fileName>          executes the script contained in the file <fileName>" +
                "\n-s <script>            executes the script contained in string <script<" +
                "\n-w                     opens a script window for manual script input" +
                "\n-n                     doesn't show guilogon window" +
                "\n-t <traceKeys>         activates all trace keys contained in string <traceKeys>" +
                "\n                       (delimited by commas, e.g. CON,SES,EVT,C_AGI)" +
                "\n-l <traceFile>         writes trace information activated by trace keys with the option -t" +
                "\n                       into the log file <traceFile>" +
                "\n-p <libdir>            path to the JPlatin library" +
                "\n-g <gmuxpath>          path to Gmux" +
                "\n-b                     no progress bar" +
                //MUST be at the end
                "\n-?                     prints this help text" +
                "\nThe options '-f' and '-s' may occur repeatedly and in any order (they are evaluated in the order"    +
                "\nthey appear).\n");
        System.exit(1);
        }
}
