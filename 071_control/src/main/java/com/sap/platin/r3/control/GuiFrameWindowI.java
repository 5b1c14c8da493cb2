package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiActionEvent;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.personas.PersonasSelector;

import java.awt.Dimension;

/**---------------------------------------------------------------------------------------------------------
 * Interface for the S_P   GuiFrameWindow CUSTOM DELEGATE layer.
 * @see GuiVComponentI
 */
public interface GuiFrameWindowI extends GuiVContainerI {

  /**
   * Interface fields are implicitly public, static and final, so every implementing class inherits
   * this string. The handle methods below do not share one return convention: per their contracts,
   * handleOnLoad, handleOnEnter and handleOnBeforeRefresh return true on error, while
   * handleOnResize returns true when the resize is accepted and already flushed.
   */
  final static String __PerforceId =
    "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/GuiFrameWindowI.java#18 $";

  /*---------------------------------------------------------------------------------------------------------+
  | Methods                                                                                                  .
  +---------------------------------------------------------------------------------------------------------*/

  /**
   * Closes the window frame
   */
  void close();

  /**
   * Puts the window frame to front
   */
  void toFront();

  /**
   * Puts the window frame to back
   */
  void toBack();

  /**
   * Lock/unlock updating of the screen
   * @param lock
   */
  void lockRepaint(boolean lock);

  /**
   * Lock/unlock laying out of components. Lock/unlock of
   * resize events will normally come from the backend.
   * If false, resize requests is given directly to JFrame,
   * otherwise delayed until unlock.
   * @param lock
   */
  void lockValidate(boolean lock);

  /**
   * Delegates the creation of a new shell to FrameWindow
   */
  GuiShell createDelegateShell(int position);

  /**
   * Toggles showing the delegated shell
   */
  void removeDelegateShell();

  /**
   * Returns the delegated shell
   */
  GuiShell getDelegateShell();

  /** Returns <code>menuBar</code> */
  GuiMenuBar getMenuBar();

  /** Returns <code>statusBar</code> */
  GuiStatusBar getStatusBar();

  /** Sets <code>locationOffset</code> in points*/
  void setLocationOffset(GuiPoint locationOffset);

    /** Returns <code>locationOffset</code> */
  GuiPoint getLocationOffset();

  /**
   * Returns the current bounds of the window relative to the screen
   */
  GuiRectangle getCurrentGuiBoundsToScreen();

    /**
     * @return whether the window is in spy mode
     */
    public boolean isInSpyMode();
    
    /**
   * Checks whether onLoad- event is pending -- used for synchronization of
   * back-end communication.
   * 
   * @param onlyIfPending
   *            <code>true</code> only if onLoad-request should be send in this
   *            method
   * @return <code>true</code> , if onLoad shotcut processed should be applied
   *         for <code>this</code> dynpro, otherwise - <code>false</code>
   */
    public boolean needsOnLoad(boolean onlyIfPending);

    /**
     * This is an implementation toggling the onLoad handling without checking
     * control's standby status.
     *
     * @return is error was occurred
     */
    public boolean handleOnLoad(boolean onlyIfPending);

    /**
     * This is an implementation toggling the enter event handling without
     * checking control's standby status.
     * 
     * @param ev
     *            enter-event, requested from UI-side
     * @return -- if error ocurred with backend
     */
    public boolean handleOnEnter(GuiActionEvent ev);

    /**
     * This is an implementation toggling the before-refresh handling (sending
     * request OnBeforeRefresh to backEnd)
     * 
     * @param ev
     *            event, requested from client
     * @return -- <code>true</code> if error ocurred in backend
     */
    public boolean handleOnBeforeRefresh(GuiActionEvent ev);
    /**
     * Only lookup request in gui collection, to check if 
     * we need to send any data at all
     * @return
     */
    public boolean needsOnAfterRefresh();
    /**
     * This is an implementation toggling the after-refresh- handling (sending
     * request OnAfterRefresh to backEnd)
     *
     */
    public boolean handleOnAfterRefresh();
    
    /*
     * Handle onResize event
     * If error code returned in GuiActionEvent, the onResize event
     * won't be fired. 
     *      
     * @param GuiActionEvent ev: Resize event with error information
     * @param GuiPoint oldSize: Old size of dynpro if error occurs
     * @return true if resize is OK and assume the WS_RESPONSE is already flushed, otherwise return 
     * false if window size change is error.
     */
    public boolean handleOnResize(GuiActionEvent ev, GuiPoint oldSize);
    
    /**
     * Set a java cet canvas (SapPersonasSelector) with a lower left selectors panel (on save, checkout ..)
     *
     * @param selector 
     */
    public void setPersonasSelector(PersonasSelector selector);

    /**
     * Retrieves a java cet canvas (SapPersonasSelector) with a lower left selectors panel (on save, checkout ..)
     *
     * @return  java cet canvas 
     */
    public PersonasSelector getPersonasSelector();
    
     /**
     * Get the visible dimension (mInnerPanelAWTComponent) of personas selector panel in companent.
     * @return Dimension: the dimension of personas panel on COPAL or JSP user time for normal data model
     */
    public  Dimension getRootPaneDimension();

    /**
     * Return the user area object
     */
    public  GuiUserArea getUserArea();
                                                         
    /**
     * Find GuiComponent which has focus in current screen.
     */
    public GuiVComponentI findFocusedGuiComponent();

} // end public interface GuiFrameWindowI
