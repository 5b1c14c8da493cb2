/*
 * Lays out and paints a single-row tab strip, acting as its own layout manager and as the pane's
 * change listener. Both layoutContainer and paint call calculateLayoutInfo first: it measures
 * every tab, then arrangeTabs places the run from m_visibleTabsStart. The scroll buttons, the list
 * button, selection changes and setLeftTabIndex only change m_visibleTabsStart or
 * mPreSetVisibleTabsStart and then revalidate and repaint, so the next layout pass uses the new
 * values. installUI must run before anything else, because getButtonPosX and the listeners read
 * mTabbedPane and the buttons it creates.
 */
package com.sap.platin.r3.plaf.basic;

import com.sap.platin.r3.control.sapawt.SAPTabStrip;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TabbedPaneUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * L&amp;F Delegate for SAPTabStrip. The tabs stand in one run at the top: the run starts with the
 * tab m_visibleTabsStart and ends with m_visibleTabsEnd, the last tab that fits before the three
 * buttons (scroll left, scroll right, tab list) at the right end. The tabs left and right of the
 * run form the left and right stacks. calculateLayoutInfo measures the tabs (m_tabWidth,
 * m_maxTabHeight) and arrangeTabs places the run (m_tabPosX, m_tabPosY); look and feels paint on
 * this layout. mPreSetVisibleTabsStart holds a first tab set by the application (-1 none, -2
 * make the selected tab visible).
 */
public class BasicSAPTabbedPaneUI extends TabbedPaneUI implements SAPTabbedPaneUII, LayoutManager, ChangeListener {

  /** Scroll directions of the tab run. */
  public static final int SCROLL_LEFT = -1;
  public static final int SCROLL_RIGHT = 1;

  /**
   * Each button takes a 20-pixel slot (18 wide plus a 2-pixel gap), so the three buttons use the
   * last 60 pixels of the row.
   */
  private static final int BUTTON_WIDTH = 18;
  private static final int BUTTON_GAP = 2;
  /**
   * Added to every tab's measured title and icon width as horizontal padding.
   */
  private static final int TAB_PAD = 12;

  protected JComponent mTabbedPane;
  protected SAPTabStrip mPane;
  protected JButton mLeftScrlButton;
  protected JButton mRghtScrlButton;
  protected JButton mTabListButton;

  protected int m_visibleTabsStart = 0;
  protected int m_visibleTabsEnd = -1;
  protected int mPreSetVisibleTabsStart = -1;
  /**
   * Set by a scroll button and cleared at the end of the next calculateLayoutInfo, so it can only
   * be read during that pass, for example in an overridden arrangeTabs.
   */
  protected int mScrollDirection = 0;
  protected int[] m_tabPosX = new int[0];
  protected int m_tabPosY = 0;
  protected int[] m_tabWidth = new int[0];
  protected int m_maxTabHeight = 0;
  protected int m_upperOffsetX = 0;
  /**
   * Only m_upperOffsetX is read here, as the x offset where the run starts.
   */
  protected int m_lowerOffsetX = 0;
  protected int m_borderOverlay = 0;
  protected Color m_tabAreaBackground;
  protected Color m_primaryTabBackground;
  protected Color m_secondaryTabBackground;
  /**
   * Subclasses can clear this to suppress the focus rectangle even while the pane has focus.
   */
  protected boolean mCanFocusBeDisplayed = true;

