package com.sap.platin.trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Iterator;

/**
 * GuiTraceStream provides improved functionality replacing the
 * standard Java System.err stream. It follows the
 * decorator pattern "delegating the old System.err stream"
 * (by calling the old System.err methods in the GuiTraceStream
 * methods). Therefore, we only have to implement the methods
 * of GuiTraceStream, which are important to us.
 * To the old functionality the GuiTraceStream adds
 * the following functions:
 * <ul>
 *  <li>log output to a specified file instead (or in addition) 
 *  to System.err
 *  <li>close the log file if the GuiTraceStream is destroyed
 * </ul>
 */
public class GuiTraceStream extends PrintStream implements TraceHookI
{


    // map containing open trace file streams
    private HashMap<File, PrintStream> mTraceStreams = new HashMap<File, PrintStream>();
    // static reference to the only Facade instance
    private static GuiTraceStream theInstance = null;

    /**
     * This is a singleton, private constructor.
     *
     * @param stdErr the real system error stream, which we might need to print as well
     *
     */
    private GuiTraceStream(PrintStream stdErr)
    {
        // The wrapped stream becomes 'out' and is used as the real error stream.
        super(stdErr);
    }

    /**
     * returns the real system error stream, which we might need to print as well.
     *
     * @return PrintStream the real system error stream.
     */
    private PrintStream getStdErr()
    {
        // Always the stream passed to the constructor, so the cast holds.
        return (PrintStream)out;
    }

    /**
     * returns the running instance of the Facade, possibly creating it first.
     *
     * @return GuiTraceStream the only instance.
     */
    private static GuiTraceStream createInstance()
    {
        if (theInstance == null) {
            try {

                PrintStream stderr = System.err;

                // Compared by class name, so an instance loaded by another class loader is also
                // detected. Its wrapped stream is read from the protected 'out' field so the new
                // instance wraps the real error stream instead of stacking on another decorator.
                if ("com.sap.platin.trace.GuiTraceStream".equals(stderr.getClass().getName())) {
                    Object value = null;
                    Field field = FilterOutputStream.class.getDeclaredField("out");
                    field.setAccessible(true);
                    value = field.get(stderr);
                    stderr = (PrintStream) value;
                }
                
                // Installs itself as System.err and as a trace hook; if setup fails the error is
                // traced and null may be returned.
                theInstance = new GuiTraceStream(stderr);
                // set ourselves into the System to replace System.err
                System.setErr(theInstance);
                // set ourselves as TraceHook into the trace facade
                T.addTraceHook(theInstance);
            } catch (Exception e) {
                T.raceError("GuiTraceStream.createInstance(): Exception while setting up GuiTraceStream iinstance: " + e, e);
            }
        }
        return theInstance;
    }

    /**
     * destroy the instance, cleaning up all currently open trace streams as well.
     */
    private static void destroyInstance()
    {
        if (T.race("TRC")) {
            T.race("TRC", "Shut down GuiTraceStream.");
        }
        if (theInstance != null) {
            // reset System.err to be the real System.err
            System.setErr(theInstance.getStdErr());
            // clear all open Streams
            for (Iterator<File> iter = theInstance.mTraceStreams.keySet().iterator(); iter.hasNext(); ) {
                File traceFile = (File) iter.next();
                theInstance.stopImpl(traceFile);
            }

            // remove us from the trace hooks
            T.removeTraceHook(theInstance);
            theInstance.mTraceStreams.clear();
            theInstance = null;
        }
    }

