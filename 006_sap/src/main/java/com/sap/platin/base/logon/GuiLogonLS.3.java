package com.sap.platin.base.logon;

import com.sap.plaf.common.FontIcon;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeException;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GlobalConnectionData;
import com.sap.platin.base.logon.util.SystemMemo;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URI;
import java.util.ArrayList;
import java.util.Enumeration;
import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

/**
 * Main class of the Logon UI Visual. This is the Singleton Instance.
 */
public class GuiLogonLS implements GuiLogonI {
	private static GuiLogonLS mInstance;

	private GuiLogonFrame mFrame;
	private Handler mHandler;
	private ViewType mViewType;
	private FlatType mFlatType;
	private JPanel mViewTypePanel;
	private JToolBar mToolBar;
	// ViewComps
	private SytemListTree mTree; 
	private SytemListTable mTable; 
	private SytemListTile mList;
	private SystemMemo mMemo;
	private boolean mShowMemo;
	private FilterTextField mFilter;
	private JSplitPane mSplitPane;
	private int mSplitPaneDivider;
	// Workspace combo 
	private BasicJComboBox mWorkscpaceCombo;
	private MergeLandscape mLand;
	private LandscapeWorkspaceTreeNode mCurrentWS;
	private boolean mShowAllWS;
	
	private WorkspaceTreeModel mWorkspaceModel;
	private WorkspaceItemModel mItemModel; 
	private WorkspaceFilterTreeModel mTreeModel;
	
	private boolean mShowHidden;

	private SLTableModel mFlatItemModel;
	
	// Editing of the landscape allowed
	private boolean mLandEditMode;
	private JPopupMenu mContextMenu;

	private static enum FlatType {
		Table, Tile;
		/**
		 * Any failure of valueOf, whether from an unknown name or from null, falls back to Table.
		 */
		static FlatType getType(String val) {
			FlatType type = null;
			try {
				type = valueOf(val);
			} catch (Exception ex) {
				type = Table;
			}
			return type;
		}
	}

	private static enum ViewType {
		Tree, Combi, Flat;
		/**
		 * Any failure of valueOf, whether from an unknown name or from null, falls back to Tree.
		 */
		static ViewType getType(String val) {
			ViewType type = null;
			try {
				type = valueOf(val);
			} catch (Exception ex) {
				type = Tree;
			}
			return type;
		}
	}

