/*
 * Listens to a SapHtmlViewer and forwards each of its events into the GUI event framework through
 * the inherited fire. Before firing, each callback asks the viewer for its script service. If one
 * exists, the callback builds a script entry naming the call to record, e.g. "sapEvent" with
 * frame, post data and URL. getListenerMethodID maps callback names to numeric IDs, and
 * getEventArgs pulls the argument list out of each event type. The inherited source must be a
 * SapHtmlViewer, since every method casts it.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.EventObject;
import java.util.Vector;

public class SapHtmlViewerEncEventAdaptor 
  extends GuiEncEventAdaptorBase
  implements GuiEncEventSourceI, SapHtmlViewerListener {

  public SapHtmlViewerEncEventAdaptor() throws Exception {
    super();
  } 

  /**
   * Adds this instance of the listener adaptor to the event source
   */
  public void addAdaptorToSource() {
    ((SapHtmlViewer)this.source).addSapHtmlViewerListener( this );
  } 

  /**
   * Removes this instance of the listener adaptor from the event source
   */
  public void removeAdaptorFromSource() {
    ((SapHtmlViewer)this.source).removeSapHtmlViewerListener( this );
  } 

  /**
   * Returns 1 to 4 for the four viewer callbacks and -1 for a null method. Any other name is
   * resolved by the base class.
   */
  public int getListenerMethodID( Method listenerMethod ) {
    if( listenerMethod == null ) {
      return -1;
    }
 
    String methodName = listenerMethod.getName();
    if( methodName.equals( "beforeNavigate" ) ) {
      return 1;
    }
    else if( methodName.equals( "navigateComplete" ) ) {
      return 2;
    }
    else if( methodName.equals( "contextMenuSelected" ) ) {
      return 3;
    }
    else if( methodName.equals( "contextMenuRequested" ) ) {
      return 4;
    }
    else {
      return super.getListenerMethodID( listenerMethod );
    }
  }

  /**
   * @param e The BeforeNavigateEvent object that communicates the event 
   */ 
  public void beforeNavigate( final BeforeNavigateEvent e ) {
    
    // Filled inside the block and assigned once, so the anonymous PrivilegedAction below can read
    // it as a final local.
    final Vector scriptCallsParam;
    {
      Vector scriptCalls = new Vector();
      GuiScriptEntryI entry = null;
      GuiScriptServiceI scriptService = ((SapHtmlViewer)source).getGuiScriptService();
      if (scriptService != null) {
        // Parameters are added as frame, post data, URL, the same order
        // SapHtmlViewerWrapper.sapEvent takes. Post data is read from the viewer at event time.
        entry = scriptService.createScriptEntry(1, "sapEvent");
        entry.addParameter(e.getFrameName());
        entry.addParameter(((SapHtmlViewer)source).queryPostData());
        entry.addParameter(e.getUrl());
        scriptCalls.addElement(entry);
      }
      // Without a script service an empty Vector is passed, not null.
      scriptCallsParam = scriptCalls;
    }

    // final Event e used in inner class:
    AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
      public Boolean run() {
        try {
          // Fired with privileges; an exception makes run return false, and beforeNavigate does
          // not use that result, so the failure stops here.
          fire(e, "beforeNavigate", scriptCallsParam);
        } catch (Exception ex) {
          return false;
        }
        return true;
      }
    });
    
  }
  
  
  public void navigateComplete( final NavigateCompleteEvent e ) {

    final GuiScriptEntryI entryParam;
    {
      GuiScriptEntryI entry = null;
      GuiScriptServiceI scriptService = ((SapHtmlViewer)source).getGuiScriptService();
      if (scriptService != null) {
        // no script for NAVIGATE_COMPLETE (asynchrone)
        entry = scriptService.createScriptEntry(0,
          "NAVIGATE_COMPLETE is an asonchrynous event from the browser which mustn't trigger any action from scripting.");
      }
      // Null when the viewer has no script service; otherwise an entry carrying explanatory text
      // instead of a call name.
      entryParam = entry;
    }

    // final Event e used in inner class:
    AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
      public Boolean run() {
        try {
          fire(e, "navigateComplete", entryParam);
        } catch (Exception ex) {
          return false;
        }
        return true;
      }
    });
  }

  /**
   * Fired directly, without doPrivileged; the "contextMenu" entry has no parameters, matching
   * SapHtmlViewerWrapper.contextMenu().
   */
  public void contextMenuRequested( EventObject e ) {
    GuiScriptEntryI entry = null;
    GuiScriptServiceI scriptService = ((SapHtmlViewer)source).getGuiScriptService();
    if (scriptService != null) {
      entry = scriptService.createScriptEntry(1, "contextMenu");
    }
    this.fire(e, "contextMenuRequested", entry);
  }
  
  public void contextMenuSelected( FunctionCodeEvent fce ) {
    GuiScriptEntryI entry = null;
    GuiScriptServiceI scriptService = ((SapHtmlViewer)source).getGuiScriptService();
    if (scriptService != null) {
      // The entry carries the chosen function code, matching
      // SapHtmlViewerWrapper.selectContextMenuItem(String).
      entry = scriptService.createScriptEntry(1, "selectContextMenuItem");
      entry.addParameter(fce.getFunctionCode());
    }
    this.fire(fce, "contextMenuSelected", entry);
  }
  
  /**
   * @param listenerMethod J2SE event method.
   * @param evt J2SE event object.
   * @return The list of arguments provided by the event object.
   */
  protected Object[] getEventArgs(Method listenerMethod, EventObject evt) {
    // The three viewer-specific event types supply their own argument arrays. A plain EventObject,
    // as sent by contextMenuRequested, falls through to the base class.
    if (evt instanceof BeforeNavigateEvent) { 
      return ((BeforeNavigateEvent)evt).getArgs();
    } else if (evt instanceof NavigateCompleteEvent) { 
      return ((NavigateCompleteEvent)evt).getArgs();
    } else if (evt instanceof FunctionCodeEvent) { 
      return ((FunctionCodeEvent)evt).getArgs();
    } else {
      return super.getEventArgs(listenerMethod, evt);
    }
  }

}
