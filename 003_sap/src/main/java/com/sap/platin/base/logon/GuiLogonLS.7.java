package com.sap.platin.base.logon;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class GuiLogonLS implements GuiLogonI {
    private ViewType mViewType;
    private FlatType mFlatType;
    private SytemListTree mTree;
    private SytemListTable mTable;
    private SytemListTile mList;
    private WorkspaceItemModel mItemModel;
    private WorkspaceFilterTreeModel mTreeModel;

    /**
     * Layout of the flat area in Flat and Combi modes.
     */
    private static enum FlatType {
        Table, Tile;

        /** convert a string to a FlatType, defaulting to Table */
        static FlatType getType(String val) {
            FlatType type = null;
            try {
                // valueOf is case-sensitive and throws for unknown names and for null. "Tile" maps
                // to Tile, but "tile", null or "" all fall back to Table.
                type = FlatType.valueOf(val);
            } catch (Exception ex) {
                type = FlatType.Table;
            }
            return type;
        }
    }

    /**
     * Overall layout: tree only, tree plus flat area (Combi), or flat area only.
     */
    private static enum ViewType {
        Tree, Combi, Flat;

        /** convert a string to a ViewType, defaulting to Tree */
        static ViewType getType(String val) {
            ViewType type = null;
            try {
                // Same fallback rule as FlatType: any name that is not an exact constant,
                // including null, gives Tree.
                type = ViewType.valueOf(val);
            } catch (Exception ex) {
                type = ViewType.Tree;
            }
            return type;
        }
    }

    /**
     * Inner Class: SelectionManager
     */
    public class SelectionManager implements TreeSelectionListener,
    ListSelectionListener {
        private boolean mUseTreeSelchange = true;
        private WorkspaceItemModel tmpWSItemModel;

        /** The user has changed the selection in a tree */
        @Override
        public void valueChanged(TreeSelectionEvent tevt) {
            // False only during the folder selection in setSelectedElementAWT; those events are
            // ignored so the flat area keeps the item just chosen.
            if (mUseTreeSelchange) {
                TreePath path = tevt.getNewLeadSelectionPath();
                LandscapeWorkspaceTreeNode sle = null;
                if (path != null) {
                    sle = (LandscapeWorkspaceTreeNode) path.getLastPathComponent();
                    setItemModelParent(sle);
                }
                // A cleared tree selection has no lead path; the current workspace is selected
                // instead of null.
                if (sle == null) {
                    sle = getCurrentWorkSpace();
                }
                setSelectedElement(sle);

                // Focus the Component touched
                JTree tree = (JTree) tevt.getSource();
                tree.requestFocusInWindow();
            } // else: Programmatically selected via setSelectedElementAWT()
        }

        /** The user has changed the selection in a list or table */
        @Override
        public void valueChanged(ListSelectionEvent evt) {
            // Use adjusting logic to avoid double events
            if (!evt.getValueIsAdjusting()) {
                // Any other JComponent not known to getSelectedElements(JComponent) yields a null
                // selection here.
                JComponent list = (JComponent) evt.getSource();
                LandscapeWorkspaceTreeNode sle = getSelectedElement(list);
                setSelectedElement(sle);

                // Focus the Component touched
                list.requestFocusInWindow();
            }
        }

        /**
         * The user has chosen a link in a tree
         * - choose the link partner's original in the landscape tree instead
         */
        public void setSelectedLinkOriginal(LandscapeWorkspaceTreeNode sle) {
            // Only leaves can be connections or links, and the cast below relies on every leaf
            // being a LandscapeItem.
            if ((sle == null) || !sle.isLeaf()) {
                return; //NOK, no link
            }

            LandscapeItem item = (LandscapeItem) sle;

            // only links are followed
            if (item.getServiceType(getLandscape()) != LandscapeService.ServiceType.Link) {
                return;
            }

            ArrayList<LandscapeService> path = item.getServicePath(getLandscape());
            LandscapeService serv = null;
            // The second entry of the path is the persisted service == original
            if (path.size() >= 2) {
                // Index 1 is the second entry: with [link, original, ...] the original is taken,
                // not the link itself.
                serv = path.get(1);
            } else {
                // Use target service instead
                serv = item.getTargetService(getLandscape());
            }
            if (serv == null) {
                return; //OK, no more link target
            }

            // The search starts at the current workspace root and covers all of its folders.
            LandscapeItem orgItem = getLinkOriginal(getCurrentWorkSpace(), serv.getID());
            if (orgItem != null) {
                //Select the original target in the workspace
                setSelectedElement(orgItem);
            }
        }

        /** Try to find the LS element with given ID == original in the parents landscape */
        private LandscapeItem getLinkOriginal(LandscapeWorkspaceTreeNode parent, String uuid) {
            LandscapeItem item = null;
            Enumeration<LandscapeWorkspaceTreeNode> children = parent.children();
            // The loop stops at the first leaf whose service id matches, so with duplicates the
            // earliest one in depth-first order wins.
            while ((item == null) && children.hasMoreElements()) {
                LandscapeWorkspaceTreeNode child = children.nextElement();
                if (child.isLeaf()) {
                    LandscapeItem childItem = (LandscapeItem) child;
                    if (childItem.getServiceId().equals(uuid)) {
                        item = childItem; //OK
                    }
                } else {
                    // A folder's result replaces item, so a miss inside it (null) keeps the loop
                    // going.
                    item = getLinkOriginal(child, uuid); //Iterate
                }
            } //while

            return item; //Original
        }

        /**
         * With add true the element joins the existing selection; otherwise it replaces it. In
         * non-Tree modes sle must not be null, because isLeaf() is called on it.
         */
        private void setSelectedElementAWT(LandscapeWorkspaceTreeNode sle, boolean add) {
            if (mViewType == ViewType.Tree) {
                // select the item in the tree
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
                // A connection or a folder in Flat modes
                LandscapeWorkspaceTreeNode leafElem;
                LandscapeWorkspaceTreeNode folder;
                if (sle.isLeaf()) {
                    leafElem = sle;
                    // A connection's parent is the folder that the tree half of Combi mode shows.
                    folder = (LandscapeWorkspaceTreeNode) sle.getParent();
                } else {
                    leafElem = null;
                    folder = sle;
                }

                if (mViewType == ViewType.Combi) {
                    //Select Folder in the Tree
                    TreePath path = mTree.getTreePath(folder);
                    // Programmatic selection fires the tree listener synchronously. The flag stops
                    // valueChanged(TreeSelectionEvent) from resetting the item model's parent and
                    // re-entering setSelectedElement while the folder is selected here.
                    mUseTreeSelchange = false; // inhibit TreeSelectionListener's valueChanged-method
                    if (add) {
                        mTree.addSelectionPath(path);
                    } else {
                        mTree.setSelectionPath(path);
                    }
                    // Re-enabled right after the tree call, so later user clicks in the tree are
                    // handled again.
                    mUseTreeSelchange = true;

                    // let the item model show the content of the selected folder
                    if (mItemModel != null) {
                        // The flat area is switched to the folder's children before the leaf is
                        // looked up in the table or tile list.
                        mItemModel.updateParent(folder);
                    }
                }

                // In modes other then Tree first select the folder in the tree view
                // Then select the connection in the gallery/table

                // select the connection in the flat area (Table or Tile)
                if (leafElem != null) {
                    if (mFlatType == FlatType.Table) {
                        // select the row in the table (store "sle")
                        int row = -1;
                        for (int i = 0; i < mTable.getRowCount(); ++i) {
                            // Column -1 is used throughout this class to fetch the row's node
                            // instead of a cell value.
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
                        // select the element in the tile list (store "sle")
                        if (add) {
                            // get row for selected element
                            int row = -1;
                            for (int i = 0; i < mList.getModel().getSize(); ++i) {
                                if (mList.getModel().getElementAt(i).equals(sle)) {
                                    row = i;
                                    break;
                                }
                            }
                            mList.addSelectionInterval(row, row);
                            // The add path leaves the existing tile selection in place and skips
                            // the replace logic below.
                            return;
                        }
                        // Cleared first, so setSelectedValue leaves exactly this one element
                        // selected.
                        mList.clearSelection();
                        mList.setSelectedValue(sle, true);
                    }
                }
            }
        }

        /**
         * Scrolls only and does not change the selection, except that a null element in Tree mode
         * clears the tree selection. Non-Tree modes need a non-null element.
         */
        private void ensureVisibility(LandscapeWorkspaceTreeNode sle) {
            if (mViewType == ViewType.Tree) {
                // scroll to the item in the tree
                if (sle == null) {
                    mTree.clearSelection();
                } else {
                    TreePath path = mTree.getTreePath(sle);
                    mTree.scrollPathToVisible(path);
                }
            } else {
                // A connection or a folder in Flat modes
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
                    //Ensure Visibility of the Folder in the Tree
                    TreePath path = mTree.getTreePath(folder);
                    mTree.scrollPathToVisible(path);
                }

                // show the connection in the flat area (Table or Tile)
                if (leafElem != null) {
                    if (mFlatType == FlatType.Table) {
                        // show the row in the table (store "sle")
                        int row = -1;
                        for (int i = 0; i < mTable.getRowCount(); ++i) {
                            if (mTable.getValueAt(i, -1).equals(sle)) {
                                row = i;
                                break;
                            }
                        }
                        Rectangle rect = mTable.getCellRect(row, 0, false);
                        mTable.scrollRectToVisible(rect);

                    } else if (mFlatType == FlatType.Tile) {
                        // Ensure visibility of the selected element in the tile list
                        int index0 = mList.getSelectedIndex();
                        // In Tile mode the selected index is used, not sle, so the element must
                        // already be selected; -1 (nothing selected) is skipped.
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

        private void setItemModelParent(final LandscapeWorkspaceTreeNode parent) {
            // let the item model of the flat area show the children of 'parent'
            if (mItemModel != null) {
                mItemModel.setParent(parent);
            }
        }

        /** Returns the element at the given point of the component */
        LandscapeWorkspaceTreeNode getElementAtPoint(JComponent component, Point p) {
            LandscapeWorkspaceTreeNode sle = null;

            if (component == mTree) {
                // Try to get the path of the tree node
                TreePath path = mTree.getClosestPathForLocation(p.x, p.y);

                // getClosestPathForLocation returns the nearest row even for a point in the empty
                // space under the tree. Comparing with the bottom edge of the last row turns such
                // clicks into "no element".
                int rowC = mTree.getRowCount()-1;
                if (rowC >= 0) {
                    // Get the last row (bottom row)
                    Rectangle rect = mTree.getRowBounds(rowC);
                    // Example: last row at y=40 with height 20 ends at 60, so a click at y=61 hits
                    // nothing.
                    if (p.y > rect.y + rect.height) {
                        // below the last row: no element hit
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
         * @return the currently selected element (workspace, service, or connection)
         */
        LandscapeWorkspaceTreeNode getSelectedElement() {
            // This uses the view type, not focus, unlike getSelectedElements().
            return getSelectedElement(mViewType);
        }

        /**
         * Get the Selected Element if it is a connection
         * @param followLink
         * @return Connection or null
         */
        LandscapeItem getSelectedConnection(boolean followLink) {
            // get the original selection
            LandscapeWorkspaceTreeNode sle = getSelectedElement(mViewType);

            if (followLink && isLink(sle)) {
            }
            if ((sle != null) && isConnection(sle)) {
                return (LandscapeItem) sle;
            }

            return null;
        }

        /**
         * Get the first selected Element for the given view type
         * @param type
         * @return the first selected element or null
         */
        LandscapeWorkspaceTreeNode getSelectedElement(ViewType type) {
            LandscapeWorkspaceTreeNode[] selected = getSelectedElements(type);
            if (selected.length > 0) {
                return selected[0];
            }
            return null;
        }

        /**
         * Get the specific selected Element from the given JComponent
         * @param comp
         * @return the first selected element or null
         */
        LandscapeWorkspaceTreeNode getSelectedElement(JComponent comp) {
            LandscapeWorkspaceTreeNode[] selected = getSelectedElements(comp);
            if ((selected != null) && (selected.length > 0)) {
                return selected[0];
            }
            return null;
        }

        /**
         * Get the selected Elements for the given view type
         * @param type
         * @return the selected elements, never null
         */
        LandscapeWorkspaceTreeNode[] getSelectedElements(ViewType type) {
            LandscapeWorkspaceTreeNode[] sle = null;

            // Combi or Flat: ask the flat component first
            if (type != ViewType.Tree) {
                if (mFlatType == FlatType.Table) {
                    sle = getSelectedElements(mTable);
                } else if (mFlatType == FlatType.Tile) {
                    sle = getSelectedElements(mList);
                }
            }
            //If nothing was selected in the table or tile list, try the tree
            if ((sle == null || sle.length == 0) && ((type == ViewType.Tree) || (type == ViewType.Combi))) {
                sle = getSelectedElements(mTree);
            }
            // Callers can rely on a non-null array; empty means nothing is selected.
            if (sle == null) {
                sle = new LandscapeWorkspaceTreeNode[0];
            }
            return sle;
        }

        // array variant of getSelectedElement()
        // uses the focused component, else the current view type
        LandscapeWorkspaceTreeNode[] getSelectedElements() {
            LandscapeWorkspaceTreeNode[] nodes = null;
            JComponent comp = null;
            // get the element selected by user
            if ((mList != null) && mList.hasFocus()) {
                comp = mList;
            } else if ((mTable != null) && mTable.hasFocus()) {
                comp = mTable;
            } else if ((mTree != null) && mTree.hasFocus()) {
                comp = mTree;
            }

            if (comp != null) {
                nodes = getSelectedElements(comp);
            } else {
                // use the current 'view type'
                nodes = getSelectedElements(mViewType);
            }

            return nodes;
        }

        // array variant of getSelectedElement()
        // parameter determines component to ask for the selected node
        LandscapeWorkspaceTreeNode[] getSelectedElements(JComponent comp) {
            // Returns null for an unknown or null component, and for a tree with no selection,
            // because JTree.getSelectionPaths() returns null then.
            LandscapeWorkspaceTreeNode[] sle = null;
            if (comp != null) {
                if (comp == mList) {
                    Object[] values = mList.getSelectedValues();
                    sle = new LandscapeWorkspaceTreeNode[values.length];
                    for (int i = 0; i < values.length; ++i) {
                        sle[i] = (LandscapeWorkspaceTreeNode) values[i];
                    }
                } else if (comp == mTable) {
                    int[] row = mTable.getSelectedRows();
                    sle = new LandscapeWorkspaceTreeNode[row.length];
                    for (int i = 0; i < row.length; ++i) {
                        sle[i] = (LandscapeWorkspaceTreeNode) mTable.getValueAt(row[i], -1);
                    }
                } else if (comp == mTree) {
                    TreePath[] path = mTree.getSelectionPaths();
                    if (path != null) {
                        sle = new LandscapeWorkspaceTreeNode[path.length];
                        for (int i = 0; i < path.length; ++i) {
                            sle[i] = (LandscapeWorkspaceTreeNode) path[i].getLastPathComponent();
                        }
                    }
                }
            }

            return sle;
        }

        /**
         * Never returns null; a null or empty selection gives an empty vector.
         */
        Vector<MutableTreeNode> getSelectedElementsVector(JComponent comp) {
            Vector<MutableTreeNode> vector = new Vector<MutableTreeNode>();
            LandscapeWorkspaceTreeNode[] elements = getSelectedElements(comp);
            if ((elements != null) && (elements.length >= 0)) {
                for (int i = 0; i < elements.length; ++i) {
                    vector.add(elements[i]);
                }
            }
            return vector;
        }

        protected void selectInitial() {
            selectFirstConnection();

            // Let the Swing thread request the focus for the visible component
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (mViewType == ViewType.Tree) {
                        mTree.requestFocusInWindow();
                    } else if (mFlatType == FlatType.Tile) {
                        mList.requestFocusInWindow();
                    } else {
                        mTable.requestFocusInWindow();
                    }
                }
            });
        }

        protected void selectFirstConnection() {
            // get the root of the tree model
            LandscapeWorkspaceTreeNode current = (LandscapeWorkspaceTreeNode) mTreeModel.getRoot();

            // select first connection under current
            selectNextConnection(mViewType, current);
        }

        protected void selectNextConnection() {
            // get the current selection
            LandscapeWorkspaceTreeNode current = getSelectedElement();
            selectNextConnection(mViewType, current);
        }

        protected void selectNextConnection(LandscapeWorkspaceTreeNode current) {
            selectNextConnection(mViewType, current);
        }

        /**
         * selects the element following/below the current selection for the specified
         * view type.
         *
         * @param viewType The view type to use
         * @param current The "current" LandscapeWorkspaceTreeNode
         */
        protected void selectNextConnection(ViewType viewType, LandscapeWorkspaceTreeNode current) {
            LandscapeWorkspaceTreeNode sle = null;
            // Flat mode wraps around at the end. Tree and Combi searches can return null, and then
            // the selection is left unchanged.
            if (viewType == ViewType.Flat) {
                // We are in flat-mode, iterate over table or list
                sle = getNextConnection(mFlatType, current);
                // finally, set the selection
                if (sle != null) {
                    setSelectedElement(sle);
                }
            } else if (viewType == ViewType.Tree) {
                // Tree: Get the begin of the recursion:
                sle = (LandscapeWorkspaceTreeNode) getNextConnectionTree(current);
                if (sle != null) {
                    // Found -  set selection
                    setSelectedElement(sle);
                }
            } else if (viewType == ViewType.Combi) {
                // Combi: Get the next connection the Combi way
                sle = getNextConnectionCombi(current);
                if (sle != null) {
                    // Found -  set selection
                    setSelectedElement(sle);
                }
            }
            // Scrolling happens only when a new element was actually selected.
            if (sle != null) {
                ensureVisibility(sle);
            }
        }

        /**
         * Flatten-View: Get next LandscapeElement
         *
         * @param flatType
         * @param current
         * @return The new element
         */
        private LandscapeWorkspaceTreeNode getNextConnection(FlatType flatType, LandscapeWorkspaceTreeNode current) {
            LandscapeWorkspaceTreeNode sle = null;

            if (flatType == FlatType.Table) {
                // Get current selected row
                int row = 0;
                // With zero rows, row stays 0, fails the range check, and null is returned.
                int siz = mTable.getRowCount();
                if (current != null) {
                    int curRow = -1;
                    for (int i = 0; i < siz; i++) {
                        if (current.equals(mTable.getValueAt(i, -1))) {
                            curRow = i;
                        }
                    }
                    if (curRow >= 0) {
                        // Wraps to the first row after the last one: siz 5, curRow 4 gives row 0.
                        // curRow >= 0 implies siz >= 1, so the modulo never divides by zero. A
                        // current element that is not in the table also selects row 0.
                        row = (curRow + 1) % siz;
                    }
                }
                if ((row >= 0) && (row < siz)) {
                    sle = (LandscapeWorkspaceTreeNode) mTable.getValueAt(row, -1);
                }
            } else if (flatType == FlatType.Tile) {
                // Get current selection
                ListModel model = mList.getModel();
                int siz = model.getSize();
                // Get next row
                int row = 0;
                if (current != null) {
                    int curRow = -1;
                    for (int i = 0; i < siz; i++) {
                        if (current.equals(model.getElementAt(i))) {
                            curRow = i;
                        }
                    }
                    if (curRow >= 0) {
                        // Same wrap-around as the table: the successor of the last tile is the
                        // first tile.
                        row = (curRow + 1) % siz;
                    }
                }
                // Get LS element from that row
                if ((row >= 0) && (row < siz)) {
                    sle = (LandscapeWorkspaceTreeNode) model.getElementAt(row);
                }
            }

            return sle;
        }

        /**
         * Get the next connection for Tree view
         * @param current
         * @return Found tree node
         */
        TreeNode getNextConnectionTree(TreeNode current) {
            // Depth-first order: an inner node yields its first leaf below. A leaf yields the next
            // leaf after it, climbing up as needed. At the end of the whole tree the result is
            // null, with no wrap-around.
            if (current == null) {
                return null;
            }
            // Determine if we must step in a hierarchy level
            TreeNode parent, child;
            if (!current.isLeaf()) {
                // "current" is an inner node; try to select the first node matching our criterion
                child = current;
                // A null child is treated as "no child at this index", both here and in the
                // sibling search below.
                TreeNode node = (TreeNode) mTreeModel.getChild(child, 0);
                // descend along the first children
                while ((node != null) && !node.isLeaf()) {
                    child = node;
                    node = (TreeNode) mTreeModel.getChild(child, 0);
                }
                // If 'node' is null, we try the next node
                if ((node != null) && node.isLeaf()) {
                    // Found, return this one
                    return node;
                }
                // Check what child we have
                if (child.isLeaf()) {
                    return child;
                }
                // Descent stopped at an empty folder, so the search continues with the siblings
                // after that folder.
                current = child;
            }
            parent = current.getParent();
            if (parent == null) {
                // No parents set
                return null;
            }
            // Select the node after 'current'
            int nextIdx = mTreeModel.getIndexOfChild(parent, current) + 1;
            TreeNode nextNode = getNextConnectionTree(parent, nextIdx);
            return nextNode;
        }

        /**
         * Returns the first leaf at or after child index nextIdx of parent in depth-first order,
         * skipping folders without leaves. Returns null when the root's children are exhausted.
         */
        TreeNode getNextConnectionTree(TreeNode parent, int nextIdx) {
            if (parent == null) {
                return null;
            }
            // Get the child at 'nextIdx'
            TreeNode nextNode = (TreeNode)mTreeModel.getChild(parent, nextIdx);
            if (nextNode != null) {
                if (!nextNode.isLeaf()) {
                    // descend into 'nextNode'
                    nextNode = getNextConnectionTree(nextNode, 0);
                    if (nextNode == null) {
                        // nothing found below, try the next sibling
                        nextNode = getNextConnectionTree(parent, nextIdx+1);
                    }
                }
            } else {
                // no more children: continue after 'parent' in the grandparent
                TreeNode grandPa = parent.getParent();
                // Past the last child of the root there is no grandparent, so the null result ends
                // the search.
                if (grandPa != null) {
                    nextIdx = mTreeModel.getIndexOfChild(grandPa, parent) + 1;
                    nextNode = getNextConnectionTree(grandPa, nextIdx);
                }
            }
            return nextNode;
        }

        // returns the connection following startNode in the Combi view
        public LandscapeWorkspaceTreeNode getNextConnectionCombi(LandscapeWorkspaceTreeNode startNode) {
            // Null means start from the workspace itself, so the first connection of the Combi
            // view is found.
            if (startNode == null) {
                startNode = getCurrentWorkSpace();
            }
            LandscapeWorkspaceTreeNode node = getCurrentWorkSpace();
            LandscapeWorkspaceTreeNode ret = GuiLogonLS.this.getNextConnectionCombi(null, node, startNode);
            // Reset after every Combi search, so the next search starts with no temporary item
            // model.
            tmpWSItemModel = null;
            return ret;
        }

    } // Class: SelectionManager
}