	private void updateViewMenu(JMenu viewMenu) {
		JCheckBoxMenuItem cbmi = (JCheckBoxMenuItem) GuiMenuBarManager.getMenuItem(viewMenu, "glf_listTree");
		// Without this item the whole menu is treated as not ours. The items after it are assumed
		// to exist.
		if (cbmi == null) {
			// seems like we have no Menu of our own !!
			return;
		}
		cbmi.setSelected(mViewType == ViewType.Tree);

		cbmi = (JCheckBoxMenuItem) GuiMenuBarManager.getMenuItem(viewMenu, "glf_listCombi");
		cbmi.setSelected(mViewType == ViewType.Combi);

		cbmi = (JCheckBoxMenuItem) GuiMenuBarManager.getMenuItem(viewMenu, "glf_listFlat");
		cbmi.setSelected(mViewType == ViewType.Flat);

		cbmi = (JCheckBoxMenuItem) GuiMenuBarManager.getMenuItem(viewMenu, "glf_flatTypebox");
		cbmi.setSelected((mFlatType == FlatType.Tile));
		// Choosing table or tile only applies to the Combi and Flat views.
		cbmi.setEnabled(mViewType != ViewType.Tree);

		cbmi = (JCheckBoxMenuItem) GuiMenuBarManager.getMenuItem(viewMenu, "glf_flatTypetable");
		cbmi.setSelected((mFlatType == FlatType.Table));
		cbmi.setEnabled(mViewType != ViewType.Tree);

		JMenuItem mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_editdesc");
		String miText = Language.getLanguageString("glf_memo", "Memo");
		if (mShowMemo)
			miText = Language.getLanguageString("glf_hideDetailCol", "Hide {0}", miText);
		else
			miText = Language.getLanguageString("glf_showDetailCol", "Show {0}", miText);
		mi.setText(miText);

		mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_showhidden");
		miText = Language.getLanguageString("glf_hiddenentry", "Hidden Entries");
		if (mShowHidden)
			miText = Language.getLanguageString("glf_hideDetailCol", "Hide {0}", miText);
		else
			miText = Language.getLanguageString("glf_showDetailCol", "Show {0}", miText);
		mi.setText(miText);

		cbmi = (JCheckBoxMenuItem) GuiMenuBarManager.getMenuItem(viewMenu, "glf_showAllWorkspaces");
		cbmi.setSelected(mShowAllWS);
		
		mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_OpenLSserverMS");
		// The Messageserver and Router items are created together, once, when the first of them is
		// missing.
		if (mi == null) {
			viewMenu.addSeparator();
			miText = Language.getLanguageString("glf_OpenLSserverMS", "Open Messageserver List");
			mi = GuiMenuBarManager.createItem(viewMenu, "glf_OpenLSserverMS", miText, mHandler, 0, 0);
			miText = Language.getLanguageString("glf_OpenLSserverRouter", "Open Router List");
			mi = GuiMenuBarManager.createItem(viewMenu, "glf_OpenLSserverRouter", miText, mHandler, 0, 0);

		}
		mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_OpenLSserverLDAP");
		// Only in Edit mode
		if (isLandEditMode()) {
			if (mi == null) {
				// the item for LDAP
				miText = Language.getLanguageString("glf_OpenLSserverLDAP", "Open LDAP List");
				mi = GuiMenuBarManager.createItem(viewMenu, "glf_OpenLSserverLDAP", miText, mHandler, 0, 0);
			}
		} else {
			if (mi != null) {
				viewMenu.remove(mi);
			}
		}
		mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_OpenLSmeta");
		// Only in Edit mode
		if (isLandEditMode()) {
			if (mi == null) {
				// the item for metadata
				miText = Language.getLanguageString("glf_OpenLSmeta", "Open Metadata");
				mi = GuiMenuBarManager.createItem(viewMenu, "glf_OpenLSmeta", miText, mHandler, 0, 0);
			}
		} else {
			if (mi != null) {
				viewMenu.remove(mi);
			}
		}

	}

	/**
	 * Adds or removes the listener only when needed, so it is never registered twice. Returns
	 * whether it was registered before the call.
	 */
	private boolean configWSComboLisener(boolean add, ActionListener l) {
		ActionListener al[] = mWorkscpaceCombo.getActionListeners();
		int idx = -1;
		for (int i = 0; i < al.length; i++) {
			if (al[i].equals(l)) {
				idx = i;
				break;
			}
		}

		if (add && idx < 0)
			mWorkscpaceCombo.addActionListener(l);

		if (!add && idx >= 0)
			mWorkscpaceCombo.removeActionListener(l);

		return idx >= 0;
	}

