package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.FrogBorders;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPRadioButton;
import com.sap.platin.r3.plaf.basic.BasicSAPRadioButtonUI;
import com.sap.platin.r3.util.GuiButtonGroup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Frog look & feel for SAPRadioButtons.
 */
public class FrogSAPRadioButtonUI extends BasicSAPRadioButtonUI {

  /** Perforce Id */
  final public static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPRadioButtonUI.java#1 $";


  /**
   * createUI returns this one instance for every radio button, so all buttons share it.
   */
  private final static FrogSAPRadioButtonUI frogSAPRadioButtonUI = new FrogSAPRadioButtonUI();

  /**
   * Our toggelbutton
   */
  protected AbstractButton mToggleButton;

  /**
   * Creates the UI for a button
   *
   * @param c  The component to view
   */
  public static ComponentUI createUI(JComponent c) {	  
    return frogSAPRadioButtonUI;
  }

  /**
   * Installs the basic button in the component and makes it non-opaque
   *
   * @param c Component to install
   */
  public void installUI(JComponent c) {
    // The basic install runs first. Clearing opacity afterwards lets the parent background show
    // through, except where paint fills the renderer-selected background.
    super.installUI(c);
    c.setOpaque(false);
  }
  
  /**
   * Installs needed keyboard listeners.
   * 
   */
  protected void installKeyboardActions(AbstractButton b) {
    // The default bindings are installed first. The two calls below then overwrite entries, so
    // swapping the order would lose the overrides.
    super.installKeyboardActions(b);
    // Modify the input and action maps for correct key processing.
    modifyInputMap(b);
    modifyActionMap(b);
  }

  /**
   * Copies the key bindings of "SAP.RadioButton.focusInputMap" into the
   * focus input map of the button. The bound actions are installed by
   * modifyActionMap:
   * 
   * navigateUp / navigateUpSelect: Focus the previous radio button of the
   *                 group (and select it).
   * navigateDown / navigateDownSelect: Focus the next radio button of the
   *                 group (and select it).
   * focusFirstItem: Focus the first button in the group.
   * focusLastItem: Focus the last button in the group.
   */
  private void modifyInputMap(AbstractButton b) {
    // If the button has no UI input map, nothing is copied. Keystrokes from the defaults replace
    // any existing binding for the same key.
    InputMap im = SwingUtilities.getUIInputMap(b, 0);
    InputMap nm = (InputMap) UIManager.get("SAP.RadioButton.focusInputMap");
    KeyStroke[] nk = nm.allKeys();
    if (im != null) {
      for (int i = 0; i < nk.length; i++) {
        im.put(nk[i], nm.get(nk[i]));
      }
    }
  }
  
  /** Action to do with the above modifications. */
  private static final class CursorAction extends AbstractAction {
    private boolean mUp;
    private boolean mSelect;
    
    /**
     * up walks to the predecessor. select also makes the newly focused button the group's selected
     * item.
     */
    public CursorAction(boolean up, boolean select) {
      mUp = up;
      mSelect = select;
    }
    