    /**
     * Starts tracing to the given file. This call creates the Facade instance if it did not yet exist.
     *
     * @param f file to be used as trace file.
     */
    public static File start(final File f) {
        // Privileged so opening the file and replacing System.err are checked against this code's
        // permissions, not the caller's.
        return (File) AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                if (f != null) {
                    // Any stream already open for f is closed first. If f was the only open file
                    // this tears the instance down, and createInstance then builds a new one.
                    stop(f);
                    GuiTraceStream instance = GuiTraceStream.createInstance();
                    // Returns null when the file cannot be opened; a null f is returned as is and
                    // opens nothing.
                    if (instance.startImpl(f) == null) {
                        return null;
                    }
                }
                return f;
            }

        });
    }

    /**
     * Stops tracing to the given file.
     * This call may destroy the Facade instance, if no trace file is active any more.
     * What happens in this case is, that the GuiTraceStream is
     * removed as System.err, closing and destroying the instance, and all trace is going
     * to the real System.err again.
     *
     * @param f file to be used as trace file.
     */
    public static void stop(final File f) {
        AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                if (theInstance != null) {
                    // Destroys the instance only when this call empties a map that had entries, so
                    // stopping an unknown file on an idle instance leaves it installed.
                    boolean destroyInstance = !theInstance.mTraceStreams.isEmpty();
                    theInstance.stopImpl(f);
                    if (destroyInstance && theInstance.mTraceStreams.isEmpty()) {
                        destroyInstance();
                    }
                }
                return null;
            }

        });
    }

    /**
     * returns a PrintStream to the given file, ready to append trace output,
     * or null if access failed.
     *
     * @param f file to open for appending
     * @return OutputStream appending stream to the given file, or null.
     */
    private OutputStream createOutputStream(File f) {
        OutputStream _out = null;
        if (f != null) {
            try {
                // Appends to an existing file and flushes automatically.
                _out = new PrintStream(new FileOutputStream(f, true), true);
            } catch (FileNotFoundException e) {
                // at least print the stack trace
                e.printStackTrace();
            }
        }
        return _out;
    }


    /**
     * Implements the adding of a new trace file stream without leaking client code
     * security policies.
     *
     * @param f the file to add.
     * @return OutputStream the output stream, which has been created for the given file.
     */
    private OutputStream startImpl(File f) {
        OutputStream _out = createOutputStream(f);
        // add the stream to the running instance
        if (_out != null) {
            // The same wrapped stream is stored per file; a file opened again replaces its map
            // entry.
            PrintStream p = new PrintStream(_out, true);
            synchronized (mTraceStreams) {
                mTraceStreams.put(f, p);
            }

            if (T.race("TRC")) {
                T.race("TRC", "Trace file opened: " + f);
                T.race("TRC", getSystemInfo());
            }

        }
        return _out;

    }

    public String getAdvancedSystemInfo() {
        return getSystemInfo();

    }
    
    /**
     * Returns details on this trace stream and its open trace files.
     * 
     * @return the trace stream details
     */
    public final String getSystemInfo() {
        return (String) AccessController.doPrivileged(new PrivilegedAction() {

            public Object run() {
                String line = "-----------------------------------------------------------\n";
                StringBuffer sb = new StringBuffer();
                sb.append("Trace file details").append("\n");
                sb.append(line);
                sb.append("Trace stream instance = ").append(GuiTraceStream.this.getClass().getName()).append("@").append(Integer.toHexString(System.identityHashCode(GuiTraceStream.this))).append("\n");
                sb.append("System error stream   = ").append(getStdErr().getClass().getName()).append(
                "@").append(Integer.toHexString(System.identityHashCode(getStdErr()))).append("\n");
                sb.append("Open trace files:\n");
                for (Iterator<File> define = mTraceStreams.keySet().iterator(); define.hasNext();) {
                    File traceFile = (File) define.next();
                    sb.append("   ").append(traceFile.getAbsolutePath()).append("\n");
                }
                return sb.toString();
            }

        });
    }

    /**
     * Implements the stopping of a trace file without leaking client code
     * security policies.
     *
     * @param f the file, of which the trace should be stopped
     */
    private void stopImpl(File f) {
        // Logs the close even when f was not open.
        if (T.race("TRC")) {
            T.race("TRC", "Trace file " + f + " closed");
        }
        PrintStream _out;
        synchronized (mTraceStreams) {
            _out = (PrintStream)mTraceStreams.remove(f);
        }
        if (_out != null) {
            try {
                _out.close();
            }
            catch (NullPointerException e)
            {
                // ignore and continue
            }
        }
    }


    /**
     * writes an integer to the stream.
     *
     * @param b integer value to be written
     */
    public void write(int b)
    {
        // Every byte goes to all open trace files and, once, to the real error stream unless one
        // of the trace streams is that stream itself.
        boolean printSysErr = true;
        
        synchronized (mTraceStreams) {
            for (Iterator<PrintStream> define = mTraceStreams.values().iterator(); define.hasNext();) {
                PrintStream stream = define.next();
                stream.write(b);
                if (getStdErr() == stream) {
                    printSysErr = false;
                }
            }
        }
        if (printSysErr) {
            getStdErr().write(b);
        }
    }

    /**
     * writes some bytes to the stream.
     *
     * @param buf contains the byte values
     * @param off contains the offset within the array
     * @param len contains the number of bytes
     */
    public void write(byte[] buf, int off, int len)
    {
        boolean printSysErr = true;
        
        synchronized (mTraceStreams) {
            for (Iterator<PrintStream> define = mTraceStreams.values().iterator(); define.hasNext();) {
                PrintStream stream = define.next();
                stream.write(buf, off, len);
                if (getStdErr() == stream) {
                    printSysErr = false;
                }
            }
        }
        if (printSysErr) {
            getStdErr().write(buf, off, len);
        }
    }

    /**
     * Returns the open trace files, one per line, or "none" if there are none.
     */
    public static String dumpTraceFiles() {
        String retVal = "none";
        if (theInstance != null && !theInstance.mTraceStreams.isEmpty()) {
            // Keys are files, so the result lists their paths one per line.
            retVal = T.join("\n", theInstance.mTraceStreams.keySet());
        }
        return retVal;
    }
}