	private void initWSCombo() {
		// Detaches the handler while the items are rebuilt so that removeAllItems, addItem and
		// setSelectedItem send it no action events. It is reattached only if it was attached
		// before.
		boolean add = configWSComboLisener(false, mHandler);

		setCurrentWorkspace(mShowAllWS);

		mWorkscpaceCombo.removeAllItems();
		ArrayList<LandscapeWorkspace> wsa = new ArrayList<LandscapeWorkspace>();
		@SuppressWarnings("unchecked")
		Enumeration<LandscapeWorkspace> ws = mLand.getWorkspaces();
		while (ws.hasMoreElements()) {
			LandscapeWorkspace landscapeWorkspace = ws.nextElement();
			// Invalid and hidden workspaces are left out. The rest are kept sorted by name,
			// ignoring case, using insertion sort.
			if (mLand.isValid(landscapeWorkspace) && !landscapeWorkspace.isHidden()) {
				// Sort
				String name = landscapeWorkspace.getName();
				int idx = -1;
				for (int i = 0; i < wsa.size(); i++) {
					// Inserts before the first strictly greater name, so equal names keep the
					// order they were read in. Example: with "alpha" and "Gamma" already listed,
					// "beta" goes in at index 1.
					if (wsa.get(i).getName().compareToIgnoreCase(name) > 0) {
						idx = i;
						break;
					}
				}
				if (idx == -1)
					idx = wsa.size();
				wsa.add(idx, landscapeWorkspace);
			}
		}
		for (int i = 0; i < wsa.size(); i++) {
			mWorkscpaceCombo.addItem(wsa.get(i));
		}
		// This last entry is a String, not a LandscapeWorkspace, and it always stays at the end.
		mWorkscpaceCombo.addItem(Language.getLanguageString("glf_editworkspace", "Edit Workspaces"));

		mWorkscpaceCombo.setSelectedItem(getCurrentWorkSpace());

		if (add)
			configWSComboLisener(true, mHandler);
	}


	private void initViewType() {
		mViewType = getPrefViewType();
		mFlatType = getPrefFlatType();

		if (T.race("GLF"))
			T.race("GLF", "GuiLogonFrame.initViewType() mFlatType: <" + mFlatType + "> mViewType: <" + mViewType + ">");

		mShowMemo = false;
		
		// Set Divider 
		mSplitPaneDivider = 0;
		if (GuiConfiguration.containsSettingsKey("GLF_combidivider")) {
			mSplitPaneDivider = GuiConfiguration.getIntValue("GLF_combidivider");
		}
		// Falls back to 150 when the setting is missing, zero or negative.
		if (mSplitPaneDivider <= 0)	mSplitPaneDivider = 150;
		
		mShowAllWS = GuiConfiguration.getBooleanValue("GLF_ShowAllWS");

		// Load Lookup of TileUI Type-Color, ...
		initTileUIData();
		// Load or reload the landscape
		loadLandscape();
		
	}

	/**
	 * A partial clean drops only the per-view models and components. A full clean also cleans up
	 * the memo and drops the workspace model.
	 */
	private void cleanUpView(boolean fullClean ) {
		if (mSplitPane != null)
			mSplitPane.removeAll();
		mSplitPane = null;
		if (mFlatItemModel != null)
			mFlatItemModel.cleanup();
		mFlatItemModel = null;
		if (mItemModel != null)
			mItemModel.cleanUp();
		mItemModel = null;
		if (mTable != null)
			mTable.cleanUp();
		mTable = null;
		if (mList != null)
			mList.cleanUp();
		mList = null;
		if (mTree != null)
			mTree.cleanUp();
		mTree = null;
		if (mTreeModel != null)
			mTreeModel.cleanUp();
		mTreeModel = null;
		
		if (fullClean) {
			if (mMemo != null)
				mMemo.cleanUp();
			mWorkspaceModel = null;
		}
	}

