package com.sap.components.controls.contextMenu;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.GuiCtxMenuI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.trace.T;

/**
 * The context menu of a control. It is built from the back end's menu data, a row set with one
 * row per entry and the columns LEVEL (nesting depth, 0 at the top), TYPE (1 entry, 2 submenu,
 * 3 separator), FCODE, TEXT, CHECKED and DISABLED ("X" for true). Rows of level n + 1 that follow
 * a submenu row of level n are the submenu's entries. Choosing an entry tells the listeners its
 * function code.
 */
@SuppressWarnings("serial")
public class SapContextMenu extends JPopupMenu implements SapContextMenuI, GuiCtxMenuI, GuiServiceUserI {

  static final String FCODE_PROPERTY = "SapContextMenu.fcode";

  private final List<SapContextMenuListener> mListeners = new ArrayList<SapContextMenuListener>();
  private Point mLocation;
  private boolean mInShow;
  private GuiServiceI mGuiService;
  private int mRecordMode = -1;

  private final ActionListener mItemListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      fireContextMenuSelected((String)((JMenuItem)e.getSource()).getClientProperty(FCODE_PROPERTY));
    }
  };

  public SapContextMenu() {
  }

  public SapContextMenu(DPDataI data) {
    if (data == null) {
      return;
    }
    try {
      GuiRowSet rs = data.getDataAsRowSet();
      List<OpenMenu> parents = new ArrayList<OpenMenu>();
      parents.add(new OpenMenu(this, -1));
      for (int i = 1; i <= rs.getRowCount(); i++) {
        rs.setIndex(i);
        int level = toInt(rs.getColumnItem("LEVEL"));
        int type = toInt(rs.getColumnItem("TYPE"));
        // the entry goes into the last open menu of a lower level
        while (parents.size() > 1 && parents.get(parents.size() - 1).mLevel >= level) {
          parents.remove(parents.size() - 1);
        }
        Object parent = parents.get(parents.size() - 1).mMenu;
        Component entry;
        if (type == 3) {
          entry = new JPopupMenu.Separator();
        } else {
          String text = toStr(rs.getColumnItem("TEXT"));
          JMenuItem item;
          if (type == 2) {
            item = new JMenu(text);
            parents.add(new OpenMenu(item, level));
          } else if ("X".equals(toStr(rs.getColumnItem("CHECKED")))) {
            item = new JCheckBoxMenuItem(text, true);
          } else {
            item = new JMenuItem(text);
          }
          if (type != 2) {
            item.putClientProperty(FCODE_PROPERTY, toStr(rs.getColumnItem("FCODE")));
            item.addActionListener(mItemListener);
          }
          item.setEnabled(!"X".equals(toStr(rs.getColumnItem("DISABLED"))));
          entry = item;
        }
        if (parent instanceof JMenu) {
          ((JMenu)parent).add(entry);
        } else {
          add(entry);
        }
      }
    } catch (Exception ex) {
      T.raceError("SapContextMenu: cannot read the menu data: " + ex);
    }
  }

  /** A menu that takes entries, with the level of its own row. */
  private static class OpenMenu {
    final Object mMenu;
    final int mLevel;

    OpenMenu(Object menu, int level) {
      mMenu = menu;
      mLevel = level;
    }
  }

  private static String toStr(Object o) {
    return o == null ? "" : o.toString().trim();
  }

  private static int toInt(Object o) {
    String s = toStr(o);
    return s.length() == 0 ? 0 : Integer.parseInt(s);
  }

  //======================================================================
  // listeners
  //======================================================================

  public void addSapContextMenuListener(SapContextMenuListener l) {
    synchronized (mListeners) {
      mListeners.add(l);
    }
    addPopupMenuListener(l);
  }

  public void removeSapContextMenuListener(SapContextMenuListener l) {
    synchronized (mListeners) {
      mListeners.remove(l);
    }
    removePopupMenuListener(l);
  }

  protected void fireContextMenuSelected(String functionCode) {
    if (T.race("CTX")) {
      T.race("CTX", "SapContextMenu.fireContextMenuSelected(" + functionCode + ")");
    }
    FunctionCodeEvent e = new FunctionCodeEvent(functionCode, this);
    List<SapContextMenuListener> listeners;
    synchronized (mListeners) {
      listeners = new ArrayList<SapContextMenuListener>(mListeners);
    }
    for (SapContextMenuListener l : listeners) {
      l.handleContextMenuSelected(e);
    }
  }

  //======================================================================
  // showing
  //======================================================================

  /** Keeps the location given by the callers (relative to the invoker); show() opens it there. */
  @Override
  public void setLocation(int x, int y) {
    if (!mInShow) {
      mLocation = new Point(x, y);
    }
    super.setLocation(x, y);
  }

  @Override
  public void setLocation(Point p) {
    setLocation(p.x, p.y);
  }

  /** The location set by the callers, relative to the invoker; null if none was set. */
  @Override
  public Point getLocation() {
    return mLocation == null ? null : new Point(mLocation);
  }

  @Override
  public void show(Component invoker, int x, int y) {
    mInShow = true;
    try {
      super.show(invoker, x, y);
    } finally {
      mInShow = false;
    }
  }

  /**
   * Called off the event thread (by the back end's calls), it opens the menu on the event thread,
   * unless its bean has opened it by then (two opening threads would bind the menu's keys twice).
   */
  public void show() {
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          if (!isVisible()) {
            show();
          }
        }
      });
      return;
    }
    Point p = mLocation == null ? new Point(0, 0) : mLocation;
    show(getInvoker(), p.x, p.y);
  }

  /** Opens the menu unless it is open already. */
  public void showOnce(Component invoker, int x, int y) {
    if (!isVisible()) {
      show(invoker, x, y);
    }
  }

  public void hide() {
    setVisible(false);
  }

  /** Swing binds the keys of an open menu at its invoker's root pane, which so takes the focus. */
  @Override
  public void requestFocus() {
    JRootPane root = SwingUtilities.getRootPane(getInvoker());
    if (root != null) {
      root.requestFocus();
    } else {
      super.requestFocus();
    }
  }

  //======================================================================
  // selecting entries without the mouse (scripting)
  //======================================================================

  public void selectContextMenuItem(String name) {
    JMenuItem item = findItem(this, name, null);
    if (item != null) {
      hide();
      item.doClick(0);
    } else {
      T.raceError("SapContextMenu.selectContextMenuItem(): no entry " + name);
    }
  }

  public void selectContextMenuItemByText(String text) {
    JMenuItem item = findItem(this, null, text);
    if (item != null) {
      hide();
      item.doClick(0);
    } else {
      T.raceError("SapContextMenu.selectContextMenuItemByText(): no entry " + text);
    }
  }

  /** The position is the list of entry indexes from the top menu down, e.g. "2/0". */
  public void selectContextMenuItemByPosition(String position) {
    MenuElement element = this;
    for (String s : position.trim().split("[^0-9]+")) {
      if (s.length() == 0) {
        continue;
      }
      MenuElement[] sub = element instanceof JMenu ? ((JMenu)element).getPopupMenu().getSubElements() : element.getSubElements();
      int index = Integer.parseInt(s);
      if (index >= sub.length) {
        T.raceError("SapContextMenu.selectContextMenuItemByPosition(): no entry " + position);
        return;
      }
      element = sub[index];
    }
    if (element instanceof JMenuItem && !(element instanceof JMenu)) {
      hide();
      ((JMenuItem)element).doClick(0);
    }
  }

  private static JMenuItem findItem(MenuElement menu, String fcode, String text) {
    for (MenuElement e : menu.getSubElements()) {
      if (e instanceof JMenu) {
        JMenuItem found = findItem(((JMenu)e).getPopupMenu(), fcode, text);
        if (found != null) {
          return found;
        }
      } else if (e instanceof JMenuItem) {
        JMenuItem item = (JMenuItem)e;
        if (fcode != null && fcode.equals(item.getClientProperty(FCODE_PROPERTY))) {
          return item;
        }
        if (text != null && text.equals(item.getText())) {
          return item;
        }
      }
    }
    return null;
  }

  /** The entries of the top menu. */
  public GuiCollectionI getChildren() {
    GuiCollection children = new GuiCollection();
    for (Component c : getComponents()) {
      children.add(c);
    }
    return children;
  }

  //======================================================================
  // record mode and GUI service
  //======================================================================

  public void ctxMenuRecordModeChanged(int recordMode) {
    mRecordMode = recordMode;
  }

  public void setContextMenuRecordMode(int recordMode) {
    mRecordMode = recordMode;
  }

  public void setGuiService(GuiServiceI guiService) {
    mGuiService = guiService;
  }

  public void lockEvents() {
  }

  public void unlockEvents() {
  }

  public void requestBeanFocus() {
    requestFocus();
  }

  public String getBeanSubtype() {
    return null;
  }

  public void destroy() {
    synchronized (mListeners) {
      for (SapContextMenuListener l : mListeners) {
        removePopupMenuListener(l);
      }
      mListeners.clear();
    }
    removeAll();
  }

  public void setSystem(String system) {
    putClientProperty("system", system);
  }

  public void setTheme(String theme) {
    putClientProperty("theme", theme);
  }

  public void setClient(String client) {
    putClientProperty("client", client);
  }
}
