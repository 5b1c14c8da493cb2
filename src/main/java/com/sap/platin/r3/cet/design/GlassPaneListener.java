package com.sap.platin.r3.cet.design;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;

import java.util.EventListener;

/**
 * Callbacks fired by GlassPane. The EVENTID constants select the callback in its dispatch and in
 * GlassPaneEncEventAdaptor.
 */
public interface GlassPaneListener extends EventListener{

  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/cet/design/GlassPaneListener.java#1 $";
  
  
  /** eventid for dbl click event. */
  public static final int EVENTID_DBLCLICK            = -10001;

  /** eventid for context menu event. */
  public static final int EVENTID_CONTEXTMENU         = -10002;

  /** eventid for context menu selected event. */
  public static final int EVENTID_CONTEXTMENUSELECTED = -10003;

  /** eventid for deletekey event. */
  public static final int EVENTID_DELETEKEY           = -10004;


  /**
   * Fired for every left-button click whose click count is not 1.
   */
  public void handleDblClick(java.awt.event.MouseEvent e);

  /**
   * Fired for a popup trigger from any mouse button.
   */
  public void handleContextMenu(java.awt.event.MouseEvent e);

  public void handleContextMenuSelected(FunctionCodeEvent e);

  public void handleDeleteKey(java.awt.event.KeyEvent e);

}
