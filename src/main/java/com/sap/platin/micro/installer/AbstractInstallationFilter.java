/*
 * Builds the filter that runs install, uninstall and reinstall, either in this process through an
 * InstallationController or, when the elevated option is set, through a filter that starts a
 * privileged copy of this program. The static factories pick the filter type from the options and
 * the OS class, then call setHandler, so the message and progress handlers are in place before any
 * install method runs. On Unix the privileged copy is started through kdesu or gksu with a command
 * line rebuilt from the current options, and a SlaveMessageReader passes its output back to the
 * handlers. When the slave option is set, the caller's handlers are replaced by a
 * SlaveMessageHandler.
 */
package com.sap.platin.micro.installer;

import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;

/**
 * Abstract base class of all installation filters.
 * 
 * @see com.sap.platin.micro.installer.InstallationFilter
 * @see com.sap.platin.micro.installer.InstallationController
 */
public abstract class AbstractInstallationFilter implements InstallationFilter {

    /**
     * Handlers shared by all subclasses; after setHandler has run, neither is null because null
     * arguments are replaced by defaults.
     */
    protected MessageHandler mMessageHandler  = null;
    protected ProgressHandler mProgressHandler = null;

    /**
     * Chooses ElevatedSlave when the elevated option is true and Standard otherwise, then
     * delegates to the overload below.
     */
    public static InstallationFilter createInstallationFilter(MessageHandler msg, ProgressHandler prg) {
        return createInstallationFilter((InstallationOptions.elevated.booleanValue()) ? ControllerType.ElevatedSlave : ControllerType.Standard, msg, prg);
    }

    public static InstallationFilter createInstallationFilter(ControllerType type, MessageHandler msg, ProgressHandler prg) {

        InstallationFilter retVal = createInstallationFilter(type);

        // Overlay the user's message handlers if we are a slave.
        if (InstallationOptions.slave.booleanValue()) {
            // One SlaveMessageHandler serves as both the message and the progress handler, so in a
            // slave process the handlers passed in are ignored.
            SlaveMessageHandler s = new SlaveMessageHandler();
            msg = s;
            prg = s;
        }

        // Called on every path, which matters for DummyElevationFilter: its override builds the
        // delegate controller here, and its install methods have no delegate until this call.
        retVal.setHandler(msg,prg);

        return retVal;
    }

    /**
     * Builds a filter without handlers; callers that will run installs must call setHandler next.
     * Standard always gives an InstallationController.
     */
    public static InstallationFilter createInstallationFilter(ControllerType type) {
        InstallationFilter retVal = null;

        switch (type) {
            case Standard:       retVal = new InstallationController(); break;
            case ElevatedSlave:
                               // Unix gets the kdesu/gksu elevation filter. Windows and Mac OS X
                               // get a filter that delegates to an in-process
                               // InstallationController. Any other class falls back to the plain
                               // controller.
                               switch (SystemInfo.getOSClass()) {
                                   case SystemInfo.CLASS_UNIX:  retVal = new UnixElevationFilter(); break;
                                   case SystemInfo.CLASS_WINDOWS:  retVal = new DummyElevationFilter(); break;
                                   case SystemInfo.CLASS_MACOSX:  retVal = new DummyElevationFilter(); break;
                                   // No elevation filter for this OS class, so the work runs in
                                   // the current process.
                                   default: retVal = new InstallationController();
                               }
                               break;
        }

        return retVal;
    }

    /**
     * Set the handler for messages and progress to be used during installation.
     * 
     * @param messageHandler     the user-defined message handler
     * @param progressHandler    the user-defined progress handler.
     */
    public void setHandler(MessageHandler messageHandler, ProgressHandler progressHandler) {
        mMessageHandler  = messageHandler;
        mProgressHandler = progressHandler;
        // The default handlers let subclasses call mMessageHandler and mProgressHandler without
        // null checks.
        if (mMessageHandler == null) mMessageHandler = new DefaultMessageHandler();
        if (mProgressHandler == null) mProgressHandler = new DefaultProgressHandler();
    }
    /**
     * Check if a filter of the given type is available.
     * @param type the controller type
     * @return true if the filter can be used
     */
    public static boolean isFilterAvailable(ControllerType type) {
        boolean retVal = false;
        
        switch (type) {
            case Standard:       retVal = true; break;
            case ElevatedSlave:
                // A throwaway filter is built only to ask it; on Unix that construction searches
                // for kdesu and gksu. Only UnixElevationFilter can yield true:
                // DummyElevationFilter always answers false, and the InstallationController
                // fallback fails the instanceof test.
                InstallationFilter f = createInstallationFilter(type);
                retVal = (f instanceof ElevationInstallationFilter) && ((ElevationInstallationFilter)f).canElevatePrivileges();
                break;
        }
        return retVal;
    }
    
    
    /**
     * Installation helper class, combined base for all Elevation installation handlers
     */
    private static abstract class ElevationInstallationFilter extends AbstractInstallationFilter {

