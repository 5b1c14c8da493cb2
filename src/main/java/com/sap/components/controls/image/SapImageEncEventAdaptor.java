/*
 * Adapts the picture control's events for the event layer. addAdaptorToSource registers this
 * object as a listener on the SapImage held in source. Each handler passes the event to the
 * inherited fire() with two things: its own listener method name and a script entry named after
 * the matching SapImage call. getListenerMethodID maps those names to the ids below. getEventArgs
 * supplies the event's arguments unchanged.
 */
package com.sap.components.controls.image;

import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.lang.reflect.Method;
import java.util.EventObject;

/**
 * Passes the events of the picture control on to the back end, each with the id of its kind and a
 * script entry that records it as the wrapper call of the same name.
 */
public class SapImageEncEventAdaptor extends GuiEncEventAdaptorBase implements GuiEncEventSourceI, SapImageListener {

  /**
   * Ids returned by getListenerMethodID, one per SapImageListener method, numbered 1 to 8.
   */
  static final int MID_CLICK = 1;
  static final int MID_DBLCLICK = 2;
  static final int MID_PICTURE_CLICK = 3;
  static final int MID_PICTURE_DBLCLICK = 4;
  static final int MID_CONTROL_CLICK = 5;
  static final int MID_CONTROL_DBLCLICK = 6;
  static final int MID_CONTEXTMENU = 7;
  static final int MID_CONTEXTMENU_SELECTED = 8;

  public SapImageEncEventAdaptor() throws Exception {
    super();
  }

  /**
   * source must be a SapImage, or the cast throws ClassCastException.
   */
  public void addAdaptorToSource() {
    ((SapImage) source).addSapImageListener(this);
  }

  public void removeAdaptorFromSource() {
    ((SapImage) source).removeSapImageListener(this);
  }

  /**
   * Matching is by method name alone, so handlePictureClick gives 3 and a null method gives -1.
   * Any other name falls back to the base class.
   */
  public int getListenerMethodID(Method lm) {
    if (lm == null) return -1;
    String n = lm.getName();
    if (n.equals("handleClick")) return MID_CLICK;
    if (n.equals("handleDoubleClick")) return MID_DBLCLICK;
    if (n.equals("handlePictureClick")) return MID_PICTURE_CLICK;
    if (n.equals("handlePictureDoubleClick")) return MID_PICTURE_DBLCLICK;
    if (n.equals("handleControlClick")) return MID_CONTROL_CLICK;
    if (n.equals("handleControlDoubleClick")) return MID_CONTROL_DBLCLICK;
    if (n.equals("handleContextMenu")) return MID_CONTEXTMENU;
    if (n.equals("handleContextMenuSelected")) return MID_CONTEXTMENU_SELECTED;
    return super.getListenerMethodID(lm);
  }

  /**
   * These are the arguments the SapImage call passed to its fire(). Area clicks and the context
   * menu give x and y. A chosen menu item gives its id. click and doubleClick give an empty array.
   */
  protected Object[] getEventArgs(Method m, EventObject evt) {
    return ((SapImageEvent) evt).getArgs();
  }

  public void handleClick(SapImageEvent e) {
    fire(e, "handleClick", entry("click", e));
  }

  public void handleDoubleClick(SapImageEvent e) {
    fire(e, "handleDoubleClick", entry("doubleClick", e));
  }

  public void handlePictureClick(SapImageEvent e) {
    fire(e, "handlePictureClick", entry("clickPictureArea", e));
  }

  public void handlePictureDoubleClick(SapImageEvent e) {
    fire(e, "handlePictureDoubleClick", entry("doubleClickPictureArea", e));
  }

  public void handleControlClick(SapImageEvent e) {
    fire(e, "handleControlClick", entry("clickControlArea", e));
  }

  public void handleControlDoubleClick(SapImageEvent e) {
    fire(e, "handleControlDoubleClick", entry("doubleClickControlArea", e));
  }

  public void handleContextMenu(SapImageEvent e) {
    fire(e, "handleContextMenu", entry("contextMenu", e));
  }

  public void handleContextMenuSelected(SapImageEvent e) {
    fire(e, "handleContextMenuSelected", entry("selectContextMenuItem", e));
  }

  /** The script entry of the call, with the event's arguments; null without script service. */
  private GuiScriptEntryI entry(String method, SapImageEvent e) {
    GuiScriptServiceI gss = ((SapImage) source).getGuiScriptService();
    if (gss == null) {
      return null;
    }
    // For example, clickPictureArea(10, 20) produces an entry of type 1 with int parameters 10 and
    // 20. Non-Integer arguments are added as strings, and a null id becomes "null".
    GuiScriptEntryI entry = gss.createScriptEntry(1, method);
    for (Object arg : e.getArgs()) {
      if (arg instanceof Integer) {
        entry.addParameter(((Integer) arg).intValue());
      } else {
        entry.addParameter(String.valueOf(arg));
      }
    }
    return entry;
  }
}
