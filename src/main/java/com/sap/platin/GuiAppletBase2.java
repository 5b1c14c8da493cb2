/*
 * A Swing applet that, on init, makes sure a compatible local installation exists, running an
 * installer through reflection if none is found. It then loads an implementation class from a JAR
 * in that installation through a separate class loader and forwards the applet lifecycle to it.
 * Each lifecycle call (init, start, stop, destroy) is wrapped in a task and queued on one daemon
 * worker thread, so the calls run one at a time in arrival order while the calling thread returns
 * at once. The implementation object is written by the init task and read by later tasks on the
 * same thread. A splash component fills the applet until installation is resolved, and destroy
 * blocks until the worker has drained its queue and stopped.
 */
package com.sap.platin;

import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import sun.awt.AppContext;

/**
 * Base class for all applets, providing all core functionality. 
 * <p>
 * If no suitable Gui installation is present on the local user's machine, it is installed first.
 * Then the actual applet implementation is loaded from the JAR files of the local installation.
 * 
 * @see	javax.swing.JApplet
 */
public abstract class GuiAppletBase2 extends JApplet
{
    /** Versioning */
    public static final String __PerforceId =
       "$Id: //javagui/730_REL/src/java_base/com/sap/platin/GuiAppletBase2.java#18 $";

    /**
     * Built at construction time, so the image lookup happens before init adds the component to
     * the content pane; the Init task removes it again once installation is resolved.
     */
    private SplashImage mSplashImage = new SplashImage();
    
    /**
     * Instance of the actual applet implementation.
     */
    private Object mAppletInstance = null;
    
    /**
     * Work thread to execute init and others in.
     */
    private AppletWorkThread mAppletWorkThread = new AppletWorkThread();
    
    // Various numbers to generate unique automatic names.
    private static int threadInitNumber = 0;
    /**
     * Both counters are touched only through the synchronized static methods below, so applet
     * instances sharing this class get distinct thread names; they are never reset.
     */
    private static int workerThreadNumber = 0;
    
    /**
     * Task that gets inserted into the applet working queue.
     */
    public abstract class RunnableTask implements Runnable
    {
        /**
         * The title appears only in the worker's trace output, and the constructor always replaces
         * this default.
         */
        private String mTitle = "Unnamed";
        public RunnableTask(String title)
        { mTitle = title; }
        public String getTitle()
        { return mTitle; }
    }
    
    /**
     * Applet worker thread.
     */
    public class AppletWorkThread extends Thread
    {
        /**
         * Unbounded, so addTask never blocks or rejects a task, while take() parks the worker as
         * long as the queue is empty.
         */
        private BlockingQueue<RunnableTask> mWorkQueue = new LinkedBlockingQueue<RunnableTask>();
        /**
         * Keeps the loop going between tasks; shutdown clears it, and once it is false the loop
         * ends as soon as the queue is found empty.
         */
        private boolean mRunning = false;
    
        public AppletWorkThread()
        {
            super("AppletWorkThread[" + nextWorkThreadNum() + "]");
            // Daemon, so a worker still parked in take() does not keep the JVM alive.
            setDaemon(true);
        }
        
        public void run()
        {
            T.race("APPLET", "GuiAppletBase2.AppletWorkerThread.run(): Worker Thread is now running.");
            try {
                mRunning = true;
                do {
                    // Blocks until a task arrives; an interrupt while waiting ends the thread
                    // through the catch below.
                    RunnableTask r = mWorkQueue.take();
                    T.race("APPLET", "GuiAppletBase2.AppletWorkerThread.run(): Starting task: " + r.getTitle());
                    // Tasks run synchronously on this thread, so each one finishes before the next
                    // starts; only InterruptedException is caught, so an unchecked exception from
                    // a task ends the loop.
                    r.run();
                    // The loop condition is checked after every task: after shutdown clears
                    // mRunning, tasks already queued still run, and the thread exits once the
                    // queue is empty.
                    T.race("APPLET", "GuiAppletBase2.AppletWorkerThread.run(): Task ended: " + r.getTitle());
                } while(mRunning || !mWorkQueue.isEmpty());
            }
            catch(InterruptedException e) {
                // Ignore, we end gracefully on interruption
                mRunning = false;
            }
        } // run
        
