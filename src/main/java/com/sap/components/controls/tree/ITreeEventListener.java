package com.sap.components.controls.tree;

import java.util.EventListener;

/**
 * A user of ITreeControl can register an ITreeEventListener as callback for 
 * tree-related events.
 */
public interface ITreeEventListener extends EventListener {

  /**
   * Source file version string
   */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/ITreeEventListener.java#1 $";

  /**
   * Event method that is called if a node is expanded, but it gets no
   * children.
   */
  void expandNoChildren(TreeEvent event);

  /**
   * Event method that is called if a node is expanded.
   */
  void expand(TreeEvent eventObject);

  /**
   * Event method that is called if a node is collapsed.
   */
  void collapse(TreeEvent event);

  /**
   * Event method that is called if the selection changed.
   */
  void selChange(TreeEvent event);

  /**
   * Event method that is called if an item is double clicked.
   */
  void itemDblClick(TreeEvent event);

  /**
   * Event method that is called if an Image is dropped on the Tree.
   */
  void dropKeys(TreeEvent event);

  /**
   * Event method that is called if a node is double clicked.
   */
  void nodeDblClick(TreeEvent eventObject);

  /**
   * Event method that is called if a context menu should be opened on an item.
   */
  void requestItemContextMenu(TreeEvent event);

  /**
   * Event method that is called if a header is clicked.
   */
  void headerClick(TreeEvent event);

  /**
   * Event method that is called when the title of a button is clicked in a 
   * table cell of the tree.
   */
  void buttonClick(TreeEvent event);

  /**
   * Event method that is called if the state of a checkbox is changed.
   */
  void checkChanged(TreeEvent event);

  /**
   * Event method that is called when a link is clicked in a table cell of the 
   * tree.
   */
  void linkClick(TreeEvent event);

  /**
   * Event method that is called if a context menu should be opened on a node.
   */
  void requestNodeContextMenu(TreeEvent event);
  
  /**
   * Event method that is called if a keystroke occurs on an item.
   */
  void keyStrokeOnItem(TreeEvent event);

  /**
   * Event method that is called if a keystroke occurs on a node.
   */
  void keyStrokeOnNode(TreeEvent event);
  
  /**
   * Event method that is called if a context menu should be opened in the 
   * header.
   */
  void requestHeaderContextMenu(TreeEvent event);

  /**
   * Event method that is called if a context menu should be opened in the 
   * background of the tree (i.e. not at a specific cell or node.
   */
  void requestBackgroundContextMenu(TreeEvent event);

  /**
   * Event method that is called if a context menu should be opened in the 
   * background/at a cell of the tree. This method is called if the method 
   * requestBackgroundContextMenu or requestItemContextMenu have no implementation. 
   * The difference is, that the event is filled with the correct virtual key 
   * and the point specified in the event is relative to the right top corner 
   * of the tree.
   */
  void requestDefaultContextMenu(TreeEvent event);

  /**
   * Event method that is called if the order of the columns
   * in the columnschooser has been changed.
   */
  void headerSwapped(TreeEvent event);

  /**
   * Event method that is called if the width of a column is changed.
   */
  void headerResized(TreeEvent event);

  /**
   * Event method that is called if a drop of a file is occurred.
   */
  void dropFiles(TreeEvent event);

}
