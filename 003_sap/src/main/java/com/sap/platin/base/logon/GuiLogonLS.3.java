package com.sap.platin.base.logon;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GlobalConnectionData;
import com.sap.platin.base.logon.util.GuiServerDialog;
import com.sap.platin.base.logon.util.SystemMemo;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.FileSelector;
import com.sap.platin.base.util.GuiApplicationInfo;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Enumeration;
import javax.security.auth.Subject;
import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

public class GuiLogonLS implements GuiLogonI {

  /** The single instance of this class */
  private static GuiLogonLS mInstance;

  /** The frame for the logon view */
  private GuiLogonFrame mFrame;

  /** Our action handler for all menu actions */
  private Handler mHandler;

  /** The type of the workspace/landscape view */
  private ViewType mViewType;

  /** The flat view type */
  private FlatType mFlatType;

  /** The component holding the view type */
  private JPanel mViewTypePanel;

  /** The toolbar */
  private JToolBar mToolBar;

  /** The workspace + system tree. */
  private SytemListTree mTree;

  /** The table view. */
  private SytemListTable mTable;

  /** The list view. */
  private SytemListTile mList;

  /** The memo view for a selected entry */
  private SystemMemo mMemo;

  /** If the memo view is show/visible */
  private boolean mShowMemo;

  /** The filter textfield */
  private JTextField mFilter;

  /** The split pane for the combi view */
  private JSplitPane mSplitPane;

  /** The divider position for the combi view */
  private int mSplitPaneDivider;

  /** The combo box with all workspaces */
  private BasicJComboBox mWorkscpaceCombo;

  /** The landscape model to hold all workspaces */
  private MergeLandscape mLand;

  /** The workspace model for the current workspace */
  private WorkspaceTreeModel mWorkspaceModel;

  /** Item model for the combi mode */
  private WorkspaceItemModel mItemModel;

  /** The model that filters the workspace model for the selected workspace */
  private WorkspaceFilterTreeModel mTreeModel;

  /** Show hidden elements? */
  private boolean mShowHidden;

  /** The model that holds the systems/items in the current workspace (flat view) */
  private SLTableModel mFlatItemModel;

  /** The opened server dialogs */
  private GuiServerDialog[] mServerDialogs;

  /** Whether we are editing a landscape or not */
  private boolean mLandEditMode;

  // the three different view types the workspace/landscape GUI has

  private enum ViewType {
    Tree, // tree view
    Combi, // tree + list of the selected workspace
    Flat; // flat view

    /**
     * An unknown name falls back to Tree. This includes null, since valueOf throws for null.
     */
    static ViewType getType(String val) {
      ViewType type = null;
      try {
        type = ViewType.valueOf(val);
      } catch (Exception ex) {
        type = Tree;
      }
      return type;
    }
  }

  // the two ways to present the items in the flat or combi view

  private enum FlatType {
    Table, // table view
    Tile; // list text icons view

    /**
     * An unknown name falls back to Table. This includes null.
     */
    static FlatType getType(String val) {
      FlatType type = null;
      try {
        type = FlatType.valueOf(val);
      } catch (Exception ex) {
        type = Table;
      }
      return type;
    }
  }

  /**
   * Init the workspace combo box by the current landscape setting. The valid, non hidden
   * workspaces are added sorted by name, followed by the entry to edit the workspaces.
   */
  private void initWSCombo() {
    // The handler is detached while the combo is rebuilt, so removing, adding and selecting items
    // fire no actions. It is attached again at the end.
    mWorkscpaceCombo.removeActionListener(mHandler);
    setCurrentWorkspace(mLand.getDefaultWorkspace(mShowHidden));
    mWorkscpaceCombo.removeAllItems();
    ArrayList<LandscapeWorkspace> wsa = new ArrayList<>();
    Enumeration<LandscapeWorkspace> ws = mLand.getWorkspaces();
    while (ws.hasMoreElements()) {
      LandscapeWorkspace landscapeWorkspace = ws.nextElement();
      if (!mLand.isValid(landscapeWorkspace)) {
        continue;
      }
      // hidden workspaces are not added
      if (landscapeWorkspace.isHidden()) {
        continue;
      }
      String name = landscapeWorkspace.getName();
      // This is an insertion sort by name, ignoring case. A name goes before the first entry that
      // is strictly greater, so equal names keep enumeration order. Adding "Beta" to [alpha,
      // Gamma] gives index 1.
      int idx = -1;
      for (int i = 0; i < wsa.size(); i++) {
        if (wsa.get(i).getName().compareToIgnoreCase(name) > 0) {
          idx = i;
          break;
        }
      }
      if (idx == -1) {
        idx = wsa.size();
      }
      wsa.add(idx, landscapeWorkspace);
    }
    for (int i = 0; i < wsa.size(); i++) {
      mWorkscpaceCombo.addItem(wsa.get(i));
    }
    // The edit entry is always last, after the sorted workspaces.
    mWorkscpaceCombo.addItem(Language.getLanguageString("glf_editworkspace", "Edit Workspaces"));
    mWorkscpaceCombo.setSelectedItem(getCurrentWorkSpace());
    mWorkscpaceCombo.addActionListener(mHandler);
  }

