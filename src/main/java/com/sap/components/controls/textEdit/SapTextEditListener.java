/*
 * Callbacks a SapTextEdit delivers to its registered listeners, each with its own event type.
 * SapTextEditEncEventAdaptor implements them to turn each into a script entry.
 */
package com.sap.components.controls.textEdit;

import com.sap.components.controls.textEdit.event.BooleanEvent;
import com.sap.components.controls.textEdit.event.ContextMenuEvent;
import com.sap.components.controls.textEdit.event.EmptyEvent;
import com.sap.components.controls.textEdit.event.FileEvent;
import com.sap.components.controls.textEdit.event.FunctionCodeEvent;

import java.util.EventListener;

/**
 * <p>Title: Listener </p>
 * <p>Description: Listener for SapTextEdit</p>
 *
 */
public interface SapTextEditListener
    extends EventListener {

  /** 
   * The static perforce identifier. 
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/SapTextEditListener.java#1 $";

  public void handleDblClick(
      EmptyEvent evt);

  /**
   * FileEvent supplies the dropped file's name through getFileName, which the adaptor records.
   */
  public void handleSingleFileDropped(
      FileEvent evt);

  /**
   * The multiple-drop callback takes an EmptyEvent, so no file names reach listeners through it.
   */
  public void handleMultipleFilesDropped(
      EmptyEvent evt);

  public void handleF1(
      EmptyEvent evt);

  public void handleF4(
      EmptyEvent evt);

  public void handleContextMenu(
      ContextMenuEvent evt);

  public void handleContextMenuSelected(
      FunctionCodeEvent evt);

  /**
   * Method names here must match the strings in SapTextEditEncEventAdaptor.getListenerMethodID;
   * renaming one makes it fall through to the base class ID.
   */
  public void handleModifiedStatusChanged(
      BooleanEvent evt);

}