	private void setUpViewType(ViewType viewType, FlatType flatType, boolean showMemo) {
		// Remove All
		if (mViewType == ViewType.Combi && mSplitPane != null)
			mSplitPaneDivider = mSplitPane.getDividerLocation();

		// The panel stays hidden while its content is swapped and is shown again at the end.
		mViewTypePanel.setVisible(false);
		// The selection is read before the models are cleaned up and set again once the new view
		// is built.
		LandscapeWorkspaceTreeNode selectedSle = null;
		if (getSelectionManager() != null)
			selectedSle = getSelectionManager().getSelectedElement();

		Component remComp = null;
		Component[] comps = mViewTypePanel.getComponents();
		for (int i = 0; i < comps.length; i++) {
			// Finds the current view component by the name that putToViewTypePanel gives it.
			if (comps[i].getName().equals("mViewTypePanelComp")) {
				remComp = comps[i];
				break;
			}
		}
		if (remComp != null)
			mViewTypePanel.remove(remComp);

		mShowMemo = showMemo;
		
		cleanUpView(false);

		ViewType oldVT = mViewType; FlatType oldFT = mFlatType;
		mViewType = viewType;
		mFlatType = flatType;
		// Preferences are written only when the view or flat type has really changed.
		if (mViewType != oldVT || mFlatType != oldFT) {
			putPreferences();
		}
		
		///--- Member init
		if (mWorkspaceModel == null) {
			mWorkspaceModel = new WorkspaceTreeModel(mLand, getCurrentWorkSpace());
		}
		mTreeModel = new WorkspaceFilterTreeModel(mWorkspaceModel);
		// The SAPGuiItems filter goes at the front of the filter list, as in
		// createWorkspaceItemModel.
		mTreeModel.getFilter().add(0, new SAPGuiItems(isLandEditMode()));

		if (viewType == ViewType.Tree) {
			mTree = new SytemListTree();
			mTreeModel.setUp(true, mShowHidden, false, mFilter.getText());
			mTree.setModel(mTreeModel);
			mTree.loadExpandState();
			mTree.setRootVisible(mTreeModel.getRoot() instanceof LandscapeWorkspace);
			setupTreeFlatView(mTree);
		} else if (viewType == ViewType.Flat) {
			mTreeModel.setUp(true, mShowHidden, false, mFilter.getText());
			mFlatItemModel = new SLTableModel(mTreeModel);
			JComponent treeListComp = null;

			if (flatType == FlatType.Table) {
				SLTableColumnModel slTCModel = createColumnModel(mFlatItemModel);
				mTable = new SytemListTable((SLTableModel) mFlatItemModel, slTCModel);
				treeListComp = mTable;
			} else { // Tile
				mList = new SytemListTile((SLTableModel) mFlatItemModel);
				treeListComp = mList;
			}

			setupTreeFlatView(treeListComp);
		} else { // type == ViewType.Combi
			mTree = new SytemListTree();
			mTreeModel.setUp(true, mShowHidden, true, mFilter.getText());
			mTree.setModel(mTreeModel);
			mTree.loadExpandState();
			mTree.setRootVisible(mTreeModel.getRoot() instanceof LandscapeWorkspace);
			
			mItemModel =  createWorkspaceItemModel();

			JComponent treeListComp = null;
			if (flatType == FlatType.Table) {
				SLTableColumnModel slTCModel = createColumnModel(mItemModel);
				mTable = new SytemListTable(mItemModel, slTCModel);
				treeListComp = mTable;
			} else { // Tile
				// Tiles in the Combi view get an extra Tree column, which the Table variant does
				// not add.
				mItemModel.addColumn(WorkspaceItemModel.ColumnType.Tree);
				mList = new SytemListTile((WorkspaceItemModel)mItemModel);
				treeListComp = mList;
			}
			setupCombiView(treeListComp);
		}
		if (getSelectionManager() != null) {
			if (selectedSle != null) {
				getSelectionManager().setSelectedElement(selectedSle);
			}
			getSelectionManager().updateEnableState(selectedSle);
		}
		mViewTypePanel.setVisible(true);
	}

	private WorkspaceItemModel createWorkspaceItemModel() {
		WorkspaceItemModel model = new WorkspaceItemModel(mLand, mWorkspaceModel);
		model.setParent(null);
		model.setFilterText(mFilter.getText());
		model.setShowHidden(mShowHidden);
		model.getFilter().add(0, new SAPGuiItems(isLandEditMode()));
		return model;
	}

	// create Memo component
	private JComponent setupMemoView(JComponent treeListComp) {
		JScrollPane sp = new JScrollPane(treeListComp);
		sp.putClientProperty("borderType", 2);
	
		JComponent memo = createMemoPanel();
		memo.setVisible(mShowMemo);
		
		JPanel treePanel = new JPanel(new BorderLayout());
		treePanel.add(sp, BorderLayout.CENTER);
		treePanel.add(memo, BorderLayout.SOUTH);
		return treePanel;
	}
	