  /** Init/reset the view type with the preferences for view and flat type */
  private void initViewType() {
    mViewType = getPrefViewType();
    mFlatType = getPrefFlatType();
    if (T.race("GLF")) {
      T.race(
          "GLF",
          "GuiLogonFrame.initViewType() mFlatType: <"
              + mFlatType
              + "> mViewType: <"
              + mViewType
              + ">");
    }

    mShowMemo = false;

    mSplitPaneDivider = 0;
    if (GuiConfiguration.containsSettingsKey("GLF_combidivider")) {
      mSplitPaneDivider = GuiConfiguration.getIntValue("GLF_combidivider");
    }
    // A missing or non-positive stored divider position becomes 150.
    if (mSplitPaneDivider <= 0) {
      mSplitPaneDivider = 150;
    }
    initTileUIData();

    loadLandscape();
  }

  /**
   * Cleanup the current view, depending on the type of it.
   *
   * @param fullClean If all should be cleand or only for the current view.
   */
  private void cleanUpView(boolean fullClean) {
    // clean up the model
    if (mFlatItemModel != null) {
      mFlatItemModel.cleanup();
    }
    mFlatItemModel = null;
    if (mItemModel != null) {
      mItemModel.cleanUp();
    }
    mItemModel = null;

    // clean up the views
    if (mTable != null) {
      mTable.cleanUp();
    }
    mTable = null;
    if (mList != null) {
      mList.cleanUp();
    }
    mList = null;
    if (mTree != null) {
      mTree.cleanUp();
    }
    mTree = null;

    if (mTreeModel != null) {
      mTreeModel.cleanUp();
    }
    mTreeModel = null;

    if (mSplitPane != null) {
      mSplitPane.removeAll();
    }
    mSplitPane = null;

    // A full clean also drops the memo and the workspace model, so the next setup builds a fresh
    // model.
    if (fullClean) {
      if (mMemo != null) {
        mMemo.cleanUp();
      }
      mWorkspaceModel = null; // recreate with new landscape
    }

  }

