package com.sap.platin.r3.cet.design;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.platin.base.scripting.GuiScriptEntry;

/**
 * Registered as a GlassPaneListener. It forwards each glass pane event through fire, together with
 * its arguments and a placeholder script entry.
 */
public class GlassPaneEncEventAdaptor
     extends GuiEncEventAdaptorBase 
  implements GuiEncEventSourceI, GlassPaneListener{

  /** Perforce id string */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/cet/design/GlassPaneEncEventAdaptor.java#1 $";
  
    /**
     * Standard CTOR
     */
  public GlassPaneEncEventAdaptor() throws Exception{
    super();
  }


    /**
     * Override of the base class method in order to handle my own methods
     * @param lm the listener method
     * @return the integer identification of this method
     */
  public int getListenerMethodID(java.lang.reflect.Method lm){
    // A null method maps to -1.
    if (lm == null)
      return -1;

    // These names must match the handler names here and in GlassPaneBeanInfo. Any other name is
    // resolved by the base class.
    String str = lm.getName();
    if (str.equals("handleDblClick"))
      return GlassPaneListener.EVENTID_DBLCLICK;
    if (str.equals("handleContextMenu"))
      return GlassPaneListener.EVENTID_CONTEXTMENU;
    if (str.equals("handleContextMenuSelected"))
      return GlassPaneListener.EVENTID_CONTEXTMENUSELECTED;
    if (str.equals("handleDeleteKey"))
      return GlassPaneListener.EVENTID_DELETEKEY;

    return super.getListenerMethodID(lm);
  }
  

    /**
     * Route mouseclickes
     * @param e mouse event
     */
  public void handleDblClick(java.awt.event.MouseEvent e){
    handleMouseEvent(e, "handleDblClick");
  }


    /**
     * Route mouseclickes
     * @param e mouse event
     */
  public void handleContextMenu(java.awt.event.MouseEvent e){
    handleMouseEvent(e, "handleContextMenu");
  }


    /**
     * Route context menu selections
     * @param e function code event
     */
  public void handleContextMenuSelected(FunctionCodeEvent e){
    // A single String argument, the selected function code.
    Object[] lArgs  = new String[1];
    lArgs[0] = e.getFunctionCode();

    GuiScriptEntry entry = new GuiScriptEntry(0, "no script available");
  
    fire(e, getListenerMethod("handleContextMenuSelected", e.getClass()), lArgs, entry);
  }


    /**
     * Route keypresses
     * @param e key event
     */
  public void handleDeleteKey(java.awt.event.KeyEvent e){

    GuiScriptEntry entry = new GuiScriptEntry(0, "no script available");
    // The Delete key event carries no arguments.
    fire(e, getListenerMethod("handleDeleteKey", e.getClass()), null, entry);
  }


  private java.lang.reflect.Method getListenerMethod(
        String name,
        Class evtObjClass){
    
    Class[] args;
    try{
      args = new Class[1];
      args[0] = evtObjClass;
      // getMethod needs an exact parameter type match. If the event's runtime class differs from
      // the declared parameter type, null is returned and passed on to fire.
      return getClass().getMethod(name, args);
    }
    catch(Exception e){
      return null;
    }
  }


    /**
     * emit an encore event
     * @param e mouse event
     * @param methodName name of the listener method
     */
  private void handleMouseEvent(java.awt.event.MouseEvent e, String methodName){

    // Passes the x and y of the event as two Integers in glass pane coordinates. A click at
    // (12,40) gives {12, 40}.
    Object[] lArgs  = new Integer[2];
    
    lArgs[0] = new Integer(e.getX());
    lArgs[1] = new Integer(e.getY());

    GuiScriptEntry entry = new GuiScriptEntry(0, "no script available");
  
    fire(e, getListenerMethod(methodName, e.getClass()), lArgs, entry);
  }


}