    public void actionPerformed(ActionEvent e) {
      JComponent c = (JComponent) e.getSource();
      final GuiButtonGroup bg = SAPRadioButton.getButtonGroup(c);
      // Buttons outside a group get no arrow-key navigation.
      if (bg != null) {
        final Component newComponent = getFocusXCessor(c, bg, mUp);
        // The target is scrolled into view and selected only if its focus request is accepted.
        if (newComponent != null && newComponent.requestFocusInWindow()) {
          GuiKeyboardFocusManager.scrollComponentToView(newComponent);
          if (mSelect) {
            // Selection is deferred to a later event so it runs after the pending focus change has
            // been processed.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                GuiVComponent host = SAPRadioButton.getHostComponent(newComponent);
                // The action fires only when the target is not already selected, so repeated
                // navigation sends the host no redundant event.
                if (host != null && bg.getSelectedItem() != host) {
                  ((ActionListener)host).actionPerformed(
                    new ActionEvent(newComponent, ActionEvent.ACTION_PERFORMED, null));
                }
              }
            });
          }
        }
      }
    }
    
  }

  /** Action to do with the above modifications. */
  private static final class HomeEndAction extends AbstractAction {
    private boolean mHome;
    
    public HomeEndAction(boolean home) {
      mHome = home;
    }
    
    public void actionPerformed(ActionEvent e) {
      JComponent c = (JComponent) e.getSource();
      final GuiButtonGroup bg = SAPRadioButton.getButtonGroup((JComponent) e.getSource());
      if (bg != null) {
        Component tmp = c;
        Component ret;
        // Steps to predecessors (Home) or successors (End) until none is left. ret keeps the last
        // non-null step, i.e. the first or last group member. If the current button is already at
        // that end, focus stays on it.
        do {
          ret = tmp;
          tmp = getFocusXCessor(tmp, bg, mHome);
        } while (tmp != null);
        if (ret != null) {
          ret.requestFocusInWindow();
        }
      }
    }
  }

  /**
   * Modifies the ActionMap of this RadioButton in order to use an action
   * different than the action in the basic MouseListener for the navigation
   * with arrow keys.
   */
  private void modifyActionMap(AbstractButton b) {
    // These names must match the action names bound by modifyInputMap.
    ActionMap map = b.getActionMap();
    if (map != null) {
      map.put("navigateDownSelect", new CursorAction(false, true));
      map.put("navigateUpSelect", new CursorAction(true, true));
      map.put("navigateDown", new CursorAction(false, false));
      map.put("navigateUp", new CursorAction(true, false));
      map.put("focusFirstItem", new HomeEndAction(true));
      map.put("focusLastItem", new HomeEndAction(false));
    }
  }
  
  /**
   * Paints the specified button
   *
   * @param g The "pen" to paint the button with
   * @param c The component to paint
   */
  public void paint(Graphics g, JComponent c) {
    UIUtils.updateRenderingHints(g);
    AbstractButton b = (AbstractButton) c;
    c.getSize();
    // Renderer-selected buttons get a full background fill before the normal paint draws on top.
    if (((SAPRadioButton) b).isRendererSelected()) {
      g.setColor(UIManager.getColor("textSelectedOutputBackground"));
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
    mToggleButton = b;
    super.paint(g, c);
  }
  
  /**
   * Paints the focus rectangle of the button
   *
   * @param g The "pen" to paint the button with
   * @param t Text bounding rectangle for the button
   * @param d The full dimention of the button
   */
  protected void paintFocus(Graphics g, Rectangle t, Dimension d) {
    // The focus rectangle spans the clip rectangle, not the text bounds t or size d.
    FrogBorders.FocusBorder.drawFocusRect(g, mToggleButton, 0, 0, g.getClipRect().width, g.getClipRect().height);
  }
  
  /**
   * Returns the nearest group member before (predecessor true) or after currComponent in the
   * default tab order. Returns null if the walk reaches the window's first or last component
   * without finding one.
   */
  private static Component getFocusXCessor (Component currComponent, GuiButtonGroup bg, boolean predecessor) {
  	FocusTraversalPolicy ftp = GuiFocusTraversalPolicyManager.instance().getDefaultTabPolicy();
    Component ret = currComponent;
    // Forced traversal keys are enabled only for the walk and switched off again before returning.
    bg.setForceTraversalKeysEnabled(true);
    Component stopComponent;
    if (predecessor) {
      // The window's first (walking back) or last (walking forward) component bounds the loop, so
      // a wrapping tab order cannot cycle forever.
      stopComponent = ftp.getFirstComponent(SwingUtilities.getWindowAncestor(currComponent));
    } else {
      stopComponent = ftp.getLastComponent(SwingUtilities.getWindowAncestor(currComponent));
    }
    if (currComponent == stopComponent) {
      bg.setForceTraversalKeysEnabled(false);
      return null;
    }
    do {
      if (predecessor) {
        ret = ftp.getComponentBefore(ret.getFocusCycleRootAncestor(), ret);
      } else {
        ret = ftp.getComponentAfter(ret.getFocusCycleRootAncestor(), ret);
      }
    } while (ret != stopComponent && !SAPRadioButton.isButtonGroupComponent(ret, bg));
    // The loop can also end on the stop component, which counts only if it belongs to the group
    // itself.
    if (!SAPRadioButton.isButtonGroupComponent(ret, bg)) {
      ret = null;
    }
    bg.setForceTraversalKeysEnabled(false);
    return ret;
  }

}
