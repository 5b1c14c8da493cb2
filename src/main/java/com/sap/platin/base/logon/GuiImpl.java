package com.sap.platin.base.logon;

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
import com.sap.platin.base.util.GuiRepaintManager;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemAccess;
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
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import sun.awt.AppContext;

/**
 * This is the central application class of the Platin GUI. It serves both as an applet
 * and as a standalone Gui.
 */
public class GuiImpl {

    public static final
    String
            __PerforceId
            = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/logon/GuiImpl.java#16 $";

    private JApplet mApplet = null;
    private GuiConnection mConnection = null;
    /**
     * Set by the applet constructor or by -n. Read only by the logon task of the command-line
     * constructor.
     */
    private boolean mNoGuiLogonFrame = false;

    protected
    GuiImpl( JApplet applet )
    {
        this();

        // The applet constructor runs the shared setup first, then marks this instance as not
        // showing the logon frame.
        mApplet = applet;
        mNoGuiLogonFrame = true;
    }

    /**
     * Installs the security policy, checks the installation, sets up the keyboard focus
     * manager and sets the look and feel. Bidirectional support is activated if requested
     * by a system property.
     */
    public
    GuiImpl()
    {
        // install security policy
        SAPGUIPolicy.installPolicy();

        // bidirectional support (switch window decoration)
        if ( "true".equalsIgnoreCase( System.getProperty( "com.sap.platin.bidi" ) ) ) {
            ComponentOrientationSetter.activateComponentOrientationSetter();
        }

        final Version ver = Version.CURRENT;
        final Installation installation = InstallationInfo.getRunningInstallation();
        final Installation.Validation iv = installation.isValid();
        // Only an installed, damaged installation is reported, and startup continues after the
        // notification.
        if ( installation.isInstalled() && iv == Installation.Validation.DAMAGED ) {
            // notify before the gui is started
            Notify.error( "Error starting " + ver.getFullProductName(), // title
                    null,//context
                    "Installation is damaged.\n\nThere are files missing in your installation.", // message
                    null,//aId
                    iv.getReason() );//cause
        }

        // set the X11 application class name to the product name
        if ( SystemInfo.getOperatingSystem() == SystemInfo.OS_LINUX ) {
            try {
                // Reflective access to a toolkit field. Any failure, such as the class not
                // existing under another toolkit or the field being inaccessible, is ignored so
                // startup continues.
                Class<?> cls = Class.forName( "sun.awt.X11.XToolkit" );
                if ( cls != null ) {
                    Dynamic.setPrivateProperty( cls, "awtAppClassName", ver.getLongName() );
                }
            }
            catch ( Throwable e ) {
            }
        }

        // Only installed when the current manager is not already a GuiKeyboardFocusManager, so
        // constructing a second GuiImpl keeps the existing one.
        if ( !( KeyboardFocusManager.getCurrentKeyboardFocusManager() instanceof GuiKeyboardFocusManager ) ) {
            final KeyboardFocusManager kfm = GuiKeyboardFocusManager.KeyboardFocusManagerFactory
                    .createKeyboardFocusManager();
            KeyboardFocusManager.setCurrentKeyboardFocusManager( kfm );
        }

        final Runnable r
                = new Runnable()
        {
            public void run()
            {
                String lafName = null;
                try {
                    if ( T.race( "LAF" ) ) {
                        T.race( "LAF", "GuiImpl: Start to set DesignLookAndFeel" );
                    }

                    LookAndFeel laf = new DesignLookAndFeel();
                    lafName = laf.getName();
                    UIManager.setLookAndFeel( laf );
                    // the session windows lock their repaint and validation through this manager
                    RepaintManager.setCurrentManager( new GuiRepaintManager() );

                    if ( T.race( "LAF" ) ) {
                        T.race( "LAF", "GuiImpl: Finished to set DesignLookAndFeel" );
                    }
                }
                catch ( UnsupportedLookAndFeelException e ) {
                    T.raceError( "GuiImpl(): Look an Feel " + lafName, e );
                }
            }
        };
        // The look and feel is set on the event dispatch thread. Called from another thread, the
        // constructor returns before it is installed.
        if ( SwingUtilities.isEventDispatchThread() ) {
            r.run();
        }
        else {
            SwingUtilities.invokeLater( r );
        }
    }

