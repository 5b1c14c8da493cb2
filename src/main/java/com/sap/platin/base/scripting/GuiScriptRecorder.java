/*
 * Turns lists of GUI events into script output through a GuiScriptWriterI picked in the
 * constructor. For each list, recordEventList writes a header, then every event with the last one
 * written last, then a trailer. The XML and AppleScript writers are loaded by reflection. If
 * loading fails, or the selector is unknown, the error is only traced and mScriptWriter stays
 * null, so every later recordEventList call does nothing. Two one-shot flags shape the header: the
 * DOSe string is written once, and only for the JavaScript writer. A resize entry is added only to
 * the first list after recordWithResizeEvent(true).
 */
package com.sap.platin.base.scripting;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptWriter;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.trace.T;

import java.lang.reflect.Constructor;
import java.util.Vector;

public class GuiScriptRecorder
{
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/scripting/GuiScriptRecorder.java#1 $";

  /**
   * Constructor selector values; any other value leaves the recorder without a writer.
   */
  public static final int kJavaScriptWriter   = 1;
  public static final int kXMLScriptWriter    = 2;
  public static final int kAppleScriptWriter  = 3;

  private GuiScriptWriterI mScriptWriter;
  private boolean mWithResizeEvent;
  /**
   * True until the first list with both a session and a window is headed; checkUserAreaResize then
   * clears it.
   */
  private boolean mInitialEventList;
  /**
   * Cleared after the DOSe string is written once.
   */
  private boolean mWithDOSeString = false;


  public GuiScriptRecorder(int scriptWriter, Object scriptOutput)
  {
    switch (scriptWriter) {
      case kJavaScriptWriter:
        mScriptWriter = new GuiJavaScriptWriter(scriptOutput);
        break;
      case kXMLScriptWriter:
        try {
          Class xmlSWimpl = null;
          // The class is loaded by name and needs a public constructor taking one Object; any
          // failure is caught and only traced.
          xmlSWimpl = Class.forName("com.sap.platin.r3.scripting.eCatt.SapXMLScriptWriter");
          Constructor xmlSWConstructor = xmlSWimpl.getConstructor(new Class[] {Object.class});
          mScriptWriter = (GuiScriptWriterI)
                             xmlSWConstructor.newInstance(new Object[] {scriptOutput});
        } catch (Exception e) {
          T.raceError("GuiScriptRecorder didn't find an SapXMLScriptWriter implementation.");
        }
        break;
      case kAppleScriptWriter:
        try {
          Class theASImpl = null;
          theASImpl = Class.forName("com.sap.platin.r3.scripting.applescript.GuiAppleScriptWriter");
          Constructor theASConstructor = theASImpl.getConstructor(new Class[] {Object.class});
          mScriptWriter = (GuiScriptWriterI)
                             theASConstructor.newInstance(new Object[] {scriptOutput});
        } catch (Exception e) {
          T.raceError("GuiScriptRecorder didn't find an AppleScriptWriter implementation.");
        }
        break;
      default:
        T.raceError("GuiScriptRecorder: unknown script writer: " + scriptWriter);
        break;
    }
  }
  
/**
  * sets the recording of the resize of the user area in the script 
  */
  public void recordWithResizeEvent(boolean withResizeEvent)
  {
    // Also rearms the first-list flag, so calling with true again makes the next headed list
    // eligible for a resize entry.
    mWithResizeEvent = withResizeEvent;
    mInitialEventList = withResizeEvent;
  }

/**
  * sets the recording of the DOSe string in the script 
  */
  public void recordWithDOSeString(boolean record)
  {
    mWithDOSeString = record;
  }

/**
  * writes the value of an event queue to the recording script or file
  */  
  public void recordEventList(GuiEventI[] events,
                              GuiSessionI session,
                              GuiScriptFrameWindowI window,
                              String transaction,
                              String programName,
                              String dynproName,
                              String windowTitle)
  {
    if (mScriptWriter == null) {
      return;
    }
    // the last event is always the action event
    processEventListHeader(events, session, window, transaction, programName, dynproName, windowTitle);

    // The array must hold at least one event, since the last one is taken as the action event. For
    // events a, b, c the output order is header, optional resize, a, b, c, trailer.
    GuiEventI actionEvent = events[events.length-1];
    for (int i=0; i<events.length-1; i++) {
      processEvent(events[i], session, window);
    }
    processEvent(actionEvent,session, window);

    processEventListTrailer();
  }

