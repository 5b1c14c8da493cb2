/*
 * Sets up a StormBase for this browser mode in two stages. The first call to load, from any
 * thread, sets HTTP 1.1 as a system property and turns off heavy Swing containers; later calls
 * skip that step. After that, every call builds a PropListener, a VisitedLinks and an ErrorHandler
 * for the given StormBase, records them under it, selects the Swing toolkit and a DOM
 * implementation, and attaches the three listeners. unload looks up that record with the same
 * StormBase instance and detaches the listeners.
 */
package com.sap.components.controls.htmlViewer.ice;

import com.sap.components.controls.htmlViewer.generic.PropertyManager;

import ice.debug.Debug;
import ice.dom.DOMImplementationImpl;
import ice.pilots.html4.DOM;
import ice.storm.StormBase;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Properties;

public class MSIE {
   private static volatile boolean staticInit = false;
   private static final Object staticInitLock = new Object();

   /**
    * An IdentityHashMap compares keys with ==, so unload finds the entry only when given the exact
    * instance that was passed to load.
    */
   private static final Map<StormBase, Object[]> listenersByStorm = new IdentityHashMap<StormBase, Object[]>();

   public static void load(StormBase s) {
      if(Debug.trace) { Debug.trace("MSIE Compatibility Mode."); }

      // staticInit is volatile, so this check outside the lock sees the write made under it. The
      // second check inside the lock stops two threads from both doing the setup.
      if(!staticInit) {
         synchronized(staticInitLock) {
            if(!staticInit) {
               Properties prop = System.getProperties();
               prop.put("ice.net.httpVersion", "1.1");
               // Don't use heavy containers.
               PropertyManager.setProperty("ice.pilots.html4.swing.heavy","false");
               // This is set last, so other threads skip the block only once both properties are
               // in place.
               staticInit = true;
            }
         }
      }

      // Each StormBase gets its own set of listeners, and unload removes the set held for it.
      PropListener propListener = new PropListener(s);
      VisitedLinks visitedLinks = new VisitedLinks();
      ErrorHandler errorHandler = new ErrorHandler(s);
      synchronized(listenersByStorm) {
         listenersByStorm.put(s, new Object[] { propListener, visitedLinks, errorHandler });
      }

      if(Debug.trace) { Debug.trace("\tSwing toolkit"); }
      s.setComponentToolkitName("swing");
      DOM.setInstance(s, new DOMImplementationImpl());

      s.addPropertyChangeListener(propListener, null);
      s.addPropertyChangeListener(visitedLinks, null);
      s.addPropertyChangeListener(errorHandler, null);
   }

   public static void unload(StormBase s) {
      Object[] held;
      synchronized(listenersByStorm) {
         held = listenersByStorm.remove(s);
      }
      // A StormBase that was never loaded, or was already unloaded, has no entry, so nothing is
      // removed.
      if(held == null) { return; }
      PropListener propListener = (PropListener) held[0];
      VisitedLinks visitedLinks = (VisitedLinks) held[1];
      ErrorHandler errorHandler = (ErrorHandler) held[2];
      if(propListener != null) {
         s.removePropertyChangeListener(propListener, null);
         // This clears the listener's reference to the StormBase.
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
