package com.sap.platin.base.logon;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceRoot;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.SystemMemo;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.trace.T;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class GuiLogonLS implements GuiLogonI {
    private GuiLogonFrame mFrame;

    private SelectionManager mSelectionManager;

    /**
     * ViewType enumeration
     */
    private enum ViewType {
        Tree, Combi, Flat;

        /**
         * valueOf throws for unknown names and for null. Both cases are caught and fall back to
         * Tree.
         */
        static ViewType getType(String val) {
            ViewType type = null;
            try {
                type = ViewType.valueOf(val);
            } catch (Exception ex ) {
                type = ViewType.Tree;
            }
            return type;
        }
    }

    private ViewType mViewType;

    private FlatType mFlatType;

    private JPanel mViewTypePanel;

    private SytemListTree mTree;

    private SytemListTable mTable;

    private SytemListTile mList;


    private SystemMemo mMemo;
    private boolean mShowMemo;

    private MergeLandscape mLand;
    private LandscapeWorkspaceTreeNode mCurrentWS;

    /**
     * Show all workspaces from the landscape
     */
    private boolean mShowAllWS;

    // Model for filtered display of table
    private WorkspaceItemModel mItemModel;

    // Model for filtered display of tree
    private WorkspaceFilterTreeModel mTreeModel;

    private boolean mShowHidden;


    /**
     * FlatType enumeration
     */
    private enum FlatType {
        Table, Tile;

        /**
         * Unknown or null names fall back to Table, just as ViewType falls back to Tree.
         */
        static FlatType getType(String val) {
            FlatType type = null;
            try {
                type = FlatType.valueOf(val);
            } catch (Exception ex ) {
                type = FlatType.Table;
            }
            return type;
        }
    }

    public class SelectionManager implements TreeSelectionListener, ListSelectionListener {


        /**
         * Update enable state of menu bar buttons and menu-items. If selected element is a connection
         * then enable connection items, else disable connection items (i.e. connect disabled).
         *
         * @param node selected element (may be <code>null</code>)
         */
        private void updateEnableState(LandscapeWorkspaceTreeNode node) {
            boolean isEditableWS = isEditableWS();
            boolean isCon = isConnectable(node);
            boolean isEditable = isEditableWS && isEditable(node);
            boolean isDeletable = isDeletable(node);

            // The flags above are computed from the node as passed. The fallback to the selected
            // parent only affects the root check below, the save check and the memo.
            if (node ==  null) {
                node = getSelectedParent(null);
            }
            // Target workspace (should be editable)
            if (node == null && getCurrentWorkSpace() instanceof LandscapeWorkspaceRoot) {
                isEditableWS = false;
            }

            // The toolbar is looked up by name. Without it, no buttons, actions or menu items are
            // updated; only the memo is.
            JToolBar tb = (JToolBar) getComponent(mViewTypePanel, "glf_toolbar");
            if (tb != null) {
                JButton butNew = (JButton) getComponent(tb, "New");
                JButton butCon = (JButton) getComponent(tb, "Connect");
                JButton butEdit = (JButton) getComponent(tb, "Edit");
                JButton butDel = (JButton) getComponent(tb, "Delete");
                JButton butDup = (JButton) getComponent(tb, "glf_duplicatebutton");

                butNew.setEnabled(isEditableWS);
                butCon.setEnabled(isCon);
                // Duplicate needs both a connectable selection and an editable target workspace.
                butDup.setEnabled(isCon && isEditableWS);
                butEdit.setEnabled(isEditable && isCon);
                butDel.setEnabled(isDeletable);

                // A view that has not been created is null and is skipped.
                JComponent comps[] = {getTree(),getTable(),getList()};

                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] != null) {
                        ActionMap am = comps[i].getActionMap();
                        Action action = am.get("JAVAGUI_CONNECT");
                        if (action != null) {
                            action.setEnabled(isCon);
                        }
                        action = am.get("JAVAGUI_DELETE");
                        if (action != null) {
                            // The view actions require a connectable, editable element. The Delete
                            // button and menu item use isDeletable alone.
                            action.setEnabled(isCon && isEditable);
                        }
                    }
                }

                if (mFrame != null) {
                    JMenuBar mb = mFrame.getJMenuBar();
                    if (mb != null) {
                        JMenu editMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_EDIT");
                        GuiMenuBarManager.setEnabled(editMenu, "mi_GuiEditMenu_DEL", isDeletable);
                        JMenu fileMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_FILE");
                        GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_NEWCON", isEditableWS);
                        GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_NEWLINK", isCon && isEditableWS);
                        GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_NEWITEM", isCon && isEditableWS);
                        boolean canSave = false;
                        // Saving is offered only for items whose target service type is SAPGUI or
                        // WDA.
                        if (isCon && node instanceof LandscapeItem) {
                            LandscapeService.ServiceType type = ((LandscapeItem) node).getTargetServiceType(getLandscape());
                            canSave = type == LandscapeService.ServiceType.SAPGUI || type == LandscapeService.ServiceType.WDA;
                        }
                        GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_SAVECON", canSave);
                    }
                }
            }

            // The memo is refreshed only when it is enabled and visible. With no selection it
            // receives the selected parent.
            if (mShowMemo) {
                if (mMemo != null) {
                    if (mMemo.isVisible()) {
                        mMemo.setSystemListElement(mLand, node);
                    }
                }
            }
        }

        public void clearSelection() {
            if (mTable != null) {
                mTable.clearSelection();
            }
            if (mList != null) {
                mList.clearSelection();
            }
            if (mTree != null) {
                mTree.clearSelection();
            }

        }

        // Updates the enable state for a single selected element, otherwise for none.
        private void valueChanged(LandscapeWorkspaceTreeNode selected[]) {
            LandscapeWorkspaceTreeNode sle = null;
            // No selection and a multiple selection both count as none, so the state is computed
            // for null.
            if (selected != null && selected.length == 1) {
                sle = selected[0];
            }
            updateEnableState(sle);
        }

        public void valueChanged(ListSelectionEvent e) {
            // List events are ignored in Tree view, where the tree listener handles selection.
            if (mViewType != ViewType.Tree) {
                // We should only use the end of the sequence.
                if (!e.getValueIsAdjusting()) {
                    T.race("GLF2", "valueChanged(ListSelectionEvent e) first: " + e.getFirstIndex());
                    JComponent comp = null;
                    // When the tile list exists it is the selection source; otherwise the table
                    // is.
                    if (mList != null) {
                        comp = mList;
                    } else {
                        comp = mTable;
                    }
                    LandscapeWorkspaceTreeNode selected[] = getSelectedElements(comp);
                    valueChanged(selected);
                    // An element can be reported selected while no table row is. The element is
                    // then selected in the table explicitly.
                    if (mViewType == ViewType.Flat && mTable != null) {
                        // Fix FlatView.
                        if (selected.length > 0) {
                            if (mTable.getSelectedRowCount() == 0) {
                                // Implicit selected .cc-item => select .cc-item in Table
                                setSelectedElement(selected[0]);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Updates the enable state depending on context.
         *
         * We have different behavior for input from tree than input from Flat.
         */
        public void valueChanged(TreeSelectionEvent e) {
            // Tree events are ignored in Flat view.
            if (mViewType != ViewType.Flat) {
                LandscapeWorkspaceTreeNode selected[] = getSelectedElements(getTree());
                if (mViewType == ViewType.Combi && mItemModel != null) {
                    LandscapeWorkspaceTreeNode parent = null;
                    if (selected != null && selected.length == 1) {
                        parent = selected[0];
                    }
                    // The item model lists the children of the single selected tree node. No
                    // selection or a multiple selection sets it to null.
                    mSelectionManager.setItemModelParent(parent);
                    if (mFlatType == FlatType.Table) {
                        // .cc could be selected in table
                        LandscapeWorkspaceTreeNode sellist[] = getSelectedElements(getTable());
                        // The tree-based state is applied only when the flat view has no selection
                        // of its own, so a selected item there keeps its enable state.
                        if (sellist.length == 0) {
                            updateEnableState(parent);
                        }
                    } else {
                        // .cc could be selected in list
                        LandscapeWorkspaceTreeNode sellist[] = getSelectedElements(getList());
                        if (sellist.length == 0) {
                            updateEnableState(parent);
                        }
                    }
                }
                // This is false only while setSelectedElementAWT changes the tree selection
                // itself, so only user-driven tree changes move the selection on.
                if (mUseTreeSelchange) {
                    if (mViewType == ViewType.Combi) {
                        selectNextConnection(ViewType.Flat, null);
                    } else {
                        valueChanged(selected);
                    }
                }
            }
        }

        /**
         *
         * @param component JComponent
         * @param p Point
         * @param add boolean
         */
        public LandscapeWorkspaceTreeNode setSelectedElement(JComponent component, Point p, boolean add) {
            LandscapeWorkspaceTreeNode sle = getElementAtPoint(component, p);
            // The element under the point is returned even when nothing changes, and null when the
            // point hits no element. Selection fires only for an element not already selected.
            if (sle != null && !sle.equals(getSelectedElement(component))) {
                LandscapeWorkspaceTreeNode selElems[] = getSelectedElements(component);
                boolean contains = false;
                for (int i = 0; !contains && selElems != null && i < selElems.length; i++) {
                    contains = selElems[i].equals(sle);
                }
                // Only fire, if element is not already selected
                if (!contains) {
                    setSelectedElement(sle, add);
                }
            }
            return sle;
        }

        public void setSelectedElement(LandscapeWorkspaceTreeNode sle) {
            // When only the current workspace is shown, the element must lie under it, and path[0]
            // is compared with mCurrentWS by identity. If path[1] is a workspace and a deeper
            // level exists, that workspace becomes current. Otherwise the request is dropped
            // without changing the selection.
            if (!mShowAllWS && sle != null) {
                LandscapeWorkspaceTreeNode path[] = sle.getPath(mTreeModel.getRoot());
                if (path == null || path.length == 0) {
                    return;
                }
                if (path[0] != mCurrentWS) {
                    // Try current workspace is root
                    if (path.length > 2 && path[1] instanceof LandscapeWorkspace) {
                        setCurrentWorkspace(path[1]);
                    } else {
                        return;
                    }
                }
            }
            setSelectedElement(sle, false);
            if (sle != null) {
                ensureVisibility(sle);
            }
        }

        /**
         * Set selected element (i.e.: table.setSelectedIndex, if flat; tree.setSelectedNode, if tree)
         */
        public void setSelectedElement(LandscapeWorkspaceTreeNode sle, boolean add) {
            // Off the event dispatch thread this only writes a trace and still selects on the
            // calling thread.
            if (!SwingUtilities.isEventDispatchThread()) {
                T.race("GLF", "GuiLogonLS.SelectionManager.setSelectedElement(LandscapeWorkspaceTreeNode, boolean) NOT IN AWT ********");
            }
            setSelectedElementAWT(sle, add);
        }

        /**
         * Set selected link element (i.e.: table.setSelectedIndex, if flat; tree.setSelectedNode, if tree)
         *
         * @param sle LandscapeWorkspaceTreeNode
         */
        public LandscapeItem setSelectedLinkOriginal(LandscapeWorkspaceTreeNode sle) {
            LandscapeItem orgItem = null;
            // Only leaves are handled, and each leaf is cast to LandscapeItem. Non-link items
            // return null without selecting.
            if (sle != null && sle.isLeaf()) {
                LandscapeItem item = (LandscapeItem) sle;
                LandscapeService.ServiceType type = item.getServiceType(getLandscape());
                if (type != LandscapeService.ServiceType.Link) {
                    return null;
                }
                ArrayList<LandscapeService> path = item.getServicePath(getLandscape());
                LandscapeService serv = null;
                // With a service path of two or more entries, the second entry is taken as the
                // linked service. Otherwise the item's target service is used.
                if (path != null && path.size() >= 2) {
                    serv = path.get(1);
                } else {
                    serv = item.getTargetService(getLandscape());
                }
                if (serv != null) {
                    // The current workspace is searched first, and a match is selected right away.
                    orgItem = getLinkOriginal(getCurrentWorkSpace(), serv.getID());
                    if (orgItem != null) {
                        setSelectedElement(orgItem);
                    }
                }
                if (orgItem == null ) {
                    String message = "Original item not found";
                    String techMsg = "Technical ID <" + sle.getID() + ">" + (serv == null ? "" : "\n  Link to service: <" +serv.getID() + ">");
                    // When the original is outside the current workspace, the whole landscape is
                    // searched only to extend the error message. The item found there is returned
                    // but not selected.
                    if (!mShowAllWS && serv != null) {
                        orgItem = getLinkOriginal(getLandscape().getWorkspacesRoot(), serv.getID());
                        if (orgItem != null) {
                            TreeNode node = orgItem.getParent();
                            LandscapeWorkspace ws = null;
                            // Walks upward to the nearest enclosing workspace of the found
                            // original.
                            for (; node != null && ws == null; node = node.getParent()) {
                                if (node instanceof LandscapeWorkspace) {
                                    ws = (LandscapeWorkspace) node;
                                }
                            }
                            if (ws != null) {
                                message += " in current workspace\n  Item is workspace: <" + ws.getName()+ ">";
                            } else {
                                message += "\n  Item is in another workspace.";
                            }
                        }
                    }
                    T.raceError(message + "\n  " + techMsg );
                } else if (orgItem.isHidden() && !mShowHidden) {
                    String message = "Original item is hidden!";
                    T.raceError(message );
                 }
            }
            return orgItem;
        }

        /**
         * Depth-first search where the first leaf whose service ID equals uuid wins. Leaves are
         * cast to LandscapeItem and inner nodes are searched recursively. Returns null when
         * nothing matches.
         */
        private LandscapeItem getLinkOriginal(LandscapeWorkspaceTreeNode parent, String uuid) {
            LandscapeItem item = null;
            Enumeration<LandscapeWorkspaceTreeNode> children = parent.children();
            while (item == null && children.hasMoreElements()) {
                LandscapeWorkspaceTreeNode child = children.nextElement();
                if (child.isLeaf()) {
                    LandscapeItem childItem = (LandscapeItem) child;
                    if (childItem.getServiceId().equals(uuid)) {
                        item = childItem;
                    }
                } else {
                    item = getLinkOriginal(child, uuid);
                }
            }
            return item;
        }


        private boolean mUseTreeSelchange = true;
        private WorkspaceItemModel tmpWSItemModel;
        /**
         * Set selected element (i.e.: table.setSelectedIndex, if flat; tree.setSelectedNode, if tree)
         *
         * @param sle LandscapeWorkspaceTreeNode
         */
        private void setSelectedElementAWT(LandscapeWorkspaceTreeNode sle, boolean add) {
            if (mViewType == ViewType.Tree) {
                if (sle == null) {
                    mTree.clearSelection();
                } else {
                    TreePath path = mTree.getTreePath(sle);
                    if (add) {
                        mTree.addSelectionPath(path);
                    } else {
                        mTree.setSelectionPath(path);
                    }

                }
            } else {
                // if flat or combi select folder
                LandscapeWorkspaceTreeNode leafElem;
                LandscapeWorkspaceTreeNode folder;
                // A leaf selects its parent folder in the tree and itself in the flat view. A
                // folder selects only the folder.
                if (sle.isLeaf()) {
                    leafElem = sle;
                    folder = (LandscapeWorkspaceTreeNode) sle.getParent();
                } else {
                    leafElem = null;
                    folder = sle;
                }
                if (mViewType == ViewType.Combi) {
                    TreePath path = mTree.getTreePath(folder);
                    // The flag is cleared only around this programmatic tree selection, so the
                    // tree listener it fires skips selectNextConnection and the enable-state
                    // update. Otherwise selecting the folder would fight the leaf that is about to
                    // be selected in the flat view.
                    mUseTreeSelchange = false;
                    if (add) {
                        mTree.addSelectionPath(path);
                    } else {
                        mTree.setSelectionPath(path);
                    }
                    mUseTreeSelchange = true;
                    if (mItemModel != null) {
                        // The item model is moved to the folder so the flat view lists its
                        // children before the leaf row is looked up.
                        mItemModel.updateParent(folder);
                    }
                }
                if (leafElem != null) {
                    // Select mTable row
                    if (mFlatType == FlatType.Table) {
                        int row = -1;
                        // getValueAt with column -1 yields the row's node, compared by equals. The
                        // loop has no break, so the last matching row is kept.
                        for (int i = 0; i < mTable.getRowCount(); i++) {
                            if (mTable.getValueAt(i, -1).equals(sle)) {
                                row = i;
                            }
                        }
                        if (add) {
                            mTable.getSelectionModel().addSelectionInterval(row, row);
                        } else {
                            mTable.getSelectionModel().setSelectionInterval(row, row);
                        }
                    } else if (mFlatType == FlatType.Tile) {
                        if (add) {
                            int row = -1;
                            for (int i = 0; i < mList.getModel().getSize(); i++) {
                                if (mList.getModel().getElementAt(i).equals(sle)) {
                                    row = i;
                                    break;
                                }
                            }
                            mList.addSelectionInterval(row, row);
                        } else {
                            mList.clearSelection();
                            mList.setSelectedValue(sle, true);
                        }
                    }
                } else {
                    // Selecting a folder leaves the flat selection as it is. The enable state is
                    // recomputed for no element, which falls back to the selected parent.
                    updateEnableState(null);
                }
            }
        }

        // Scrolls the views so that the given element is visible.
        private void ensureVisibility(LandscapeWorkspaceTreeNode sle) {
            // In Tree view a null element clears the selection instead of scrolling.
            if (mViewType == ViewType.Tree) {
                if (sle == null) {
                    mTree.clearSelection();
                } else {
                    TreePath path = mTree.getTreePath(sle);
                    mTree.scrollPathToVisible(path);
                }
            } else {
                // if flat or combi select folder
                LandscapeWorkspaceTreeNode leafElem;
                LandscapeWorkspaceTreeNode folder;
                if (sle.isLeaf()) {
                    leafElem = sle;
                    folder = (LandscapeWorkspaceTreeNode) sle.getParent();
                } else {
                    leafElem = null;
                    folder = sle;
                }
                if (mViewType == ViewType.Combi) {
                    TreePath path = mTree.getTreePath(folder);
                    mTree.scrollPathToVisible(path);
                }
                if (leafElem != null) {
                    // Select mTable row
                    if (mFlatType == FlatType.Table) {
                        int row = -1;
                        for (int i = 0; i < mTable.getRowCount(); i++) {
                            if (mTable.getValueAt(i, -1).equals(sle)) {
                                row = i;
                                break;
                            }
                        }
                        // Scrolls to column 0 of the matching row.
                        Rectangle rect = mTable.getCellRect(row, 0, false);
                        mTable.scrollRectToVisible(rect);
                    } else if (mFlatType == FlatType.Tile) {
                        // The list is scrolled to its current selected index, not searched for
                        // sle. This relies on setSelectedElement having selected sle just before.
                        int index0 = mList.getSelectedIndex();
                        if (index0 >= 0) {
                            Rectangle rect = mList.getCellBounds(index0, index0);
                            if (rect != null) {
                                mList.scrollRectToVisible(rect);
                            }
                        }
                    }
                }
            }
        }

        private void setItemModelParent(LandscapeWorkspaceTreeNode parent) {
            if (mItemModel != null) {
                mItemModel.setParent(parent);
            }
        }

        /**
         *
         * @param component JComponent
         * @param p Point
         * @return LandscapeWorkspaceTreeNode
         */
        LandscapeWorkspaceTreeNode getElementAtPoint(JComponent component, Point p) {
            LandscapeWorkspaceTreeNode sle = null;

            if (component == mTree) {
                TreePath path = mTree.getClosestPathForLocation(p.x, p.y);
                // Is Point below last entry ?
                int rowC = mTree.getRowCount() - 1;
                if (rowC >= 0) {
                  Rectangle rect = mTree.getRowBounds(rowC);
                  if (p.y > rect.y + rect.height) {
                    path = null;
                  }
                }
                if (path != null) {
                    sle = (LandscapeWorkspaceTreeNode) path.getLastPathComponent();
                }
            } else if (component == mList) {
                sle = mList.getElementAtPoint(p);
            } else if (component == mTable) {
                sle = mTable.getElementAtPoint(p);
            }

            return sle;
        }


        /**
         * Get selected Element from View.
         */
        LandscapeWorkspaceTreeNode getSelectedElement() {
            return getSelectedElement(mViewType);
        }

        LandscapeItem getSelectedConnection(boolean followLink) {
            LandscapeWorkspaceTreeNode sle = getSelectedElement(mViewType);
            if (followLink && isLink(sle)) {
            }

            // Returns the selection only when it is a connection, otherwise null.
            if (sle != null && isConnection(sle)) {
                return (LandscapeItem) sle;
            }

            return null;
        }

        /**
         * Get selected Element from View
         *
         * @param type view type
         * @return first selected element or <code>null</code>
         */
        LandscapeWorkspaceTreeNode getSelectedElement(ViewType type) {
            LandscapeWorkspaceTreeNode selected[] = getSelectedElements(type);
            // The array is never null here, so only its length is checked.
            if (selected.length > 0) {
                return selected[0];
            }
            return null;
        }

        /**
         *
         * @param comp JComponent
         * @return first selected element or <code>null</code>
         */
        LandscapeWorkspaceTreeNode getSelectedElement(JComponent comp) {
            LandscapeWorkspaceTreeNode selected[] = getSelectedElements(comp);
            if (selected != null && selected.length > 0) {
                return selected[0];
            }
            return null;
        }

        /**
         * Get selected Element from View
         *
         * Implicit selection in tree for combi view.
         *
         * @param type view type
         * @return selected elements, never <code>null</code>
         */
        LandscapeWorkspaceTreeNode[] getSelectedElements(ViewType type) {
            // In Combi view a flat selection wins, and the tree is asked only when the flat view
            // has none. Flat view never falls back to the tree.
            LandscapeWorkspaceTreeNode sle[] = null;
            if (type != ViewType.Tree) {
                if (mFlatType == FlatType.Table) {
                    sle = getSelectedElements(mTable);
                } else if (mFlatType == FlatType.Tile) {
                    sle = getSelectedElements(mList);
                }
            }
            // The result is never null: an empty array stands for no selection.
            if ((sle == null || sle.length == 0) && (type == ViewType.Tree || type == ViewType.Combi)) {
                sle = getSelectedElements(mTree);
            }
            if (sle == null) {
                sle = new LandscapeWorkspaceTreeNode[0];
            }
            return sle;
        }

        LandscapeWorkspaceTreeNode[] getSelectedElements() {
            LandscapeWorkspaceTreeNode nodes[] = null;
            JComponent comp = null;
            // The focused component decides the source, checked in list, table, tree order. With
            // none focused, the current view type decides.
            if (mList != null && mList.hasFocus()) {
                comp = mList;
            } else if (mTable != null && mTable.hasFocus()) {
                comp = mTable;
            } else if (mTree != null && mTree.hasFocus()) {
                comp = mTree;
            }
            if (comp != null) {
                nodes = getSelectedElements(comp);
            } else {
                nodes = getSelectedElements(mViewType);
            }
            return nodes;
        }
    }

}
