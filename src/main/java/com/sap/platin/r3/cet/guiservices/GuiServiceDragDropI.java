package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.r3.cet.GuiCtlMgr;

import java.awt.Component;

/**
 * Interface for drag & drop services. This interface must be
 * implemented by every implementation for a special framework
 * which wants to support drag and drop.
 */
public interface GuiServiceDragDropI {
  /**
   * GuiServiceDragDrop creates the implementation and passes itself through
   * setParentDragDropService right away in its constructor. It forwards register, unregister and
   * getDropEvtParam only while the dragDrop configuration flag is on, so implementations may see
   * no calls at all when the flag is off.
   */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/guiservices/GuiServiceDragDropI.java#1 $";

  /**
   * Sets the parent service implementation. Our parent is the default service
   * in other words: Any communication with the GuiContainer has to be performed
   * using the parent instance.
   * @param parentService the parent drag and drop service
   */
  public void setParentDragDropService(GuiServiceDragDrop parentService);

  /**
   * Register a component to our service. All homogeneous components which
   * should support drag and drop should register themselves to the
   * drag drop service.
   * @param component The GUI component which has to be registered.
   * @param ctlMgr the ctl mgr for the shells
   * @param shellID the id of the control / shell enclosing the component
   */
  public void registerDragDropComponent(Component component, GuiCtlMgr ctlMgr, int shellID);

  /**
   * Unregister a component to our service. All homogeneous components which
   * should support drag and drop should unregister themselves from the
   * drag drop service.
   * @param component The GUI component which should be unregistered.
   */
  public void unregisterDragDropComponent(Component component);

  /**
   * Provides an access method to determine the event paramter which should be
   * submitted within the drop-event.
   *
   * @return The eventParameter
   */
  public Object getDropEvtParam();

}