  /**
   * Setup the needed view according to the current view type and flat type.
   *
   * @param viewType The type to setup (combo, flat, tree)
   * @param flatType The type of flat view (table, list)
   * @param showMemo If to show the memo component or not
   */
  private void setUpViewType(final ViewType viewType, final FlatType flatType, boolean showMemo) {
    // The divider must be read before cleanUpView drops the split pane. It is only read when
    // leaving a combi view that was actually built.
    if (mViewType == ViewType.Combi && mSplitPane != null) {
      // remember the divider
      mSplitPaneDivider = mSplitPane.getDividerLocation();
    }

    // The panel stays hidden while its content is swapped and is shown again at the end of this
    // method.
    mViewTypePanel.setVisible(false);
    // mark the old selection, init it as none
    LandscapeWorkspaceTreeNode selectedSle = null;
    // The selection is read before the old views are cleaned up, so it can be restored on the new
    // view below.
    if (getSelectionManager() != null) {
      selectedSle = getSelectionManager().getSelectedElement();
    }

    Component remComp = null;
    Component[] comps = mViewTypePanel.getComponents();
    for (int i = 0; i < comps.length; i++) {
      // putToViewTypePanel names the view component, so at most this one named component is
      // removed here.
      if (comps[i].getName().equals("mViewTypePanelComp")) {
        remComp = comps[i];
        break;
      }
    }
    if (remComp != null) {
      mViewTypePanel.remove(remComp);
    }

    mShowMemo = showMemo;

    // clear the old model stuff
    cleanUpView(false);

    ViewType oldVT = mViewType;
    FlatType oldFT = mFlatType;
    mViewType = viewType;
    mFlatType = flatType;
    // Preferences are written only when the view or flat type really changed, not on a plain
    // rebuild.
    if (mViewType != oldVT || mFlatType != oldFT) {
      // save our pref with view/flat
      putPreferences();
    }

    // The workspace model survives view switches; only a full cleanup nulls it, so it is rebuilt
    // for a new landscape.
    if (mWorkspaceModel == null) {
      mWorkspaceModel = new WorkspaceTreeModel(mLand, getCurrentWorkSpace());
    }
    mTreeModel = new WorkspaceFilterTreeModel(mWorkspaceModel);
    // add here the filter for the SAP-item
    mTreeModel.getFilter().add(0, new SAPGuiItems(isLandEditMode()));

    if (viewType == ViewType.Tree) {
      mTree = new SytemListTree();

      mTreeModel.setUp(true, mShowHidden, false, mFilter.getText());

      // new model set
      mTree.setModel(mTreeModel);
      mTree.loadExpandState();

      // setup the real view
      setupTreeFlatView(mTree);
    } else if (viewType == ViewType.Flat) {
      mTreeModel.setUp(true, mShowHidden, false, mFilter.getText());

      mFlatItemModel = new SLTableModel(mTreeModel);

      JComponent treeListComp;
      if (flatType == FlatType.Table) {
        SLTableColumnModel slTCModel = createColumnModel(mFlatItemModel);

        mTable = new SytemListTable(mFlatItemModel, slTCModel);
        treeListComp = mTable;
      } else {
        mList = new SytemListTile(mFlatItemModel);

        treeListComp = mList;
      }

      // setup the real view
      setupTreeFlatView(treeListComp);
    } else {
      mTree = new SytemListTree();

      mTreeModel.setUp(true, mShowHidden, true, mFilter.getText());

      // tree part
      mTree.setModel(mTreeModel);
      mTree.loadExpandState();
      mTree.setRootVisible(true);

      // list part
      mItemModel = createWorkspaceItemModel();

      JComponent treeListComp;
      if (flatType == FlatType.Table) {
        SLTableColumnModel slTCModel = createColumnModel(mItemModel);

        mTable = new SytemListTable(mItemModel, slTCModel);
        treeListComp = mTable;
      } else {
        mItemModel.addColumn(WorkspaceItemModel.ColumnType.Tree);
        mList = new SytemListTile(mItemModel);

        treeListComp = mList;
      }

      // setup the real view
      setupCombiView(treeListComp);
    }

    // update the selection now
    if (getSelectionManager() != null) {
      // restore the old selection, if possible
      if (selectedSle != null) {
        getSelectionManager().setSelectedElement(selectedSle);
      }
      getSelectionManager().updateEnableState(selectedSle);
    }

    mViewTypePanel.setVisible(true);
  }

  /**
   * Create the item model for the combi view.
   */
  private WorkspaceItemModel createWorkspaceItemModel() {
    // The combi item model gets the current filter text, the hidden setting and the same item
    // filter as the tree model.
    WorkspaceItemModel model =
        new WorkspaceItemModel(
            mLand, mWorkspaceModel);
    model.setParent(null);
    model.setFilterText(mFilter.getText());
    model.setShowHidden(mShowHidden);
    model.getFilter().add(0, new SAPGuiItems(isLandEditMode()));
    return model;
  }

  /**
   * Setup the chosen component. This can be an tree/flat view.
   *
   * @param treeListComp The component to setup.
   * @return The panel holding a scrollpane with the given component and the memo panel.
   */
  private JComponent setupMemoView(JComponent treeListComp) {
    JScrollPane sp = new JScrollPane(treeListComp);

    // no border for the comp
    sp.putClientProperty("borderType", 2);

    JComponent memo = createMemoPanel();
    // The memo panel is always created; its visibility follows the current memo setting.
    memo.setVisible(mShowMemo);

    JPanel treePanel = new JPanel(new BorderLayout());
    treePanel.add(sp, BorderLayout.CENTER);
    treePanel.add(memo, BorderLayout.SOUTH);

    return treePanel;
  }

