/*
 * Connects a SapTextEdit to script event listeners by registering itself as the editor's
 * SapTextEditListener. Each callback builds a script entry from the source's GuiScriptService,
 * named after the event and carrying a string or boolean parameter where one exists. It then hands
 * the event, the listener method name and the entry to the inherited fire. getListenerMethodID and
 * getEventArgs let the base class map listener methods to numeric IDs and unpack argument arrays,
 * and pass anything unrecognised back to the base implementation. The inherited source field is
 * cast to SapTextEdit throughout, so it must hold one before any of these methods run.
 */
package com.sap.components.controls.textEdit;

import com.sap.components.controls.textEdit.event.BooleanEvent;
import com.sap.components.controls.textEdit.event.ContextMenuEvent;
import com.sap.components.controls.textEdit.event.EmptyEvent;
import com.sap.components.controls.textEdit.event.FileEvent;
import com.sap.components.controls.textEdit.event.FunctionCodeEvent;
import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 *
 * This class acts as an encapsulation adapter between the SapTextEdit
 * and all registered script event listeners.
 *
 */
public class SapTextEditEncEventAdaptor
   extends GuiEncEventAdaptorBase
   implements GuiEncEventSourceI,
              SapTextEditListener {

  /** 
   * The static perforce identifier. 
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/SapTextEditEncEventAdaptor.java#1 $";

  /**
   * IDs returned by getListenerMethodID: double-click uses -601, and the other seven callbacks use
   * 1 to 7.
   */
  static int MID_DBLCLICK               = -601;
  static int MID_SINGLEFILEDROPPED      = 1;
  static int MID_MULTIPLEFILESDROPPED   = 2;
  static int MID_F1                     = 3;
  static int MID_F4                     = 4;
  static int MID_CONTEXTMENU            = 5;
  static int MID_CONTEXTMENUSELECTED    = 6;
  static int MID_MODIFIEDSTATUSCHANGED  = 7;


  /**
   * Only the base constructor runs; source is not set here, yet the casts below require it to be a
   * SapTextEdit, or a ClassCastException follows.
   */
  public SapTextEditEncEventAdaptor()
      throws Exception {
    super();
  }


  /**
   * After this call the editor's events reach the handle methods below; removeAdaptorFromSource
   * undoes the registration.
   */
  public
  void addAdaptorToSource() {
    ( ( SapTextEdit ) source ).addSapTextEditListener( this );
  }


  public
  void removeAdaptorFromSource() {
    ( ( SapTextEdit ) source ).removeSapTextEditListener( this );
  }


  /**
   * The match is by method name alone, so overloads sharing a name get the same ID; for example a
   * Method named handleF4 gives 4, and null gives -1.
   */
  public
  int getListenerMethodID(
    Method lm )
  {
    if ( lm == null ) return -1;

    String str = lm.getName();

    if (str.equals("handleDblClick"))             return MID_DBLCLICK;
    if (str.equals("handleSingleFileDropped"))    return MID_SINGLEFILEDROPPED;
    if (str.equals("handleMultipleFilesDropped")) return MID_MULTIPLEFILESDROPPED;
    if (str.equals("handleF1"))                   return MID_F1;
    if (str.equals("handleF4"))                   return MID_F4;
    if (str.equals("handleContextMenu"))          return MID_CONTEXTMENU;
    if (str.equals("handleContextMenuSelected"))  return MID_CONTEXTMENUSELECTED;
    if (str.equals("handleModifiedStatusChanged"))return MID_MODIFIEDSTATUSCHANGED;

    // Names not listed above get whatever ID the base class assigns.
    return super.getListenerMethodID( lm );
  }


  // ////////////////////////////////////////////////////////////
  // implement interface methods of SapTextEditListener
  // ////////////////////////////////////////////////////////////



  public
  void handleDblClick(
    EmptyEvent evt)
  {
    // The entry is null when the editor has no script service, and fire still receives it.
    GuiScriptEntryI entry = createScriptEntry("doubleClick");
    fire(evt, "handleDblClick", entry);
  }


  public
  void handleSingleFileDropped(
    FileEvent evt)
  {
    // The dropped file's name becomes the entry's single string parameter.
    GuiScriptEntryI entry = createScriptEntry("singleFileDropped",
      evt.getFileName());
    fire(evt, "handleSingleFileDropped", entry);
  }


  public
  void handleMultipleFilesDropped(
    EmptyEvent evt)
  {
    GuiScriptEntryI entry = createScriptEntry("multipleFilesDropped");
    fire(evt, "handleMultipleFilesDropped", entry);
  }


  public
  void handleF1(
    EmptyEvent evt)
  {
    GuiScriptEntryI entry = createScriptEntry("pressF1");
    fire(evt, "handleF1", entry);
  }


  public
  void handleF4(
    EmptyEvent evt)
  {
    GuiScriptEntryI entry = createScriptEntry("pressF4");
    fire(evt, "handleF4", entry);
  }


  public
  void handleContextMenu(
    ContextMenuEvent evt)
  {
    GuiScriptEntryI entry = createScriptEntry("contextMenu");
    fire(evt, "handleContextMenu", entry);
  }


  public
  void handleContextMenuSelected(
    FunctionCodeEvent evt)
  {
    // The chosen function code is recorded as the entry's parameter.
    GuiScriptEntryI entry = createScriptEntry("selectContextMenu",
      evt.getFunctionCode());
    fire(evt, "handleContextMenuSelected", entry);
  }


  public
  void handleModifiedStatusChanged(
    BooleanEvent evt)
  {
    // The new modified status is recorded as a boolean parameter.
    GuiScriptEntryI entry = createScriptEntry("modifiedStatusChanged",
      evt.getBoolean());
    fire(evt, "handleModifiedStatusChanged", entry);
  }


  /**
   * Picks the argument array by the event's runtime type; ContextMenuEvent is not listed, so it
   * falls through to the base implementation like any other type.
   */
  protected
  Object[] getEventArgs(
    Method m,
    EventObject evt )
  {
    if (evt instanceof EmptyEvent) {
      return ((EmptyEvent)evt).getArgs();
    }
    else if (evt instanceof FileEvent) {
      return ((FileEvent)evt).getArgs();
    }
    else if (evt instanceof FunctionCodeEvent) {
      return ((FunctionCodeEvent)evt).getArgs();
    }
    else if (evt instanceof BooleanEvent) {
      return ((BooleanEvent)evt).getArgs();
    }
    else {
      return super.getEventArgs( m, evt );
    }
  }


  private
  GuiScriptEntryI createScriptEntry(
    String eventMethod)
  {
    // Stays null when getGuiScriptService returns null, which is how callers end up passing null
    // entries.
    GuiScriptEntryI entry = null;
    GuiScriptServiceI gss =
      ((SapTextEdit)source).getGuiScriptService();
    if (gss != null) {
      entry = gss.createScriptEntry(1, eventMethod);
    }
    return entry;
  }


  private
  GuiScriptEntryI createScriptEntry(
    String eventMethod,
    String stringParam)
  {
    GuiScriptEntryI entry = null;
    GuiScriptServiceI gss =
      ((SapTextEdit)source).getGuiScriptService();
    if (gss != null) {
      entry = gss.createScriptEntry(1, eventMethod);
      // The parameter is added only inside this branch, so no call is made on a null entry.
      entry.addParameter(stringParam);
    }
    return entry;
  }


  private
  GuiScriptEntryI createScriptEntry(
    String eventMethod,
    boolean booleanParam)
  {
    GuiScriptEntryI entry = null;
    GuiScriptServiceI gss =
      ((SapTextEdit)source).getGuiScriptService();
    if (gss != null) {
      entry = gss.createScriptEntry(1, eventMethod);
      entry.addParameter(booleanParam);
    }
    return entry;
  }


}
