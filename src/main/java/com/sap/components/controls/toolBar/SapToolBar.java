package com.sap.components.controls.toolBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolBar.buttons.FCodeListener;
import com.sap.components.controls.toolBar.buttons.FCodeSender;
import com.sap.components.controls.toolBar.buttons.SapTBCLButton;
import com.sap.components.controls.toolBar.buttons.SapTBCLButtonI;
import com.sap.components.controls.toolBar.buttons.SapTBCLToggleButton;
import com.sap.components.controls.toolBar.buttons.SapTBCLToolbarDropMenuButton;
import com.sap.components.util.IconUtil;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.platin.trace.T;

/**
 * The toolbar of a control (e.g. the grid). The back end defines its buttons one by one with
 * addButton, or all at once with setButtonGroupData: a row set with the columns FUNCTION, ICON,
 * QUICKINFO, BUTN_TYPE, DISABLED, TEXT and CHECKED ("X" for true), one row per button. A click
 * sends the button's function code; the drop-down part of a menu button either opens the menu set
 * for it by setStaticCtxMenu or asks the back end for one, which comes back through
 * trackContextMenu; a chosen entry sends its function code.
 */
@SuppressWarnings("serial")
public class SapToolBar extends JPanel implements FCodeListener, SapToolBarConstants {

  /** The kinds of button objects the toolbar holds. */
  public enum BUTTONSID {
    Button, Togglebutton, Dropdown, Menu
  }

  private static final String TYPE_PROPERTY = "SapToolBar.buttonType";
  private static final String[] TYPE_NAMES = { "Button", "ButtonAndMenu", "Menu", "Separator", "Group", "CheckBox" };

  private final List<SapToolBarListener> mListeners = new ArrayList<SapToolBarListener>();
  private final Map<String, DPDataI> mStaticMenus = new HashMap<String, DPDataI>();
  private boolean mWrap;
  private boolean mLocked;
  private SapContextMenu mMenu;
  private boolean mShowMenuLater;
  private FCodeSender mPressedMenuButton;
  private String mLastStaticButtonPressed;
  private ButtonGroup mGroup;

