package com.sap.components.controls.tree;

import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The event adaptor of the tree (found by GuiGeneratedEventAdaptor): attaches itself to the
 * SapTree as ITreeEventListener and hands each tree event to the shell, which sends it to the
 * back-end as control event. The event id of a listener method is its place in
 * ITreeEventListener (expandNoChildren 1, expand 2, ..., dropFiles 21); the arguments are the
 * node key, the item name, the header name and the check box value, where the event has them
 * (a drop: the dragged node's key, the key of the node dropped on and the effect).
 */
public class SapTreeEncEventAdaptor extends GuiEncEventAdaptorBase implements GuiEncEventSourceI, ITreeEventListener {

  private static final String[] kMethods = {
    "expandNoChildren", "expand", "collapse", "selChange", "itemDblClick", "dropKeys", "nodeDblClick",
    "requestItemContextMenu", "headerClick", "buttonClick", "checkChanged", "linkClick",
    "requestNodeContextMenu", "keyStrokeOnItem", "keyStrokeOnNode", "requestHeaderContextMenu",
    "requestBackgroundContextMenu", "requestDefaultContextMenu", "headerSwapped", "headerResized", "dropFiles" };

  public SapTreeEncEventAdaptor() throws Exception {
    super();
  }

  public void addAdaptorToSource() {
    ((SapTree) source).addITreeEventListener(this);
  }

  public void removeAdaptorFromSource() {
    ((SapTree) source).removeITreeEventListener(this);
  }

  public int getListenerMethodID(Method m) {
    if (m == null) {
      return -1;
    }
    for (int i = 0; i < kMethods.length; i++) {
      if (kMethods[i].equals(m.getName())) {
        return i + 1;
      }
    }
    return super.getListenerMethodID(m);
  }

  private void fireEvent(TreeEvent e, String methodName) {
    List<Object> args = new ArrayList<Object>();
    for (Object a : new Object[] {e.getKey(), e.getItemName(), e.getName()}) {
      if (a != null) {
        args.add(a);
      }
    }
    if (methodName.equals("checkChanged")) {
      args.add(e.getCheckValue());
    }
    if (methodName.equals("dropKeys")) {
      args.add(e.getDestination());
      args.add(e.getDropEffect());
    }
    Method method = null;
    try {
      method = getClass().getMethod(methodName, new Class[] {TreeEvent.class});
    } catch (Exception ex) {
    }
    fire(e, method, args.toArray(), (Vector<GuiScriptEntryI>) null);
  }

  public void expandNoChildren(TreeEvent e) { fireEvent(e, "expandNoChildren"); }
  public void expand(TreeEvent e) { fireEvent(e, "expand"); }
  public void collapse(TreeEvent e) { fireEvent(e, "collapse"); }
  public void selChange(TreeEvent e) { fireEvent(e, "selChange"); }
  public void itemDblClick(TreeEvent e) { fireEvent(e, "itemDblClick"); }
  public void dropKeys(TreeEvent e) { fireEvent(e, "dropKeys"); }
  public void nodeDblClick(TreeEvent e) { fireEvent(e, "nodeDblClick"); }
  public void requestItemContextMenu(TreeEvent e) { fireEvent(e, "requestItemContextMenu"); }
  public void headerClick(TreeEvent e) { fireEvent(e, "headerClick"); }
  public void buttonClick(TreeEvent e) { fireEvent(e, "buttonClick"); }
  public void checkChanged(TreeEvent e) { fireEvent(e, "checkChanged"); }
  public void linkClick(TreeEvent e) { fireEvent(e, "linkClick"); }
  public void requestNodeContextMenu(TreeEvent e) { fireEvent(e, "requestNodeContextMenu"); }
  public void keyStrokeOnItem(TreeEvent e) { fireEvent(e, "keyStrokeOnItem"); }
  public void keyStrokeOnNode(TreeEvent e) { fireEvent(e, "keyStrokeOnNode"); }
  public void requestHeaderContextMenu(TreeEvent e) { fireEvent(e, "requestHeaderContextMenu"); }
  public void requestBackgroundContextMenu(TreeEvent e) { fireEvent(e, "requestBackgroundContextMenu"); }
  public void requestDefaultContextMenu(TreeEvent e) { fireEvent(e, "requestDefaultContextMenu"); }
  public void headerSwapped(TreeEvent e) { fireEvent(e, "headerSwapped"); }
  public void headerResized(TreeEvent e) { fireEvent(e, "headerResized"); }
  public void dropFiles(TreeEvent e) { fireEvent(e, "dropFiles"); }
}
