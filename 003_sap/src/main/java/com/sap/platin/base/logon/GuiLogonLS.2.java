package com.sap.platin.base.logon;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.base.util.Language;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.MutableTreeNode;

public class GuiLogonLS implements GuiLogonI {
	private GuiLogonFrame mFrame;
	private Handler mHandler;
	private SelectionManager mSelectionManager;

	private enum FlatType {
		Table, Tile;
		/**
		 * An unknown or null name falls back to Table.
		 */
		static FlatType getType(String val) {
			FlatType type = null;
			try {
				type = FlatType.valueOf(val);
			}
			catch (Exception ex) {
				type = FlatType.Table;
			}
			return type;
		}
	}
	private enum ViewType {
		Tree, Combi, Flat;
		/**
		 * An unknown or null name falls back to Tree.
		 */
		static ViewType getType(String val) {
			ViewType type = null;
			try {
				type = ViewType.valueOf(val);
			}
			catch (Exception ex) {
				type = ViewType.Tree;
			}
			return type;
		}
	}
	private ViewType mViewType;
	private FlatType mFlatType;
	private boolean mShowMemo;
	private WorkspaceTreeModel mWorkspaceModel;
	private WorkspaceFilterTreeModel mTreeModel;
	private boolean mShowHidden;
	private JPopupMenu mContextMenu;

	class SLTableHeader extends JTableHeader {
		public SLTableHeader(TableColumnModel columnModel) {
			super(columnModel);
			addMouseListener(GuiLogonLS.this.mHandler);
		}

		@Override
		public void updateUI() {
			super.updateUI();
			// keep the header font in line with the table font
			if (getTable() != null) {
				Font font = getTable().getFont();
				setFont(font);
			}
		}
	}

