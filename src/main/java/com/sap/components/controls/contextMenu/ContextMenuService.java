/*
 * Turns MenuBuildingBlocks into entries of the SapContextMenu held by a GuiContextMenu. Type 3
 * blocks become separators. Type 1 blocks become items that either wrap the block's Action or,
 * without one, send the block's virtual key to the enclosing frame window. Blocks of any other
 * type are skipped. finalizeContextMenu works on whatever entries the menu holds, so it belongs
 * after buildUpMenu.
 */
package com.sap.components.controls.contextMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.util.GuiParentInfo;

/**
 * Fills the context menu of a window from MenuBuildingBlocks: entries that send a virtual key to
 * the window, entries that run a local action, and separators.
 */
public class ContextMenuService {

  private static final int MENUITEM = 1;
  private static final int SEPARATOR = 3;

  public static void buildUpMenu(GuiContextMenu contextMenu, List<MenuBuildingBlock> blocks,
                                 GuiUserArea userArea, PersonasManager personasManager) {
    SapContextMenu menu = (SapContextMenu)contextMenu.getSAPContextMenu();
    for (MenuBuildingBlock block : blocks) {
      if (block.getMenuType() == SEPARATOR) {
        menu.add(new JPopupMenu.Separator());
      } else if (block.getMenuType() == MENUITEM) {
        JMenuItem item;
        if (block.getAction() != null) {
          item = new JMenuItem(block.getAction());
        } else {
          item = new JMenuItem();
          // Final copies, because the anonymous listener below reads them when the item is chosen.
          final int vKey = block.getAcceleratorVKey();
          final GuiUserArea ua = userArea;
          // A vKey of -1 means none: the item gets no listener and choosing it does nothing.
          if (vKey >= 0) {
            item.setAccelerator(getKeyStroke(ua, vKey));
            item.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                // The window is looked up at click time, so a missing one only skips the send.
                GuiFrameWindow window = getFrameWindow(ua);
                if (window != null) {
                  window.sendVKey(vKey);
                }
              }
            });
          }
        }
        // Text and enabled state come from the block even for Action items, replacing what the
        // Action set at construction.
        item.setText(block.getText());
        item.setEnabled(block.isEnabled());
        menu.add(item);
      }
    }
  }

  /** Drops separators at the start and the end of the menu and doubled ones. */
  public static void finalizeContextMenu(GuiContextMenu contextMenu) {
    SapContextMenu menu = (SapContextMenu)contextMenu.getSAPContextMenu();
    // Starting at true drops separators at the front of the menu.
    boolean lastWasSeparator = true;
    // Loops over the array from getComponents, so removing entries from the menu does not shift
    // the loop. For example, separator, item, separator, separator, item, separator leaves item,
    // separator, item, separator here.
    for (Component c : menu.getComponents()) {
      boolean separator = c instanceof JPopupMenu.Separator;
      if (separator && lastWasSeparator) {
        menu.remove(c);
      } else {
        lastWasSeparator = separator;
      }
    }
    // The loop keeps one separator after an item, so a trailing one can remain and is dropped
    // here.
    int n = menu.getComponentCount();
    if (n > 0 && menu.getComponent(n - 1) instanceof JPopupMenu.Separator) {
      menu.remove(n - 1);
    }
  }

  private static KeyStroke getKeyStroke(GuiUserArea ua, int vKey) {
    // Without a GuiParentInfo there is no session key table, and the item shows no accelerator.
    if (ua == null || !(ua.getParentInfo() instanceof GuiParentInfo)) {
      return null;
    }
    // Of the key strokes mapped to vKey, only the first is shown.
    Enumeration<KeyStroke> en = ua.getParentInfo().getSessionRoot().getVKeyTable().getKeyStroke(vKey);
    return (en != null && en.hasMoreElements()) ? en.nextElement() : null;
  }

  private static GuiFrameWindow getFrameWindow(GuiUserArea ua) {
    BasicContainerI c = ua == null ? null : ua.getParentContainer();
    // Climbs the parent containers; the result is null when none is a GuiFrameWindow.
    while (c != null && !(c instanceof GuiFrameWindow)) {
      c = c.getParentContainer();
    }
    return (GuiFrameWindow)c;
  }
}
