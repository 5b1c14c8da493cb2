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
 * This class is realized as singleton. It sets the system.err stream to its singleton instance. It
 * provides methods to attach trace files. As soon as the last trace file has been closed, it
 * removes the singleton from system.err, leaving the original stream in place again.
 */
public class GuiTraceStream extends PrintStream implements TraceHookI {

  private HashMap<File, PrintStream> mTraceStreams = new HashMap<File, PrintStream>();
  private static GuiTraceStream theInstance = null;

  private GuiTraceStream(PrintStream stderr) {
    super(stderr);
  }

  private PrintStream getStdErr() {
    // This is the stream passed to the constructor, i.e. the System.err found when the instance
    // was created.
    return (PrintStream)out;
  }

  private static GuiTraceStream createInstance() {
    if (theInstance == null) {
      try {
        PrintStream stderr = System.err;
        // a GuiTraceStream still installed as System.err is unwrapped to the stream it forwards to
        if ("com.sap.platin.trace.GuiTraceStream".equals(stderr.getClass().getName())) {
          Object value = null;
          Field f = FilterOutputStream.class.getDeclaredField("out");
          // The field "out" is protected in FilterOutputStream, so reflection must make it
          // accessible before reading it.
          f.setAccessible(true);
          value = f.get(stderr);
          stderr = (PrintStream)value;
        }
        theInstance = new GuiTraceStream(stderr);
        System.setErr(theInstance);

        T.addTraceHook(theInstance);
      } catch (Exception e) {
        T.raceError("GuiTraceStream.createInstance(): Exception while setting up GuiTraceStream iinstance: "
                + e, e);
      }
    }

    // Stays null if setup threw, after the error has been traced.
    return theInstance;
  }

  private static void destroyInstance() {

    if (T.race("TRACE")) {
      T.race("TRC", "Shut down GuiTraceStream.");
    }

    if (theInstance != null) {
      // System.err is restored first, so output written from here on no longer passes through this
      // instance.
      System.setErr(theInstance.getStdErr());

      Iterator<File> i = theInstance.mTraceStreams.keySet().iterator();
      while (i.hasNext()) {
        File traceFile = i.next();
        theInstance.stopImpl(traceFile);
      }

      // The instance is not reused after this; the next start creates a fresh one.
      theInstance.mTraceStreams = new HashMap<File, PrintStream>();

      T.removeTraceHook(theInstance);
      theInstance = null;
    }

  }

  /**
   * start trace on file f.
   * 
   * @param f
   *          the f
   * @return the file f, or <code>null</code> if the trace file could not be opened
   */
  public static File start(final File f) {
    return AccessController.doPrivileged(new PrivilegedAction<File>() {
      @Override
      public File run() {

        if (f != null) {
          // Closes any stream already open on f, so reopening does not leave the old one open
          // while the map entry is replaced.
          GuiTraceStream.stop(f);

          GuiTraceStream instance = GuiTraceStream.createInstance();
          // A null result means the file could not be opened, and the caller then gets null as
          // well.
          if (instance.startImpl(f) == null) {
            return null;
          }
        }
        return f;
      }
    });

  }

  /**
   * stop trace on file f if f is <code>null</code> nothing happens.
   * 
   * @param f
   *          the f
   */
  public static void stop(final File f) {
    AccessController.doPrivileged(new PrivilegedAction<Object> () {
      @Override
      public Object run() {
        if (theInstance != null) {

          // Captured before closing, so teardown happens only when this call closed the last file;
          // an instance that already had no files stays installed.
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

  private OutputStream createOutputStream(File f) {
    OutputStream _out = null;
    if (f != null) {
      try {
        // The file is opened in append mode, so earlier trace content is kept; autoflush pushes
        // each line out at once.
        _out = new PrintStream(new FileOutputStream(f, true), true);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
    }
    return _out;
  }

  private OutputStream startImpl(File f) {

    OutputStream _out = createOutputStream(f);
    if (_out != null) {
      PrintStream traceStream = new PrintStream(_out, true);
      synchronized (this) {
        mTraceStreams.put(f, traceStream);
      }

      if (T.race("TRACE")) {
        T.race("TRC", "Trace file opened: " + f); //$NON-NLS-1$
        T.race("TRC", getSystemInfo()); //$NON-NLS-1$
      }

    }

    return _out;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.platin.trace.TraceHookI#getAdvancedSystemInfo()
   */
  @Override
  public String getAdvancedSystemInfo() {
    return getSystemInfo(); // nothing special to add here
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.platin.trace.TraceHookI#getSystemInfo()
   */
  @Override
  public String getSystemInfo() {
    return AccessController.doPrivileged(new PrivilegedAction<String> () {
      @Override
      public String run() {
        String line = "-----------------------------------------------------------\n"; //$NON-NLS-1$

        StringBuffer sb = new StringBuffer();
        sb.append("Trace file details").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(line);
        // The identity hash shows which object is installed, whatever toString returns.
        sb.append("Trace stream instance = ")
                .append(GuiTraceStream.this.getClass().getName())
                .append("@").append(Integer.toHexString(System.identityHashCode(GuiTraceStream.this))).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("System error stream   = ")
                .append(getStdErr().getClass().getName())
                .append("@").append(Integer.toHexString(System.identityHashCode(getStdErr()))).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("Open trace files:\n"); //$NON-NLS-1$
        for (File traceFile : mTraceStreams.keySet()) {
          sb.append("   ").append(traceFile.getAbsolutePath()).append("\n");
        }

        return sb.toString();
      }
    });
  }

  private void stopImpl(File f) {

    if (T.race("TRACE")) {
      T.race("TRC", "Trace file " + f + " closed");
    }

    // Unknown or null files map to nothing, so nothing is closed.
    PrintStream _out;
    synchronized (this) {
      _out = mTraceStreams.remove(f);
    }
    if (_out != null) {
      try {
        _out.close();
      } catch (NullPointerException n) {
        // nothing to do
      }
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.PrintStream#write(int)
   */
  @Override
  public synchronized void write(int b) {
    boolean printSysErr = true;

    Iterator<PrintStream> i = mTraceStreams.values().iterator();
    while (i.hasNext()) {
      PrintStream stream = i.next();
      stream.write(b);

      // avoid writing twice when the original error stream is itself a trace target
      if (getStdErr() == stream) {
        printSysErr = false;
      }
    }
    if (printSysErr) {
      getStdErr().write(b);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.PrintStream#write(byte[], int, int)
   */
  @Override
  public synchronized void write(byte buf[], int off, int len) {
    boolean printSysErr = true;

    Iterator<PrintStream> i = mTraceStreams.values().iterator();
    while (i.hasNext()) {
      PrintStream stream = i.next();
      stream.write(buf, off, len);

      // Same rule as in write(int): the original stream gets the bytes once, even when it is also
      // a trace target.
      if (getStdErr() == stream) {
        printSysErr = false;
      }

    }
    if (printSysErr) {
      getStdErr().write(buf, off, len);
    }
  }

  /**
   * @return the open trace files, one per line, or "none"
   */
  public static String dumpTraceFiles() {
    String retVal = "none"; //$NON-NLS-1$
    if (theInstance != null && !theInstance.mTraceStreams.isEmpty()) {
      // Yields one path per line; "none" covers both no instance and no open files.
      retVal = T.join("\n", theInstance.mTraceStreams.keySet()); //$NON-NLS-1$
    }
    return retVal;
  }

}
