/*
 * Gives group box panels their keyboard handling: installing the panel's defaults also binds an
 * input map taken from the UIManager and an action map whose "leaveContainer" entry is a
 * LeaveContainer action built for that same panel.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.GuiKeyboardFocusManager;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * GUI Delegate for GroupBox
 *
 */
public class WdpGroupBoxUI extends WdpPanelUI {

  /**
   * A new delegate is made for each group box.
   */
  public static ComponentUI createUI(JComponent c) {
    return new WdpGroupBoxUI();
  }

  protected void installDefaults(JPanel panel) {
    super.installDefaults(panel);
    installKeyboardActions(panel);
  }

  protected void installKeyboardActions(JPanel gb) {
    //Bind the tab handling keystroke
    InputMap inputMap = (InputMap)UIManager.get("Ur.GroupBox.anchestorInputMap");
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys work while focus is on any child inside
    // the group box, not only on the box itself.
    SwingUtilities.replaceUIInputMap(gb,JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,inputMap);

    // Bind the tab handling actions to the group box
    ActionMap actionMap = createActionMap(gb);
    // Replaces only the UI-installed parent action map, so action maps the application set on the
    // panel keep precedence.
    SwingUtilities.replaceUIActionMap(gb, actionMap);
  }

  private ActionMap createActionMap(JPanel gb) {
    ActionMap map = new ActionMapUIResource();
    if (map != null) {
      map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(gb));
    }
    return map;
  }
}
