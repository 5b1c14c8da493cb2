package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.awt.WdpPhase;
import com.sap.platin.wdp.awt.WdpPhaseIndicator;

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

/**
 * <i><b>UI Delegate class</b></i><br/>
 * UI delegate for WdpPhaseIndicator.
 */
public class WdpPhaseIndicatorUI extends WdpBasicPanelUI
{
  //Adding a __PerforceId to identify this version of the file
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpPhaseIndicatorUI.java#1 $";
  
  /**
   * This is set in installUI. It is safe as a field because createUI returns a new delegate for
   * each indicator.
   */
  WdpPhaseIndicator pi = null;

  private FocusListener focusListener = null;

  /**
   * <i><b>UI Delegate method</b></i><br/>
   * Returns a new instance of WdpPhaseIndicatorUI.
   * 
   * @param c the component
   * @return New instance of WdpPhaseIndicatorUI
   */
  public static ComponentUI createUI( JComponent c )
  {
    return new WdpPhaseIndicatorUI();
  }

  /**
   * <i><b>UI Delegate method</b></i><br/>
   * Initializes the delegate, i.e. installs listeners.
   * 
   * @param c The component.
   */
  public void installUI( JComponent c )
  {
    super.installUI( c );
    pi = (WdpPhaseIndicator)c;
    focusListener = new FocusElementListener();
    pi.addFocusListener(focusListener);
    installKeyboardActions();

  }

  /**
   * <i><b>UI Delegate method</b></i><br/>
   * Removes the listener installed in installUI.
   * 
   * @param c The component.
   */
  public void uninstallUI( JComponent c )
  {
    c.removeFocusListener(focusListener);
    focusListener = null;
    super.uninstallUI( c );
  }
  protected void installKeyboardActions() {
      // The map comes from the UI defaults. It is bound for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so
      // the keys also work while a phase button inside the indicator has focus.
      InputMap inputMap = (InputMap) UIManager.get("Ur.PhaseIndicator.ancestorInputMap");
      SwingUtilities.replaceUIInputMap(pi, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
      ActionMap actionMap = createActionMap();
      SwingUtilities.replaceUIActionMap(pi, actionMap);
  }

  /**
   * create action map
   * @return ActionMap
   */
  private ActionMap createActionMap() {
        // These action names must match the action names used in the input map installed above.
        ActionMap map = new ActionMapUIResource();
        if (map != null) {
            map.put("navigateLeft", new PreviousAction());
            map.put("navigateRight", new NextAction());
            map.put("focusFirstItem", new HomeAction());
            map.put("focusLastItem", new EndAction());
            map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(pi));
        }
        return map;
    }

    /**
     * This listener listens if the phase indicator gets a focus.
     * If it gets a focus  for example by a tab-traverse it selects one phase to get a focus.
     */
    private class FocusElementListener implements FocusListener {

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
         */
        public void focusGained(FocusEvent e) {
            // When focus lands on the indicator itself, it is moved on to a phase button, so the
            // indicator stays the focus owner only while it has no phase.
            WdpPhaseIndicator pi = WdpPhaseIndicatorUI.this.pi;
            Component opposite = e.getOppositeComponent();
            // With no selected phase, the first phase's button receives focus.
            WdpPhase phase = pi.getSelectedPhase();
            if (phase == null) {
                phase = pi.getPhase(0);
            }
            // Focus coming back from inside the indicator, for example Shift+Tab from a phase
            // button, is passed further backward. This keeps the indicator from trapping focus in
            // a loop with its own child.
            if (opposite != null && SwingUtilities.isDescendingFrom(opposite, pi)) {
                // Focus is coming from a child, most probably from a button
                // inside a phase
                pi.transferFocusBackward();
            } else if (phase != null) {
                Component phaseButton = phase.getButton();
                phaseButton.requestFocus();
                // this is to indicate that focus transfered to the child component was
                // initial one and not caused by the click outside the component, for example
                pi.setInitialFocused(true);
            }
        }
        
        public void focusLost(FocusEvent e) {
        }
    }

    /**
     * This is the left/up action
     */
    private class PreviousAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpPhaseIndicator pi = WdpPhaseIndicatorUI.this.pi;
            // When the indicator itself owns focus there is no current phase, so the step starts
            // from the end. Otherwise it starts from the focused phase button.
            if (pi.isFocusOwner()) {
                focusPreviousItem(pi, null);
            } else {
                KeyboardFocusManager kfm = KeyboardFocusManager
                        .getCurrentKeyboardFocusManager();
                focusPreviousItem(pi, kfm.getFocusOwner());
            }
        }

        private void focusPreviousItem(WdpPhaseIndicator pi, Component focused) {
            if (focused == null) {

                // The Phase Indicator got focus through a mouse click, tab,
                // or "Home" movement.
                // let's move to the last visible phase

                int last = pi.getLastPhaseIndex();
                // This uses the last phase index reported by the indicator, not the phase count.
                // End uses count - 1 instead.
                pi.getPhase(last).getButton().requestFocus();
            } else {
                // This assumes the focus owner is a phase button whose parent is a WdpPhase.
                int index = pi.getPhaseIndex((WdpPhase) focused.getParent());
                index--;
                // On the first phase the index becomes -1 and focus stays where it is. There is no
                // wrap-around.
                if (index >= 0) {
                    pi.getPhase(index).getButton().requestFocus();
                }
            }

           // Any arrow navigation clears the initial-focus flag set in focusGained.
           pi.setInitialFocused(false);
        }
    }

    /**
     * This is the right/down action
     *  
     */
    private class NextAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpPhaseIndicator pi = WdpPhaseIndicatorUI.this.pi;
            if (pi.isFocusOwner()) {
                focusNextItem(pi, null);
            } else {
                KeyboardFocusManager kfm = KeyboardFocusManager
                        .getCurrentKeyboardFocusManager();
                focusNextItem(pi, kfm.getFocusOwner());
            }
        }

        private void focusNextItem(WdpPhaseIndicator pi, Component focused) {
            if (focused == null) {

                // The Phase Indicator got focus through a mouse click, tab,
                // or "Home" movement.
                // let's move to the first visible phase
                int first = pi.getFirstPhaseIndex();
                             
                // This uses the first phase index reported by the indicator. Home always uses
                // index 0.
                pi.getPhase(first).getButton().requestFocus();
            } else {
                int index = pi.getPhaseIndex((WdpPhase) focused.getParent());
                index++;
                // On the last phase the index equals the count and focus stays put. There is no
                // wrap-around.
                if (index < pi.getPhasesCount()) {
                    pi.getPhase(index).getButton().requestFocus();
                }
            }

           pi.setInitialFocused(false);
        }
    }

    /**
     * Select the first phase ("Home" key)
     *  
     */
    private class HomeAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpPhaseIndicator pi = WdpPhaseIndicatorUI.this.pi;
            WdpPhase phase = pi.getPhase(0);
            if (phase != null) {
                Component button = phase.getButton();
                if (button != null) {
                    // Unlike the arrow keys, Home and End use requestFocusInWindow and leave the
                    // initial-focus flag unchanged.
                    button.requestFocusInWindow();
                }
            }
        }
    }

    /**
     * Select the last phase ("End" key)
     *  
     */
    private class EndAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            WdpPhaseIndicator pi = WdpPhaseIndicatorUI.this.pi;
            WdpPhase phase = pi.getPhase(pi.getPhasesCount() - 1);
            if (phase != null) {
                Component button = phase.getButton();
                if (button != null) {
                    button.requestFocusInWindow();
                }
            }
        }
    }
}
