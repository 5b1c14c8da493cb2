package com.sap.components.controls.tree;

/**
 * This interface contains the masks for enabling the events in the tree.
 */
public interface ITreeEventMasks {
  /**
   * Source file version string
   */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/ITreeEventMasks.java#1 $";

  /**
   * Don't activate any event.
   */
  public final static long DISABLE_ALL_EVENTS = 0;

  /**
   * Event for table created.
   */
  public final static long ENABLE_TABLE_CREATE = 0x01;

  /**
   * Event for all rows deleted.
   */
  public final static long ENABLE_TABLE_CLEAR = 0x02;

  /**
   * Event for data changed.
   */
  public final static long ENABLE_DATA_CHANGE = 0x04;

  /**
   * Event for one node inserted.
   */
  public final static long ENABLE_NODE_INSERT = 0x08;

  /**
   * Event for one node removed.
   */
  public final static long ENABLE_NODE_REMOVE = 0x010;

  /**
   * If this event is generated, the normal event may not occure!
   * The normal event is an after input event.
   */
  public final static long ENABLE_BEFORE_INPUT = 0x020;

  /**
   * Event is generated after an user action has occurred. Currently this event
   * is only generated after a header click, expand and collapse.
   */
  public final static long ENABLE_AFTER_INPUT = 0x40;

  /**
   * Event for collapse a node.
   */
  public final static long ENABLE_COLLAPSE = 0x080;

  /**
   * Event for expand a node.
   */
  public final static long ENABLE_EXPAND = 0x100;

  /**
   * Event for mouse click in the table.
   */
  public final static long ENABLE_CLICKS = 0x200;

  /**
   * Event for a key stroke is pressed.
   */
  public final static long ENABLE_KEYBOARD_EVENTS = 0x400;

  /**
   * Event for the selection of a row ore a header is changed.
   */
  public final static long ENABLE_SELECTION_EVENTS = 0x800;

  /**
   * Events for Drag and Drop actions.
   */
  public final static long ENABLE_DRAGDROP_EVENTS = 0x01000;

  /**
   * Events for mouse events in different parts of the tree.
   */
  public final static long ENABLE_MOUSE_EVENTS = 0x02000;

  /**
   * Enable the event for errors.
   */
  public final static long ENABLE_ERROR = 0x04000;

  /**
   * Use the most important events.
   */
  public final static long ENABLE_STANDARD_EVENTS =
                                                    (ENABLE_DATA_CHANGE
                                                    |ENABLE_BEFORE_INPUT
                                                    |ENABLE_AFTER_INPUT
                                                    |ENABLE_COLLAPSE
                                                    |ENABLE_EXPAND
                                                    |ENABLE_SELECTION_EVENTS
                                                    |ENABLE_ERROR);

  /**
   * Enable all events.
   */
  public final static long ENABLE_ALL_EVENTS = ( 0x04000 * 2 ) - 1; // times 2 and minus 1 => set first 15 bits to one!


}