  private MouseAdapter mMouseHandler;
  private ActionListener mButtonHandler;

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPTabbedPaneUI();
  }

  /**
   * The pane must be a JTabbedPane, because installListeners and installKeyboardActions cast it.
   * mPane stays null for other panes, and then no tab shows focus.
   */
  public void installUI(JComponent c) {
    mTabbedPane = c;
    mPane = (c instanceof SAPTabStrip) ? (SAPTabStrip) c : null;
    c.setLayout(this);
    mLeftScrlButton = new ArrowButton(SwingConstants.WEST);
    mRghtScrlButton = new ArrowButton(SwingConstants.EAST);
    mTabListButton = new ArrowButton(SwingConstants.SOUTH);
    c.add(mLeftScrlButton);
    c.add(mRghtScrlButton);
    c.add(mTabListButton);
    installDefaults(c);
    installListeners(c);
    installKeyboardActions(c);
  }

  protected void installDefaults(JComponent c) {
    // The colours are read once, at install, so a later UIManager change only takes effect after
    // the UI is reinstalled.
    m_tabAreaBackground = UIManager.getColor("TabbedPane.background");
    m_primaryTabBackground = UIManager.getColor("TabbedPane.selected");
    m_secondaryTabBackground = UIManager.getColor("TabbedPane.background");
  }

  public void uninstallUI(JComponent c) {
    // The handler is null when installListeners never ran.
    if (mMouseHandler != null) {
      c.removeMouseListener(mMouseHandler);
    }
    if (c instanceof JTabbedPane) {
      ((JTabbedPane) c).removeChangeListener(this);
    }
    c.remove(mLeftScrlButton);
    c.remove(mRghtScrlButton);
    c.remove(mTabListButton);
    c.setLayout(null);
    mTabbedPane = null;
    mPane = null;
  }

  /**
   * A click on a tab selects it; the scroll buttons move the run by one tab; the list button
   * makes the selected tab visible.
   */
  protected void installListeners(JComponent c) {
    final JTabbedPane pane = (JTabbedPane) c;
    mMouseHandler = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        // Only tabs in the visible run are hit-tested, so a press over a stacked tab selects
        // nothing.
        int index = tabForCoordinate(pane, e.getX(), e.getY());
        if (index >= 0 && pane.isEnabledAt(index)) {
          pane.setSelectedIndex(index);
        }
      }
    };
    c.addMouseListener(mMouseHandler);
    pane.addChangeListener(this);
    mButtonHandler = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A scroll by the user replaces a first tab set by the application.
        if (e.getSource() != mTabListButton) {
          mPreSetVisibleTabsStart = -1;
        }
        // The stack checks keep the start inside the tabs. Example: with 10 tabs and a run 3..6,
        // Left moves the start to 2, and Right is ignored once tab 9 is in the run.
        if (e.getSource() == mLeftScrlButton && hasLeftStack(pane)) {
          mScrollDirection = SCROLL_LEFT;
          m_visibleTabsStart--;
        } else if (e.getSource() == mRghtScrlButton && hasRightStack(pane)) {
          mScrollDirection = SCROLL_RIGHT;
          m_visibleTabsStart++;
        } else if (e.getSource() == mTabListButton) {
          // -2 asks the next layout pass to bring the selected tab into the run.
          mPreSetVisibleTabsStart = -2;
        }
        // revalidate leads to layoutContainer and repaint leads to paint, and both recompute the
        // run from the changed start.
        pane.revalidate();
        pane.repaint();
      }
    };
    mLeftScrlButton.addActionListener(mButtonHandler);
    mRghtScrlButton.addActionListener(mButtonHandler);
    mTabListButton.addActionListener(mButtonHandler);
  }

  /**
   * Ctrl+Page Up/Down select the previous/next enabled tab.
   */
  protected void installKeyboardActions(JComponent c) {
    final JTabbedPane pane = (JTabbedPane) c;
    // The bindings also fire while focus is inside a tab's component.
    c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, KeyEvent.CTRL_DOWN_MASK), "SAPTabPrevious");
    c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, KeyEvent.CTRL_DOWN_MASK), "SAPTabNext");
    c.getActionMap().put("SAPTabPrevious", new SelectAction(pane, -1));
    c.getActionMap().put("SAPTabNext", new SelectAction(pane, 1));
  }

  /** A UIResource, so the tabbed pane keeps the button as a child and makes no tab of it. */
  private static class ArrowButton extends BasicArrowButton implements UIResource {
    private static final long serialVersionUID = 1L;

    ArrowButton(int direction) {
      super(direction);
    }
  }

  private static class SelectAction extends AbstractAction {
    private static final long serialVersionUID = 1L;
    private final JTabbedPane mTabs;
    private final int mStep;

    SelectAction(JTabbedPane tabs, int step) {
      mTabs = tabs;
      mStep = step;
    }

    public void actionPerformed(ActionEvent e) {
      int n = mTabs.getTabCount();
      // This tries at most n-1 other tabs and wraps around. Adding n keeps the sum non-negative
      // for a step of -1. Example: n=5, selected 0, step -1 gives (0-1+5)%5=4. With one tab, or
      // with no other enabled tab, the selection stays as it is.
      for (int i = 1; i < n; i++) {
        int index = (mTabs.getSelectedIndex() + i * mStep + n) % n;
        if (mTabs.isEnabledAt(index)) {
          mTabs.setSelectedIndex(index);
          return;
        }
      }
    }
  }

  /** A new selection is brought into the visible run. */
  public void stateChanged(ChangeEvent e) {
    // A first tab set by the application (0 or more) is kept. Only "none" is turned into "make the
    // selected tab visible".
    if (mPreSetVisibleTabsStart == -1) {
      mPreSetVisibleTabsStart = -2;
    }
    if (mTabbedPane != null) {
      mTabbedPane.revalidate();
      mTabbedPane.repaint();
    }
  }

  protected SAPTabStrip getPane() {
    return mPane;
  }

  /** @return the x positions of the left scroll, right scroll and list buttons */
  protected int[] getButtonPosX() {
    // Example: width 500 with no right inset gives 440, 460 and 480. The first value is also the
    // limit the tab run must end before.
    int right = mTabbedPane.getWidth() - mTabbedPane.getInsets().right;
    return new int[] {right - 3 * (BUTTON_WIDTH + BUTTON_GAP), right - 2 * (BUTTON_WIDTH + BUTTON_GAP),
                      right - (BUTTON_WIDTH + BUTTON_GAP)};
  }

  protected int getButtonPosY() {
    return mTabbedPane.getInsets().top;
  }

  /**
   * Measures the tabs and places the run.
   */
  protected void calculateLayoutInfo(JTabbedPane pane) {
    int tabCount = pane.getTabCount();
    Font font = pane.getFont();
    FontMetrics fm = pane.getFontMetrics(font);
    m_tabWidth = new int[tabCount];
    // Tab height is the font height plus 8 pixels. It is raised further by any taller icon.
    m_maxTabHeight = fm.getHeight() + 8;
    for (int i = 0; i < tabCount; i++) {
      Icon icon = getIconForTab(pane, i);
      String title = pane.getTitleAt(i);
      // Example: a 50-pixel title with a 16-pixel icon gives 12+50+16+4 = 82.
      m_tabWidth[i] = TAB_PAD + (title != null ? SwingUtilities.computeStringWidth(fm, title) : 0)
                      + (icon != null ? icon.getIconWidth() + 4 : 0);
      if (icon != null) {
        m_maxTabHeight = Math.max(m_maxTabHeight, icon.getIconHeight() + 8);
      }
    }
    // A value of 0 or more is applied on every pass and is not reset here. It stays in force until
    // a scroll or list button replaces it.
    if (mPreSetVisibleTabsStart >= 0) {
      m_visibleTabsStart = mPreSetVisibleTabsStart;
    }
    arrangeTabs(pane, tabCount, font);
    // The run is first arranged from the current start. Only if the selected tab falls outside it
    // does the selected tab become the first tab of a new run. The -2 request is then consumed.
    if (mPreSetVisibleTabsStart == -2) {
      int selected = pane.getSelectedIndex();
      if (selected >= 0 && (selected < m_visibleTabsStart || selected > m_visibleTabsEnd)) {
        m_visibleTabsStart = selected;
        arrangeTabs(pane, tabCount, font);
      }
      mPreSetVisibleTabsStart = -1;
    }
    mScrollDirection = 0;
  }

  /**
   * Places the run from m_visibleTabsStart on: every following tab that fits before the buttons.
   */
  protected void arrangeTabs(JTabbedPane pane, int tabCount, Font font) {
    Insets insets = pane.getInsets();
    m_tabPosX = new int[tabCount];
    m_tabPosY = insets.top;
    // The start is clamped into the tab range. With no tabs, min gives -1 and max brings it back
    // to 0.
    m_visibleTabsStart = Math.max(0, Math.min(m_visibleTabsStart, tabCount - 1));
    int returnAt = getButtonPosX()[0];
    int x = insets.left + m_upperOffsetX;
    m_visibleTabsEnd = tabCount > 0 ? m_visibleTabsStart : -1;
    // The loop does not stop at the limit, so tabs past the run also get positions, beyond the
    // buttons. Tabs before the start keep x 0.
    for (int i = m_visibleTabsStart; i < tabCount; i++) {
      m_tabPosX[i] = x;
      x += m_tabWidth[i];
      // The first tab of the run always counts, even if it is wider than the space. Example: limit
      // 440 and widths of 100 from x 0: four tabs end at 400, the fifth would end at 500, so the
      // run ends at start+3.
      if (x <= returnAt || i == m_visibleTabsStart) {
        m_visibleTabsEnd = i;
      }
    }
  }

  public boolean hasLeftStack(JTabbedPane pane) {
    // A left stack exists when tabs precede the run.
    return pane.getTabCount() > 0 && m_visibleTabsStart > 0;
  }

  public boolean hasRightStack(JTabbedPane pane) {
    // The -1 guard means an empty pane has no right stack.
    return m_visibleTabsEnd >= 0 && m_visibleTabsEnd < pane.getTabCount() - 1;
  }

  protected Icon getIconForTab(JTabbedPane pane, int tabIndex) {
    // Disabled tabs show their disabled icon, both when measured and when painted.
    return pane.isEnabledAt(tabIndex) ? pane.getIconAt(tabIndex) : pane.getDisabledIconAt(tabIndex);
  }

  /** Lays out the icon and the title of a tab, centred in the tab. */
  protected void layoutLabel(FontMetrics metrics, String title, Icon icon, Rectangle tabRect, Rectangle iconRect, Rectangle textRect) {
    iconRect.setBounds(0, 0, 0, 0);
    textRect.setBounds(0, 0, 0, 0);
    // The title trails the icon with a 4-pixel gap, the same gap that is added to the tab width in
    // calculateLayoutInfo.
    SwingUtilities.layoutCompoundLabel(metrics, title, icon, SwingConstants.CENTER, SwingConstants.CENTER,
                                       SwingConstants.CENTER, SwingConstants.TRAILING, tabRect, iconRect, textRect, 4);
  }

  protected void paintIcon(Graphics g, JTabbedPane pane, Icon icon, Rectangle iconRect) {
    if (icon != null) {
      icon.paintIcon(pane, g, iconRect.x, iconRect.y);
    }
  }

  protected Insets getContentBorderInsets(JTabbedPane pane) {
    Insets insets = UIManager.getInsets("TabbedPane.contentBorderInsets");
    // Falls back to 2 pixels on each side when the defaults hold no insets.
    return insets != null ? insets : new Insets(2, 2, 2, 2);
  }

  /** @return the tab that shows the keyboard focus, or -1 */
  protected int getFocusTabIndex() {
    return mPane != null ? mPane.getTabFocusIndex() : -1;
  }

  public void paint(Graphics g, JComponent c) {
    JTabbedPane pane = (JTabbedPane) c;
    // The layout is recomputed on every paint, so positions match the current tabs even without a
    // prior layout pass.
    calculateLayoutInfo(pane);
    paintContentBorder(g, pane);
    // Only an explicit FALSE hides the tabs. The content border is still drawn.
    if (Boolean.FALSE.equals(pane.getClientProperty("tabAreaVisible"))) {
      return;
    }
    Rectangle iconRect = new Rectangle(), textRect = new Rectangle();
    FontMetrics fm = pane.getFontMetrics(pane.getFont());
    for (int i = m_visibleTabsStart; i <= m_visibleTabsEnd; i++) {
      Rectangle r = getTabBounds(pane, i);
      boolean selected = i == pane.getSelectedIndex();
      Color bg = selected ? m_primaryTabBackground : m_secondaryTabBackground;
      if (bg != null) {
        g.setColor(bg);
        g.fillRect(r.x, r.y, r.width, r.height);
      }
      g.setColor(pane.getForeground());
      // The outline of the selected tab is one pixel taller. Its bottom edge lies on the content
      // border's top line, while other tabs close one row above it.
      g.drawRect(r.x, r.y, r.width - 1, r.height - (selected ? 0 : 1));
      String title = pane.getTitleAt(i);
      Icon icon = getIconForTab(pane, i);
      layoutLabel(fm, title, icon, r, iconRect, textRect);
      paintIcon(g, pane, icon, iconRect);
      paintText(g, pane, pane.getFont(), fm, i, title, textRect);
      // The focus rectangle needs all three conditions: the SAPTabStrip's focus tab, the flag, and
      // focus on the pane itself.
      if (getFocusTabIndex() == i && mCanFocusBeDisplayed && pane.hasFocus()) {
        paintFocusIndicator(g, pane, i);
      }
    }
  }

  protected void paintText(Graphics g, JTabbedPane pane, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect) {
    if (title == null) {
      return;
    }
    g.setFont(font);
    g.setColor(pane.isEnabledAt(tabIndex) ? pane.getForeground() : UIManager.getColor("Label.disabledForeground"));
    // drawString takes a baseline, so the ascent is added to the top of the text rectangle.
    g.drawString(title, textRect.x, textRect.y + metrics.getAscent());
  }

  protected void paintFocusIndicator(Graphics g, JTabbedPane pane, int tabIndex) {
    Rectangle r = getTabBounds(pane, tabIndex);
    g.setColor(UIManager.getColor("TabbedPane.focus") != null ? UIManager.getColor("TabbedPane.focus") : pane.getForeground());
    // The focus rectangle is drawn 2 pixels inside the tab bounds.
    g.drawRect(r.x + 2, r.y + 2, r.width - 5, r.height - 5);
  }

  protected void paintContentBorder(Graphics g, JTabbedPane pane) {
    Insets insets = pane.getInsets();
    // The content border starts directly below the tab row.
    int y = insets.top + m_maxTabHeight;
    g.setColor(pane.getForeground());
    g.drawRect(insets.left, y, pane.getWidth() - insets.left - insets.right - 1,
               pane.getHeight() - y - insets.bottom - 1);
  }

  // ---------------------------------------------------------------- TabbedPaneUI

  public int tabForCoordinate(JTabbedPane pane, int x, int y) {
    // The second bound keeps the loop inside the position array.
    for (int i = m_visibleTabsStart; i <= m_visibleTabsEnd && i < m_tabPosX.length; i++) {
      if (getTabBounds(pane, i).contains(x, y)) {
        return i;
      }
    }
    return -1;
  }

  public Rectangle getTabBounds(JTabbedPane pane, int index) {
    // An out-of-range index yields an empty rectangle instead of an exception.
    if (index < 0 || index >= m_tabWidth.length || index >= m_tabPosX.length) {
      return new Rectangle();
    }
    return new Rectangle(m_tabPosX[index], m_tabPosY, m_tabWidth[index], m_maxTabHeight);
  }

  /**
   * Extra tabs scroll instead of wrapping, so there is always exactly one run.
   */
  public int getTabRunCount(JTabbedPane pane) {
    return 1;
  }

  // ---------------------------------------------------------------- SAPTabbedPaneUII

  public void setLeftTabIndex(int index) {
    // 0 or more fixes the first tab until a button press, -2 brings the selection into view once,
    // and -1 clears the setting.
    mPreSetVisibleTabsStart = index;
    if (mTabbedPane != null) {
      mTabbedPane.revalidate();
      mTabbedPane.repaint();
    }
  }

  public int getLeftTabIndex() {
    return m_visibleTabsStart;
  }

  public int getLastVisibleIndex() {
    return m_visibleTabsEnd;
  }

  // ---------------------------------------------------------------- LayoutManager

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    JTabbedPane pane = (JTabbedPane) parent;
    // The tab widths do not affect the size, because tabs that do not fit are scrolled. The width
    // comes from the largest tab component, and the height adds the tab row.
    calculateLayoutInfo(pane);
    Insets insets = pane.getInsets();
    Insets content = getContentBorderInsets(pane);
    int w = 0, h = 0;
    for (int i = 0; i < pane.getTabCount(); i++) {
      Component c = pane.getComponentAt(i);
      if (c != null) {
        Dimension d = c.getPreferredSize();
        w = Math.max(w, d.width);
        h = Math.max(h, d.height);
      }
    }
    return new Dimension(w + insets.left + insets.right + content.left + content.right,
                         h + insets.top + insets.bottom + m_maxTabHeight + content.top + content.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    // The pane never asks for less than its preferred size.
    return preferredLayoutSize(parent);
  }

  /**
   * Places the three buttons at the right end of the tab row (visible only while the tabs do not
   * all fit) and the selected tab's component in the content area.
   */
  public void layoutContainer(Container parent) {
    JTabbedPane pane = (JTabbedPane) parent;
    calculateLayoutInfo(pane);
    int[] bx = getButtonPosX();
    int by = getButtonPosY();
    // The buttons are hidden whenever all tabs fit in the run.
    boolean scroll = hasLeftStack(pane) || hasRightStack(pane);
    JButton[] buttons = {mLeftScrlButton, mRghtScrlButton, mTabListButton};
    for (int i = 0; i < buttons.length; i++) {
      // The height is kept at 1 or more, even for a zero-height tab row.
      buttons[i].setBounds(bx[i], by, BUTTON_WIDTH, Math.max(1, m_maxTabHeight - 2));
      buttons[i].setVisible(scroll);
    }
    Insets insets = pane.getInsets();
    Insets content = getContentBorderInsets(pane);
    int x = insets.left + content.left;
    int y = insets.top + m_maxTabHeight + content.top;
    int w = pane.getWidth() - x - insets.right - content.right;
    int h = pane.getHeight() - y - insets.bottom - content.bottom;
    int selected = pane.getSelectedIndex();
    for (int i = 0; i < pane.getTabCount(); i++) {
      Component c = pane.getComponentAt(i);
      if (c != null) {
        // Only the selected component is shown and sized. Hidden ones keep their old bounds.
        c.setVisible(i == selected);
        if (i == selected) {
          // Negative sizes are clamped to zero when the pane is smaller than its insets and tab
          // row.
          c.setBounds(x, y, Math.max(0, w), Math.max(0, h));
        }
      }
    }
  }
}