  private void processEventListHeader(GuiEventI[] events,
                                      GuiSessionI session,
                                      GuiScriptFrameWindowI window,
                                      String transaction,
                                      String programName,
                                      String dynproName,
                                      String windowTitle)
  {
    // Without both a session and a window, no header is written and the DOSe and resize steps are
    // skipped. The events and trailer are still written.
    if ( (session != null) && (window != null) ) {
      // the DOSe string is recorded only once, then the flag is reset
      if (mWithDOSeString && mScriptWriter instanceof GuiJavaScriptWriter) {
        ((GuiJavaScriptWriter)mScriptWriter).recordDOSeString();
        mWithDOSeString = false;
      }
      // checkUserAreaResize casts the window, so it must also be a GuiScriptMainWindowI.
      mScriptWriter.processEventListHeader(session.getModusId(), transaction, programName, dynproName, windowTitle);
      // append a resize event after session-info and before the first event
      checkUserAreaResize(events, session, (GuiScriptMainWindowI)window);
    }    
  }

  private void processEvent(GuiEventI event,
                            GuiSessionI session,
                            GuiScriptFrameWindowI window)
  {
    Vector scriptEntries = getScriptEntries(event);
    if (scriptEntries != null) {
      // The event's script source is preferred; its event source is the fallback.
      BasicComponentI scriptSource = event.getScriptSource()==null ? 
                                                        event.getEventSource()
                                                        : event.getScriptSource();
      mScriptWriter.processEvent(scriptSource, session, window, scriptEntries);
    }
  }

  private void processEventListTrailer()
  {
    mScriptWriter.processEventListTrailer();
  }

  /**
    * append the resize event for the user area 
    */  
  private void checkUserAreaResize(GuiEventI[] events,
                                   GuiSessionI session,
                                   GuiScriptMainWindowI window)
  {
    // append a resize event only to the first eventList
    if (mInitialEventList) {
      // Only the events before the action event are scanned. Any external event of type 31 among
      // them suppresses the added resize entry.
      boolean found = false;
      for (int i=0; i<events.length-1 && !found; i++) {
        if ( (events[i] instanceof GuiExternalEvent)
             && (((GuiExternalEvent)events[i]).getEventType() == 31) ) {
          found = true;
        }
      }
      if (!found && mWithResizeEvent) {
        GuiExternalEvent resizeEvent = createResizeEvent(window);
        processEvent(resizeEvent, session, (GuiScriptFrameWindowI)window);
      }
      // Cleared whatever the outcome, so later lists get no resize entry until
      // recordWithResizeEvent is called again.
      mInitialEventList = false;
    }
  }

/**
  * creates the event holding the ScriptEntry for the resize and returns it
  */
  private GuiExternalEvent createResizeEvent(GuiScriptMainWindowI window)
  {
    GuiExternalEvent event = null;
    if (window != null) {
      // Parameters are width, height and then true. For example, a working pane of 800 by 600
      // gives the parameters 800, 600, true.
      GuiScriptEntry entry = new GuiScriptEntry(1, "resizeWorkingPane");

      entry.addParameter(window.getWorkingPaneWidth());
      entry.addParameter(window.getWorkingPaneHeight());
      // true: results from a session event
      entry.addParameter(true);

      // Reached only with a non-null window here, because the header runs only when window is
      // non-null.
      event = new GuiExternalEvent(2, window);
      Vector scriptList = new Vector();
      scriptList.addElement(entry);
      event.setScriptList(scriptList);
    }
    else {
      T.raceError("GuiScriptRecorder.createResizeEntry() window is null.");
    }
    return event;
  }


/**
  * returns an event's ScriptEntries as a Vector.
  *Entries are of type GuiScriptEntry.
  */
  private Vector getScriptEntries(GuiEventI event)
  {
    // A fresh Vector on each call, filled by the event itself.
    Vector scr = new Vector();
    event.translateToScript(scr);
    return scr;
  }
}
