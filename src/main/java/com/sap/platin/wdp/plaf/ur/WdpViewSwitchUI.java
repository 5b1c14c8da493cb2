/*
 * Adds keyboard navigation to a view switch panel. When focus is inside the panel, up and down
 * keys from the themed input map move focus to the previous or next view switch component. Each
 * panel gets its own delegate, because the delegate stores the panel it serves.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ur.UrPanelUI;
import com.sap.platin.wdp.awt.pattern.WdpViewSwitch;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * UI delegate for the WdpViewSwitch panel, providing cursor navigation
 * between its view switch components.
 * 
 */
public class WdpViewSwitchUI extends UrPanelUI {
  
  WdpViewSwitch mPanel;
  
  public WdpViewSwitchUI() {
    super();
  }
  
  public static ComponentUI createUI(JComponent x) {
    return new WdpViewSwitchUI();
  }
  
  protected void installDefaults(JPanel p) {
    // mPanel must be set before installKeyboardActions runs, because that method attaches both
    // maps to mPanel.
    mPanel = (WdpViewSwitch)p;
    super.installDefaults(p);
    installKeyboardActions();
  }
  
  private void installKeyboardActions() {
    InputMap im = (InputMap)UIManager.get("Ur.ViewSwitch.ancestorInputMap");
    // The map is bound for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the keys take effect whenever
    // focus is on any component inside the panel.
    SwingUtilities.replaceUIInputMap(mPanel, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, im);
    ActionMap am = new ActionMapUIResource();
    am.put("navigateUp", new CursorNavigation(false));
    am.put("navigateDown", new CursorNavigation(true));
    SwingUtilities.replaceUIActionMap(mPanel, am);
  }
  
  private class CursorNavigation extends AbstractAction {
    boolean mDown;
    public CursorNavigation(boolean down) {
      mDown = down;
    }
    
    public void actionPerformed(ActionEvent e) {
      WdpViewSwitch vs = mPanel;
      // This assumes the focus owner is a view switch component of this panel, whose index is used
      // to find its neighbour.
      WdpViewSwitch.WdpViewSwitchComponent vsc = (WdpViewSwitch.WdpViewSwitchComponent) KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      int index = vsc.getMultipleElementIndex();
      Component c = null;
      if (mDown) {
        // At either end focus stays where it is. For example, with 3 components, navigating down
        // from index 2 finds no neighbour.
        if (index < vs.getVSComponentCount() - 1) {
          c = vs.getVSComponent(index + 1);
        }
      }
      else {
        if (index > 0) {
          c = vs.getVSComponent(index - 1);
        }
      }
      if (c != null) {
        c.requestFocusInWindow();
      }
    }
  }
  
}
