package com.sap.platin.r3.control.accessibility;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.control.sapawt.SAPEditorComponentI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Resolves the identifier ids of a gui component (left, right and extended identifiers) to the
 * components that label it. The ids are looked up in the user area of the component.
 */
public class AccMultiLabelUtility {

  /**
   * Returns the component of the element with the given id, or null.
   */
  public static Component getIdentifierComponent(GuiVComponent comp, String id) {
    if (comp == null || id == null || id.length() == 0)
      return null;
    GuiParentInfo parentInfo = comp.getParentInfo();
    GuiUserArea userArea = parentInfo != null ? parentInfo.getUserArea() : null;
    if (userArea == null)
      return null;
    BasicComponentI found = userArea.findById(id);
    if (found instanceof GuiVComponent)
      return ((GuiVComponent)found).getAWTComponent();
    if (T.race("ACC")) T.race("ACC", "AccMultiLabelUtility.getIdentifierComponent(): no component for id " + id);
    return null;
  }

  /**
   * Returns the components of the elements whose ids the list names (separated by ';', ',' or
   * blanks), in their order; null if none is found.
   */
  public static ArrayList<Component> getExtendedIdentifierComponentList(GuiVComponent comp, String ids) {
    if (ids == null)
      return null;
    ArrayList<Component> list = new ArrayList<Component>();
    StringTokenizer st = new StringTokenizer(ids, ";, ");
    while (st.hasMoreTokens()) {
      Component c = getIdentifierComponent(comp, st.nextToken());
      if (c != null)
        list.add(c);
    }
    return list.isEmpty() ? null : list;
  }

  /**
   * Traces the start and the end of the identifier setup of a component.
   */
  public static void traceIdentifierSetup(SAPEditorComponentI comp, boolean start) {
    if (T.race("ACC")) T.race("ACC", "AccMultiLabelUtility: identifier setup " + (start ? "starts" : "ends") + " for " + comp);
  }
}
