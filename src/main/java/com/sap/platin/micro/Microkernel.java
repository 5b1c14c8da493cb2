/*
 * Entry point and launcher for a Java GUI runtime. It either installs, uninstalls or reinstalls
 * the runtime, prints version or installation data, runs a converter, or starts the GUI. main maps
 * the first argument to an InstallationMode, strips it, and for install-type modes fills
 * InstallationOptions from the command line and then from an optional response file. Starting an
 * application goes through loadStartClass, which creates or reuses one class loader shared through
 * GlobalStorage. That loader becomes the context loader of the calling thread and of the event
 * dispatch thread, and it installs a custom EventQueue before a start class's static main is
 * invoked reflectively. Most static entry points return true on failure rather than success.
 */
package com.sap.platin.micro;

import com.sap.platin.Gui;
import com.sap.platin.base.splash.SplashWindow;
import com.sap.platin.micro.installer.AbstractInstallationFilter;
import com.sap.platin.micro.installer.InstallationController;
import com.sap.platin.micro.installer.InstallationFilter;
import com.sap.platin.micro.installer.InstallationOptions;
import com.sap.platin.micro.installer.Installer;
import com.sap.platin.micro.installer.LogWriter;
import com.sap.platin.micro.installer.MsgType;
import com.sap.platin.micro.installer.Result;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Guirundtime Microkernel.
 *<br><br>
 * This class instantiates and starts the GUI as well as the installer.
 */
public class Microkernel
{
	/**
	 * Perforce ID
	 */
	public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/micro/Microkernel.java#29 $";

	/**
	 * Fully qualified name of the event queue class that loadStartClass loads through the shared
	 * class loader and pushes onto the system event queue.
	 */
	private static final String kEventQueueClass = "com.sap.platin.micro.event.GuiEventQueue";


	//-----------------------------------------------------------------------------
	//	 public inner classes
	//-----------------------------------------------------------------------------
	
	/**
	 * This class is used to run the installation process on the event dispatch thread.
	 *
	 */
	public static class InstallerRunnable implements Runnable
	{
	    /**
	     * Stays null until run() executes on the event dispatch thread; waitForInstaller polls
	     * this field to learn that construction has happened.
	     */
	    private Installer mInstaller = null;
	    