	private void setupTreeFlatView(JComponent treeListComp) {
		JComponent comp = setupMemoView(treeListComp);
		putToViewTypePanel(comp);
	}

	private void setupCombiView(JComponent listComp) {
		JScrollPane sp = new JScrollPane(mTree);
		sp.putClientProperty("borderType", 2);

		mSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
		mSplitPane.setOneTouchExpandable(false);
		mSplitPane.setLeftComponent(sp);
		JComponent comp = setupMemoView(listComp);
		mSplitPane.setRightComponent(comp);

		mSplitPane.setDividerLocation(mSplitPaneDivider);
		putToViewTypePanel(mSplitPane);
		mSplitPane.addComponentListener(new ComponentListener() {
			// -1 marks that no resize has been seen yet, so the first event counts as no growth.
			int mLastWidth = -1;
			public void componentShown(ComponentEvent e) {
			}

			// When the pane grows and the divider sits left of the stored position, the divider
			// moves back toward that position. It stays at least 30 pixels plus the divider size
			// away from the right edge. Example with zero insets and a divider size of 10: a width
			// of 300 gives min(260, 150) = 150, and a width of 170 gives 130.
			public void componentResized(ComponentEvent e) {
				int width = mSplitPane.getWidth();
				if (mLastWidth == -1)
					mLastWidth = width;

				int divider = mSplitPane.getDividerLocation();
				if (mSplitPane.getWidth() > mLastWidth && divider < mSplitPaneDivider) {
					int newDivider = width;
					Insets ins = mSplitPane.getInsets();
					if (ins != null) {
						newDivider -= ins.right + ins.right;
					}
					newDivider -= mSplitPane.getDividerSize();
					newDivider -= 30;
					newDivider = Math.min(newDivider, mSplitPaneDivider);
					mSplitPane.setDividerLocation(newDivider);
				}
				mLastWidth = width;

			}

			public void componentMoved(ComponentEvent e) {
			}

			public void componentHidden(ComponentEvent e) {
			}
			
		});

		// Get Divider and add Mousehandler ...
		Component divider = null; int i=0; 
		while (i < mSplitPane.getComponentCount() && !(divider instanceof BasicSplitPaneDivider)) 
			divider = mSplitPane.getComponent(i++);
		if (divider != null) {
			divider.addMouseListener(new MouseListener() {
	
				public void mouseClicked(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
					// A divider drag becomes the new preferred position, which later resizes use
					// and which setUpViewType keeps across rebuilds.
					mSplitPaneDivider = mSplitPane.getDividerLocation();
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}
				
			});
		}
	}
	
	private void putToViewTypePanel(JComponent comp) {
		comp.setName("mViewTypePanelComp");
		mViewTypePanel.add(comp, BorderLayout.CENTER);
	}
	
	private void setShowHidden(boolean showHidden) {
		mShowHidden = showHidden;
		LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
		
		mTreeModel.setShowHidden(mShowHidden);
		if (mItemModel != null) mItemModel.setShowHidden(mShowHidden);
		
		// When hidden entries are hidden, the selection moves to the last visible node on the path
		// from the root. Example: for root > A > B(hidden) > C with C selected, A becomes
		// selected.
		getSelectionManager().loadExpandedState((LandscapeWorkspaceTreeNode)mTreeModel.getRoot());
		if (sle != null) {
			if (!mShowHidden) {
				// first hidden on path...
				LandscapeWorkspaceTreeNode[] path = sle.getPath(mTreeModel.getRoot()); 
				int i=0;
				while (i < path.length && !path[i].isHidden()) {
					sle = path[i];
					i++;
				}
			}
			if (sle != null)
				getSelectionManager().setSelectedElement(sle);
		}
	}

	private void updateFonts(){
		updateFonts(mFrame);
	}
	
