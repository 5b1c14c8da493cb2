package com.sap.components.controls.htmlViewer.ice;

import com.sap.components.controls.htmlViewer.generic.PropertyManager;

import ice.debug.Debug;
import ice.dom.DOMImplementationImpl;
import ice.pilots.html4.DOM;
import ice.storm.StormBase;

import java.util.Properties;

public class MSIE {
   /**
    * volatile is required for the double-checked test in load(). Another thread sees true only
    * after the properties have been set.
    */
   private static volatile boolean staticInit = false;
   private static final Object staticInitLock = new Object();

   private static PropListener propListener = null;
   private static VisitedLinks visitedLinks = null;
   private static ErrorHandler errorHandler = null;

   public static void load(StormBase s) {
      if(Debug.trace) { Debug.trace("MSIE Compatibility Mode."); }

      if(!staticInit) {
         synchronized(staticInitLock) {
            if(!staticInit) {
               Properties prop = System.getProperties();
               // This system property is global to the JVM.
               prop.put("ice.net.httpVersion", "1.1");
               // Don't use heavy containers.
               PropertyManager.setProperty("ice.pilots.html4.swing.heavy","false");
               staticInit = true;
            }
         }
      }

      // The static fields hold one set of listeners. Each load replaces the previous set, and
      // unload removes only the set held at that time.
      propListener = new PropListener(s);
      visitedLinks = new VisitedLinks();
      errorHandler = new ErrorHandler(s);

      if(Debug.trace) { Debug.trace("\tSwing toolkit"); }
      s.setComponentToolkitName("swing");
      DOM.setInstance(s, new DOMImplementationImpl());

      s.addPropertyChangeListener(propListener, null);
      s.addPropertyChangeListener(visitedLinks, null);
      s.addPropertyChangeListener(errorHandler, null);
   }

   public static void unload(StormBase s) {
      if(propListener != null) {
         s.removePropertyChangeListener(propListener, null);
         // Drops the listener's StormBase reference so the browser it points to can be released.
         propListener.setStormBase(null);
         propListener = null;
      }
      if(visitedLinks != null) {
         s.removePropertyChangeListener(visitedLinks, null);
         visitedLinks = null;
      }
      if(errorHandler != null) {
         s.removePropertyChangeListener(errorHandler, null);
         errorHandler = null;
      }
   }
}