    /**
     * Closes the connection and waits for it to shut down.
     */
    public
    void destroy()
    {
        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.destroy() ..." );
        }

        if ( mConnection != null ) {
            // close() returns the shutdown thread. Joining it makes destroy block until the
            // connection has finished closing. An interrupt ends the wait early and is only
            // traced.
            Thread thr = mConnection.close();
            try {
                thr.join();
            }
            catch ( InterruptedException e ) {
                T.race( "APPLET",
                        "GuiImpl.destroy(): We were interrupted while still waiting for the connection to shutdown." );
            }
        }
        // Cleared even when the wait above was interrupted, so a later setConnectionData starts
        // from no connection.
        mConnection = null;

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.destroy() ... done" );
        }

    }    //destroy()

    /**
     * Sets the connection data of the applet.
     *
     * @param connectionData The connection data string.
     */
    public
    void setConnectionData( String connectionData )
    {
        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.setConnectionData(): " + connectionData );
        }

        try {
            // On a RuntimeException the assignment is skipped, so mConnection keeps its previous
            // value.
            mConnection = GuiApplication.currentApplication().createAppletConnection( mApplet, connectionData );
        }
        catch ( RuntimeException e ) {
            T.raceError( "GuiImpl.setConnectionData(): runtime exception occured." );
            e.printStackTrace();
        }
    }

    /**
     * Evaluates the command line and starts either the workcenter or the logon frame.
     */
    private GuiImpl( String[] argv )
    {
        this();

        // evalCommandLine may set mNoGuiLogonFrame (-n), which the task below reads, so it has to
        // run first.
        evalCommandLine( argv );

        // For this product type the workcenter is started reflectively instead of the logon frame,
        // and -n has no effect.
        if ( Version.CURRENT.isOfType( 5 ) ) {
            Class<?> navManClass = Dynamic.createClass( "com.sap.platin.base.nwbc.mgr.StartupManager",
                    this.getClass().getClassLoader() );
            Dynamic.callMethod( navManClass, "startWorkcenter", new Class[0], new Object[0] );
            Notify.setMode( Notify.TRACE | Notify.DIALOG );
        }
        else {
            final Runnable r
                    = new Runnable()
            {
                public void run()
                {
                    if ( !mNoGuiLogonFrame ) {
                        if ( T.race( "APPSTART" ) ) {
                            T.race( "APPSTART", "GuiImpl.main(): create GuiLogonFrame" );
                        }
                        GuiLogonManager.get().setVisibleLogonFrame( true );
                    }

                    // update the "Open Connection" menu
                    GuiFileMenu.updateConnectionList();

                    Notify.setMode( Notify.TRACE | Notify.DIALOG );
                }
            };

            // When called off the event dispatch thread, this task is queued after the connection
            // and script tasks that evalCommandLine has already queued.
            if ( EventQueue.isDispatchThread() ) {
                r.run();
            }
            else {
                EventQueue.invokeLater( r );
            }
        }
    }

    /**
     * Initializes the applet: sets up the application and its managers, uses a null layout
     * for the applet content pane, creates the connection from the applet parameters and
     * runs a confirmed platin script.
     */
    public
    void init()
    {
        // remove the application exit thread
        final AppContext appContext = AppContext.getAppContext();
        appContext.remove( "SAP:ApplicationExitThread" );

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.init() ..." );
        }

        // check for zombies
        Class<?> cls = Dynamic.createClass( "com.sap.platin.r3.gmux.GuiGmuxManager",
                this.getClass().getClassLoader() );

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.init(): check for zombies." );
        }

        // destroy is only called when the gmux manager class could be loaded.
        if ( cls != null ) {
            Dynamic.callMethod( cls, "destroy", new Class[0], new Object[0] );
        }

        GuiSystem.setStandalone( false );

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.init(): create Application" );
        }

        final GuiApplication app = GuiApplication.currentApplication();

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.init(): setup global managers" );
        }

        app.initManagers();
        GuiConfiguration.getCurrent();

        // ALWAYS set the applet content pane to use a null (absolute) layout
        mApplet.getContentPane().setLayout( null );

        // if script execution is disabled, we always use null here to disable execution
        boolean scriptingDisabled = GuiConfiguration.getBooleanValue( "scriptingDisabled" );

        // pScript stays null when scripting is disabled, so neither the confirmation dialog nor
        // the script runs.
        String pScript = null;
        if ( !scriptingDisabled ) {
            pScript = mApplet.getParameter( "platinScript" );
        }

        // always ask for a confirmation before executing the remote script
        if ( pScript != null ) {
            // With custom options the dialog returns the index of the chosen button. "Yes" gives
            // 0, which equals YES_OPTION. "No" gives 1 and closing the dialog gives CLOSED_OPTION
            // (-1), and both drop the script. The dialog is modal with no parent, so init blocks
            // until it is answered.
            int option = JOptionPane.showOptionDialog( null,
                    "There was a script specified to run on the web page starting this applet.\n" +
                            "Do you want to run this script?", "Warning: Execute remote script",
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null,
                    new Object[]{"Yes", "No"}, "No" );
            if ( option != JOptionPane.YES_OPTION ) {
                pScript = null;
            }
        }

        // Final copy so the anonymous task can capture the confirmed value.
        final String platinScript = pScript;

        if ( platinScript != null ) {
            if ( T.race( "APPLET" ) ) {
                T.race( "APPLET",
                        "GuiImpl.init(): platinScript contains a script: " + "\"" +
                                platinScript + "\"" );
            }
        }

        // connecting and running the script is done asynchronously
        final String connectionDataString = mApplet.getParameter( "connectionData" );

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.init(): set connection data" );
        }

        // Order matters: the connection is created first because the script is run against
        // mConnection. Without connectionData, or when no connection could be created, the script
        // is not run.
        final Runnable r
                = new Runnable()
        {
            public void run()
            {
                if ( connectionDataString != null ) {
                    setConnectionData( connectionDataString );
                }
                // be sure to use connection data first, then execute script, as that way we'll have
                // a valid mConnection to use
                if ( platinScript != null && mConnection != null ) {
                    // set up the global javascript handler
                    GuiJavaScriptEventHandler.createGlobalHandler( app );
                    processPlatinScript( platinScript );
                }

                if ( T.race( "APPLET" ) ) {
                    T.race( "APPLET", "GuiImpl.init() ... done" );
                }
            }
        };
        if ( SwingUtilities.isEventDispatchThread() ) {
            r.run();
        }
        else {
            SwingUtilities.invokeLater( r );
        }
    }

    /**
     * Called when the applet is started; only traces.
     */
    public
    void start()
    {
        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.start()" );
        }

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.start() ... done" );
        }
    }

    /**
     * Called when the applet is stopped; only traces.
     */
    public
    void stop()
    {
        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.stop() ..." );
        }

        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.stop() ... done" );
        }
    }

    /**
     * Passes a Platin script to the connection for execution.
     *
     * @param platinScript Platin Script to execute.
     */
    public
    void processPlatinScript( String platinScript )
    {
        // Precondition: setConnectionData has created a connection.
        mConnection.processScript( platinScript );
    }

    /**
     * Returns the root object of the scripting hierarchy.
     */
    public
    Object getScriptingRootObject()
    {
        return GuiApplication.getScriptingRootObject();
    }

    /**
     * Reads a script from the given file and executes it as a global script.
     *
     * @param file The file containing the platin script.
     * @return The result of the script execution, or null if no script could be read.
     */
    private
    String processScriptFile( File file )
    {

        String script = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream( file );
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop. An empty or unopenable file
            // leaves script null, so null is returned and nothing is executed.
            while ( ( len = in.read( buffer ) ) > 0 ) {
                bytes.write( buffer, 0, len );
            }
            if ( bytes.size() > 0 ) {
                script = new String( bytes.toByteArray() );
            }
        }
        catch ( Exception e ) {
            T.raceError( "GuiImpl.processScriptFile() can't open script file: " +
                    file );
        }
        finally {
            if ( in != null ) {
                try {
                    in.close();
                }
                catch ( IOException e ) {
                    T.raceError( "GuiImpl.processScriptFile(): Error closing file input stream: " + e,e );
                }
            }
        }

        if ( script != null ) {
            return GuiJavaScriptEventHandler.processGlobalScript( script );
        }
        else {
            return null;
        }
    }

    /**
     * Not implemented; only traces the given object.
     *
     * @param epcm The EPCM object
     */
    public
    void setEPCMObject( Object epcm )
    {
        if ( T.race( "APPLET" ) ) {
            T.race( "APPLET", "GuiImpl.setEPCMObject not implemented" + epcm );
        }
    }

    /**
     * Redirects a portal event to the connection.
     *
     * @param epcm The EPCM object
     */
    public
    void redirectPortalEvent( Object epcm )
    {
        // we can simply forward this EPCM reference to the connection
        if ( T.race( "EPEVENT" ) ) {
            T.race( "EPEVENT", "GuiImpl.redirectPortalEvent(): " + epcm );
        }
        if ( mConnection != null ) {
            mConnection.redirectPortalEvent( epcm );
        }
    }

    /**
     * This method handles command line arguments
     */
    private
    void evalCommandLine( String[] argv )
    {
        String rfcId = null;
        String connectionData = null;
        List<File> scriptFiles = new ArrayList<File>();
        List<String> scriptStrings = new ArrayList<String>();
        boolean hasScriptWindow = false;
        String libraryPath = null;
        String gmuxPath = null;
        String traceString = null;
        String traceFile = null;
        ArrayList<String> connectionFiles = new ArrayList<String>();

        boolean useProgressBar = true;

        String profileMode = null;

        int a;
        if ( argv != null ) {
            if ( T.race( "APPSTART" ) ) {
                T.race( "APPSTART", "GuiImpl.evalCommandLine() parameters: " );
                for ( a = 0; a < argv.length; a++ ) {
                    T.race( "APPSTART",
                            "GuiImpl.evalCommandLine()     " + a + ".:" + argv[a] );
                }
            }
            // First, we have to remove some entries before processing with Getopt:
            // the RFC id, and parameters starting with 'name=' or 'nr='
            ArrayList<String> newArgs = new ArrayList<String>( argv.length );
            for ( a = 0; a < argv.length; a++ ) {
                // "/Rfc=" on its own takes the next argument as the id, but only when one follows.
                // As the last argument it falls through to the prefix branch below and yields an
                // empty id, which is ignored later.
                if ( argv[a].equals( "/Rfc=" ) && ( a < argv.length - 1 ) ) {
                    // the id is given as the next argument
                    a++;
                    rfcId = argv[a];
                }
                else if ( argv[a].startsWith( "/Rfc=" ) ) {
                    // the id follows the prefix '/Rfc='
                    rfcId = argv[a].substring( "/Rfc=".length() );
                }
                else if ( argv[a].equals( "/SplashScreenOff" ) ) {
                    newArgs.add( "-b" );
                }
                else if ( !argv[a].startsWith( "name=" ) &&
                        !argv[a].startsWith( "nr=" )
                        ) {
                    newArgs.add( argv[a] );
                }
            }

            if ( T.race( "RFC" ) ) {
                T.race( "RFC", "Rfc Id = " + rfcId );
            }

            // From here on argv holds only the arguments kept by the pre-pass, with
            // "/SplashScreenOff" replaced by "-b".
            argv = newArgs.toArray( new String[newArgs.size()] );

            // check for a startup config file first
            argv = processStartUpConfigFile( argv );

            // Letters followed by ':' take an argument (l, o, f, s, p, P, g, t). b, n, w and ? are
            // flags. Any option not handled below, including -?, ends in usage(), which exits the
            // process.
            Getopt getopt = new Getopt( argv, "bnl:o:f:s:p:P:g:wt:?" );

            getopt.opterr( true );

            while ( getopt.hasMoreOptions() ) {
                switch ( getopt.nextOption() ) {
                    case 'o':
                        // connect
                        connectionData = getopt.optarg();
                        break;
                    case 'f':
                        // Read and execute the script
                        scriptFiles.add( new File( getopt.optarg() ) );
                        break;
                    case 's':
                        // Read and execute script <script<
                        scriptStrings.add( getopt.optarg() );
                        break;
                    case 'w':
                        hasScriptWindow = true;
                        break;
                    case 'n':
                        mNoGuiLogonFrame = true;
                        break;
                    case 'p':
                        libraryPath = getopt.optarg();
                        break;
                    case 'g':
                        gmuxPath = getopt.optarg();
                        break;
                    case 't':
                        traceString = getopt.optarg();
                        break;
                    case 'l':
                        traceFile = getopt.optarg();
                        break;
                    case 'P':
                        profileMode = getopt.optarg();
                        break;
                    case 'b':
                        useProgressBar = false;
                        break;
                    default:
                        usage();
                        break;
                }
            }
            // now that we have processed all options, let's take whatever is left in the command
            // line and assume this is a list of session files to open
            for ( int i = getopt.optind(); i < argv.length; i++ ) {
                connectionFiles.add( argv[i] );
            }
        }

        boolean showPantomFrame = true;
        // The RFC id is only used together with -o, and only when it is not empty. It is appended
        // to the connection string, e.g. "/H/appserver.example/S/3253" with /Rfc=1A becomes
        // "/H/appserver.example/S/3253&rfcid=1A".
        if ( rfcId != null && !rfcId.equals( "" ) && connectionData != null ) {
            showPantomFrame = false;
            connectionData = connectionData + "&rfcid=" + rfcId;
        }
        if ( libraryPath != null ) {
            PathInfo.getCurrent().setBinaryPath( new File( libraryPath ) );
        }

        if ( gmuxPath != null ) {
            PathInfo.getCurrent().setGmuxPath( new File( gmuxPath ) );
        }

        // Empty -l or -t values are ignored.
        if ( traceFile != null && traceFile.length() > 0 ) {
            T.raceToFile( traceFile );
        }

        if ( traceString != null && traceString.length() > 0 ) {
            T.raceSetup( traceString, ",;:\n\r\t " );
        }

        final GuiApplication app = GuiApplication.currentApplication();

        GuiApplication.setProfilingMode( profileMode );

        guiInit( showPantomFrame );

        GuiTraversalKeys.instance().setModifiersFromConfigFile();

        // The progress bar is always off for this product type, regardless of -b.
        GuiApplication.useProgressBar( !Version.CURRENT.isOfType( 5 )
                && useProgressBar );

        // connect to a session if required
        File connFile;
        // Connection files are opened before the -o connection, and both before any script. Off
        // the event dispatch thread each start is queued, and the queue keeps this order.
        for ( String str : connectionFiles ) {
            connFile = new File( str );
            if ( connFile.exists() ) {
                startConnection( connFile );
            }
            else {
                // A missing file is only traced, and the remaining files are still opened.
                T.raceError( "GuiImpl.evalArguments() file not found: " + "\"" + connFile + "\"" );
            }
        }

        if ( connectionData != null ) {
            startConnection( connectionData );
        }

        // if scripting is disabled, don't ever create a script handler
        if ( !GuiConfiguration.getBooleanValue( "scriptingDisabled" ) ) {
            // start script window if required
            if ( hasScriptWindow || scriptStrings.size() > 0 ||
                    scriptFiles.size() > 0 ) {
                final GuiJavaScriptEventHandler jsScriptEventHandler =
                        GuiJavaScriptEventHandler.createGlobalHandler( app );
                if ( hasScriptWindow ) {
                    jsScriptEventHandler.openScriptWindow();
                }
                startScripts( scriptStrings );
                startScriptFiles( scriptFiles );
            }
        }
    }

    /**
     * Runs the given script strings as global scripts, one after another in list order, on the
     * event dispatch thread.
     */
    public
    void startScripts( final List<String> scripts )
    {
        final Runnable r = new Runnable()
        {
            public void run()
            {
                for ( int i = 0; i < scripts.size(); i++ ) {
                    GuiJavaScriptEventHandler
                            .processGlobalScript( scripts.get( i ) );
                }
            }
        };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater( r );
        }
        else {
            r.run();
        }
    }

    /**
     * Runs the given script files as global scripts, in list order, on the event dispatch thread.
     * A file that cannot be read is skipped.
     */
    public
    void startScriptFiles( final List<File> scripts )
    {
        final Runnable r = new Runnable()
        {
            public void run()
            {
                for ( int i = 0; i < scripts.size(); i++ ) {
                    processScriptFile( scripts.get( i ) );
                }
            }
        };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater( r );
        }
        else {
            r.run();
        }
    }

    /**
     * Creates a connection from a connection string on the event dispatch thread, immediately when
     * already on it, otherwise later.
     */
    private
    void startConnection( String connectionData )
    {
        final String c = connectionData;
        final Runnable r = new Runnable()
        {
            public void run()
            {
                final GuiApplication a = GuiApplication.currentApplication();
                final BasicConnectionDocument cDoc
                        = BasicConnectionDocument
                        .createConnectionDocument( c, "tmp" );
                // When no document is returned, no connection is created.
                if ( cDoc != null ) {
                    a.createConnection( cDoc );
                }
            }
        };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater( r );
        }
        else {
            r.run();
        }
    }

    /**
     * Opens a connection file on the event dispatch thread, immediately when already on it,
     * otherwise later.
     */
    private
    void startConnection( final File f )
    {
        final Runnable r
                = new Runnable()
        {
            public void run()
            {
                ConnectionDocumentReader.doOpenDocument( f );
            }
        };
        if ( !EventQueue.isDispatchThread() ) {
            EventQueue.invokeLater( r );
        }
        else {
            r.run();
        }
    }

    /**
     * If the first argument starts with '@', it names a startup config file whose non-empty,
     * non-comment lines are inserted in place of that argument.
     */
    private
    String[] processStartUpConfigFile( String[] argv )
    {
        int i;
        String[] newList;

        // Only the first argument is checked for '@'. An empty array, or a first argument without
        // '@', is returned unchanged.
        if ( argv.length == 0 ) {
            return ( argv );
        }

        String firstParameter = argv[0];

        if ( firstParameter == null || firstParameter.length() == 0 ||
                !firstParameter.startsWith( "@" ) ) {
            return ( argv );
        }

        // The '@' argument is removed even if the file cannot be read afterwards.
        if ( argv.length == 1 ) {
            argv = new String[0];
        }
        else {
            newList = new String[argv.length - 1];
            for ( i = 1; i < argv.length; i++ ) {
                newList[i - 1] = argv[i];
            }
            argv = newList;
        }

        firstParameter = firstParameter.substring( 1 );

        File file = new File( firstParameter );
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader( file );
            br = new BufferedReader( fr );
            String line;
            Vector<String> addList = new Vector<String>();
            // Each trimmed line becomes one argument. Blank lines and lines starting with '#' are
            // skipped, and an '@' line is not expanded again. Example: ["@start.cfg", "a.sal"]
            // with file lines "-b", "# note", "" and "-w" gives ["-b", "-w", "a.sal"].
            while ( ( line = br.readLine() ) != null ) {
                line = line.trim();
                if ( line.length() == 0 ) {
                    continue;
                }
                if ( line.startsWith( "#" ) ) {
                    continue; // ignore comment line
                }
                addList.add( line );
            }
            br.close();

            int addCount = addList.size();
            if ( addCount > 0 ) {

                newList = new String[argv.length + addCount];
                // File lines fill the first addCount slots, and the remaining arguments follow
                // them.
                addList.copyInto( newList );

                for ( i = 0; i < argv.length; i++ ) {
                    newList[addCount + i] = argv[i];
                }

                argv = newList;
            }
        }
        catch ( FileNotFoundException cfe ) {
            // A read error only produces a warning, and the arguments without the '@' entry are
            // returned.
            T.raceWarning( "Could not find startup config file " + firstParameter );
        }
        catch ( IOException ex ) {
            T.raceWarning( "Error occured while reading startup config file " + firstParameter );
        }
        finally {
            if ( br != null ) {
                try {
                    br.close();
                }
                catch ( IOException e ) {
                    T.raceError( "GuiImpl.processStartUpConfigFile(): Error closing buffered reader: " + e, e );
                }
            }
            if ( fr != null ) {
                try {
                    fr.close();
                }
                catch ( IOException e ) {
                    T.raceError( "GuiImpl.processStartUpConfigFile(): Error closing file reader: " + e, e );
                }
            }
        }

        return ( argv );
    }

    /**
     * Only macOS needs an extra initialization; all other OS classes do nothing.
     */
    private static
    void guiInit( boolean showPantomFrame )
    {
        // on Mac OS, the GUI needs a specific initialization
        if ( SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX ) {
            MacGuiInit.guiInit( showPantomFrame );
        }
    }

    /**
     * Get an embedded Gui application.
     */
    public static
    GuiApplication getEmbeddedApplication( String[] argv )
    {
        return getEmbeddedApplication( new StringBuilder(), argv );
    }

    /**
     * Get an embedded Gui application. If the system requirements are not met, an error
     * is reported, appended to <code>msg</code>, and null is returned.
     */
    public static
    GuiApplication getEmbeddedApplication( StringBuilder msg, String[] argv )
    {
        GuiApplication app = null;

        // system requirements and notification
        StringBuffer sb = new StringBuffer();
        // On failure msg receives the text and the error is shown. No GuiImpl is created and null
        // is returned.
        boolean meetsReq = SystemAccess.meetsRequirement( SystemAccess.REQ_JAVAFX, sb );
        if ( !meetsReq ) {
            msg.append( "The system reqirements are not met.\n" ).append( sb );
            Notify.setMode( Notify.TRACE | Notify.DIALOG );
            Notify.error( Version.CURRENT.getFullProductName() + ": Error", null,
                    msg.toString(), null, null );
        }
        else {
            // set running mode of the gui to "not running stand alone"
            GuiSystem.setStandalone( false );

            new GuiImpl( argv );
            app = GuiApplication.currentApplication();
            app.addEmbeddedHostProxy();
        }

        return app;
    }

    /**
     * Standalone entry point. The GUI is only started if called via com.sap.platin.Gui
     * or if the raven classloader is used.
     */
    public static
    void main( String[] argv )
    {
        if ( T.race( "APPSTART" ) ) {
            T.race( "APPSTART", "GuiImpl.main(): create GuiImpl" );
        }

        // parseBoolean is true only for "true", ignoring case. An unset property counts as false.
        boolean useRaven = Boolean.parseBoolean( System.getProperty( "javagui.useRavenClassloader" ) );

        final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean guiFound = false;
        // The whole call stack is scanned, so a frame of com.sap.platin.Gui at any depth allows
        // the start.
        for ( int a = stack.length - 1; a >= 0; a-- ) {
            // a single hit in the complete callstack is sufficient
            if ( "com.sap.platin.Gui".equals( stack[a].getClassName() ) ) {
                guiFound = true;
                break;
            }
        }

        if ( useRaven || guiFound ) {
            new GuiImpl( argv );
        }
        else {
            T.raceError( "Please don't start com.sap.platin.base.logon.GuiImpl but use com.sap.platin.Gui like:\n" +
                    "   " + "java -cp GuiStartS.jar com.sap.platin.Gui" );
        }
    }

    /**
     * Prints the option summary to standard error and terminates the process.
     */
    private static
    void usage()
    {
        System.err.println( "com.sap.platin.base.logon.GuiImpl: start program for PlatinGui" + "\n" +
                "\n" +
                "Usage: com.sap.platin.base.logon.GuiImpl [options]\n"
                + "\n" +
                "Available options:\n" +
                "/Rfc=[0-9A-F][0-9A-F]* RFC id to send to backend during connect\n" +
                "-o <hostSpec>          opens a connection to <hostSpec> (e.g. /H/appserver.example/S/3253)\n" +
                "-f <fileName>          executes the script contained in the file <fileName>\n" +
                "-s <script>            executes the script contained in string <script<\n" +
                "-w                     opens a script window for manual script input\n" +
                "-n                     doesn't show guilogon window\n" +
                "-t <traceKeys>         activates all trace keys contained in string <traceKeys>\n" +
                "                       (delimited by commas, e.g. CON,SES,EVT,C_AGI)\n" +
                "-l <traceFile>         writes trace information activated by trace keys with the option -t\n" +
                "                       into the log file <traceFile>\n" +
                "-p <libdir>            path to the JPlatin library\n" +
                "-g <gmuxpath>          path to Gmux\n" +
                "-b                     no progress bar\n" +
                "-?                     prints this help text\n" +
                "The options '-f' and '-s' may occur repeatedly and in any order (they are evaluated in the order\n" +
                "they appear).\n"
        );
        // Exits the JVM with status 1, also when help was requested with -?.
        System.exit( 1 );
    }

}    //===end GuiImpl
