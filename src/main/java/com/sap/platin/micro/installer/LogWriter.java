/*
 * Writes installer messages to an append-mode log file, to standard output, or to both, and passes
 * the log path to T.raceToFile while it is open. Static methods delegate to one private instance,
 * whose writer is a static field and whose file is an instance field; openLog and closeLog set and
 * clear both together. Until openLog succeeds, or after closeLog, every message goes to standard
 * output. writeLogImpl decides whether to echo to the screen from InstallationOptions, then
 * dispatches by MsgType to one of three formatters.
 */
package com.sap.platin.micro.installer;

import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * This class is a wrapper for the Race tracing API. A static log file
 * can be created and the output will be written to both screen (when wished)
 * and to the trace file. Opening and closing of the log file: @see openLog()
 *  and closeLog(). The method getLogfile() returns the current log file.
 */

public class LogWriter {

    /**
     * Created eagerly, and the private constructor below keeps it the only instance.
     */
    private static LogWriter mInstance = new LogWriter();

    private LogWriter() {
    }

    /**
     * Returns true on failure. A null file, or a log that is already open, also returns true and
     * changes nothing.
     */
    public static boolean openLog(File logFile) {
        return mInstance.openLogImpl(logFile);
    }

    /**
     * Always returns false. Calling it with no log open does nothing.
     */
    public static boolean closeLog() {
        return mInstance.closeLogImpl();
    }

    public static File getLogfile() {
        return mInstance.mLogFile;
    }

    public static void writeLog(String text) {
        writeLog(MsgType.info, text);
    }


    public static void writeLog(MsgType type, String text) {
        mInstance.writeLogImpl(type, text, null);
    }

    /**
     * Only this overload flushes the file writer after writing.
     */
    public static void writeLog(MsgType type, String text, Throwable t) {
        mInstance.writeLogImpl(type, text, t);
        if (mLogWriter != null) {
            mLogWriter.flush();
        }
    }


    private boolean openLogImpl(File logFile) {
        boolean failed = true;

        if (logFile != null && mLogWriter == null) {
            // Set before the stream is opened, so getLogfile still returns this file if opening
            // fails.
            mLogFile = logFile;
            File parent = logFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            try {
                // Opens in append mode with auto-flush, so earlier runs' content is kept and each
                // println reaches the file.
                mLogWriter = new PrintWriter(new FileOutputStream(logFile, true), true);
                T.raceToFile(logFile.getAbsolutePath());
                failed = false;
            } catch (FileNotFoundException e) {
                T.raceError("MicroUtils.openLog(): can't open file output stream to installation log file " + logFile, e);
            }
        }

        return failed;
    }
    private boolean closeLogImpl() {
        boolean failed = false;
        if (mLogWriter != null) {
            // The cast selects the String overload. Detaching from T happens before the writer is
            // closed.
            T.raceToFile((String)null);
            mLogWriter.close();
            mLogWriter = null;
            mLogFile = null;
        }
        return failed;
    }

    private void warning(String outputString, Throwable t, boolean toScreen) {
        if (mLogWriter != null) {
            mLogWriter.println(T.formatLines(T.getPrefix("WARNING"), outputString));
            if (t != null) {
                mLogWriter.println(T.formatStackTrace(T.getPrefix("WARNING"), t));
            }
        }
        // Echoes when requested, or when no file is open, so a message without a log still reaches
        // standard output.
        if (toScreen || mLogWriter == null) {
            System.out.println(T.formatLines(T.getPrefix("WARNING"), outputString));
            if (t != null) {
                System.out.println(T.formatStackTrace(T.getPrefix("WARNING"), t));
            }
        }
    }

    private void error(String outputString, Throwable t, boolean toScreen) {
        if (mLogWriter != null) {
            mLogWriter.println("############################# ERROR #############################");
            mLogWriter.println(T.formatLines(T.getPrefix("ERROR"), outputString));
            if (t != null) {
                mLogWriter.print(T.formatStackTrace(T.getPrefix("ERROR"), t));
            }
            mLogWriter.println("############################# ERROR #############################");
        }
        if (toScreen || mLogWriter == null) {
            System.out.println("############################# ERROR #############################");
            System.out.println(T.formatLines(T.getPrefix("ERROR"), outputString));
            if (t != null) {
                System.out.print(T.formatStackTrace(T.getPrefix("ERROR"), t));
            }
            System.out.println("############################# ERROR #############################");
        }
    }

    private void info(String outputString, Throwable t, boolean toScreen) {
        if (mLogWriter != null) {
            mLogWriter.println(T.formatLines(T.getPrefix(""), outputString));
            if (t != null) {
                mLogWriter.print(T.formatStackTrace(T.getPrefix(""), t));
            }
        }
        if (toScreen || mLogWriter == null) {
            System.out.println(T.formatLines(T.getPrefix(""), outputString));
            if (t != null) {
                System.out.print(T.formatStackTrace(T.getPrefix(""), t));
            }
        }
    }

    private void writeLogImpl(MsgType type, String text, Throwable t) {
        // && binds tighter than ||. With verbose false, a failure message echoes only when gui is
        // false or slave is true. For example, gui=true and slave=false gives toScreen=false,
        // while gui=false gives true. Info and warning messages echo only in verbose mode, or when
        // no log is open.
        boolean toScreen = InstallationOptions.verbose.booleanValue() || (type == MsgType.success || type == MsgType.failure) && 
                           (!InstallationOptions.gui.booleanValue() || InstallationOptions.slave.booleanValue());

        // A null or empty text is reported to T but still passed on for writing.
        if (text == null || text.length() == 0) {
            T.raceError("text is null", new Throwable("LogWriter.writeLogImpl(): text is null"));
        }
        // Success uses the plain info format, and failure uses the same banner-wrapped format as
        // error.
        switch (type) {
            case success:
            case info:
                info(text, t, toScreen);
                break;
            case warning:
                warning(text, t, toScreen);
                break;
            case failure:
            case error:
                error(text, t, toScreen);
                break;
        }
    }

    /**
     * Static, unlike mLogFile, yet both are cleared together by closeLogImpl.
     */
    private static PrintWriter mLogWriter = null;
    private File mLogFile;


}
