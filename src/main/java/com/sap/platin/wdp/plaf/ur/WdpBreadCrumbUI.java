package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.awt.WdpBreadCrumbRenderer;
import com.sap.platin.wdp.plaf.common.WdpBreadCrumbUIImpl;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Component;
import java.awt.Graphics;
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
 * WdpJBreadCrumb UI delegate.
 */
public class WdpBreadCrumbUI extends WdpBasicPanelUI {
  
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpBreadCrumbUI.java#1 $";
  
  /**
   * Set by installUI to the installed component; the actions and the focus listener read it, so
   * they only work after installUI has run.
   */
  WdpBreadCrumbRenderer bc = null;
  
  // Holds the index of currently focused step
  private int mFocusedStep = -1;
  
  // Focus listener added by installUI and removed by uninstallUI
  private FocusListener mFocusListener = null;
  
  /**
   * These colors are static and shared by every instance; each createUI call rebuilds them for the
   * component it is given.
   */
  protected static WdpDynamicColor mTextColor;
  protected static WdpDynamicColor mDisabledTextColor;
  protected static WdpDynamicColor mRollOverTextColor;

  /** 
   * Required API from LAF
   * 
   */
  public static ComponentUI createUI(JComponent c) {
    mTextColor         = new WdpDynamicColor(c, "Ur.BreadCrumb.text");
    mDisabledTextColor = new WdpDynamicColor(c, "Ur.BreadCrumb.disabledText");
    mRollOverTextColor = new WdpDynamicColor(c, "Ur.BreadCrumb.rollOverText");
    return new WdpBreadCrumbUI();
  }
  
  /**
   * Installs the UI, the keyboard actions and the focus listener.
   * @param c the component.
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    // The cast throws ClassCastException for any other component type. It has to run before
    // installKeyboardActions, which binds the maps to bc.
    bc = (WdpBreadCrumbRenderer)c;
    installKeyboardActions();
    // Focus listener to track focus
    mFocusListener = new FocusElementListener();
    bc.addFocusListener(mFocusListener);
  }
  
  /**
   * Removes the focus listener and uninstalls the UI.
   * @param c the component.
   */
  public void uninstallUI(JComponent c) {
    c.removeFocusListener(mFocusListener);
    mFocusListener = null;
    super.uninstallUI(c);
  }
  
  /**
   * Replaces the UI input map and action map of the component.
   */
  protected void installKeyboardActions() {
    InputMap inputMap =
      (InputMap) UIManager.get("Ur.BreadCrumb.ancestorInputMap");
    // replaceUIInputMap swaps only the UI-owned parent map, so bindings the application put on the
    // component are kept.
    SwingUtilities.replaceUIInputMap(bc, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
    ActionMap actionMap = createActionMap();
    SwingUtilities.replaceUIActionMap(bc, actionMap);
  }
  
  /**
   * Creates the UI action map with the navigation actions.
   */
  private ActionMap createActionMap() {
    // Marking the map as a UI resource lets a later look-and-feel change replace it.
    ActionMap map = new ActionMapUIResource();
    map.put("navigateLeft", new PreviousAction());
    map.put("navigateRight", new NextAction());
    map.put("focusFirstItem", new HomeAction());
    map.put("focusLastItem", new EndAction());
    map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(bc));
    return map;
  }
  
  // Utility methods to find link's index in the container
  private int getIndexInParent(Component c) {
    // Scans from the last link downwards. It returns the matching index, or -1 when c is not a
    // link or there are no links.
    int i = bc.getLinksCount() - 1;
    for (; i >= 0; i--) {
      if (bc.getLink(i).equals(c)) {
        break;
      }
    }
    return i;
  }

  /**
   * Puts focus on previous step.
   * 
   */
  private class PreviousAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
      WdpBreadCrumbRenderer bc = WdpBreadCrumbUI.this.bc;
      if (bc.isMultipleLink()) {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // If the focus owner is not a link, index is -1 and the decrement gives -2, so nothing
        // happens. On the first step, focus stays where it is.
        int index = getIndexInParent(kfm.getFocusOwner());
        if (--index < 0) {
          return;
        }
        // Clears the flag that focusGained sets to true.
        bc.setInitialFocused(false);
        bc.getLink(index).requestFocus();
        // Remembered so that focusGained returns to this step when the breadcrumb gets focus
        // again.
        mFocusedStep = index;
      }
    }
  }

  /**
   * Puts focus on next step.
   * 
   */
  private class NextAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
      WdpBreadCrumbRenderer bc = WdpBreadCrumbUI.this.bc;
      if (bc.isMultipleLink()) {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // If the focus owner is not a link, -1 becomes 0, so Right moves to the first step. On the
        // last step it stops.
        int index = getIndexInParent(kfm.getFocusOwner());
        if (++index >= bc.getLinksCount()) {
          return;
        }
        bc.setInitialFocused(false);
        bc.getLink(index).requestFocus();
        mFocusedStep = index;
      }
    }
  }

  /**
   * Puts focus on first step.
   * 
   */
  private class HomeAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
      WdpBreadCrumbRenderer bc = WdpBreadCrumbUI.this.bc;
      // Unlike Left and Right, this neither checks isMultipleLink nor updates mFocusedStep, and it
      // uses requestFocusInWindow.
      Component step = bc.getLink(0);
      if (step != null) {
        step.requestFocusInWindow();
      }
    }
  }

  /**
   * Puts focus on last step.
   * 
   */
  private class EndAction extends AbstractAction {

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
      WdpBreadCrumbRenderer bc = WdpBreadCrumbUI.this.bc;

      // Last index, e.g. 4 links give getLink(3).
      Component step = bc.getLink(bc.getLinksCount() - 1);
      if (step != null) {
        step.requestFocusInWindow();
      }
    }
  }

  /**
   * Focus listener passing the focus on to the last focused step, or to the
   * last step if none was focused yet.
   * 
   */
  private class FocusElementListener implements FocusListener {

    /* (non-Javadoc)
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e) {
      WdpBreadCrumbRenderer bc = WdpBreadCrumbUI.this.bc;
      // Before any navigation mFocusedStep is -1, so focus goes to the last step, e.g. 5 links
      // give index 4.
      int index = mFocusedStep;
      if (bc.isMultipleLink()) {
        if (index < 0) {
          index = bc.getLinksCount() - 1;
        }
        Component link = bc.getLink(index);
        if (link != null) {
          // Focus passes from the container to a link only for multiple-link breadcrumbs.
          // Otherwise the container keeps it.
          link.requestFocus();
        }
        // Left and Right reset this flag to false.
        bc.setInitialFocused(true);
      }
    }

    /* (non-Javadoc)
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e) {
    }
  }  

  public void paint(Graphics g, JComponent c) {
    super.paint(g, c);
    // Drawn after the panel, so the link line appears on top. It uses the shared static colors.
    WdpBreadCrumbUIImpl.paintLinkLine(g, (WdpBreadCrumbRenderer)c, mTextColor, mRollOverTextColor, mDisabledTextColor);
  }
}
