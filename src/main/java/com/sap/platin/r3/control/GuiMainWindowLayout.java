package com.sap.platin.r3.control;

import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.sapawt.SAPPane;
import com.sap.platin.r3.control.sapawt.SAPWorkingPane;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Builds the panes of a main or modal window in its content pane and tells each child element
 * which pane it goes to:
 * <pre>
 *   desktop pane (window's createDesktopPane())       content pane, center
 *     top pane: menu bar, title bar, tool bars       north
 *     working pane: user area, docking shells        center
 *     tool bar pane (createCenterToolbarPane())      at getToolBarOrientation(), unless "North"
 *     status bar pane (only if addStatusBarPane())   south
 * </pre>
 * A main window keeps its tool bars in the top pane in the order they come, so the title bar
 * stands between them; a modal window puts them in the tool bar pane at the bottom.
 */
public class GuiMainWindowLayout {

  private SAPPane mDesktopPane;
  private JPanel mTopPane;
  private JPanel mToolbarPane;
  private JPanel mStatusBarPane;
  private SAPWorkingPane mWorkingPane;
  private String mToolBarOrientation = BorderLayout.NORTH;

  /**
   * Creates the panes and puts them into the window's content pane.
   */
  public void configureWindow(GuiMainWindow window) {
    Container content = window.contentPane();
    if (mDesktopPane != null) {
      content.remove(mDesktopPane);
    }
    mDesktopPane = window.createDesktopPane();
    mDesktopPane.setLayout(new BorderLayout());

    mTopPane = new JPanel();
    mTopPane.setLayout(new BoxLayout(mTopPane, BoxLayout.Y_AXIS));
    mTopPane.setOpaque(false);
    mDesktopPane.add(mTopPane, BorderLayout.NORTH);

    mWorkingPane = new SAPWorkingPane();
    // whenever the working pane is laid out, the window places the user area and the docking
    // shells in it (GuiWorkingPaneLayout)
    final GuiMainWindow layoutWindow = window;
    mWorkingPane.setLayout(new LayoutManager() {
      public void layoutContainer(Container parent) { layoutWindow.doLayout(); }
      public Dimension preferredLayoutSize(Container parent) { return parent.getSize(); }
      public Dimension minimumLayoutSize(Container parent) { return new Dimension(0, 0); }
      public void addLayoutComponent(String name, java.awt.Component comp) {}
      public void removeLayoutComponent(java.awt.Component comp) {}
    });
    mDesktopPane.add(mWorkingPane, BorderLayout.CENTER);

    mToolBarOrientation = window.getToolBarOrientation();
    mToolbarPane = null;
    if (!BorderLayout.NORTH.equals(mToolBarOrientation)) {
      mToolbarPane = window.createCenterToolbarPane();
      mToolbarPane.setLayout(new BoxLayout(mToolbarPane, BoxLayout.Y_AXIS));
      mDesktopPane.add(mToolbarPane, mToolBarOrientation);
    }
    mStatusBarPane = null;
    window.addStatusBarPane();

    // the content pane of an embedding container gets no layout from a window delegate
    if (!(content.getLayout() instanceof BorderLayout)) {
      content.setLayout(new BorderLayout());
    }
    content.add(mDesktopPane, BorderLayout.CENTER);
    if (T.race("GMW")) {
      T.race("GMW", "GuiMainWindowLayout.configureWindow(): tool bars at " + mToolBarOrientation
             + ", status bar pane: " + (mStatusBarPane != null));
    }
  }

  /**
   * Adds the pane of the status bar (main windows only).
   */
  public void addStatusBarPane(GuiMainWindow window) {
    if (mDesktopPane == null || mStatusBarPane != null) {
      return;
    }
    mStatusBarPane = new JPanel(new BorderLayout());
    mStatusBarPane.setOpaque(false);
    mDesktopPane.add(mStatusBarPane, BorderLayout.SOUTH);
  }

  /**
   * Returns the pane that the delegate of the child element is added to.
   */
  public Container getParentFor(GuiMainWindow window, GuiVComponentI child) {
    if (child instanceof GuiMenuBar || child instanceof GuiTitleBar) {
      return mTopPane;
    }
    if (child instanceof GuiToolBar) {
      return mToolbarPane != null ? mToolbarPane : mTopPane;
    }
    if (child instanceof GuiStatusBar) {
      return mStatusBarPane != null ? mStatusBarPane : (mToolbarPane != null ? mToolbarPane : mTopPane);
    }
    return mWorkingPane;
  }

  /**
   * @return the pane of the user area and the docking shells
   */
  public SAPWorkingPane getWorkingPane() {
    return mWorkingPane;
  }

  /**
   * Returns the size that the window needs besides its working pane: the heights of the bars
   * around it and the insets of the desktop and working panes.
   */
  public Dimension getIntrinsicDimensions() {
    Dimension d = new Dimension(0, 0);
    if (mDesktopPane == null) {
      return d;
    }
    Insets dp = mDesktopPane.getInsets();
    Insets wp = mWorkingPane.getInsets();
    d.width = dp.left + dp.right + wp.left + wp.right;
    d.height = dp.top + dp.bottom + wp.top + wp.bottom + mTopPane.getPreferredSize().height;
    if (mToolbarPane != null) {
      d.height += mToolbarPane.getPreferredSize().height;
    }
    if (mStatusBarPane != null) {
      d.height += mStatusBarPane.getPreferredSize().height;
    }
    return d;
  }

  /**
   * Removes the panes from the window.
   */
  public void cleanUp(GuiMainWindow window) {
    if (mDesktopPane != null && mDesktopPane.getParent() != null) {
      mDesktopPane.getParent().remove(mDesktopPane);
    }
    mDesktopPane = null;
    mTopPane = null;
    mToolbarPane = null;
    mStatusBarPane = null;
    mWorkingPane = null;
  }
}