        /** @return a value indicating whether this filter is capable of elevating the privileges of the installation. */
        public abstract boolean canElevatePrivileges();

        /** @return the path of the java executable of the running VM. */
        private File getVMPath() {
            // Uses bin/java under java.home, so the slave runs on the same runtime as this
            // process.
            return new File(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        }

        /**
         * @return the current jar file or null if we are currently started from
         *         a class directory.
         */
        private File getJarPath() {

            File retVal = null;

            // Falls back to the system loader because getClassLoader returns null for classes
            // loaded by the bootstrap loader.
            ClassLoader cl = this.getClass().getClassLoader();
            if (cl == null) {
                cl = ClassLoader.getSystemClassLoader();
            }

            // assemble class file URL
            String name = this.getClass().getName();
            // For example a.b.C becomes a/b/C.class, the resource path of this class file.
            name = name.replace('.', '/') + ".class";

            URL resourceUrl = cl.getResource(name);

            if (resourceUrl != null) {
                try {
                    // Only a class file inside a local jar yields a path; a class directory or a
                    // remote jar leaves null, which createSlaveCommand turns into a -cp launch.
                    if (String.valueOf(resourceUrl).startsWith("jar:file:")) {
                        JarURLConnection conn = (JarURLConnection)resourceUrl.openConnection();
                        URL url = conn.getJarFileURL();
                        if ("file".equalsIgnoreCase(url.getProtocol())) {
                            JarFile jf =  conn.getJarFile();
                            retVal = new File(jf.getName());
                        }
                    }
                } catch (IOException e) {
                    // On I/O failure the trace is printed and null is returned, so the slave is
                    // started from the class path instead.
                    e.printStackTrace();
                }
            }

            return retVal;
        }

        /**
         * @return the actual process call as a list of strings. 
         */
        public ArrayList<String> createSlaveCommand(ArrayList<String> cmd, String mode) {
            // The passed list is extended in place and also returned, so callers must pass a list
            // that supports add.
            ArrayList<String> retVal = cmd;

            File vm = getVMPath();
            File jarPath = getJarPath();
            // Boolean options whose emitted key is -e or -g are not passed on to the slave.
            ArrayList<String> blackList = new ArrayList<String>();
            blackList.add("-e");
            blackList.add("-g");
            // assemble command line
            cmd.add(vm.getPath());

            // With a jar the tail is java -jar <jar> <mode>; without one it is java -cp <class
            // path> com.sap.platin.micro.Microkernel <mode>.
            if (jarPath != null) {
                cmd.add("-jar");
                cmd.add(jarPath.getPath());
            } else {
                cmd.add("-cp");
                cmd.add(System.getProperty("java.class.path"));
                cmd.add("com.sap.platin.micro.Microkernel");
            }

            cmd.add(mode);
            // Every option that has a value is forwarded except USAGE ones: booleans as a single
            // short key, others as key followed by value; a non-boolean whose value is null is
            // dropped.
            for (InstallationOptions opt : InstallationOptions.values()) {
                String s;
                OptionType t = opt.getType();
                s = opt.getShortKey(true);

                if (t != OptionType.USAGE && opt.isValueSet()) {
                    if (t == OptionType.BOOLEAN) {
                        // A false boolean is sent as getShortKey(false), so the slave gets the
                        // negated switch instead of nothing.
                        if (!opt.booleanValue()) s = opt.getShortKey(false);
                        if (!blackList.contains(s))
                            cmd.add(s);
                    } else {
                        Object o = opt.value();
                        if (o != null) {
                            cmd.add(s);
                            cmd.add(String.valueOf(o));
                        }
                    }
                }
            }

            // always append the -z flag
            cmd.add("-z");

            // Example on Unix without kdesu: gksu -w -- /jre/bin/java -jar /x/app.jar install
            // <options> -z.
            return retVal;
        }
    }


    /**
     * Unix installation handler class.
     */
    private static class UnixElevationFilter extends ElevationInstallationFilter {