  /**
   * Setup the chosen component. This can be an tree/flat view.
   *
   * @param treeListComp The component to setup.
   */
  private void setupTreeFlatView(JComponent treeListComp) {
    JComponent comp = setupMemoView(treeListComp);
    // set the new view
    putToViewTypePanel(comp);
  }

  /**
   * Setup the combi view, with two panels
   *
   * @param listComp The right panel to choose for.
   */
  private void setupCombiView(JComponent listComp) {
    // Create a split pane with the two scroll panes in it.
    JScrollPane sp = new JScrollPane(mTree);

    // no border for the comp
    sp.putClientProperty("borderType", 2);

    mSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
    mSplitPane.setOneTouchExpandable(false);
    mSplitPane.setLeftComponent(sp);

    // the right panel
    JComponent comp = setupMemoView(listComp);
    mSplitPane.setRightComponent(comp);
    mSplitPane.setDividerLocation(mSplitPaneDivider);

    putToViewTypePanel(mSplitPane);

    mSplitPane.addComponentListener(
        new ComponentListener() {
          int mLastWidth = -1;

          public void componentResized(ComponentEvent e) {
            int width = mSplitPane.getWidth();
            // The first event only seeds the last width, so the first resize never counts as
            // growth.
            if (mLastWidth == -1) {
              mLastWidth = width;
            }
            // re-layout only if the window became larger in horz. resize mode
            int divider = mSplitPane.getDividerLocation();
            // Grow the divider only when the split pane got wider and the divider sits left of the
            // remembered position. The new position is the width minus twice the right inset, the
            // divider size and a 30 pixel margin, capped at the remembered value. With width 400,
            // right inset 2 and divider size 8, that is 400 - 4 - 8 - 30 = 358, capped to 150.
            if (mSplitPane.getWidth() > mLastWidth && divider < mSplitPaneDivider) {
              int newDivider = width;
              Insets ins = mSplitPane.getInsets();
              if (ins != null) {
                newDivider -= (ins.right + ins.right);
              }
              newDivider -= mSplitPane.getDividerSize();
              newDivider -= 30;
              newDivider = Math.min(newDivider, mSplitPaneDivider);
              mSplitPane.setDividerLocation(newDivider);
            }
            mLastWidth = width;
          }

          public void componentMoved(ComponentEvent e) {}

          public void componentHidden(ComponentEvent e) {}

          public void componentShown(ComponentEvent e) {}
        });

    // add a listener to the divider to get updates if the divider location changed
    Component divider = null;
    int i = 0;
    while (i < mSplitPane.getComponentCount()) {
      divider = mSplitPane.getComponent(i++);
      if (divider instanceof BasicSplitPaneDivider) {
        break;
      }
    }
    if (divider != null) {
      divider.addMouseListener(
          new MouseListener() {
            public void mouseReleased(MouseEvent e) {
              // Record the position the user dragged to, so later resizes and view switches keep
              // it as the upper bound.
              mSplitPaneDivider = mSplitPane.getDividerLocation();
            }

            public void mousePressed(MouseEvent e) {}

            public void mouseExited(MouseEvent e) {}

            public void mouseEntered(MouseEvent e) {}

            public void mouseClicked(MouseEvent e) {}
          });
    }
  }

  /**
   * Put the new component into the panel.
   *
   * @param comp The new component.
   */
  private void putToViewTypePanel(JComponent comp) {
    // mark this component for easy finding
    comp.setName("mViewTypePanelComp");
    // reset the new view
    mViewTypePanel.add(comp, BorderLayout.CENTER);
  }

