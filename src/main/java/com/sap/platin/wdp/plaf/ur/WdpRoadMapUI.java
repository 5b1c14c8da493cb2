/*
 * Gives a road map panel keyboard navigation across its steps. installUI stores the panel in rm,
 * which the focus listener and every action read. It then adds a focus listener and installs an
 * input map taken from the UIManager, together with an action map of navigation actions. When
 * focus reaches the panel from outside, it moves on to the selected or first step. When focus
 * returns from one of the panel's own children, it is passed backward out of the road map. Left
 * and Right step through the steps; past either end they click the edge point if its design is
 * MORE.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.api.Standard.RoadMapEdgeDesign;
import com.sap.platin.wdp.awt.WdpRoadMapPoint;
import com.sap.platin.wdp.awt.WdpRoadMapRenderer;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

public class WdpRoadMapUI extends WdpBasicPanelUI
{

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpRoadMapUI.java#1 $";

        /**
         * The panel this UI serves, set in installUI; all actions and the focus listener
         * dereference it, so they assume installUI has run.
         */
        WdpRoadMapRenderer rm = null;

        private FocusListener focusListener = null;
        
  /** Constructor - Creates new WdpRoadMapUI */
  public WdpRoadMapUI() {
    super();
  }

  /**
   * A new instance per component, because rm and focusListener hold per-component state.
   */
  public static ComponentUI createUI(JComponent c) {
    return new WdpRoadMapUI();
  }

  /**
   * Installs the focus listener and the keyboard actions for this road map.
   * @param c The panel that is installed to this UI.
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    rm = (WdpRoadMapRenderer)c;
    focusListener = new FocusElementListener();
    rm.addFocusListener(focusListener);
    installKeyboardActions();
  }

  public void uninstallUI(JComponent c) {
    c.removeFocusListener(focusListener);
    focusListener = null;
    super.uninstallUI(c);
  }

  protected void installKeyboardActions() {
    // Create and install ancestor inputmap
    InputMap inputMap = (InputMap)UIManager.get("Ur.RoadMap.ancestorInputMap");
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keys work while any step or point inside the
    // road map has focus.
    SwingUtilities.replaceUIInputMap(rm, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
    // Create WdpRoadMap specific Actionmap and install in UI
    ActionMap actionMap = createActionMap();
    SwingUtilities.replaceUIActionMap(rm, actionMap);
  }

  private ActionMap createActionMap() {
    // As a UIResource, this map can be told apart from application maps when the UI is replaced.
    ActionMap map = new ActionMapUIResource();
    if (map != null) {
      map.put("navigateLeft", new PreviousAction());
      map.put("navigateRight", new NextAction());
      map.put("focusFirstItem", new HomeAction());
      map.put("focusLastItem", new EndAction());
      // Common action implemented in the GuiKeyboardFocusManager.
      map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(rm));
    }
    return map;
  }

  private class FocusElementListener implements FocusListener {

      public void focusGained(FocusEvent e) {
          WdpRoadMapRenderer rm = WdpRoadMapUI.this.rm;
          Component c = e.getOppositeComponent();
          // Focus coming back from inside the road map is sent onward backward, so the panel
          // itself is not a stop on the way out.
          if (c != null && SwingUtilities.isDescendingFrom(c, rm)) {
            // oppositcomponent is steps or page buttons: go to roadmap->backwards
            rm.transferFocusBackward();
          } else {
            // keyboard focus stems from other component: select current step or the first
            new NextAction().actionPerformed(null);
            // NextAction runs first; since rm owns focus at that moment, it takes the
            // focusFirstItem branch. Only after that is the initial-focus flag set.
            rm.setInitialFocused(true);
          }
      }

    public void focusLost(FocusEvent event) {
       // no action needed
    }
  }

  private class PreviousAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
          WdpRoadMapRenderer rm = WdpRoadMapUI.this.rm;
          // When the panel itself has focus, Left jumps to the last step.
          if (rm.isFocusOwner()) {
              focusLastItem(rm);
          } else {
              KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
              // The step index of the focused component is decremented. Example: focus on step 0
              // gives -1, which falls into the edge case. An out-of-range index past the end also
              // lands there.
              int index = rm.getStepIndex(kfm.getFocusOwner());
              index--;
              if (index < 0 || (index >= rm.getStepCount())) {
                  // At the left edge only the first child is checked; it is clicked only if it is
                  // a WdpRoadMapPoint with the MORE design, and otherwise nothing happens.
                  Component c = rm.getComponent(0);
                  if (c instanceof WdpRoadMapPoint) {
                      WdpRoadMapPoint rmp = (WdpRoadMapPoint) c;
                      if (rmp.getPointDesign().equals(RoadMapEdgeDesign.MORE)) {
                         rmp.doClick();
                      }
                  }

              }
              else {
                  Component step = rm.getStep(index);
                  if (step != null) {
                      step.requestFocus();
                  }
              }
              // Any arrow navigation from a child clears the initial-focus flag that focusGained
              // sets.
              rm.setInitialFocused(false);
        }
    }
    private void focusLastItem(WdpRoadMapRenderer rm) {
      // A road map with no steps leaves focus where it is.
      if (rm.getStepCount() > 0) {
        Component step = rm.getStep(rm.getStepCount()-1);
        step.requestFocus();
      }
    }
  }

  private class NextAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
    	WdpRoadMapRenderer rm = WdpRoadMapUI.this.rm;
        if (rm.isFocusOwner()) {
            // the road map itself owns the focus: focus the selected or the first step
            focusFirstItem(rm);
        } else {
            KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            int index = rm.getStepIndex(kfm.getFocusOwner());
            index++;
            if (index < 0 || (index >= rm.getStepCount())) {
                // This mirrors the left edge using the last child. Example: with 5 steps and focus
                // on step 4, index 5 is not below 5, so the last child is tested for MORE.
                Component c = rm.getComponent(rm.getComponentCount() - 1);
                if (c instanceof WdpRoadMapPoint) {
                    WdpRoadMapPoint rmp = (WdpRoadMapPoint) c;
                    if (rmp.getPointDesign().equals(RoadMapEdgeDesign.MORE)) {
                        rmp.doClick();
                    }
                }

            }
            else {
                Component step = rm.getStep(index);
                if (step != null) {
                    step.requestFocus();
                }
            }
            rm.setInitialFocused(false);
        }
    }

    private void focusFirstItem(WdpRoadMapRenderer rm) {
      // The selected index is used only inside [0, stepCount); for example, -1 with nothing
      // selected falls back to step 0.
      int selection = rm.getSelectedStep();
      Component step = null;
      if ((selection >= 0) && (selection < rm.getStepCount())) {
        step = rm.getStep(selection);
      } else {
        step = rm.getStep(0);
      }
      if (step != null) {
        step.requestFocus();
      }
    }
  }

  private class HomeAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      WdpRoadMapRenderer rm = WdpRoadMapUI.this.rm;
      // Home and End use requestFocusInWindow, while the arrow actions use requestFocus.
      Component step = rm.getStep(0);
      if (step != null) {
        step.requestFocusInWindow();
      }
    }
  }

  private class EndAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      WdpRoadMapRenderer rm = WdpRoadMapUI.this.rm;
      Component step = rm.getStep(rm.getStepCount()-1);
      if (step != null) {
        step.requestFocusInWindow();
      }
    }
  }



}
