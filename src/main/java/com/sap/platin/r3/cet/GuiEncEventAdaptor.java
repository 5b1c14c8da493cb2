package com.sap.platin.r3.cet;

import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventAdaptorI;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.platin.trace.T;

/**
 * Class used to create an encapsulated event adaptor for a given class.
 *
 */
public abstract class GuiEncEventAdaptor {
  public static final String __PerforceId        = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiEncEventAdaptor.java#1 $";

  /**
   * Create a GuiEncEventSourceI for a class. A generated adaptor is
   * tried first, then the standard adaptor. Returns null if neither
   * can be created.
   */
  public static GuiEncEventSourceI createEventAdaptor(Class<?> sourceClass, boolean mustImplementAllListeners) {
    GuiEncEventSourceI encEventSource = null;
    // Throwable is caught so that linkage errors from a missing generated adaptor also fall back
    // to the standard one.
    try {
      //We first try to find an already compiled adaptor
      encEventSource = new GuiGeneratedEventAdaptor(sourceClass);
      if(T.race("EVT")) T.race("EVT", "GuiEncEventAdaptor.createEventAdaptor: generated adaptor found");
    }
    catch (Throwable e1) {
      if(T.race("EVT")) T.race("EVT", "GuiEncEventAdaptor.createEventAdaptor: No generated adaptor: " + e1);
      try {
        encEventSource = new GuiEncEventAdaptorBase(sourceClass,mustImplementAllListeners);
        if(T.race("EVT")) T.race("EVT", "GuiEncEventAdaptor.createEventAdaptor: standard adaptor found");
      }
      catch (Throwable e2) {
        if(T.race("EVT")) T.race("EVT", "GuiEncEventAdaptor.createEventAdaptor: No standard adaptor: " + e2);
        // Both attempts failed. The caller receives null and must handle it.
        encEventSource = null;
      }
    }

    return encEventSource;
  } // createEventAdaptor

  
  public static GuiEncEventSourceI createEventAdaptor(Object eventSource, boolean mustImplementAllListeners) {
    
    //In case the source already is a EncEventSource just return it here
    GuiEncEventSourceI result;
    if(eventSource instanceof GuiEncEventSourceI) {
      result = (GuiEncEventSourceI) eventSource;
    }
    else {
      // Reached only for sources that are not already adaptors. A null eventSource throws here.
      result = createEventAdaptor(eventSource.getClass(),mustImplementAllListeners);
    }
    
    // A null result fails this test and is returned unchanged. A source that is itself an adaptor
    // is pointed at itself.
    if(result instanceof GuiEncEventAdaptorI) {
      try {
        ((GuiEncEventAdaptorI)result).setEventSource(eventSource);
      }
      catch(Exception e1) {
        //The exception is ignored here
      }
    }
    return result;
  } // createEventAdaptor
  
} // GuiEncEventAdaptor