	void showConfigPopup(JComponent comp, Point point, InputEvent event) {
		// Builds a fresh context popup for the view component or the view-options button, and
		// stores it in mContextMenu. A button gets only view options. Other components get entry
		// actions for the element under the pointer or the current selection.
		boolean flatView = mViewType == ViewType.Flat;
		boolean isButton = comp instanceof JButton;
		boolean isShowTabConf =
			comp instanceof JTable || comp instanceof JButton || comp instanceof JScrollPane;
		isShowTabConf |= (comp instanceof SLTableHeader);
		JPopupMenu pop = new JPopupMenu();
		mContextMenu = pop;
		JMenuItem mi = null;
		if (!isButton) {
			LandscapeWorkspaceTreeNode sle = null;
			if (point != null) {
				sle = getSelectionManager().setSelectedElement(comp, point, false);
			}
			else {
				sle = getSelectionManager().getSelectedElement();
			}
			LandscapeWorkspaceTreeNode[] selected = null;
			// In Tree view, a click on empty space acts on the current workspace. The empty array
			// makes the next block select it as the single entry.
			if (sle == null && mViewType == ViewType.Tree) {
				sle = getCurrentWorkSpace();
				selected = new LandscapeWorkspaceTreeNode[0];
			}
			else {
				selected = getSelectionManager().getSelectedElements(comp);
			}

			// When nothing is selected but an element was found, select that element so the popup
			// acts on exactly one entry.
			if (selected != null && selected.length == 0 && sle != null) {
				getSelectionManager().setSelectedElement(sle);
				selected = new LandscapeWorkspaceTreeNode[] { sle };
			}

			// Folder state and child count are taken before sle may be cleared below, so they
			// still hold for a multi-selection.
			int anzChild = 0;
			boolean folderSelected = sle != null && !sle.isLeaf();
			if (folderSelected) {
				anzChild = sle.getChildCount();
			}
			// With zero or several entries selected, sle becomes null. This disables every
			// single-entry action that follows.
			if (selected == null || selected.length != 1) {
				sle = null;
			}
			boolean isCon = getSelectionManager().isConnectable(sle);
			boolean isEditable = getSelectionManager().isEditable(sle);
			boolean isDeletable = getSelectionManager().isDeletable(sle);
			boolean isEditableWS = getSelectionManager().isEditableWS();
			// An entry is editable or deletable only if its workspace is editable too.
			isEditable &= isEditableWS;
			isDeletable &= isEditableWS;

			if (pop.getComponentCount() > 0) {
				pop.addSeparator();
			}

			mi =
				createMenuItem(pop, "glf_connectMenu", "Connect", null, "Connect", 0);
			mi.setEnabled(isCon);

			// "Connect without SSO" is offered only when the entry's "sncop" property is above 0.
			if (
				isCon
					&& (sle instanceof LandscapeItem)
					&& ((LandscapeItem)sle).getPropertyAsInt(getLandscape(), "sncop") > 0) {
				mi =
					createMenuItem(
						pop,
						"glf_connectMenuSSOoff",
						"Connect without SSO",
						null,
						"ConnectSSOoff",
						0);
			}

			mi =
				createMenuItem(pop, "glf_newMenu", "New", null, "New", 0);
			mi.setEnabled(isEditableWS);

			mi =
				createMenuItem(
					pop,
					"glf_newLinkMenu",
					"New Link",
					null,
					"NewLink",
					0);
			mi.setEnabled(isEditableWS);

			// Edit and View use the same "Edit" command, so only the label differs.
			if (isEditable || folderSelected) {
				mi =
					createMenuItem(
						pop,
						"glf_editMenu",
						"Edit ",
						null,
						"Edit",
						0);
			}
			else {
				mi =
					createMenuItem(
						pop,
						"glf_ViewSubMenu",
						"View ",
						null,
						"Edit",
						0);
			}
			mi.setEnabled(!folderSelected && sle != null);

			mi =
				createMenuItem(
					pop,
					"glf_deleteMenu",
					"Delete",
					null,
					"Delete",
					0);
			mi.setEnabled(isDeletable && !folderSelected);

			if (sle != null) {
				String entryDescription = Language.getLanguageString("glf_entry", "Entry");
				// The element ID is part of the command. Show and Hide send the same command for
				// the same entry.
				String com = "glf_hideentry" + sle.getID();
				if (sle.isHidden()) {
					mi =
						createMenuItem(
							pop,
							"glf_showDetailCol",
							"Show {0}",
							entryDescription,
							com,
							0);
				}
				else {
					mi =
						createMenuItem(
							pop,
							"glf_hideDetailCol",
							"Hide {0}",
							entryDescription,
							com,
							0);
				}
				// A workspace itself cannot be hidden or shown.
				mi.setEnabled(!(sle instanceof LandscapeWorkspace));
			}
			if (sle != null && isCon) {
				pop.addSeparator();
				String memoStr = Language.getLanguageString("glf_memo", "Memo");
				if (mShowMemo) {
					mi =
						createMenuItem(
							pop,
							"glf_hideDetailCol",
							"Hide {0}",
							memoStr,
							"glf_editdesc",
							0);
				}
				else {
					mi =
						createMenuItem(
							pop,
							"glf_showDetailCol",
							"Show {0}",
							memoStr,
							"glf_editdesc",
							0);
				}

				if (
					(sle instanceof LandscapeItem)
						&& ((LandscapeItem)sle).getServiceType(getLandscape())
							== LandscapeService.ServiceType.Link) {
					mi =
						createMenuItem(
							pop,
							"glf_showOriginal",
							"Show Original",
							null,
							"glf_showOriginal",
							0);
				}
			}
			if (!flatView) {
				if (sle != null && comp.equals(getTree())) {
					if (pop.getComponentCount() > 0) {
						pop.addSeparator();
					}
					// This path string is appended to the folder commands so the handler can
					// resolve the node with getNodeByUUIDPathString.
					String id = getUUIDPathString(sle);

					boolean isNotWS = !(sle instanceof LandscapeWorkspace);
						mi =
							createMenuItem(
								pop,
								"glf_newMenuDir",
								"New Folder",
								null,
								"NewFolder",
								0);
						mi.setEnabled(isEditableWS);
						mi =
							createMenuItem(
								pop,
								"glf_editMenuDir",
								"Edit Folder",
								null,
								"EditFolder" + id,
								0);
						mi.setEnabled(folderSelected && isEditable && isNotWS);
						mi =
							createMenuItem(
								pop,
								"glf_deleteMenuDir",
								"Delete Folder",
								null,
								"DeleteFolder" + id,
								0);
						// A folder can be deleted only when it has no children.
						mi.setEnabled(folderSelected && isEditable && anzChild == 0 && isNotWS);
				}
				// Move To is offered for folders and connectable entries, but not for a click on
				// the scroll pane background.
				if (!(comp instanceof JScrollPane) && sle != null && (folderSelected || isCon)) {
					pop.addSeparator();
					JMenu moveToMenu =
						(JMenu)createMenuItem(pop, "glf_moveTo", "Move To", "", "moveTo", 2);

					if (isEditableWS) {
						LandscapeWorkspaceTreeNode connRoot = getCurrentWorkSpace();
						if (connRoot != null) {
							createMoveToSubMenu(comp, moveToMenu, connRoot);
							createMoveToWorkspaceMenu(comp, moveToMenu, getCurrentWorkSpace());
						}
						else {
							com.sap.platin.trace.T.raceError("GuiLogonLS.showConfigPopup(JButton but) getConnectionNode() == null!");
						}
					}
					moveToMenu.setEnabled(isEditableWS);
				}
			}

			// Holding Alt adds the hidden-entries toggle and Repair. Alt+Shift also adds opening
			// the landscape file.
			if (event != null && event.isAltDown()) {
				pop.addSeparator();
				mi =
					createMenuItem(
						pop,
						"glf_hiddenentry",
						"Hidden Entries",
						null,
						"glf_showhidden",
						0);
				String miText = Language.getLanguageString("glf_hiddenentry", "Hidden Entries");
				if (mShowHidden) {
					miText = Language.getLanguageString("glf_hideDetailCol", "Hide {0}", miText);
				}
				else {
					miText = Language.getLanguageString("glf_showDetailCol", "Show {0}", miText);
				}
				// The label is rebuilt to name the action the toggle would perform next.
				mi.setText(miText);
				mi.setSelected(mShowHidden);

				pop.addSeparator();
				mi =
					createMenuItem(
						pop,
						"glf_repair",
						"Repair",
						null,
						"treeRepair",
						0);
				if (event.isShiftDown()) {
					mi =
						createMenuItem(
							pop,
							"comOpenLandscape",
							"Open Landscape file",
							null,
							"comOpenLandscape",
							0);
				}
			}
		}
		else {
			if (pop.getComponentCount() > 0) {
				pop.addSeparator();
			}
			mi =
				createMenuItem(
					pop,
					"glf_listTree",
					"as Hierarchy",
					null,
					"glf_listTree",
					1);
			mi.setSelected(mViewType == ViewType.Tree);
			mi =
				createMenuItem(
					pop,
					"glf_listCombi",
					"as Explorerview",
					null,
					"glf_listCombi",
					1);
			mi.setSelected(mViewType == ViewType.Combi);
			mi =
				createMenuItem(
					pop,
					"glf_listFlat",
					"as List",
					null,
					"glf_listFlat",
					1);
			mi.setSelected(mViewType == ViewType.Flat);

			pop.addSeparator();
			mi =
				createMenuItem(
					pop,
					"glf_flatTypebox",
					"List with Tiles",
					null,
					"glf_flatTypebox",
					1);
			mi.setSelected(mFlatType == FlatType.Tile);
			// Tile and column layouts apply only outside Tree view.
			mi.setEnabled(mViewType != ViewType.Tree);
			mi.setToolTipText(Language.getLanguageString("glf_flatTypeboxTT", "Tiles in Explorerview"));

			mi =
				createMenuItem(
					pop,
					"glf_flatTypetable",
					"List with Columns",
					null,
					"glf_flatTypetable",
					1);
			mi.setSelected(mFlatType == FlatType.Table);
			mi.setEnabled(mViewType != ViewType.Tree);
			mi.setToolTipText(
				Language.getLanguageString("glf_flatTypetableTT", "Columns in Explorerview"));

			pop.addSeparator();
			String memoStr = Language.getLanguageString("glf_memo", "Memo");

			if (mShowMemo) {
				mi =
					createMenuItem(
						pop,
						"glf_hideDetailCol",
						"Hide {0}",
						memoStr,
						"glf_editdesc",
						0);
			}
			else {
				mi =
					createMenuItem(
						pop,
						"glf_showDetailCol",
						"Show {0}",
						memoStr,
						"glf_editdesc",
						0);
			}
		}

		// Column toggles appear only for table components in a non-tree view that uses the column
		// layout.
		if (isShowTabConf && mViewType != ViewType.Tree && mFlatType == FlatType.Table) {
			if (pop.getComponentCount() > 0) {
				pop.addSeparator();
			}
			addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.Desc);
			addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.ConnStr);
			addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.Info);
			addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.Type);
		}
		// An empty popup is never shown. A non-button component with no point builds the popup but
		// does not show it.
		if (pop.getComponentCount() > 0) {
			if (isButton) {
				Rectangle rect = comp.getBounds();
				// Opens the popup just below the button.
				pop.show(comp, 0, (int)rect.getHeight());
			}
			else if (point != null) {
				pop.show(comp, point.x, point.y);
			}
		}
	}

	/**
	 * Adds one entry for each workspace other than currentWS. Returns true if at least one was
	 * added.
	 */
	private boolean createMoveToWorkspaceMenu(JComponent comp, JMenu menu,
		LandscapeWorkspace currentWS) {
		Vector<MutableTreeNode> elementsToMove = getSelectionManager().getSelectedElementsVector(comp);
		Landscape ls = getLandscape();
		Enumeration<LandscapeWorkspace> wsAll = ls.getWorkspaces();
		boolean added = false;
		JMenu subMenu = null;
		while (wsAll.hasMoreElements()) {
			LandscapeWorkspace ws = wsAll.nextElement();
			if (!ws.equals(currentWS)) {
				// The submenu and its separator are created lazily, so there is no empty "Move To
				// Workspace" entry.
				if (subMenu == null) {
					menu.addSeparator();
					String text = Language.getLanguageString("glf_moveToWorkspace", "Move To Workspace");
					subMenu = new JMenu(text);
					menu.add(subMenu);
				}
				String text = ws.getName();
				text += " - " + ws.getDescription();
				// Labels are cut to 100 characters plus "...". For example, a 130-character label
				// becomes 103 characters.
				if (text.length() > 100) {
					text = text.substring(0, 100) + "...";
				}
				
				// For a workspace, getNodeByUUIDPathString finds the target through the workspace
				// lookup when the first segment is not the current root's ID.
				String ac = "moveTo" + getUUIDPathString(ws);
				MoveToAction action = new MoveToAction(comp, text, ac, mHandler);
				JMenuItem mi = new JMenuItem(action);
				mi.setEnabled(canMoveElements(ws, elementsToMove));
				subMenu.add(mi);
				added = true;
			}
		}
		return added;
	}

	/**
	 * Recursively builds the move targets below targetNode. Leaves are never targets.
	 */
	private void createMoveToSubMenu(
		JComponent comp,
		JMenu menu,
		LandscapeWorkspaceTreeNode targetNode) {
		if (targetNode != null && !targetNode.isLeaf()) {
			String text = null;
			JMenu subMenu;
			int separatorIdx = 1;

			boolean isRoot = targetNode == getCurrentWorkSpace();

			// The root and connection nodes put their own target item straight into the given menu
			// as "Move To Top Level". Other folders get a submenu named after the node.
			if (isRoot || getSelectionManager().isConnection(targetNode)) {
				subMenu = menu;
				text = Language.getLanguageString("glf_moveToTopLevel", "Move To Top Level");
				// The separator goes right after the item added below. For example, with 2 items
				// already in the menu, the item lands at index 2 and the separator at index 3.
				separatorIdx = subMenu.getItemCount() + 1;
			}
			else {
				String sysName = ((LandscapeWorkspaceNode)targetNode).getName();
				subMenu = new JMenu(sysName);
				menu.add(subMenu);
				text =
					Language.getLanguageString("glf_moveTo", "Move To") + ": <" + sysName + ">";
			}

			String ac = "moveTo" + getUUIDPathString(targetNode);
			MoveToAction action = new MoveToAction(comp, text, ac, mHandler);
			JMenuItem mi = new JMenuItem(action);

			Vector<MutableTreeNode> elementsToMove = getSelectionManager().getSelectedElementsVector(comp);
			mi.setEnabled(canMoveElements(targetNode, elementsToMove));
			subMenu.add(mi);

			// Child targets are listed only if the selection may be moved at all. Children come
			// from the filter tree model, so the targets follow that model.
			if (canMoveElements(elementsToMove)) {
				int cc = mTreeModel.getChildCount(targetNode);
				for (int i = 0; i < cc; i++) {
					createMoveToSubMenu(
						comp,
						subMenu,
						(LandscapeWorkspaceTreeNode)mTreeModel.getChild(targetNode, i));
				}
			}

			// A separator is inserted only when child submenus follow the node's own item.
			if (subMenu.getMenuComponentCount() > separatorIdx) {
				subMenu.insertSeparator(separatorIdx);
			}
		}
	}

	/**
	 * Forwards the menu action with the view component as the event source, so the handler sees
	 * where the selection came from.
	 */
	private static class MoveToAction extends AbstractAction {
		private JComponent mComponent;
		private ActionListener mActionListener;

		private MoveToAction(JComponent comp, String name, String ac, ActionListener l) {
			super(name);
			putValue(ACTION_COMMAND_KEY, ac);
			mComponent = comp;
			mActionListener = l;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			ActionEvent newEvent =
				new ActionEvent(
					mComponent,
					e.getID(),
					e.getActionCommand(),
					e.getWhen(),
					e.getModifiers());
			mActionListener.actionPerformed(newEvent);
		}
	}

	/**
	 * Joins the quoted IDs from the root down with ':'. getNodeByUUIDPathString reads the string
	 * back with splitRecord.
	 */
	private String getUUIDPathString(LandscapeWorkspaceTreeNode element) {
		String pathString = "";
		LandscapeWorkspaceTreeNode[] path = element.getPath();
		for (int i = 0; i < path.length; i++) {
			if (pathString.length() > 0) {
				pathString += ":";
			}
			String qName = AbstractPersistentHashMap.quoteEntry(path[i].getID());
			pathString += qName;
		}
		return pathString;
	}

	/**
	 * If the first segment is the current root's ID, this walks the children by ID, and any
	 * unmatched segment yields null. Otherwise it returns the workspace with that ID and ignores
	 * further segments. A null or empty split yields null.
	 */
	public LandscapeWorkspaceTreeNode getNodeByUUIDPathString(String pathString) {
		LandscapeWorkspaceTreeNode element = null;
		String[] pathElements = AbstractPersistentHashMap.splitRecord(pathString);
		if (pathElements != null && pathElements.length > 0) {
			String wsId = pathElements[0];
			LandscapeWorkspaceTreeNode elem = (LandscapeWorkspaceTreeNode)mWorkspaceModel.getRoot();
			if (wsId.equals(elem.getID())) {
				for (int i = 1; i < pathElements.length; i++) {
					elem = getChildByUUID(elem, pathElements[i]);
					if (elem == null) {
						break;
					}
				}
				if (elem != null) {
					element = elem;
				}
				return element;
			}
			LandscapeWorkspace ws = getLandscape().getWorkspace(wsId);
			if (ws != null) {
				element = ws;
			}
		}
		return element;
	}

	/**
	 * Returns the first child whose ID matches, or null if none does.
	 */
	LandscapeWorkspaceTreeNode getChildByUUID(
		LandscapeWorkspaceTreeNode parent,
		String uuidString) {
		LandscapeWorkspaceTreeNode element = null;
		int count = mWorkspaceModel.getChildCount(parent);
		for (int i = 0; i < count; i++) {
			LandscapeWorkspaceTreeNode elem =
				(LandscapeWorkspaceTreeNode)mWorkspaceModel.getChild(parent, i);
			if (elem.getID().equals(uuidString)) {
				element = elem;
				break;
			}
		}
		return element;
	}

	/**
	 * New Connection in the File menu is enabled only for an editable workspace. A missing item is
	 * ignored.
	 */
	public void updateFileMenu() {
		JMenuBar mb = GuiMenuBarManager.getMenuBar(mFrame);
		JMenu fileMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_FILE");
		JMenuItem mi =
			GuiMenuBarManager.getMenuItem(
				fileMenu,
				"mi_GuiFileMenu_NEWCON");
		if (mi != null) {
			mi.setEnabled(mSelectionManager.isEditableWS());
		}
	}
	
	@Override
	public void updateViewMenu() {
		JMenuBar mb = GuiMenuBarManager.getMenuBar(mFrame);
		JMenu viewMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_VIEW");
		updateViewMenu(viewMenu);
	}
	private void updateViewMenu(JMenu viewMenu) {
		JCheckBoxMenuItem cbmi = (JCheckBoxMenuItem)GuiMenuBarManager.getMenuItem(viewMenu, "glf_listTree");
		// Without the hierarchy item this menu was not built with the view items, so nothing is
		// synced. The other items are expected to exist once this one does.
		if (cbmi == null) return;
		cbmi.setSelected(mViewType == ViewType.Tree);
		cbmi = (JCheckBoxMenuItem)GuiMenuBarManager.getMenuItem(viewMenu, "glf_listCombi");
		cbmi.setSelected(mViewType == ViewType.Combi);
		cbmi = (JCheckBoxMenuItem)GuiMenuBarManager.getMenuItem(viewMenu, "glf_listFlat");
		cbmi.setSelected(mViewType == ViewType.Flat);

		cbmi = (JCheckBoxMenuItem)GuiMenuBarManager.getMenuItem(viewMenu, "glf_flatTypebox");
		cbmi.setSelected(mFlatType == FlatType.Tile);
		cbmi.setEnabled(mViewType != ViewType.Tree);

		cbmi = (JCheckBoxMenuItem)GuiMenuBarManager.getMenuItem(viewMenu, "glf_flatTypetable");
		cbmi.setSelected(mFlatType == FlatType.Table);
		cbmi.setEnabled(mViewType != ViewType.Tree);

		JMenuItem mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_editdesc");
		String miText = Language.getLanguageString("glf_memo", "Memo");
		if (mShowMemo) {
			miText = Language.getLanguageString("glf_hideDetailCol", "Hide {0}", miText);
		}
		else {
			miText = Language.getLanguageString("glf_showDetailCol", "Show {0}", miText);
		}
		mi.setText(miText);

		mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_showhidden");
		miText = Language.getLanguageString("glf_hiddenentry", "Hidden Entries");
		if (mShowHidden) {
			miText = Language.getLanguageString("glf_hideDetailCol", "Hide {0}", miText);
		}
		else {
			miText = Language.getLanguageString("glf_showDetailCol", "Show {0}", miText);
		}
		mi.setText(miText);

		mi = GuiMenuBarManager.getMenuItem(viewMenu, "glf_OpenLSserverMS");
		if (isLandEditMode()) {
			// The server items are added only once, guarded by the first one's presence.
			if (mi == null) {
				viewMenu.addSeparator();
				miText = Language.getLanguageString("glf_OpenLSserverMS", "Open Messageserver");
				mi =
					GuiMenuBarManager.createItem(
						viewMenu,
						"glf_OpenLSserverMS",
						miText,
						mHandler,
						0,
						0);
				miText = Language.getLanguageString("glf_OpenLSserverRouter", "Open Router");
				mi =
					GuiMenuBarManager.createItem(
						viewMenu,
						"glf_OpenLSserverRouter",
						miText,
						mHandler,
						0,
						0);
				miText = Language.getLanguageString("glf_OpenLSserverLDAP", "Open LDAP");
				mi =
					GuiMenuBarManager.createItem(
						viewMenu,
						"glf_OpenLSserverLDAP",
						miText,
						mHandler,
						0,
						0);
			}
		}
		else {
			if (mi != null) {
				viewMenu.remove(mi);
				viewMenu.remove(
					GuiMenuBarManager.getMenuItem(viewMenu, "glf_OpenLSserverRouter"));
				viewMenu.remove(GuiMenuBarManager.getMenuItem(viewMenu, "glf_OpenLSserverLDAP"));
				// This removes the separator added before the three items. It relies on nothing
				// having been appended after them.
				viewMenu.remove(viewMenu.getMenuComponentCount() - 1);
			}
		}
	}
}