        /**
         * Declared before mCmd because field initializers run in textual order and initCommand
         * reads these arrays while mCmd is being set.
         */
        private String [] mKdesu = { "kdesu", "-t", "-d", "--noignorebutton", "-i", "guilogon", "--" };
        private String [] mGksu = { "gksu", "-w", "--" };
        // elevation command prefix: kdesu if available, otherwise gksu
        private List<String> mCmd = initCommand();        
        
        /**
         * Tries kdesu first and gksu only when kdesu is not found; returns null when neither
         * exists, which turns off elevation for this filter. The list is fixed-size because it
         * wraps the array.
         */
        private List<String> initCommand() {
            List<String> cmd = null;
            String[] cmdString = mKdesu;
            File f = SystemUtils.locateCommand(cmdString[0]);
            if (f == null || !f.exists()) {
                cmdString = mGksu;
                f = SystemUtils.locateCommand(cmdString[0]);
            }
            if (f != null && f.exists()) {
                cmd = Arrays.asList(cmdString);
            }
            return cmd;
        }
        
        /**
         * Run the installation in a privileged slave process
         */
        public Result addInstallation() {
            // Result.Unknown comes back when no elevation tool was found or the slave could not be
            // run.
            Result retVal = Result.Unknown;
            if (mCmd!= null) {
                ArrayList<String> cmd = new ArrayList<String>();
                // Copied into a growable list because the prefix from Arrays.asList is fixed-size
                // and createSlaveCommand appends to it.
                cmd.addAll(mCmd);
                cmd = createSlaveCommand(cmd, "install");
                
                ProcessBuilder pb = new ProcessBuilder(cmd);
                
                // The reader starts the process and passes the slave's messages and progress on to
                // these handlers; its result becomes this method's result.
                SlaveMessageReader reader = new SlaveMessageReader(pb, mMessageHandler, mProgressHandler);
                
                try {
                    mProgressHandler.setSubTaskTitle("Start privileged installer process");
                    retVal = reader.run();                    
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }                
            }

            return retVal;
        }

        /**
         * Run the uninstallation in a privileged slave process
         */
        public Result removeInstallation() {
            Result retVal = Result.Unknown;
            if (mCmd!= null) {
                ArrayList<String> cmd = new ArrayList<String>();
                cmd.addAll(mCmd);
                // Same flow as addInstallation; only the mode word passed to the slave differs.
                cmd = createSlaveCommand(cmd, "uninstall");

                ProcessBuilder pb = new ProcessBuilder(cmd);

                SlaveMessageReader reader = new SlaveMessageReader(pb, mMessageHandler, mProgressHandler);

                try {
                    mProgressHandler.setSubTaskTitle("Start privileged installer process");
                    retVal = reader.run();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return retVal;
        }

        /**
         * Run the reinstallation in a privileged slave process
         */
        public Result reinstallInstallation() {
            Result retVal = Result.Unknown;
            
            if (mCmd!= null) {
                ArrayList<String> cmd = new ArrayList<String>();
                cmd.addAll(mCmd);
                // Same flow again, with reinstall as the mode word.
                cmd = createSlaveCommand(cmd, "reinstall");

                ProcessBuilder pb = new ProcessBuilder(cmd);

                SlaveMessageReader reader = new SlaveMessageReader(pb, mMessageHandler, mProgressHandler);
                
                try {
                    mProgressHandler.setSubTaskTitle("Start privileged installer process");
                    retVal = reader.run();                    
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }                
            }
            return retVal;
        }

        public boolean canElevatePrivileges() {
            // True only when kdesu or gksu was found at construction.
            return mCmd != null;
        }
    }

    /**
     * Dummy installation handler class.
     */
    private static class DummyElevationFilter extends ElevationInstallationFilter {

        /**
         * Stays null until setHandler runs, so the install methods need setHandler called first.
         */
        private InstallationFilter mFilterDelegate = null;

        @Override
        public void setHandler(MessageHandler msg, ProgressHandler prg) {
            // The inherited handler fields are not set here; the handlers go straight to a
            // controller that does the work in this process without elevation.
            mFilterDelegate = new InstallationController(msg, prg);
        }

        public Result addInstallation() {
            return mFilterDelegate.addInstallation();
        }

        public Result removeInstallation() {
            return mFilterDelegate.removeInstallation();
        }

        public Result reinstallInstallation() {
            return mFilterDelegate.reinstallInstallation();
        }

        public boolean canElevatePrivileges() {
            // Always false, so isFilterAvailable reports the elevated filter unavailable on
            // Windows and Mac OS X even though this filter is the one built there.
            return false;
        }
    }
}