	private void updateFonts(Component c){
		Font genFont = UIManager.getFont("genFont");
		Component[] children = null;

		if (c instanceof Container) {
			children = ((Container)c).getComponents();
		}
		if (children != null) {	
			for(int i = 0; i < children.length; i++) {
				if(children[i] instanceof JMenu || children[i] instanceof JMenuItem)
					children[i].setFont(UIManager.getFont("Menu.font"));
				else
				if (children[i] instanceof AbstractButton && ((AbstractButton)children[i]).getIcon() instanceof FontIcon &&
						"LogonButton".equals(((AbstractButton)children[i]).getClientProperty("type")) && 
						! "NoStyle".equals(((AbstractButton)children[i]).getClientProperty("flavour"))) {
					// Logon buttons with a font icon get the general font 5 points larger, for
					// example 12 to 17.
					Font newFont = new FontUIResource(genFont.deriveFont(genFont.getSize() + 5f));
					((JComponent)children[i]).setFont(newFont);
				} else if (!(children[i] instanceof JComponent && "NoStyle".equals(((JComponent)children[i]).getClientProperty("flavour")))) {
					children[i].setFont(genFont);
				}
				updateFonts(children[i]);
			}
		}
	}

	/**
	 * Saves the landscape, releases all resources and disposes the frame.
	 */
	private void cleanUp() {
		if (T.race("SHUTDOWN"))
			T.race("SHUTDOWN", "GuiLogonLS.cleanUp()");

		// The landscape is saved while mLand is still set. Every field is cleared further down.
		saveLandscape(false);
		RecentConnections.get().cleanUp();
		removeListener(true);
		putPreferences();
		mFrame.setVisible(false);
		mFrame.dispose();
		
		// Clearing the singleton happens after the frame is disposed.
		mInstance = null;
		cleanUpView(true);
		mToolBar.removeAll();
		mToolBar = null;
		mFilter = null;
		closeServerDialogs();
		// Only cleanup landscape on demand
			if (mLandEditMode && GlobalConnectionData.isLocalLand(mLand))
				GuiConfiguration.getCurrent().resetLandscape();
		mLandEditMode = false;
		mCurrentWS = null;
		mWorkscpaceCombo = null;
		mMemo = null;
		mLand = null;
		mHandler = null;
		mFrame = null;
		mViewTypePanel = null;
		mContextMenu = null;
		GuiConfiguration.getCurrent().setLandscape(null);
		
	}
	
	private String getSystemStatusURL(String systemID) {
		String serverStatusURL = null;

		if (systemID != null) {
			serverStatusURL = getLandscape().getParam("SingleSystemStatusURL");
			if (serverStatusURL != null) {
				// Every "%s" is replaced with the system ID, for example "status/%s" with "ABC"
				// gives "status/ABC". The result is null when the parameter is not set.
				serverStatusURL = serverStatusURL.replace("%s", systemID);
			}
		} else {
			// With no system ID, the overall status URL is used instead.
			serverStatusURL = getLandscape().getParam("SystemStatusURL");
		}
		return serverStatusURL;
	}
	
	public Landscape getLandscape() {
		return mLand;
	}
	
	private void saveLandscape(final boolean lazy) {
		LandscapeException lsex = null;
		try {
			mLand.saveLandscape(lazy);
		}catch (LandscapeException e) {
			lsex = e;
		}
		// The error is shown later on the event thread. The URI is read now because cleanUp clears
		// mLand right after saving. It is null when there is no local landscape.
		if (lsex != null) {
			final LandscapeException lsexF = lsex;
			final URI landURI = mLand.getLocal() != null ? mLand.getLocal().getConfigFile() : null;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					String title = Language.getLanguageString("err_Fatal", "Fatal error");
					String msg = Language.getLanguageString("gcd_uilandscape", "SAP UI Landscape");
					Notify.error(title, null, msg+"\n<"+landURI+">", null, lsexF);
				}
			});
		} 
	}
	
}
