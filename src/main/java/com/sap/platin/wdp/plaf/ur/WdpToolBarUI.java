/*
 * Styles WdpToolBar panels with one delegate instance shared by all of them. installDefaults sets
 * the background and a focus-wrapped border, attaches an AccessibleFocusListener and installs the
 * keyboard bindings. The listener is kept as a client property, so uninstallDefaults can find and
 * remove the same instance without a per-toolbar field. getPreferredSize collapses to 0x0 when
 * neither the left nor the right sub-toolbar has a visible child.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.base.control.accessibility.AccessibleFocusListener;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.awt.WdpToolBar;
import com.sap.platin.wdp.plaf.common.WdpDynamicColorUIResource;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class WdpToolBarUI
  extends BasicPanelUI
{
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpToolBarUI.java#1 $";

  protected static WdpToolBarUI mWdpToolBarUI = new WdpToolBarUI();

  public static ComponentUI createUI(JComponent c) {
    return mWdpToolBarUI;
  }

  /**
   * Fills the whole bounds with the background whatever the opacity, and does not go on to call
   * paint.
   */
  public void update(Graphics g, JComponent c) {

    g.setColor(c.getBackground());
    g.fillRect(0, 0, c.getWidth(), c.getHeight());

  }

  public void installDefaults(JPanel toolBar) {
    super.installDefaults(toolBar);

    toolBar.setBackground(new WdpDynamicColorUIResource(toolBar, "Ur.ToolBar.background"));
    toolBar.setBorder(ResManager.getBorder(toolBar, "Ur.ToolBar.border"));
    // The border is read back after ResManager set it, so the inner border is whatever that call
    // installed.
    Border innerBorder = toolBar.getBorder();
    toolBar.setBorder(new CompoundBorder(UIManager.getBorder("Ur.focusBorder"),innerBorder));
    AccessibleFocusListener focusListener = new AccessibleFocusListener();
    toolBar.addFocusListener(focusListener);
    // Stored under the listener class key so uninstallDefaults can remove exactly this listener.
    toolBar.putClientProperty(AccessibleFocusListener.class, focusListener);
    installKeyboardActions(toolBar);
  }

  public void uninstallDefaults(JPanel toolBar) {
    super.uninstallDefaults(toolBar);
    Object focusListener = toolBar.getClientProperty(AccessibleFocusListener.class);
    // The instanceof test also covers a toolbar that has no stored listener, since a null value
    // fails it.
    if (focusListener instanceof AccessibleFocusListener) {
      toolBar.removeFocusListener((AccessibleFocusListener)focusListener);
      toolBar.putClientProperty(AccessibleFocusListener.class, null);
    }
  }

  public Dimension getPreferredSize(JComponent c) {

    WdpToolBar toolBar = (WdpToolBar)c;

    Dimension retValue = new Dimension(0, 0);

    // A toolbar whose two sub-toolbars have no children, or only hidden ones, reports 0x0 and
    // takes no space; otherwise the superclass size is used.
    if (isAnyComponentVisible(toolBar.getLeftToolBar()) || isAnyComponentVisible(toolBar.getRightToolBar())) {
        retValue = super.getPreferredSize(c);
    }

    return retValue;
  }

  private boolean isAnyComponentVisible(Container container) {

    boolean retValue = false;

    // Stops at the first visible child; an empty container gives false.
    for (int i=0; i < container.getComponentCount(); i++) {

      if (container.getComponent(i).isVisible()) {
        retValue = true;
        break;
      }
    }

    return retValue;
  }


   protected void installKeyboardActions(JPanel toolBar) {
     InputMap inputMap = (InputMap)UIManager.get("Ur.Toolbar.anchestorInputMap");
     // Installed for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the bindings apply while focus is on
     // any component inside the toolbar.
     SwingUtilities.replaceUIInputMap(toolBar, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);

     ActionMap actionMap = createActionMap(toolBar);
     SwingUtilities.replaceUIActionMap(toolBar, actionMap);
   }

   private ActionMap createActionMap(JPanel toolBar) {
     // The "leaveContainer" action is built for this toolbar instance, so each toolbar gets its
     // own map even though the delegate is shared.
     ActionMap map = new ActionMapUIResource();
     map.put("leaveContainer",
             new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(toolBar));
     return map;
   }

}