  /**
   * Reset the hidden property. To keep the current selection if possible we change the selection
   * to a non-hidden element, if the current selection became invisible. Thus we search for a
   * visible parent (or parent of a parent) for the selection and set that as new selection.
   *
   * @param showHidden If to show hidden entries
   */
  private void setShowHidden(boolean showHidden) {
    // The field is set first because the methods called below read it.
    mShowHidden = showHidden; // preset to be available in methods
    // take care of former selection
    LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();

    // update the workspace model
    mTreeModel.setShowHidden(showHidden);
    if (mItemModel != null) {
      mItemModel.setShowHidden(showHidden);
    }

    // load our preferred expandstate after set a new model
    getSelectionManager().loadExpandedState((LandscapeWorkspaceTreeNode) mTreeModel.getRoot());

    if (sle != null) {
      // not needed if all should be visible
      if (!mShowHidden) {
        // Walk the path from the root down and stop at the first hidden node. The last visible
        // node before it becomes the selection.
        LandscapeWorkspaceTreeNode[] path = sle.getPath();
        int i;
        for (i = 0; i < path.length; i++) {
          if (path[i].isHidden()) {
            // found hidden element, thus the last visible parent is taken
            break;
          }
          // still visible
          sle = path[i];
        }
      }

      if (sle != null) {
        getSelectionManager().setSelectedElement(sle);
      }
    }
  }

  /**
   * Update the font of the children of the given component.
   *
   * @param c The component to update
   */
  private void updateFonts(Component c) {
    // Recursive; children are updated before their parent. Menus get the menu font and all other
    // components the general font. The passed component itself is not changed.
    Component[] children = null;
    if (c instanceof Container) {
      children = ((Container) c).getComponents();
    }
    if (children != null) {
      for (int i = 0; i < children.length; i++) {
        updateFonts(children[i]);
        if ((children[i] instanceof JMenu) || (children[i] instanceof JMenuItem)) {
          children[i].setFont(UIManager.getFont("Menu.font"));
        } else {
          children[i].setFont(UIManager.getFont("genFont"));
        }
      }
    }
  }

  // clean up all our stuff (view/menu/model/...)
  private void cleanUp() {

    if (T.race("SHUTDOWN")) {
      T.race("SHUTDOWN", "GuiLogonLS.cleanUp()");
    }

    // store the landscape
    saveLandscape(false);

    RecentConnections.get().cleanUp();

    removeListener(true);

    // Preferences are stored before the frame is disposed and the view state is cleared.
    putPreferences();

    // release the window
    mFrame.setVisible(false);
    mFrame.dispose();

    // now we can release the instance
    mInstance = null;

    // null all models related stuff
    cleanUpView(true);

    // cleanup all components
    mToolBar.removeAll();
    mToolBar = null;
    mFilter = null;

    if (mServerDialogs != null) {
      // close all open
      for (int i = 0; i < mServerDialogs.length; i++) {
        // Every server dialog that is still open is closed before the array is dropped.
        mServerDialogs[i].closeWindow();
      }
      mServerDialogs = null;
    }

    // In edit mode with a local landscape, the configuration landscape is reset before it is
    // cleared.
    if (mLandEditMode && GlobalConnectionData.isLocalLand(mLand)) {
      GuiConfiguration.getCurrent().resetLandscape();
    }
    mLandEditMode = false;
    mLand = null;
    GuiConfiguration.getCurrent().setLandscape(null);
  }

  private void saveLandscape(boolean lazy) {
    mLand.saveLandscape(lazy);
  }

  /**
   * Returns the under cover landscape object
   * @return the landscape object
   */
  public Landscape getLandscape() {
    return mLand;
  }