  private final ActionListener mButtonListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      processFCode(((AbstractButton)e.getSource()).getActionCommand());
    }
  };

  private final SapContextMenuListener mMenuListener = new SapContextMenuListener() {
    public void handleContextMenuSelected(FunctionCodeEvent e) {
      fireFunctionSelected(e.getFunctionCode(), FunctionSelectedEvent.MENU);
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      resetPressedToolBarMenuButton();
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
  };

  /**
   * @param gap the space in pixels between two buttons
   */
  public SapToolBar(int gap) {
    setLayout(new ToolBarLayout(gap));
    setOpaque(false);
  }

  //======================================================================
  // listeners
  //======================================================================

  public void addSapToolBarListener(SapToolBarListener l) {
    mListeners.add(l);
  }

  public void removeSapToolBarListener(SapToolBarListener l) {
    mListeners.remove(l);
  }

  protected void fireFunctionSelected(String fCode, int trigger) {
    if (ToolBarInt.traceOutput()) {
      ToolBarInt.traceOutput("SapToolBar.fireFunctionSelected(" + fCode + ", " + trigger + ")");
    }
    FunctionSelectedEvent e = new FunctionSelectedEvent(this, fCode, trigger);
    for (SapToolBarListener l : new ArrayList<SapToolBarListener>(mListeners)) {
      l.functionSelected(e);
    }
  }

  protected void fireDropDownClicked(String fCode, int x, int y) {
    DropDownClickedEvent e = new DropDownClickedEvent(this, fCode, x, y);
    for (SapToolBarListener l : new ArrayList<SapToolBarListener>(mListeners)) {
      l.dropDownClicked(e);
    }
  }

  //======================================================================
  // buttons
  //======================================================================

  /**
   * Adds a button at the end.
   * @param type one of the k* constants of SapToolBarConstants
   */
  public void addButton(String fCode, String icon, boolean enabled, int type, String text, String quickInfo,
                        boolean checked) {
    JComponent comp;
    if (type == kSeparator) {
      comp = new JSeparator(SwingConstants.VERTICAL);
      mGroup = null;
    } else if (type == kButtonAndMenu || type == kMenu) {
      SapTBCLToolbarDropMenuButton b = new SapTBCLToolbarDropMenuButton(type == kButtonAndMenu);
      b.setFCode(fCode);
      b.setText(text);
      b.setToolTipText(quickInfo);
      b.setIconString(icon);
      b.setSapIcon(getIcon(icon));
      b.setChangeable(enabled);
      b.addFCodeListener(this);
      b.setVisible(true);
      comp = b;
      mGroup = null;
    } else if (type == kGroup || type == kCheckBox) {
      SapTBCLToggleButton b = new SapTBCLToggleButton();
      setupButton(b, fCode, icon, enabled, text, quickInfo);
      if (type == kGroup) {
        // consecutive group buttons form one group of which one at most is pressed
        if (mGroup == null) {
          mGroup = new ButtonGroup();
        }
        mGroup.add(b);
        b.setGroupId(getButtonCount());
      } else {
        mGroup = null;
      }
      b.setSelected(checked);
      comp = b;
    } else {
      SapTBCLButton b = new SapTBCLButton();
      setupButton(b, fCode, icon, enabled, text, quickInfo);
      comp = b;
      mGroup = null;
    }
    comp.putClientProperty(TYPE_PROPERTY, Integer.valueOf(type));
    comp.putClientProperty("system", getClientProperty("system"));
    comp.putClientProperty("theme", getClientProperty("theme"));
    add(comp);
    revalidate();
    repaint();
  }

  private void setupButton(AbstractButton b, String fCode, String icon, boolean enabled, String text,
                           String quickInfo) {
    b.setActionCommand(fCode);
    ((SapTBCLButtonI)b).setIconString(icon);
    b.setIcon(getIcon(icon));
    b.setText(text);
    b.setToolTipText(quickInfo);
    b.setEnabled(enabled);
    b.addActionListener(mButtonListener);
  }

  private static Icon getIcon(String name) {
    if (name == null || name.trim().length() == 0) {
      return null;
    }
    try {
      return IconUtil.getIcon(name.trim());
    } catch (Exception ex) {
      // a button without its icon still works
      return null;
    }
  }

  public void deleteAllButtons() {
    for (Component c : getComponents()) {
      if (c instanceof SapTBCLToolbarDropMenuButton) {
        ((SapTBCLToolbarDropMenuButton)c).destroy();
      }
    }
    removeAll();
    mGroup = null;
    mPressedMenuButton = null;
    revalidate();
    repaint();
  }

  /** Adds the buttons of the row set; see the class comment for its columns. */
  public void setButtonGroupData(DPDataI data) {
    if (data == null) {
      return;
    }
    try {
      GuiRowSet rs = data.getDataAsRowSet();
      for (int i = 1; i <= rs.getRowCount(); i++) {
        rs.setIndex(i);
        String type = str(rs.getColumnItem("BUTN_TYPE"));
        addButton(str(rs.getColumnItem("FUNCTION")), str(rs.getColumnItem("ICON")),
                  !"X".equals(str(rs.getColumnItem("DISABLED"))),
                  type.length() == 0 ? kButton : Integer.parseInt(type),
                  str(rs.getColumnItem("TEXT")), str(rs.getColumnItem("QUICKINFO")),
                  "X".equals(str(rs.getColumnItem("CHECKED"))));
      }
    } catch (Exception ex) {
      T.raceError("SapToolBar.setButtonGroupData: cannot read the button data: " + ex);
    }
  }

  private static String str(Object o) {
    return o == null ? "" : o.toString().trim();
  }

  public int getButtonCount() {
    return getComponentCount();
  }

  private Component getButton(int pos) {
    return (pos >= 0 && pos < getComponentCount()) ? getComponent(pos) : null;
  }

  private Component findButton(String fCode) {
    for (Component c : getComponents()) {
      if (c instanceof SapTBCLButtonI && fCode.equals(((SapTBCLButtonI)c).getFCode())) {
        return c;
      }
    }
    return null;
  }

  public String getButtonId(int pos) {
    Component c = getButton(pos);
    return c instanceof SapTBCLButtonI ? ((SapTBCLButtonI)c).getFCode() : null;
  }

  public String getButtonIcon(int pos) {
    Component c = getButton(pos);
    return c instanceof SapTBCLButtonI ? ((SapTBCLButtonI)c).getIconString() : null;
  }

  /** The type name: Button, ButtonAndMenu, Menu, Separator, Group or CheckBox. */
  public String getButtonType(int pos) {
    Component c = getButton(pos);
    if (c == null) {
      return null;
    }
    Object type = ((JComponent)c).getClientProperty(TYPE_PROPERTY);
    int t = type instanceof Integer ? ((Integer)type).intValue() : kButton;
    return (t >= 0 && t < TYPE_NAMES.length) ? TYPE_NAMES[t] : null;
  }

  public boolean getButtonEnabled(int pos) {
    Component c = getButton(pos);
    if (c instanceof SapTBCLToolbarDropMenuButton) {
      return ((SapTBCLToolbarDropMenuButton)c).isChangeable();
    }
    return c != null && c.isEnabled();
  }

  public boolean getButtonChecked(int pos) {
    Component c = getButton(pos);
    return c instanceof SapTBCLButtonI && ((SapTBCLButtonI)c).isToggleSelected();
  }

  public String getButtonText(int pos) {
    Component c = getButton(pos);
    return c instanceof SapTBCLButtonI ? ((SapTBCLButtonI)c).getText() : null;
  }

  public String getButtonTooltip(int pos) {
    Component c = getButton(pos);
    return c instanceof SapTBCLButtonI ? ((SapTBCLButtonI)c).getToolTipText() : null;
  }

  /** The position of the button that has the focus, -1 if none has. */
  public int getFocusedButton() {
    for (int i = 0; i < getComponentCount(); i++) {
      Component c = getComponent(i);
      if (c.isFocusOwner()) {
        return i;
      }
      if (c instanceof SapTBCLToolbarDropMenuButton) {
        SapTBCLToolbarDropMenuButton b = (SapTBCLToolbarDropMenuButton)c;
        if (b.getButton().isFocusOwner() || (b.getDownButton() != null && b.getDownButton().isFocusOwner())) {
          return i;
        }
      }
    }
    return -1;
  }

  /** Clicks the button with this function code. */
  public void pressButton(String fCode) {
    Component c = findButton(fCode);
    if (c instanceof SapTBCLToolbarDropMenuButton) {
      ((SapTBCLToolbarDropMenuButton)c).doClick();
    } else if (c instanceof AbstractButton) {
      ((AbstractButton)c).doClick();
    }
  }

  /** Clicks the drop-down part of the menu button with this function code. */
  public void pressContextButton(String fCode) {
    Component c = findButton(fCode);
    if (c instanceof SapTBCLToolbarDropMenuButton) {
      ((SapTBCLToolbarDropMenuButton)c).fireDropDown();
    }
  }

  public void resetPressedToolBarMenuButton() {
    if (mPressedMenuButton != null) {
      mPressedMenuButton.setButtonDown(false);
      mPressedMenuButton = null;
    }
  }

  /** Chooses the entry with this function code in the menu that is open. */
  public void selectMenuItem(String fCode) {
    if (mMenu != null) {
      mMenu.selectContextMenuItem(fCode);
      mMenu = null;
    }
  }

  /** The function code of the last button whose menu was opened from setStaticCtxMenu. */
  public String getLastStaticButtonPressed() {
    return mLastStaticButtonPressed;
  }

  //======================================================================
  // menus
  //======================================================================

  /** Sets the menu the menu button with this function code opens without asking the back end. */
  public void setStaticCtxMenu(String fCode, DPDataI menu) {
    if (menu == null) {
      mStaticMenus.remove(fCode);
    } else {
      mStaticMenus.put(fCode, menu);
    }
  }

  /** Opens the menu the back end sent at (x, y) of the toolbar; while locked, at the unlock. */
  public void trackContextMenu(DPDataI menu, int x, int y) {
    if (mMenu != null) {
      mMenu.removeSapContextMenuListener(mMenuListener);
    }
    mMenu = new SapContextMenu(menu);
    mMenu.putClientProperty("system", getClientProperty("system"));
    mMenu.putClientProperty("theme", getClientProperty("theme"));
    mMenu.addSapContextMenuListener(mMenuListener);
    mMenu.setInvoker(this);
    mMenu.setLocation(x, y);
    if (mLocked) {
      mShowMenuLater = true;
    } else {
      showMenu();
    }
  }

  private void showMenu() {
    mShowMenuLater = false;
    if (mMenu != null && isShowing()) {
      mMenu.show();
    }
  }

  public void processFCode(String fCode) {
    fireFunctionSelected(fCode, FunctionSelectedEvent.BUTTON);
  }

  public void processDropDown(String fCode, int x, int y, FCodeSender sender) {
    resetPressedToolBarMenuButton();
    mPressedMenuButton = sender;
    sender.setButtonDown(true);
    DPDataI staticMenu = mStaticMenus.get(fCode);
    if (staticMenu != null) {
      mLastStaticButtonPressed = fCode;
      trackContextMenu(staticMenu, x, y);
    } else {
      fireDropDownClicked(fCode, x, y);
    }
  }

  //======================================================================
  // state
  //======================================================================

  public boolean isToolBarWrap() {
    return mWrap;
  }

  /** With wrap the buttons that do not fit in a line go on the next; without, they are cut. */
  public void setToolBarWrap(boolean wrap) {
    mWrap = wrap;
    revalidate();
  }

  public void lockEvents() {
    mLocked = true;
  }

  public void unlockEvents() {
    mLocked = false;
    if (mShowMenuLater) {
      showMenu();
    }
  }

  public void setSystem(String system) {
    putSessionProperty("system", system);
  }

  public void setTheme(String theme) {
    putSessionProperty("theme", theme);
  }

  public void setClient(String client) {
    putSessionProperty("client", client);
  }

  private void putSessionProperty(String key, String value) {
    putClientProperty(key, value);
    for (Component c : getComponents()) {
      ((JComponent)c).putClientProperty(key, value);
    }
  }

  public void scrollComponentVisible(Component c) {
    scrollComponentVisible(c, false);
  }

  /** Scrolls the toolbar so that its button c is seen. */
  public void scrollComponentVisible(Component c, boolean container) {
    Point p = c.getLocation();
    for (Container parent = c.getParent(); parent != null && parent != this; parent = parent.getParent()) {
      p.translate(parent.getX(), parent.getY());
    }
    scrollRectToVisible(new java.awt.Rectangle(p, c.getSize()));
  }

  /**
   * Lays the buttons out left to right, with gap pixels between them; with wrap on, a button that
   * does not fit in the width goes on a new line.
   */
  private class ToolBarLayout implements LayoutManager {
    private final int mGap;

    ToolBarLayout(int gap) {
      mGap = gap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
      return layout(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
      return layout(parent, false);
    }

    public void layoutContainer(Container parent) {
      layout(parent, true);
    }

    private Dimension layout(Container parent, boolean place) {
      Insets in = parent.getInsets();
      int maxWidth = parent.getWidth() - in.left - in.right;
      int x = 0, y = 0, lineHeight = 0, width = 0;
      for (Component c : parent.getComponents()) {
        if (!c.isVisible()) {
          continue;
        }
        Dimension d = c.getPreferredSize();
        if (mWrap && x > 0 && maxWidth > 0 && x + d.width > maxWidth) {
          x = 0;
          y += lineHeight + mGap;
          lineHeight = 0;
        }
        if (place) {
          c.setBounds(in.left + x, in.top + y, d.width, d.height);
        }
        x += d.width + mGap;
        width = Math.max(width, x - mGap);
        lineHeight = Math.max(lineHeight, d.height);
      }
      return new Dimension(width + in.left + in.right, y + lineHeight + in.top + in.bottom);
    }
  }
}
