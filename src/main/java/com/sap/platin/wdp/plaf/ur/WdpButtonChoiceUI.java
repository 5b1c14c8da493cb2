package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpButtonChoice;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * WdpButtonChoice UI delegate.
 */
public class WdpButtonChoiceUI extends BasicPanelUI {

  /** 
   * Required API from LAF
   * 
   */
  public static ComponentUI createUI(JComponent c) {
    return new WdpButtonChoiceUI();
  }

  /**
   * Set by installUI and read by the open-menu action. createUI returns a new delegate, so each
   * component has its own.
   */
  private WdpButtonChoice mButtonPanel;

  
  /**
   * Installs the UI and the keyboard actions.
   * @param c the component.
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    mButtonPanel = (WdpButtonChoice)c;
    installKeyboardActions();
  }
  
  /**
   * Replaces the UI input map and action map of the component.
   */
  protected void installKeyboardActions() {
    InputMap inputMap =
      (InputMap) UIManager.get("Ur.ButtonChoice.ancestorInputMap");
    // Only the UI-owned parent input map is replaced; bindings the application put on the
    // component stay.
    SwingUtilities.replaceUIInputMap(mButtonPanel, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
    ActionMap actionMap = createActionMap();
    SwingUtilities.replaceUIActionMap(mButtonPanel, actionMap);
  }
  
  /**
   * Creates the UI action map with the open menu action.
   */
  private ActionMap createActionMap() {
    // Marked as a UI resource so a look-and-feel change can replace it.
    ActionMap map = new ActionMapUIResource();
    map.put("openMenu", new OpenMenuAction());
    return map;
  }
  
  /**
   * Opens the menu.
   * 
   */
  private class OpenMenuAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
      WdpButtonChoice tbc = mButtonPanel;
      // Forwards a new event with the command "showpopup", keeping the source and id of the
      // original event, so the component's own handler opens the menu.
      tbc.actionPerformed(new ActionEvent(e.getSource(), e.getID(), "showpopup"));
    }
  }
}
