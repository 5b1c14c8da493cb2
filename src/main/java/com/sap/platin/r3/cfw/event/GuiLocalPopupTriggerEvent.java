package com.sap.platin.r3.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.r3.cfw.GuiComponentI;

import java.awt.Point;
import java.util.Vector;

/**
 * GuiLocalPopupTriggerEvent is used to tell the system that a context or dropdown menu should be
 * displayed.
 * <p />
 * It is used together with the subcomponent class to determine where the popup should be displayed.
 */
public class GuiLocalPopupTriggerEvent implements GuiInternalEventI {

  /** For source control versioning */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/event/GuiLocalPopupTriggerEvent.java#2 $";
    
  
  private  BasicComponentI       mEventSource;        // The source that posted the event
  /**
   * This is a screen position, not one relative to the event source.
   */
  private Point mScreenPosition; //Where to display the popup, screen position
  /**
   * True asks for the context menu, false for the dropdown. If the source has both, the context
   * menu takes precedence.
   */
  private boolean mContextMenu; //context menu or dropdown, if source has context menu, then context menu has priority.
  /**
   * This class only stores the value; the event source interprets it. setSubComponent can change
   * it after construction, so handlers read the current value.
   */
  private int mSubComponent;//component from where we trigger the popup, depends on the event source to handle this.
  
  
  /**
   * Constructor
   */
  public GuiLocalPopupTriggerEvent(GuiComponentI eventSource, Point screenPosition, boolean contextMenu, int subComponent) {
    mEventSource = eventSource;
    mScreenPosition = screenPosition;
    mContextMenu = contextMenu;
    mSubComponent = subComponent;
  }

  public BasicComponentI getEventSource() {
    return mEventSource;
  }

  /**
   * The local popup trigger event is never translated to script.
   */
  public BasicComponentI getScriptSource() {
    return null;
  }
  
  /*
   * 
   * @return the screen position to display the popup menu.
   */
  public Point getScreenPosition(){
    return mScreenPosition;
  }

  /*
   * Set the subcomponent
   * @param subComponent the new subcomponent
   */
  public void setSubComponent(int subComponent) {
    mSubComponent = subComponent;
  }
  
  /*
   * Return the subcomponent
   * @return subcomponent
   */
  public int getSubComponent(){
    return mSubComponent;
  }          
  
  /*
   * set ContextMenu flag
   * @param contextFlag true if context menu, else dropdown menu
   */
  public void setSourceHasContextMenu(boolean contextFlag) {
    mContextMenu = contextFlag;
  }
  
  /*
   * sourceHasContextMenu
   * @return true if there is a context menu, if there is both, then context menu takes precendence.
   */
  public boolean sourceHasContextMenu(){
    return mContextMenu;
  }
  
  /**
   * Left empty: popup triggers add nothing to the script vector.
   */
  public void translateToScript(Vector scriptVector) {
  }
}
