package com.sap.platin.base.scripting.javaScript;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.scripting.GuiScriptFrameWindowI;
import com.sap.platin.base.scripting.GuiScriptVariant;
import com.sap.platin.base.scripting.GuiScriptWriterI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Writes recorded events as JavaScript that the scripting interpreter runs again: each script
 * entry of an event becomes a statement on the event's source, found by its id below the session
 * ("session.findById(...)"). Entry type 1 is a method call, 2 sets a property, 3 reads one; a
 * following entry is applied to the result.
 */
public class GuiJavaScriptWriter implements GuiScriptWriterI {

  private PrintWriter mOut;

  /** The file the writer opened itself: closed after each event list, opened again to append. */
  private File mFile;

  /**
   * @param scriptOutput where the script goes: a Writer, an OutputStream, or a File or file name
   *        (the file is written anew)
   */
  public GuiJavaScriptWriter(Object scriptOutput) {
    try {
      if (scriptOutput instanceof Writer) {
        mOut = new PrintWriter((Writer)scriptOutput, true);
      } else if (scriptOutput instanceof OutputStream) {
        mOut = new PrintWriter(new OutputStreamWriter((OutputStream)scriptOutput, StandardCharsets.UTF_8), true);
      } else {
        File f = (scriptOutput instanceof File) ? (File)scriptOutput : new File(String.valueOf(scriptOutput));
        mOut = new PrintWriter(new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8), true);
        mFile = f;
      }
    } catch (IOException e) {
      T.raceError("GuiJavaScriptWriter: cannot write the script to " + scriptOutput + ": " + e);
    }
  }

  /** Writes the DOSe marker line at the top of the script. */
  public void recordDOSeString() {
    if (out() != null) {
      mOut.println("// DOSe");
    }
  }

  public void processEventListHeader(int modusId, String transaction, String programName,
                                     String dynproName, String windowTitle) {
    if (out() != null) {
      mOut.println();
      mOut.println("// session " + modusId + ", transaction " + transaction + ", program " + programName
                   + ", screen " + dynproName + ", window \"" + windowTitle + "\"");
    }
  }

  public void processEvent(BasicComponentI scriptSource, GuiSessionI session,
                           GuiScriptFrameWindowI window, Vector scriptEntries) {
    if (out() == null || scriptEntries == null) {
      return;
    }
    String target = target(scriptSource, session);
    for (int i = 0; i < scriptEntries.size(); i++) {
      GuiScriptEntry entry = (GuiScriptEntry)scriptEntries.elementAt(i);
      if (entry.getEntryType() != 0) {
        mOut.println(target + expression(entry) + ";");
      }
    }
  }

  public void processEventListTrailer() {
    if (mOut != null) {
      mOut.flush();
      if (mFile != null) {
        mOut.close();
        mOut = null;
      }
    }
  }

  /** The output; the writer's own file is opened again to append after an event list closed it. */
  private PrintWriter out() {
    if (mOut == null && mFile != null) {
      try {
        mOut = new PrintWriter(new OutputStreamWriter(new FileOutputStream(mFile, true), StandardCharsets.UTF_8), true);
      } catch (IOException e) {
        T.raceError("GuiJavaScriptWriter: cannot write the script to " + mFile + ": " + e);
      }
    }
    return mOut;
  }

  /** "session" for the session itself, else the source found by its id relative to the session. */
  private static String target(BasicComponentI source, GuiSessionI session) {
    if (source == null || source == session) {
      return "session";
    }
    String id = source.getId();
    if (session instanceof BasicComponentI) {
      String sessionId = ((BasicComponentI)session).getId();
      if (sessionId != null && id.startsWith(sessionId + "/")) {
        id = id.substring(sessionId.length() + 1);
      }
    }
    return "session.findById(" + quote(id) + ")";
  }

  /** The entry and the entries chained to it, applied to a target. */
  private static String expression(GuiScriptEntry entry) {
    StringBuilder sb = new StringBuilder();
    for (GuiScriptEntry e = entry; e != null; e = e.getNextEntry()) {
      sb.append('.').append(e.getEntryName());
      switch (e.getEntryType()) {
        case 1:
          sb.append('(').append(params(e)).append(')');
          break;
        case 2:
          sb.append(" = ").append(params(e));
          return sb.toString();
        default:
          break;
      }
    }
    return sb.toString();
  }

  private static String params(GuiScriptEntry entry) {
    StringBuilder sb = new StringBuilder();
    Enumeration<GuiScriptVariant> params = entry.getParams();
    while (params != null && params.hasMoreElements()) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(value(params.nextElement()));
    }
    return sb.toString();
  }

  private static String value(GuiScriptVariant v) {
    if (v.getType() == 9) {
      return "session" + expression(v.getScriptEntry());
    }
    return literal(v.getVariant() != null ? v.getVariant().getObject() : null);
  }

  private static String literal(Object o) {
    if (o == null) {
      return "null";
    }
    if (o instanceof String) {
      return quote((String)o);
    }
    if (o instanceof GuiCollectionI) {
      GuiCollectionI c = (GuiCollectionI)o;
      StringBuilder sb = new StringBuilder("[");
      for (int i = 0; i < c.getLength(); i++) {
        sb.append(i > 0 ? ", " : "").append(literal(c.elementAt(i)));
      }
      return sb.append(']').toString();
    }
    return String.valueOf(o);
  }

  private static String quote(String s) {
    StringBuilder sb = new StringBuilder("\"");
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"':  sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n");  break;
        case '\r': sb.append("\\r");  break;
        case '\t': sb.append("\\t");  break;
        default:   sb.append(c);
      }
    }
    return sb.append('"').toString();
  }
}