  private void chooseLandscape() {
    // The action runs as the subject created for SAPGUIUser. With a null context, the caller's
    // access control context is not applied.
    Subject.doAsPrivileged(
        GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser),
        new PrivilegedAction<Object>() {
          public Object run() {
            String[] retVal = chooseLandscapeFiles();
            if (retVal != null) {
              try {
                File localFile = new File(retVal[0]);
                String serverPath = (retVal[1] == null) ? null : retVal[1];
                setLandscape(localFile, serverPath);
              } catch (Exception ex) {
                // Any exception from setLandscape is reported as a missing document.
                String errorText = "Landscape document: <" + retVal[0] + "> doesn't exist!";
                Notify.error(
                    "Landscpe error",
                    GuiLogonManager.get().getLogonFrameInstance(),
                    errorText,
                    null,
                    ex);
              }
            }
            return null;
          }
        },
        null);
  }

  private boolean kDlgOpen = false; // dialog closed with the open button?

  // icons for the list, tree and table views
  private static ImageIcon kLinkIcon;

  private static ImageIcon kLockedIcon;
  private static ImageIcon kSNCIcon;
  private static Icon kFolderIcon;
  private static Icon kMemoIcon;

  private static Font mItalicFont;
  private static Font mBoldFont;
  private static Font mBoldItallicFont;
  private static Color mColorTechSelected;

  // choose the landscape files, either local or on the server
  private String[] chooseLandscapeFiles() {
    // The dialog is modal, so setVisible below blocks until a button hides it. kDlgOpen records
    // which button did so. Closing the window leaves it false, since it is reset here.
    final JDialog dlg = new JDialog(getLogonFrameInstance(), true);
    kDlgOpen = false;
    dlg.setTitle(Language.getLanguageString("glf_openlandscape", "Open Landscape"));
    dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(LayoutUtilities.getWindowBorder());
    dlg.add(panel);

    LabelLayout lay = new LabelLayout();
    JPanel pathPanel = new JPanel(lay);
    panel.add(pathPanel, BorderLayout.CENTER);

    JPanel butPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    BasicJButton but =
        new BasicJButton(
            new AbstractAction(Language.getLanguageString("gcd_cancelButton", "Cancel")) {
              public void actionPerformed(ActionEvent e) {
                kDlgOpen = false;
                dlg.setVisible(false);
              }
            });
    butPanel.add(but);
    but =
        new BasicJButton(
            new AbstractAction(Language.getLanguageString("gcd_openButton", "Open")) {
              public void actionPerformed(ActionEvent e) {
                kDlgOpen = true;
                dlg.setVisible(false);
              }
            });
    butPanel.add(but);
    panel.add(butPanel, BorderLayout.SOUTH);

    GuiApplicationInfo info =
        new GuiApplicationInfo(
            "",
            "",
            Language.getLanguageString("glf_local", "Local"),
            "",
            "File");
    FileSelector localSel = new FileSelector(info);
    localSel.setFileFilter(new XMLLandscapeFilter());
    LayoutUtilities.addField(pathPanel, localSel);
    GuiApplicationInfo info2 =
        new GuiApplicationInfo(
            "",
            "",
            Language.getLanguageString("glf_server", "Server"),
            "",
            "File");
    FileSelector serverSel = new FileSelector(info2);
    serverSel.setFileFilter(new XMLLandscapeFilter());
    LayoutUtilities.addField(pathPanel, serverSel);

    dlg.pack();
    // The dialog is at least 400 pixels wide and keeps its packed height. It cannot be resized.
    dlg.setMinimumSize(new Dimension(400, dlg.getSize().height));
    dlg.setResizable(false);
    dlg.setLocationRelativeTo(getLogonFrameInstance()); // center
    dlg.setVisible(true); // blocks

    dlg.dispose();
    String[] retVal = null;
    if (kDlgOpen) {
      String local = localSel.getData().getApplication();
      // Blank paths count as not given. A result exists only if a local path was given; the server
      // path may be null.
      if (local.trim().length() == 0) {
        local = null;
      }
      String server = serverSel.getData().getApplication();
      if (server.trim().length() == 0) {
        server = null;
      }
      if (local != null) {
        retVal = new String[] {local, server};
      }
    }
    return retVal;
  }

  // filter for our xml landscape files.
  private static class XMLLandscapeFilter extends FileFilter {
    public String getDescription() {
      return Language.getLanguageString("glf_landscapefile", "SAP Landscape files")
          + " (*"
          + LandscapeUtil.getExtension()
          + ")";
    }

    public boolean accept(File inFile) {
      // Directories are accepted so the chooser can navigate. Files must end with the landscape
      // extension after lowercasing the name.
      return (inFile.isDirectory()
          || inFile.getName().toLowerCase().endsWith(LandscapeUtil.getExtension()));
    }
  }

  /**
   * Getter for property mLandEditMode.
   *
   * @return Value of property mLandEditMode.
   */
  public boolean isLandEditMode() {
    return mLandEditMode;
  }
}