        @Override
        public void run() {
            mInstaller = new Installer();
        }
        
        
        /**
         * Blocks the calling thread until an installer exists and its monitor is notified, then
         * returns that installer's result. If the thread is interrupted, the stack trace is
         * printed and the current result is still returned.
         */
        public Result waitForInstaller() {
            try
            {
                // Polls every 100 ms because run() may be queued with invokeLater and not have
                // executed yet.
                while (mInstaller == null) {
                    Thread.sleep(100);
                }
                // Waits on the installer object itself, so it returns only once some code calls
                // notify or notifyAll on that same instance.
                synchronized(mInstaller) {
                    mInstaller.wait();
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            return mInstaller.getResult();
        }
	}
	
	/**
	 * This enum describes the different modes in which Guirundtime can operate.
	 */
	public enum InstallationMode
	{
		/**
		 * Indicates that processing the arguments failed
		 */
		ABORT(-2, null),
	    /**
         * Indicates that processing the arguments requested to exit
         */
        EXIT(-1, null),
        /**
         * Indicates that no mode has been given
         */
        UNDEFINED(0, null),
		/**
		 * Indicates that Guirundtime has been called to add an installation to the repository
		 */
		INSTALL(1, "install"),
		/**
		 * Indicates that Guirundtime has been called to remove an installation from the repository
		 */
		DEINSTALL(2, "uninstall"),
		/**
		 * Indicates that Guirundtime has been called to reinstall an installation
		 */
		REINSTALL(3, "reinstall"),
		/**
		 * Indicates that Guirundtime has been called asking for version information
		 */
		VERSION(4, "version"),
		/**
		 * Indicates that Guirundtime has been called asking to list all installations
		 */
		INSTALLATIONS(5, "installations"),
        /**
         * Indicates that Guirundtime has been called asking to run the landscape converter
         */
        CONVERT(6, "convert"),
        /**
        * Indicates that Guirundtime has been called asking to run the gui 
        */
        RUN(7, "run"),
        /**
         * Indicates that Guirundtime has been called asking for the JVM options needed to run the gui 
         */
        GETOPTS(8, "getopts");
        
        /**
         * Numeric code kept apart from the enum's own ordinal; the negative codes mark the parse
         * outcomes ABORT and EXIT.
         */
        private int mIntValue = 0;
        /**
         * Command word matched against the first program argument; null for ABORT, EXIT and
         * UNDEFINED, so main can never select those from the command line because equals(null) is
         * false.
         */
        private String mCommand = null;
        
        /**
         * Stores the explicit numeric code and command word; the parameter named ordinal is
         * unrelated to Enum.ordinal().
         */
        private InstallationMode(int ordinal, String cmd)
        {
            mIntValue = ordinal;
            mCommand = cmd;
        }
        
        public int intValue()
        {
            return mIntValue;
        }
        
        public String commandValue()
        {
            return mCommand;
        }
	}

	/**
	 * Class loader taken from GlobalStorage or created by loadStartClass; the event dispatch
	 * thread's context loader is also set to it.
	 */
	private ClassLoader mMicroURLClassLoader = null;
	/**
	 * Set only by loadStartClass(String); invokeConstructor depends on it, so that overload must
	 * run first.
	 */
	private Class<?> mStartClass = null;
	

	/**
	 * Start the GUI instance used for the GUI API
	 * This function can be called to perform a gui startup after checking the system requirements.
	 * The response value is false, unless an error occured
	 * @param args the normal commandline arguments  
	 * @return true, if starting failed
	 */
	public static boolean startApplication(String[] args)
	{
		// Becomes true when any hard requirement check fails; true means the application was not
		// started.
		boolean failed = false;
		
        StringBuffer sb = new StringBuffer();
		// Uses an else-if chain, so only the first unmet hard requirement is reported, and its
		// text stays in sb for the message.
		if (SystemInfo.getOSClass() == SystemInfo.CLASS_UNSUPPORTED)
		{
		    failed = true;
		    handleMissingRequirements(sb);
		}
        else if (!SystemAccess.isSupported(sb)) 
        {
            failed = true;
            handleMissingRequirements(sb);
        } 
        else if (!SystemAccess.meetsRequirement(SystemAccess.REQ_VMVERSION, sb)) 
        {
            failed = true;
            handleMissingRequirements(sb);
        } 
        else if (!SystemAccess.meetsRequirement(SystemAccess.REQ_JAVAFX, sb)) 
        {
            failed = true;
            handleMissingRequirements(sb);
        }
        //----------------------------------------
        // check for not fully supported environment
        //----------------------------------------
        sb.setLength(0);
        // Soft check, run even when a hard check already failed; sb was cleared first so earlier
        // text is not repeated. It only warns and never sets failed.
        if (!SystemAccess.meetsRequirement(SystemAccess.REQ_VMFEATURES, sb)) 
        {
            SplashWindow.disposeSplash();
            String errMsg = sb.toString();
            com.sap.platin.trace.T.raceError("The system reqirements are not met.\n \n" + errMsg);
            MicroUtils.showMessage(Version.CURRENT.getFullProductName() + ": Warning",
						   errMsg,
						   MicroUtils.kWarning);
        }

		//----------------------------------------
		// check for not fully supported environment
		//----------------------------------------
        sb.setLength(0);
		// Second soft check; it also only warns and never prevents startup.
		if (!SystemAccess.meetsRequirement(SystemAccess.REQ_SYSACCESS, sb)) 
        {
            SplashWindow.disposeSplash();
            String errMsg = sb.toString();
            // Boolean.valueOf yields false for a missing property, so the warning dialog shows
            // unless the property is exactly "true", ignoring case; when it is, the message is
            // only traced.
            boolean sloppyRequirements = Boolean.valueOf(System.getProperty("com.sap.platin.ignoreSystemRequirements"));
            if (!sloppyRequirements)
            {
                MicroUtils.showMessage(Version.CURRENT.getLongProductName() + ": Warning",
                        "The system reqirements are not met.\n" + errMsg,
                        MicroUtils.kWarning);
            }
            else
            {
                errMsg += "\n \nFurthermore someone has decided not to report this failure,\nbut to just ignore the fact.";
                com.sap.platin.trace.T.raceError("The system reqirements are not met.\n \n" + errMsg);
            }
        }	    	    
	    
	    // The start class is loaded and invoked only when every hard requirement passed; the soft
	    // warnings have already been shown by then.
	    if (!failed)
	    {
        	Microkernel microKernel = new Microkernel();
        	Installation runningInst = InstallationInfo.getRunningInstallation();
        	
        	// Loads this class name through the shared class loader and calls its static main; the
        	// call returns true if loading or invocation failed.
        	failed = microKernel.startApplication(runningInst, "com.sap.platin.base.logon.GuiImpl", args);
	    }
	    
		return failed;
	}

    /**
     * Disposes the splash window, traces the unmet system requirements
     * and shows them in an error message.
     *
     * @param sb the description of the unmet requirements
     */
    private static void handleMissingRequirements(StringBuffer sb)
    {
        SplashWindow.disposeSplash();
        
        com.sap.platin.trace.T.raceError("The system reqirements are not met.\n \n" + sb.toString());
        MicroUtils.showMessage(Version.CURRENT.getFullProductName() + ": Error",
                       "The system reqirements are not met.\n" + sb.toString(),
                       MicroUtils.kError);        
    }

	
	/**
	 * This function parses the provided arguments, fills them into the Installation Options
	 * and triggers the installation
	 * @param args the commandline arguments, prefixed by -
	 */
    public static boolean install(String[] args)
    {
        // Sets the deployment model before parsing, so it applies to whatever the parse and
        // installation read.
        InstallationOptions.setDeploymentModel(InstallationOptions.DeploymentModel.APPLET);
        
        boolean failed = false;
        StringBuilder sb = new StringBuilder();
        List<String> argList = new ArrayList<String>();
        // Parses args into the global InstallationOptions and writes messages into sb; a negative
        // return code signals a parse problem.
        int rc = InstallationOptions.parse(sb, args, argList);
        
        // Installation runs only for a non-negative parse code; otherwise failed stays false.
        if(rc >= 0)
        {
            Result retVal = install();
            if(retVal.failed())
            {
                failed = true;
            }
        }
        
        return failed;
    }
	
	/**
	 * Returns one "version:applicationDir:isDefault" string per installation of the given type.
	 * For example, an installation at /opt/gui that matches the default version yields "<dumped
	 * version>:/opt/gui:true".
	 */
	public List<String> getInstallations(int type)
	{
		List<String> retVal = Collections.emptyList();
        List<Installation> instList = InstallationInfo.getInstallations(type);
        retVal = new ArrayList<String>(instList.size());
    	for (Installation inst : instList)
    	{
    		Version vers = inst.getVersion();
    		boolean isDefault = false;
    		// Looked up on every iteration; with no default installation, isDefault stays false
    		// for every entry.
    		Installation defInst = InstallationInfo.getDefaultInstallation(type);
    		if (defInst != null)
    		{
    			Version defVer = defInst.getVersion();
    			isDefault = vers.equals(defVer);
    		}
    		// Uses ':' as separator, so a directory containing ':' makes the string ambiguous to
    		// split.
    		retVal.add(vers.dumpVersion() + ":" + inst.getApplicationDir() + ":" + (Boolean.valueOf(isDefault)).toString());
    	}
		return retVal;
	}
	

	
	/**
	 * This triggers the installation and returns its result
	 */
    public static Result install()
    {
    	// Unknown is returned only if neither branch assigns a result; both branches always assign
    	// one.
    	Result retVal = Result.Unknown;

    	new Microkernel();

    	// Marks the running installation as changing before either the GUI or the headless path
    	// starts.
    	InstallationInfo.getRunningInstallation().setInstallationType(Installation.Type.CHANGING);
		// With the GUI option set, the Installer is created on the event dispatch thread and the
		// caller blocks until it signals completion.
		if(InstallationOptions.gui.booleanValue())
		{
			InstallerRunnable ir = new InstallerRunnable();
			// Off the dispatch thread, construction is queued and waitForInstaller polls until it
			// has happened; on the dispatch thread it runs inline.
			if (!EventQueue.isDispatchThread())
			{
				EventQueue.invokeLater(ir);
			}
			else
			{
				ir.run();
			}
	
			// Blocks this thread until the Installer's monitor is notified, then returns its
			// result.
			retVal = ir.waitForInstaller();
		}
		else
		{
	        // Headless mode is set before the filter is created, so the headless path opens no AWT
	        // windows.
	        System.setProperty("java.awt.headless", "true");
			InstallationFilter instCtrl = AbstractInstallationFilter.createInstallationFilter(null, null);
			
            // Reinstalls only when this exact version is already installed and the force option is
            // set; every other case adds a new installation.
            if (InstallationController.isVersionInstalled(Version.CURRENT) && InstallationOptions.force.booleanValue())
            {
                retVal = instCtrl.reinstallInstallation();
                if (com.sap.platin.trace.T.race("MICRO")) com.sap.platin.trace.T.race("MICRO", "Microkernel.install(): REINSTALLATION done.");
            }
            else
            {
                retVal = instCtrl.addInstallation();
                if (com.sap.platin.trace.T.race("MICRO")) com.sap.platin.trace.T.race("MICRO", "Microkernel.install(): INSTALLATION done.");
            }
		}
		return retVal;
	}
	
	/**
	 * Uninstall the currently running installation
	 * @return the result of the uninstall
	 */
	public static Result uninstall()
	{
		Result retVal = Result.Unknown;
		
		new Microkernel();
		
        // Set before the filter is created, so the uninstall path runs headless.
        System.setProperty("java.awt.headless", "true");        
        	
		InstallationFilter instCtrl = AbstractInstallationFilter.createInstallationFilter(null, null);
	    retVal = instCtrl.removeInstallation();
	    if (com.sap.platin.trace.T.race("MICRO")) com.sap.platin.trace.T.race("MICRO", "Microkernel.uninstall(): UNINSTALL done. ");
		
		return retVal;
	}
	
	/**
	 * Reinstalls the current installation headless through an installation filter and returns that
	 * filter's result.
	 */
	public static Result reinstall()
	{
		Result retVal = Result.Unknown;
		if (com.sap.platin.trace.T.race("MICRO")) com.sap.platin.trace.T.race("MICRO", "Microkernel.reinstall(): enter REINSTALL");
		
		new Microkernel();
		
        System.setProperty("java.awt.headless", "true");        
        	
		// Both filter arguments are null here, as in install() and uninstall().
		InstallationFilter instCtrl = AbstractInstallationFilter.createInstallationFilter(null, null);
		retVal = instCtrl.reinstallInstallation();
	    if (com.sap.platin.trace.T.race("MICRO")) com.sap.platin.trace.T.race("MICRO", "Microkernel.reinstall(): REINSTALL done.");
		
		return retVal;
	}
	
	
    /**
     * Prints the version information of the current product.
     * @return always false
     */
    private static boolean showVersion()
    {
        // The return value is what main turns into the exit code, so this mode always exits with
        // 0.
        System.out.println("Build date           : " + MicroUtils.getBuildDate() );
        System.out.println("Build Info           : " + MicroUtils.getBuildDetails() );
        System.out.println("Product type         : " + Version.CURRENT.getProductType() );
        System.out.println("Numeric Version      : " + Version.CURRENT.getFullNumericVersionString());
        System.out.println("Short Version Number : " + Version.CURRENT.getShortVersion());
        System.out.println("Long Version Number  : " + Version.CURRENT.getLongVersion());
        System.out.println("Short Version        : " + Version.CURRENT.getCompressedProductName());
        System.out.println("Long Version         : " + Version.CURRENT.getLongProductName());
        System.out.println("Full Version         : " + Version.CURRENT.getFullProductName());
        System.out.println("Official Version     : " + Version.CURRENT.getOfficialProductName());
        System.out.println();
        
        return false;
    }
    
    /**
     * Prints the repository file locations and, for the type codes 1, 2 and 5 in turn, every
     * installation sorted, marking the default one with "*". Always returns false, so main exits
     * with 0.
     */
    private static boolean showInstallations()
    {
    	boolean defaultVersionFound = false;
    	// The numeric codes and property keys are passed unchanged to
    	// InstallationInfo.getRepositoryFile, and the two resulting files are printed.
    	File systemPropFile = InstallationInfo.getRepositoryFile(6, "platin.properties.path");
    	File userPropFile = InstallationInfo.getRepositoryFile(5, "user.platin.properties.path");
    	System.out.println("======================================================");
    	System.out.println("Installation repository: " + systemPropFile);
    	System.out.println("User repository        : " + userPropFile);
    	System.out.println("======================================================");
    	System.out.println("Installation summary");
    	System.out.println("======================================================");
    	// The inner loop resets defaultVersionFound for each type so the "no default" notice is
    	// decided per type.
    	for (int type : new int[]{1, 2, 5})
    	{
	    	System.out.println(Version.getLongName(type));
	    	defaultVersionFound = false;
        	System.out.println("------------------------------------------------------");
            List<Installation> instList = InstallationInfo.getInstallations(type);
            // Sorts the returned list in place using Installation's natural ordering.
            Collections.sort(instList);
            for (Installation inst : instList)
            {
            	Version vers = inst.getVersion();
            	boolean isDefault = false;
        		Installation defInst = InstallationInfo.getDefaultInstallation(type);
        		if (defInst != null)
        		{
        			Version defVer = defInst.getVersion();
        			isDefault = vers.equals(defVer);
                	defaultVersionFound = true;
        		}
            	StringBuilder installationDescription = new StringBuilder();
            	installationDescription.append(isDefault ? "* " : "  ").append(vers.getLongProductName()).append(", "); 
            	installationDescription.append(vers.getFullNumericVersionString()).append(", ");
            	installationDescription.append(inst.getApplicationDir());
            	System.out.println(installationDescription.toString());
            }
            // The notice appears when the list for this type is empty or getDefaultInstallation
            // returned null on every pass.
            if (!defaultVersionFound)
            {
            	System.out.println("No " + Version.getShortName(type) + " installation is designated as default.");
            }
    	System.out.println("======================================================");
    	}
        return false;
    }
    
    /**
     * Builds the JVM options a child process needs to run the GUI. On a JVM with the module system
     * this means a module path plus add-modules and add-exports flags; otherwise the list is
     * empty. startGui treats an empty list as a signal to run the GUI in-process.
     */
    private static List<String> getJVMOptions(String[] args)
    {
        List<String> retVal = null;
        
        
        //-----------------------------------------------------------------------------
        // *** switch on to enable debugging ***
        //-----------------------------------------------------------------------------
        boolean dbg = false;
        // The debug port is used only when dbg is true; then a JDWP agent option that suspends on
        // start is placed first.
        String port = "8001";
        //-----------------------------------------------------------------------------
        //-----------------------------------------------------------------------------

        List<String> optArr = new ArrayList<String>();
        // With dbg false this adds nothing, so the list starts empty.
        optArr.addAll(Arrays.asList(dbg ? new String[]{"-agentlib:jdwp=transport=dt_socket,address=" + port + ",server=y,suspend=y"} : new String[]{}));
        
        try
        {
            // Probes for a class that only module-capable JDKs provide; ClassNotFoundException
            // sends control to the catch branch, which returns the list without module flags.
            Class.forName("java.lang.module.ModuleDescriptor");    
            // Modularized JDK, module path needs to be provided
            String mp = null;
            // The module path stored in the running installation's database takes precedence over
            // the JVM's own jdk.module.path property.
            InstallationDatabase installationDB = Installation.getRunningInstallationDatabaseFromFile();
            if (installationDB != null)
            {
                mp = installationDB.getModulePath();
            }
            if (mp == null)
            {
                mp = System.getProperty("jdk.module.path");
            }
            
            // The --module-path option is omitted when no source gives a non-empty path, but the
            // add-modules and add-exports flags are still added.
            if (mp != null && mp.length() > 0)
            {
                optArr.add("--module-path=" + mp);
            }
            // Opens the JavaFX web DOM package and several JDK-internal desktop, networking,
            // security and XML parser packages to classpath code.
            optArr.addAll(Arrays.asList(new String[] {
                    "--add-modules=ALL-MODULE-PATH",
                    "--add-exports=javafx.web/com.sun.webkit.dom=ALL-UNNAMED",
                    // the JDK-internal classes that the program's classes use
                    "--add-exports=java.desktop/sun.awt=ALL-UNNAMED",
                    "--add-exports=java.desktop/sun.awt.image=ALL-UNNAMED",
                    "--add-exports=java.desktop/sun.swing=ALL-UNNAMED",
                    "--add-exports=java.base/sun.net.www=ALL-UNNAMED",
                    "--add-exports=java.base/sun.net.www.protocol.http=ALL-UNNAMED",
                    "--add-exports=java.base/sun.security.action=ALL-UNNAMED",
                    "--add-exports=java.xml/com.sun.org.apache.xerces.internal.parsers=ALL-UNNAMED"
            }));
            retVal =  optArr;
        }
        catch (ClassNotFoundException e)
        {
            retVal = optArr;
        }
        
        return retVal;
    }
    
    /**
     * Starts the GUI and returns an exit code. With JVM options it launches a child java process
     * from this JVM's java.home and waits for it. Without options it calls Gui.main in this
     * process and returns 0.
     */
    private static int startGui(String[] args)
    {
        List<String> jvmOptions = getJVMOptions(args);
        // A non-empty list happens on any module-capable JDK, since the add-modules and
        // add-exports flags are always present there.
        if (jvmOptions.size() > 0)
        {
            String javaHome = System.getProperty("java.home");
            File jDir = Installation.getJarDir();
            // Uses GuiStartS.jar when it exists in the jar directory, otherwise SAPGUIS.jar, as
            // the child's whole class path.
            File guiStart = new File(jDir, "GuiStartS.jar");
            if (!guiStart.exists())
            {
                guiStart = new File(jDir, "SAPGUIS.jar");
            }
            // Command layout: java executable, JVM options, -cp jar, main class
            // com.sap.platin.Gui, then the remaining user arguments unchanged.
            String javaCommand = javaHome + File.separator + "bin" + File.separator + "java";
            List<String>optArr = new ArrayList<String>();
            optArr.add(javaCommand);
            optArr.addAll(jvmOptions);
            optArr.addAll(Arrays.asList(new String[] {
                    "-cp", guiStart.getAbsolutePath() }));
            optArr.addAll(Arrays.asList(new String[] {
                    "com.sap.platin.Gui" }));
            optArr.addAll(Arrays.asList(args));
            String[] arguments = new String[optArr.size()];
            
            Process proc;
            ProcessBuilder pb = new ProcessBuilder(optArr.toArray(arguments));
            try
            {
                // The child shares this process's stdin, stdout and stderr, and waitFor blocks
                // until it ends; its exit status is returned.
                pb.inheritIO();
                proc = pb.start();
                return proc.waitFor();
            }
            catch (IOException e)
            {
                 e.printStackTrace();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // Reached only when starting or waiting on the child process threw an exception.
            return -1;
        }
        
        // In-process path on JVMs without the module system.
        Gui.main(args);
        return 0;
    }
    
    /**
     * Runs the landscape converter class through the same reflective start path as the GUI;
     * returns true on failure.
     */
    private static boolean startConverter(String[] args) 
    {
        Microkernel microKernel = new Microkernel();
        Installation runningInst = InstallationInfo.getRunningInstallation();
        
        boolean failed = microKernel.startApplication(runningInst, "com.sap.platin.landscape.LSConverter", args);
        return failed;
    }
    
    /**
     * Loads startClass through the shared class loader, then calls its static main(String[]) with
     * args and returns true if any step threw. Load, security and missing-method errors also show
     * an error dialog named after the installation's product; the other errors are only traced.
     */
    private boolean startApplication(Installation inst, String startClass, String[] args)
    {
        boolean failed = false;
        
    	Class<?> cls = null;
    	Method mainMethod = null;
		try
		{
            // Set to true before the calls so that failed ends true for any exception; only
            // reaching the line after invoke resets it.
            failed = true;
			cls = loadStartClass(inst, startClass);
			mainMethod = cls.getDeclaredMethod("main", new Class[]{String[].class});
			mainMethod.invoke(null, new Object[]{args});
			// Reached only after main has returned normally, which may be long after startup if
			// main blocks.
			failed = false;
		}
		catch (ClassNotFoundException e)
		{
            failed = true;
            com.sap.platin.trace.T.raceError("Microkernel.startApplication(): starting application failed with: " + e, e);
	        JOptionPane.showMessageDialog(null,
	                inst.getVersion().getLongProductName() + " can't start. Microkernel can't load start class.\nError:\n" + e,
	                inst.getVersion().getLongProductName(), JOptionPane.ERROR_MESSAGE);
		}
		catch (SecurityException e)
		{
            failed = true;
            com.sap.platin.trace.T.raceError("Microkernel.startApplication(): Security restrictions prevent this installation from starting: " + e, e);
	        JOptionPane.showMessageDialog(null,
	                inst.getVersion().getLongProductName() + " can't start. Microkernel can't find main method for start class\nError:\n" + e,
	                inst.getVersion().getLongProductName(), JOptionPane.ERROR_MESSAGE);
		}
		catch (NoSuchMethodException e)
		{
            failed = true;
            com.sap.platin.trace.T.raceError("Microkernel.startApplication(): starting application failed with: " + e, e);
	        JOptionPane.showMessageDialog(null,
	                inst.getVersion().getLongProductName() + " can't start. Microkernel can't find main method for start class\nError:\n" + e,
	                inst.getVersion().getLongProductName(), JOptionPane.ERROR_MESSAGE);
		}
		catch (InvocationTargetException e)
		{
            // Exceptions thrown inside the invoked main arrive wrapped; the wrapped exception is
            // traced, and no dialog is shown.
            failed = true;
            com.sap.platin.trace.T.raceError("Microkernel.startApplication(): starting application failed with exception somewhere below " + cls + "." + mainMethod + "(): " + e.getTargetException(), e.getTargetException());
		}
		catch (IllegalArgumentException e)
		{
            failed = true;
            com.sap.platin.trace.T.raceError("Microkernel.startApplication(): illegal argument calling " + startClass +".main()" + e, e);
		}
		catch (IllegalAccessException e)
		{
            failed = true;
            com.sap.platin.trace.T.raceError("Microkernel.startApplication(): can't access method " + startClass +".main()" + e, e);
		}
		
        return failed;
    }

    /**
     * Has an empty body; the argument has no effect.
     */
    public void isolateClassloader(Boolean b)
    {
    }

    /**
     * Load a class from the installation 
     * @param inst the installation
     * @param className the name of the class to be loaded
     * @return the class loaded
     * @throws ClassNotFoundException
     */
    public Class<?> loadStartClass(Installation inst, String className) throws ClassNotFoundException
    {
        return loadStartClass(inst, className, null);
    }

    /**
     * Load a class from the installation matching the given version.
     */
    public Class<?> loadStartClass(String version, String className) throws ClassNotFoundException
    {
        // Resolves the version string to a suitable installation and records it as current in
        // InstallationInfo before loading the class from it.
        Version v = Version.valueOf(version);
        Installation inst = InstallationInfo.findAppropriateInstallation(v);
        InstallationInfo.setCurrent(inst);
        return loadStartClass(inst, className, null);
    }

    /**
     * Loads className from the installation that suits the current version, or from the running
     * installation when none is found, and records the class for invokeConstructor.
     */
    public Class<?> loadStartClass(String className) throws ClassNotFoundException
    {
        Installation inst = InstallationInfo.findAppropriateInstallation(Version.CURRENT);
        if (inst == null)
        {
            inst = InstallationInfo.getRunningInstallation();
        }
        // The only overload that stores the loaded class; the other overloads leave mStartClass
        // unchanged.
        mStartClass = loadStartClass(inst, className, null);
        return mStartClass;
    }

    /**
     * Load a class from the installation 
     * @param inst the installation
     * @param className the name of the class to be loaded
     * @param parent the classloader responsible for requesting this class that will have to be the parent for the newly created classloader
     * @return the class loaded
     * @throws ClassNotFoundException
     */
    public Class<?> loadStartClass(final Installation inst, String className, ClassLoader parent) throws ClassNotFoundException
    {
        Class<?> retVal = null;
        // A null parent means the system class loader becomes the parent of a newly created
        // loader.
        if (parent == null)
        {
        	parent = ClassLoader.getSystemClassLoader();
        }

        // Locks on System.class, so concurrent callers cannot create two loaders or push the event
        // queue twice.
        synchronized(System.class)
        {
            // test if there is already a classloader in the global store
            mMicroURLClassLoader = (ClassLoader)GlobalStorage.get("platin.classloader");
                        
			if (com.sap.platin.trace.T.race("JPLATIN"))
			{
				ClassLoader cl = System.class.getClass().getClassLoader();
				com.sap.platin.trace.T.race("JPLATIN", "Microkernel.loadStartClass(): System.class instance     : " + System.class.getName() + '@' + Integer.toHexString(System.identityHashCode(System.class))
                                                                                       + " loaded by " + (cl != null ? cl.toString() : "Bootstrap class loader"));
				com.sap.platin.trace.T.race("JPLATIN", "Microkernel.loadStartClass(): Storage table instance    : " + GlobalStorage.getMap().getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(GlobalStorage.getMap())));
				com.sap.platin.trace.T.race("JPLATIN", "Microkernel.loadStartClass(): platin.classloader        : " + mMicroURLClassLoader);
			}
			
            // if there is no classloader yet create one otherwise reuse the existing one
            if (mMicroURLClassLoader == null)
            {
                // Created only on the first call and published at once, so later calls with
                // another installation still load from this first installation's loader.
                mMicroURLClassLoader = new MicroURLClassLoader(inst, parent);
                GlobalStorage.put("platin.classloader", mMicroURLClassLoader);
            }
            
            // Makes the shared loader the context loader of the calling thread and stores it in
            // UIManager under "ClassLoader" for Swing.
            Thread.currentThread().setContextClassLoader(mMicroURLClassLoader);
            UIManager.put("ClassLoader", mMicroURLClassLoader);
            
          	//---------------------------------------------
          	// push our own EventQueue on top if not done yet
          	//---------------------------------------------
            EventQueue sysevq = Toolkit.getDefaultToolkit().getSystemEventQueue();
            // The event queue class is resolved through the shared loader; a null class skips the
            // push entirely.
            Class<?> evqc = Dynamic.createClass(kEventQueueClass, mMicroURLClassLoader);
            // Skips the push when the current system queue is already this class or a subclass, so
            // repeated calls do not stack several queues.
            if (evqc != null && !evqc.isAssignableFrom(sysevq.getClass()))
            {
                DResult rc = new DResult();
                // Uses the no-argument constructor; the outcome is reported through rc rather than
                // by an exception.
                EventQueue guiEventQueue = (EventQueue)Dynamic.createObject(rc, kEventQueueClass, new Class[]{}, new Object[]{}, mMicroURLClassLoader);
                if (rc.isSuccess())
                {
                    sysevq.push(guiEventQueue);
                }
                else
                {
                    com.sap.platin.trace.T.raceError("Microkernel.loadStartClass() can't push GuiEventQueue: " + rc.get());
                }
            }
            
            // Sets the shared loader as context loader of whatever thread runs it; used to update
            // the event dispatch thread.
            Runnable r = new Runnable()
            {
                @Override
                public void run()
                {
                    Thread.currentThread().setContextClassLoader(mMicroURLClassLoader);
                }	
            };
            // On the dispatch thread it runs inline; elsewhere invokeAndWait blocks until the
            // dispatch thread has applied the change. Interruption or failure is traced, and the
            // method continues anyway.
            if (EventQueue.isDispatchThread())
            {
            	r.run();
            }
            else
            {
            	try
            	{
            		EventQueue.invokeAndWait(r);
            	}
				catch (InterruptedException e)
				{
					com.sap.platin.trace.T.raceError("Microkernel.loadStartClass(): runnable interrupted, while setting AWT context class loader.", e);
				}
				catch (InvocationTargetException e)
				{
					com.sap.platin.trace.T.raceError("Microkernel.loadStartClass(): unable to set AWT context class loader.", e);
				}
            }
        }          
        
        // finally try to load the class
        retVal = Class.forName(className, true, mMicroURLClassLoader);

        return retVal;
    }

    /**
     * Invokes a constructor and returns the created object
     * @param paramClasses the class array of constructor parameters
     * @param params the actual constructor parameters
     * @return the created object
     */
    public Object invokeConstructor(Class<?>[] paramClasses, Object[] params) throws Throwable
    {
        Object startObject = null;
        // mStartClass must already be set by loadStartClass(String), otherwise this line throws
        // NullPointerException. getConstructor finds only public constructors that match
        // paramClasses exactly.
        Constructor<?> constructor = mStartClass.getConstructor(paramClasses);
        try
        {
            startObject = constructor.newInstance(params);
        }
        catch (InvocationTargetException e)
        {
            // Rethrows the constructor's own exception instead of the reflection wrapper, so
            // callers see the real cause.
            throw e.getTargetException();
        }
        return startObject;
    }

    public void setInstallBase(String ib)
    {
    }

    public void setGuiVersion(String ver)
    {
    }
    
    /**
     * Runs the installation's install script, if one exists, with cmd, the product directory and
     * the product directory name, and waits for it. Returns false when no exception occurred,
     * including when the script is absent, and true when an exception was caught.
     */
    public static boolean callInstallScript(Installation installation, String cmd)
    {
    	boolean retVal = true;
    	try {
    		PathInfo pathInfo = PathInfo.get(installation);
    		File script = pathInfo.locatePath(PathInfo.INSTALLSCRIPT);
			// A missing script is not an error: the method still returns false.
			if (script.exists()) {
				// Argument order passed to the script: script path, command, absolute product
				// directory, product directory name.
				String[] command = new String[4];
				command[0] = script.getAbsolutePath();
				command[1] = cmd;
				command[2] = installation.getProductDir().getAbsolutePath();
				command[3] = installation.getVersion().getProductDirName();
				String cmdLog = command[0] + " " + command[1] + " " + command[2] + " " + command[3];
				LogWriter.writeLog(MsgType.info, "MicroKernel.callInstallScript() execute install script: " + cmdLog);
				ProcessBuilder pb = new ProcessBuilder(command);
				// The script's output and errors go straight to this process's console.
				pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
				pb.redirectError(ProcessBuilder.Redirect.INHERIT);
				Process shell = pb.start();
				shell.waitFor();
				// Only a negative exit value is logged; a positive non-zero exit value is not.
				if (shell.exitValue() < 0)
					LogWriter.writeLog(MsgType.error, "MicroKernel.callInstallScript() execute install script failed:  error = " + shell.exitValue());
			}
			// Reached when no exception occurred, whatever the script's exit value.
			retVal = false;
		}
		catch (Exception e) {
			LogWriter.writeLog(MsgType.error, "MicroKernel.callInstallScript() failed with exception: " + e.getMessage());
		}
		return retVal;
    }
    
    /**
     * Reads a properties response file and copies each recognized key into InstallationOptions,
     * but only for options the command line left unset. It returns DEINSTALL when an "uninstall"
     * key is present and otherwise returns the given mode.
     */
    private static InstallationMode parseInputFile(InstallationMode mode, File responseFile)
    {
    	InstallationMode retVal = mode;
	    // A null, missing or directory file skips parsing, and mode is returned unchanged.
	    if(responseFile != null && responseFile.exists() && !responseFile.isDirectory())
    	{
    		Properties p = new Properties();
    		BufferedInputStream input = null;
    		try
    		{
    			input = new BufferedInputStream(new FileInputStream(responseFile));
    			// If loading throws, p may be empty or partly filled, and the keys loop below
    			// still processes whatever was read.
    			p.load(input);
    			input.close();
    		}
    		catch(FileNotFoundException e)
    		{
    			com.sap.platin.trace.T.raceError("Can't find installation response file: " + responseFile, e);
    			if (input != null)
    			{
        			try
					{
						input.close();
					}
					catch (IOException e1)
					{
		    			com.sap.platin.trace.T.raceError("Can't close missing installation response file after error.", e1);
					}
    			}
    		}
    		catch(IOException e)
    		{
    			com.sap.platin.trace.T.raceError("Can't read data from file: " + responseFile, e);
    			if (input != null)
    			{
        			try
					{
						input.close();
					}
					catch (IOException e1)
					{
		    			com.sap.platin.trace.T.raceError("Can't close installation response file after error.", e1);
					}
    			}
    		}
    		// parse the properties file
    		Iterator<Object> i = p.keySet().iterator();
    		while (i.hasNext())
    		{
    			// Keys and values are trimmed. Lookup uses the trimmed key, so a key stored with
    			// surrounding spaces returns null and trim then throws NullPointerException.
    			String key = ((String)i.next()).trim();
    			String val = p.getProperty(key).trim();
    			// Precedence rule: each option is taken from the file only when isValueSet() is
    			// false, so command-line values always win.
    			if (key.equals("disableui") && !InstallationOptions.gui.isValueSet())
    			{
    				// have to invert, since in commandline parsing its the other way round
    				InstallationOptions.gui.setValue(!Boolean.parseBoolean(val));
    			}
    			else if (key.equals("automatic") && !InstallationOptions.standard.isValueSet())
    			{
    				InstallationOptions.standard.setValue(Boolean.parseBoolean(val));
    			}
    			else if (key.equals("registerapplication") && !InstallationOptions.register.isValueSet())
    			{
    				InstallationOptions.register.setValue(Boolean.parseBoolean(val));
    			}
    			else if (key.equals("noshortcuts") && !InstallationOptions.desktopicons.isValueSet())
    			{
    				// have to invert, since in commandline parsing its the other way round
    				InstallationOptions.desktopicons.setValue(!Boolean.parseBoolean(val));
    			}
    			else if (key.equals("reinstall") && !InstallationOptions.force.isValueSet())
    			{
    				InstallationOptions.force.setValue(Boolean.parseBoolean(val));
    			}
    			else if ((key.equals("installdir") || key.equals("installpath")) && !InstallationOptions.installdir.isValueSet())
    			{
    				// "default", in any case, selects the path from locatePath(PathInfo.INSTALLDIR). Any other
    				// value is taken as a literal path.
    				File dir = "default".equalsIgnoreCase(val) ? PathInfo.get(null).locatePath(PathInfo.INSTALLDIR) : new File(val); 
    				InstallationOptions.installdir.setValue(dir);
    			}
    			else if (key.equals("logfile") && !InstallationOptions.logfile.isValueSet())
    			{
    				InstallationOptions.logfile.setValue(new File(val));
    			}
    			else if (key.equals("traceKeys") && !InstallationOptions.trace.isValueSet())
    			{
    				InstallationOptions.trace.setValue(val);
    			}
    			else if (key.equals("modulePath") && !InstallationOptions.modulepath.isValueSet())
    			{
    			    InstallationOptions.modulepath.setValue(val);
    			}
    			else if (key.equals("uninstall"))
    			{
    				// Key presence alone switches the mode to uninstall; the value is ignored, so
    				// even "uninstall=false" selects DEINSTALL.
    				retVal = InstallationMode.DEINSTALL;
    			}
    		}
    	}
	    return retVal;
    }
    
    /**
     * Parses the arguments into InstallationOptions, applies slave-mode overrides, then fills the
     * remaining options from the response file if one was given. Returns EXIT or ABORT on a parse
     * problem, otherwise the mode, which the response file may change to DEINSTALL.
     */
    private static InstallationMode processArguments(InstallationMode mode, String[] arguments)
    {
    	InstallationMode retVal = mode;
        int rc = 0;
        List<String> argList = new ArrayList<String>();
        
        StringBuilder sb = new StringBuilder();
        // The parse result decides the mode below: for example rc = -1 gives EXIT, rc = -3 gives
        // ABORT, and rc = 0 continues.
        rc = InstallationOptions.parse(sb, arguments, argList);

		// Slave mode overrides any parsed gui, elevated and force values: it makes the run
		// headless, non-elevated and forced.
		if(InstallationOptions.slave.booleanValue())
		{
			InstallationOptions.gui.setValue(false);
			InstallationOptions.elevated.setValue(false);
			InstallationOptions.force.setValue(true);
		}
        
		
        
		// The parser's messages are printed to stderr only on a negative code.
		if(rc < 0)
        {
			System.err.println(sb.toString());
			retVal = (rc == -1) ? InstallationMode.EXIT : InstallationMode.ABORT;
        }
		else 
		{
        	// The response file is read only after a successful parse, so it can fill in only
        	// options the command line left unset.
        	if(InstallationOptions.inputfile.value() != null)
        	{
        		// options not set on the commandline are taken from the response file
        		retVal = parseInputFile(mode, (File)InstallationOptions.inputfile.value());
        	}
		}
		return retVal;
    }
    
    /**
     * Creates the singleton for the Toolkit instance
     */
    private static void preloadToolkit(InstallationMode mode)
    {
        // Only a GUI installation needs the toolkit, so it is created early, on the dispatch
        // thread when called from there and otherwise queued to it.
        if(mode == InstallationMode.INSTALL && InstallationOptions.gui.booleanValue())
        {
            if(EventQueue.isDispatchThread())
            {
                Toolkit.getDefaultToolkit();
            }
            else
            {
                EventQueue.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toolkit.getDefaultToolkit();
                    }
                });
            }
        }
    }
    
    
    
	/**
	 * Program entry. A leading argument without '-' that equals a command word selects the mode
	 * and is removed, and anything else defaults to INSTALL. The mode's handler runs and ends the
	 * JVM through System.exit. The one exception is RUN, which returns after startGui.
	 */
	public static void main(String[] args)
	{
		int exitCode = -1;
		Result retVal = Result.Unknown;

        InstallationMode mode = InstallationMode.UNDEFINED;
        // An argument starting with '-' is an option, so option-only calls keep all their
        // arguments and default to install.
        if (args.length > 0 && !args[0].startsWith("-"))
        {
        	String command = args[0];
        	for (InstallationMode m : InstallationMode.values())
        	{
        		if (command.equals(m.commandValue()))
        		{
        			mode = m;
        			break;
        		}
        	}
        	// For example, args {"uninstall", "-x"} become mode DEINSTALL with args {"-x"}. Args
        	// {"foo"} match no command, so they stay unchanged and the mode becomes INSTALL.
        	if (mode != InstallationMode.UNDEFINED)
        	{
        		// it was a command, remove it from args
        		String[] newArgs = new String[args.length - 1];
        		// For a lone command the new array has length 0, and no copy is needed.
        		if (newArgs.length > 0)
        		{
        			System.arraycopy(args, 1, newArgs, 0, newArgs.length);
        		}
        		args = newArgs;
        	}
        }
        if (mode == InstallationMode.UNDEFINED)
        {
        	// default is to do an installation
        	mode = InstallationMode.INSTALL;
        }
        // Only the install-type modes parse options and a response file; the other modes get the
        // stripped args as they are.
        if(mode == InstallationMode.INSTALL || mode == InstallationMode.DEINSTALL || mode == InstallationMode.REINSTALL)
        {
        	mode = processArguments(mode, args);
        	if (mode == InstallationMode.ABORT)
        	{
        		retVal = Result.Failed;
        	}
        }
        
        // Runs after option processing, since it depends on the parsed mode and gui value. Tracing
        // is then set up from the trace keys that the command line or response file supplied,
        // split on ':', ';', ',' or '|'.
        preloadToolkit(mode);
        
        // enable traces according to parsed and processed commandline arguments or input file
        com.sap.platin.trace.T.raceSetup((String)InstallationOptions.trace.value(), ":;,|");
        if (com.sap.platin.trace.T.race("MICRO")) com.sap.platin.trace.T.race("MICRO", "Microkernel.main(): start Traces");
        
		// The handlers call System.exit and never return, so the missing breaks do not fall
		// through into the next case. ABORT and EXIT reach default and exit with -1.
		switch(mode)
		{

			case INSTALL:
				// we are run with a mode switch
				retVal = install();
				// Exit code -1 for a failed result, 0 otherwise; the same mapping is used for
				// uninstall and reinstall.
				System.exit(retVal.failed() ? -1 : 0);

			case DEINSTALL:
				// we are run with a mode switch
				retVal = uninstall();
				System.exit(retVal.failed() ? -1 : 0);

			case REINSTALL:
				// we are run with a mode switch
				retVal = reinstall();
				System.exit(retVal.failed() ? -1 : 0);

			case VERSION:
				// showVersion and showInstallations always return false, so these modes exit with
				// 0.
				exitCode = showVersion() ? -1 : 0;
				System.exit(exitCode);

			case INSTALLATIONS:
				exitCode = showInstallations() ? -1 : 0;
				System.exit(exitCode);
                
            case CONVERT:
                exitCode = startConverter(args) ? -1 : 0;
                System.exit(exitCode);

            case RUN:
                // The child's exit code is discarded, and main returns without System.exit; the
                // JVM then stays alive while non-daemon threads, such as an in-process GUI's,
                // still run.
                startGui(args);
                break;

            case GETOPTS:
                // Prints the options joined by single spaces on one line, an empty line on JVMs
                // without the module system, and exits with 0.
                List<String> optLst = getJVMOptions(args);
                System.out.println(com.sap.platin.trace.T.join(" ", optLst));
                System.exit(0);
                
            default :
                System.exit(-1);

		}
	}
}