        /**
         * Callable from any thread, since the queue is thread-safe; tasks run in the order they
         * were added.
         */
        public void addTask(final RunnableTask task)
        {
            T.race("APPLET", "GuiAppletBase2.AppletWorkerThread.addTask(): Adding task: " + task.getTitle());
            mWorkQueue.add(task);
        }
        
        /**
         * Clearing the flag alone would leave a worker parked in take() forever, so a no-op
         * sentinel task is queued to wake it; join then waits until every earlier task, such as
         * destroy's, and the sentinel have run. Called from the worker thread itself, join would
         * never return.
         */
        public void shutdown() throws InterruptedException
        {
            T.race("SHUTDOWN", "Shut down applet worker thread.");
            mRunning = false;
            addTask(new RunnableTask("Shutdown") {
                public void run()
                {
                    mRunning = false;
                }
            });
            join();
            T.race("APPLET", "GuiAppletBase2.AppletWorkerThread.shutdown(): Worker thread has stopped");
        } // shutdown
        
    } // inner class AppletWorkThread
    
    /**
     * Constructor for the GuiApplet. Traces the current environment and disables the focus
     * traversal policy provider.
     */
	public GuiAppletBase2() throws HeadlessException
	{
		super();
		Version version = Version.CURRENT;
		// The block is guarded so the trace strings are built only when the APPLET trace is on.
		if (T.race("APPLET")) {
		    T.race("APPLET","===========================================================");
		    T.race("APPLET","GuiAppletBase2 created.");
		    T.race("APPLET","            Instance: GuiApplet2@" + Integer.toHexString(System.identityHashCode(this)));
		    T.race("APPLET","            Product : " + version.getFullProductName());
		    T.race("APPLET","-----------------------------------------------------------");
		    T.race("APPLET","Current environment:");
		    T.race("APPLET","   Current AppContext   : " + AppContext.getAppContext() + "@" 
		                            + Integer.toHexString(System.identityHashCode(AppContext.getAppContext())));
		    T.race("APPLET","   Current Applet thread: " + Thread.currentThread().getName() + " instance " 
		                            + Thread.currentThread().getClass().getName() + "@" 
		                            + Integer.toHexString(System.identityHashCode(Thread.currentThread())));
		    T.race("APPLET","   Current ThreadGroup  : " + Thread.currentThread().getThreadGroup().getName());
		    T.race("APPLET","===========================================================");
		}
		// Put focus traversal under full control of the webgui.
		setFocusTraversalPolicyProvider(false);
	}
	
    /**
     * Initialize the applet.
     *
     * <p> Starts the applet worker thread, shows the splash image and schedules the
     * actual initialization as a task on the worker thread.</p>
     *
     */
    public void init()
	{
        // Start application work thread and switch this thread's name
        Thread.currentThread().setName(new StringBuffer().append("GuiAppletBase2[").append(nextThreadNum()).append("]").toString());
        // The worker starts here rather than in the constructor; because a Thread can be started
        // only once, init must run only once per instance.
        mAppletWorkThread.start();
        if (T.race("APPLET")) {
            T.race("APPLET","Applet worker thread started.");
        }
        // BorderLayout with only the splash added puts it in the center, on a white background,
        // until the Init task removes it.
        getContentPane().setLayout(new BorderLayout());
        add(mSplashImage);
        getContentPane().setBackground(Color.white);
        // Set up system properties in tracing etc. during Init
        setSystemProperties();
        // String.valueOf turns a missing codebase or document base into the text "null" instead of
        // failing.
        System.setProperty("com.sap.platin.applet.codebase",String.valueOf(getCodeBase()));
        System.setProperty("com.sap.platin.applet.documentbase",String.valueOf(getDocumentBase()));
        String traceString = getParameter("trace");
        // Page-driven tracing is set up only here, so trace calls made earlier, including the
        // constructor's, use whatever settings were already in effect.
        T.raceSetup(traceString, ":");

		// Everything in this task runs later on the worker thread; init itself returns right after
		// queuing it.
		RunnableTask r = new RunnableTask("Init") {
		    public void run() {
		        if (T.race("APPLET")) {
		            T.race("APPLET","GuiAppletBase2.init(): running init on instance " 
		                        + GuiAppletBase2.this.getClass().getName() + "@" 
		                        + Integer.toHexString(System.identityHashCode(this)));
		        }
				// Force locale to EN_US for the installation.
				// We must reset this later on to prevent the real application to ever see the change.
				Locale defaultLocale = Locale.getDefault();
				
                // The Init and Destroy tasks of every instance lock System.class, so installing,
                // loading and destroying applets in this JVM happen one at a time, and the
                // temporary default-locale change is not seen by another such section.
                synchronized (System.class) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					// Try to find and
					// initialize a compatible Gui installation
		            Object microKernel = null;

					// A null result means no compatible installation is present and the installer
					// branch runs.
					Installation inst = InstallationInfo.findAppropriateInstallation(Version.CURRENT);
					if(inst == null) {
					    // The default locale is switched only around the install, and restored
					    // before the implementation is loaded.
					    Locale.setDefault(new Locale("en","US"));
					    // Loaded through this applet's own class loader, because no installation
					    // exists yet to load it from.
					    Class<?> microKernelClass = Dynamic.createClass("com.sap.platin.micro.Microkernel", getClass().getClassLoader());
					    if (T.race("APPLET")) {
	                        T.race("APPLET", "GuiAppletBase2.init(): instantiated Microkernel.class: " + microKernelClass);
	                    }

			            // Install
					    Dynamic.callMethod(microKernelClass, "install", 
					                new Class[] { String[].class } , 
					                new Object[] { parseParameters() });
					    
					    // The installation is looked up again after installing; it can still be
					    // null, which leads to the error dialog below.
					    inst = InstallationInfo.getInstallation(Version.CURRENT);
					    if (T.race("APPLET")) {
		                    T.race("APPLET", "GuiAppletBase2.init(): installed gui version: " + inst);
		                }
					    Locale.setDefault(defaultLocale);
					}
					// Remove SplashImage
					getContentPane().remove(mSplashImage);
					
					if(inst == null) {
						// The dialog has a null parent and is shown from the worker thread; no
						// implementation is loaded on this path, so later Start and Stop tasks do
						// nothing.
						JOptionPane.showMessageDialog(null, "There is no suitable version of the " + Version.CURRENT.getLongName() + " installed.", Version.CURRENT.getFullProductName(), JOptionPane.ERROR_MESSAGE);
					} else {
						if (T.race("APPLET")) {
							T.race("APPLET","===========================================================");
							T.race("APPLET","GuiAppletBase2.init(): try to start Version :  " + inst.toString()
							                + " (" + inst.getVersion().getFullNumericVersionString() + ") ");
							T.race("APPLET","                         product directory  : <" + inst.getProductDir() + ">");
							T.race("APPLET","===========================================================");
						}
            
						// Load the start class from GuiStartS.jar in the jar directory of the installation.
						File jarDir = PathInfo.get(inst).locatePath(PathInfo.JARDIR);
						// The start JAR is expected in the jar directory of the chosen
						// installation.
						File dataJarFile = new File(jarDir,"GuiStartS.jar");

                        try {
                            // Going through toURI escapes characters such as spaces that a direct
                            // File-to-URL conversion would leave as they are.
                            URL[] urls = new URL [] { dataJarFile.toURI().toURL() };
                            // A new loader over just the start JAR, parented by this applet's
                            // loader, keeps the installation's classes apart from the ones the
                            // applet was loaded with.
                            ClassLoader startClassLoader = (ClassLoader) Dynamic.createObject("com.sap.platin.micro.MicroAppletClassLoader",
                                                                        new Class[] { URL[].class }, new Object[] { urls },getClass().getClassLoader());
                                                        
                            // Creating the kernel through startClassLoader makes loadStartClass
                            // resolve the implementation from the installed JAR.
                            microKernel = Dynamic.createObject("com.sap.platin.micro.Microkernel",new Class[] {}, new Object[] {}, startClassLoader);
                            Class<?> startClass = (Class<?>)Dynamic.callMethod(microKernel,"loadStartClass",new Class[] { String.class }, new Object[] { "com.sap.platin.applet.GuiAppletImpl" });
                            if (T.race("APPLET")) {
                                T.race("APPLET", "GuiAppletBase2.init(): startClass: " + startClass);
                            }
                            if (startClass != null) {
                                // The implementation is built with this outer applet as its
                                // JApplet argument, so it works inside this applet's frame.
                                mAppletInstance = Dynamic.createObject(startClass,new Class [] {JApplet.class},new Object [] { GuiAppletBase2.this }); 
                                if (T.race("APPLET")) {
                                    T.race("APPLET", "GuiAppletBase2.init(): mAppletInstance: " + mAppletInstance);
                                }
                                if (mAppletInstance != null) {
                                    // Only the implementation's init runs here; its start comes
                                    // from the separate Start task queued by start().
                                    Dynamic.callMethod(mAppletInstance,"init",new Class [] { },new Object[] { });
                                }             
                                // Do not run the applet's start method here!
                            }
                            
                        } catch (MalformedURLException e) {
                                // Only a malformed URL is caught and traced; the splash has
                                // already been removed at this point.
                                T.raceError("GuiAppletBase2.init(): Can't create valid URL from File: \""
										   + (dataJarFile)  + "\"",e);
                        }
					}

				} // end of synchronized
				// Reset outside the lock; the repaint redraws the content pane now that the splash
				// is gone.
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				repaint();
				if (T.race("APPLET")) {
					T.race("APPLET","GuiAppletBase2.init() done.");
				}
            } // method: run
        }; // end of inner class deffinition
		// Queued first, so Start, Stop and Destroy tasks added later always run after installation
		// and loading have finished.
		mAppletWorkThread.addTask(r);
        if (T.race("APPLET")) {
            T.race("APPLET","GuiAppletBase2.init(): have scheduled init task, leaving.");
        }
    } // method: init
    
    /**
     * Return next applet thread number.
     * Used to create unique thread names.
     * 
     * @return next potential applet thread number
     */
    private static synchronized int nextThreadNum() {
        // Post-increment: the first call returns 0, the next 1, and so on.
        return threadInitNumber++;
    }
    
    /**
     * Return next applet worker thread number.
     * Used to create unique thread names.
     * 
     * @return next potential applet worker thread number
     */
    private static synchronized int nextWorkThreadNum() {
        return workerThreadNumber++;
    }
    
    /**
     * Called to start the applet.
     */
    @Override
    public void start() {
        // Runs after the Init task has finished; if init loaded no implementation, the task only
        // traces.
        RunnableTask r = new RunnableTask("Start") {
            public void run() {
                if (T.race("APPLET")) {
                    T.race("APPLET","GuiAppletBase2.start() ...");
                }
                 if(mAppletInstance != null) {
                    Dynamic.callMethod(mAppletInstance,"start",new Class [] { },new Object[] { });
                 }
                if (T.race("APPLET")) {
                    T.race("APPLET","GuiAppletBase2.start() done.");
                }
            }
        };
        mAppletWorkThread.addTask(r);
        if (T.race("APPLET")) {
            T.race("APPLET","GuiAppletBase2.start(): have scheduled start task, leaving.");
        }
    }
    
    /**
     * Called to stop the applet. 
     * Here the applet is notified about the event.
     *
     */
    @Override
    public void stop() {
        // Queued like start, so stop is delivered to the implementation in the order the applet
        // container called the methods.
        RunnableTask r = new RunnableTask("Stop") {
            public void run() {
		        if (T.race("APPLET")) {
		            T.race("APPLET","GuiAppletBase2.stop() ...");
		        }
                if(mAppletInstance != null) {
                    Dynamic.callMethod(mAppletInstance,"stop",new Class [] { },new Object[] { });
                }
                if (T.race("APPLET")) {
                    T.race("APPLET","GuiAppletBase2.stop() done.");
                }
            }
        };
        mAppletWorkThread.addTask(r);
        if (T.race("APPLET")) {
            T.race("APPLET","GuiAppletBase2.init(): have scheduled stop task, leaving.");
        }
    }
    
    /**
     * Called to destroy the applet. At its end we shut down the applet worker thread.
     *
     */ 
    @Override
    public void destroy() {
        // Takes the same System.class lock as the Init task, so destroying the implementation
        // never overlaps another applet's installation or loading.
        RunnableTask r = new RunnableTask("Destroy") {
            public void run() {
                if (T.race("APPLET")) {
                    T.race("APPLET","GuiAppletBase2.destroy() ...");
                }
                
                synchronized(System.class) {
                    if(mAppletInstance != null) {
                        Dynamic.callMethod(mAppletInstance,"destroy",new Class [] { },new Object[] { });
                    }
                    if (T.race("APPLET")) {
                        T.race("APPLET","GuiAppletBase2.destroy() done");
                    }
                }
            } // method: run
        }; // end of inner class definition
        // Queued before shutdown, so the implementation's destroy runs before the worker thread
        // exits.
        mAppletWorkThread.addTask(r);
        if (T.race("APPLET")) {
            T.race("APPLET","GuiAppletBase2.destroy(): have scheduled destroy task, leaving.");
        }
        // Blocks the calling thread until every queued task has run and the worker has stopped.
        try {
            // Shutdown applet worker thread
            mAppletWorkThread.shutdown();
            if (T.race("APPLET")) {
                T.race("APPLET","GuiAppletBase2.destroy(): shutdown task completed.");
            }
        } catch (InterruptedException e) {
            T.raceError("GuiAppletBase2.destroy(): Shutdown of applet worker thread has been interrupted.",e);
        }
    } // destroy
    
    /**
     * Set EPCM object instance
     */
	public void setEPCMObject(Object epcm) {
	    // Runs on the caller's thread, not the worker, so it is not ordered with the queued
	    // lifecycle tasks and sees mAppletInstance as set so far.
	    Dynamic.callMethod(mAppletInstance,"setEPCMObject",new Class [] { Object.class },new Object [] { epcm });
	}
	
	/**
	 * Redirect portal event.
	 */
	public void redirectPortalEvent(Object epcm) {
	    Dynamic.callMethod(mAppletInstance,"redirectPortalEvent",new Class [] { Object.class },new Object [] { epcm });
	}
	
	/**
	 * Get underlying application.
	 */
	public Object getApplication() {
	    return Dynamic.callMethod(mAppletInstance,"getApplication",new Class [] { },new Object [] { });	  
	}
	
	/**
	 * Subclasses must implement it, though nothing in this class calls it.
	 */
	protected abstract int getProductType(StringBuffer message); 
	
	/**
	 * Turns page parameters into installer arguments. Example: installdir="/opt/gui" and
	 * silent="true" give {"-d", "/opt/gui", "-V"}.
	 */
	private String [] parseParameters() {
	    ArrayList<String> args = new ArrayList<String>();
	    String value = getParameter("installdir");
	    // An empty installdir is treated like a missing one.
	    if (value != null && value.length() > 0) {
	        args.add("-d");
	        args.add(value);
	    }
	    value = getParameter("noshortcuts");
	    // Boolean.parseBoolean accepts only "true" ignoring case, so "yes" or "1" leave the flag
	    // off.
	    if (value != null && Boolean.parseBoolean(value) && Boolean.parseBoolean(value)) {
	        args.add("-M");
	    }
	    value = getParameter("disableui");
	    if (value != null && Boolean.parseBoolean(value) && Boolean.parseBoolean(value)) {
	        args.add("-G");
	    }
	    value = getParameter("silent");
	    if (value != null && Boolean.parseBoolean(value) && Boolean.parseBoolean(value)) {
	        args.add("-V");
	    }
	    value = getParameter("automatic");
	    if (value != null && Boolean.parseBoolean(value) && Boolean.parseBoolean(value)) {
	        args.add("-s");
	    }
	    value = getParameter("reinstall");
	    if (value != null && Boolean.parseBoolean(value) && Boolean.parseBoolean(value)) {
	        args.add("-f");
	    }
	    // Arguments keep a fixed order: -d and its value first, then -M, -G, -V, -s, -f for
	    // whichever flags are set.
	    return args.toArray(new String[args.size()]);
	}
	
	protected int findProductType(StringBuffer message) {
	    // The message buffer is ignored; the result comes only from the current version.
	    return Version.CURRENT.getProductType();
	}
	
    /**
     * Parses space-separated key=value pairs from the SystemProperties page parameter by switching
     * tokenizer delimiters between "=" and " ".
     */
    private void setSystemProperties()
	{
		String systemProperties = getParameter("SystemProperties");
		if (systemProperties != null) {
			String key = null;
			String value = null;
			StringTokenizer tok = new StringTokenizer(systemProperties, " ");
			while (tok.hasMoreTokens()) {
				// Example "com.sap.a=1 com.sap.b=2": with "=" as delimiter the first token is
				// "com.sap.a"; on the next round the leading space becomes part of " com.sap.b",
				// which trim removes.
				key = tok.nextToken("=");
				key = key.trim();
				// With " " as delimiter again, the token starts at the "=" left over from the key,
				// e.g. "=1"; the replace and trim below give "1", so an "=" inside a value also
				// becomes a space, and values cannot contain spaces.
				value = tok.nextToken(" ");
				value=value.replace('=',' ');
				value = value.trim();
				// the page sets only the program's own settings, none of the JVM's
				if (key.startsWith("com.sap."))
					System.setProperty(key,value);
			}
		}
	} // method: setSystemProperties
    
    //---------------------------------------------------------------------------------------------------
    
    /**
     * Provide a splash image while bringing up the JavaGui.
     */
    private static class SplashImage extends JComponent
    {
        /**
         * Set once by the constructor; it is null when no splash resource is found.
         */
        ImageIcon mImage;
        public SplashImage()
        {
            mImage = getSplashImage();
            setVisible(true);
        }
        
        private ImageIcon getSplashImage()
        {
            final ImageIcon retVal;
            
            // Find splash image resources, if available (we need differentiate due to branding)
            ClassLoader cl = ((Version.class.getClassLoader() == null) ? ClassLoader.getSystemClassLoader() : Version.class.getClassLoader());
            URL splashUrl = null;
            // Product types 1, 2 and 5 each map to their own resource; any other type leaves the
            // URL null.
            switch(Version.CURRENT.getProductType()) {
                case 1:      splashUrl = cl.getResource("com/sap/platin/base/splash/SAPGUISplash.jpg"); break;
                case 2:      splashUrl = cl.getResource("com/sap/platin/base/splash/SAPWDPSplash.jpg"); break;
                case 5:      splashUrl = cl.getResource("com/sap/platin/base/splash/NWBCSplash.jpg"); break;
                default:
            }
            
            if(splashUrl == null) {
                // Unknown product types, and types whose resource is not on the class path, fall
                // back to the first splash resource.
                splashUrl = cl.getResource("com/sap/platin/base/splash/SAPGUISplash.jpg");
            }
            if(splashUrl != null) {
                retVal = new ImageIcon(splashUrl);
            } else {
                retVal = null;
            }
            
            return retVal;
        }
        
        public Dimension getPreferredSize()
        {
            // Preferred, minimum and maximum sizes are all the image size, so layouts that honor
            // them keep the component exactly that size.
            return new Dimension(mImage.getIconWidth(), mImage.getIconHeight());
        }
        
        public Dimension getMinimumSize()
        {
            return new Dimension(mImage.getIconWidth(), mImage.getIconHeight());
        }
        
        public Dimension getMaximumSize()
        {
            return new Dimension(mImage.getIconWidth(), mImage.getIconHeight());
        }

        
        public void paint(Graphics g)
        {
            final Rectangle rc     = getBounds();
            final int       width  = mImage.getIconWidth();
            final int       height = mImage.getIconHeight();
            
            // The image is centered in the bounds: 800x600 bounds and a 400x300 image draw at
            // (200, 150); bounds smaller than the image give negative offsets and crop it evenly.
            // Passing this as observer repaints as the image loads.
            g.drawImage(mImage.getImage(), (rc.width - width)/2, (rc.height - height)/2, this);
        }
        
    }
    
} // class GuiAppletBase2
